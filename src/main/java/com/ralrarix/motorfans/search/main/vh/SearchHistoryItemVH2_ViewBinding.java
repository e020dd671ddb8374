/*
 * Binds the title text, delete icon and container of one search history row in a
 * SearchHistoryItemVH2, and nulls them on unbind. unbind can run only once.
 */
package com.ralrarix.motorfans.search.main.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class SearchHistoryItemVH2_ViewBinding implements Unbinder {
    private SearchHistoryItemVH2 target;

    public SearchHistoryItemVH2_ViewBinding(SearchHistoryItemVH2 target, View source) {
        this.target = target;

        target.vTitleTV = Utils.findRequiredViewAsType(source, R.id.id_title, "field 'vTitleTV'", TextView.class);
        // id_del must be an ImageView in the row layout, or construction throws.
        target.vDelIV = Utils.findRequiredViewAsType(source, R.id.id_del, "field 'vDelIV'", ImageView.class);
        // The container id comes from com.zenderen.base.R, not the app's R. It is taken as a plain
        // View, so only its presence is checked.
        target.vContainerView = Utils.findRequiredView(source, com.zenderen.base.R.id.container, "field 'vContainerView'");
    }

    @Override
    public void unbind() {
        SearchHistoryItemVH2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vTitleTV = null;
        target.vDelIV = null;
        target.vContainerView = null;
    }
}
