/*
 * Binds the image, name text and container of one hot car item in a SearchHotCarItemVH2, and nulls
 * them on unbind. The image id must be an ImageView and the text id a TextView.
 */
package com.ralrarix.motorfans.search.main.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class SearchHotCarItemVH2_ViewBinding implements Unbinder {
    private SearchHotCarItemVH2 target;

    public SearchHotCarItemVH2_ViewBinding(SearchHotCarItemVH2 target, View source) {
        this.target = target;

        // id_avatar and id_text come from the app's R, unlike the container id below.
        target.vCarIV = Utils.findRequiredViewAsType(source, R.id.id_avatar, "field 'vCarIV'", ImageView.class);
        target.vCarNameTV = Utils.findRequiredViewAsType(source, R.id.id_text, "field 'vCarNameTV'", TextView.class);
        // container comes from com.zenderen.base.R and must be a LinearLayout here; another layout
        // type at that id makes construction throw.
        target.vContainer = Utils.findRequiredViewAsType(source, com.zenderen.base.R.id.container, "field 'vContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SearchHotCarItemVH2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vCarIV = null;
        target.vCarNameTV = null;
        target.vContainer = null;
    }
}
