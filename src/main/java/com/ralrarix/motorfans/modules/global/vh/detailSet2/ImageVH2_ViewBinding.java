/*
 * Assigns ImageVH2's four views by id: the arrow and main ImageViews, the description TextView and
 * the RelativeLayout that holds the description. unbind nulls all four. Every id must exist with
 * the stated type when the binding is constructed.
 */
package com.ralrarix.motorfans.modules.global.vh.detailSet2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class ImageVH2_ViewBinding implements Unbinder {

    private ImageVH2 target;

    public ImageVH2_ViewBinding(ImageVH2 target, View view) {
        this.target = target;

        // A missing id or wrong class throws, and the message names the field being bound.
        target.imgArrow = Utils.findRequiredViewAsType(view, R.id.img_arrow, "field 'imgArrow'",
                ImageView.class);
        target.img = Utils.findRequiredViewAsType(view, R.id.img, "field 'img'", ImageView.class);
        target.tvDesc = Utils.findRequiredViewAsType(view, R.id.tv_desc, "field 'tvDesc'",
                TextView.class);
        target.layoutDesc = Utils.findRequiredViewAsType(view, R.id.layout_desc, "field " +
                "'layoutDesc'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // unbind is single-use, and a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        ImageVH2 mTarget = target;
        target = null;

        // The fields are cleared in the order they were bound.
        mTarget.imgArrow = null;
        mTarget.img = null;
        mTarget.tvDesc = null;
        mTarget.layoutDesc = null;
    }
}
