/*
 * Binds a group row's icon image, logo text and name text by id from the row view onto the holder.
 * unbind nulls all three and may run once.
 */
package com.ralrarix.motorfans.group.vo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class SelectGroupVH2_ViewBinding implements Unbinder {
    private SelectGroupVH2 target;

    /**
     * Each required lookup fails if its id is missing from the row layout or the view has a
     * different class, so the layout must provide all three.
     */
    public SelectGroupVH2_ViewBinding(SelectGroupVH2 target, View source) {
        this.target = target;

        target.mImageIcon = Utils.findRequiredViewAsType(source, R.id.ri_icon, "field 'mImageIcon'", ImageView.class);
        target.mTextLogo = Utils.findRequiredViewAsType(source, R.id.tv_logo, "field 'mTextLogo'", TextView.class);
        target.mTextName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTextName'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectGroupVH2 target = this.target;
        // A second unbind throws, and the target reference is dropped before its fields are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageIcon = null;
        target.mTextLogo = null;
        target.mTextName = null;
    }
}
