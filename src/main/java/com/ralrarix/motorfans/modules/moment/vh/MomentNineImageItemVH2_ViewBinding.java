/*
 * Connects the image holder's vNineItemIV field to the iv_nine_item view, and clears it again on
 * unbind.
 */
package com.ralrarix.motorfans.modules.moment.vh;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

/**
 * 图片
 */
public class MomentNineImageItemVH2_ViewBinding implements Unbinder {

    private MomentNineImageItemVH2 target;

    public MomentNineImageItemVH2_ViewBinding(MomentNineImageItemVH2 target, View source) {
        this.target = target;

        // This throws if the view is missing or is not an ImageView, and the quoted field name
        // goes into that error.
        target.vNineItemIV = Utils.findRequiredViewAsType(source, R.id.iv_nine_item, "field 'vNineItemIV'", ImageView.class);
    }

    @Override
    public void unbind() {
        MomentNineImageItemVH2 target = this.target;
        // Because target is nulled first, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vNineItemIV = null;
    }
}
