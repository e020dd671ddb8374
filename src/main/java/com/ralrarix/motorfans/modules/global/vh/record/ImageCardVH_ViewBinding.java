/*
 * Fills ImageCardVH's bound view fields with views found by id in the inflated card, and later
 * clears them. The constructor assigns every field once. unbind nulls the same seven fields and
 * works only once per binding, because a second call throws IllegalStateException.
 */
package com.ralrarix.motorfans.modules.global.vh.record;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class ImageCardVH_ViewBinding implements Unbinder {
    private ImageCardVH target;

    public ImageCardVH_ViewBinding(ImageCardVH target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field when the id is missing from the
        // layout or the view has another type.
        target.imgCover = Utils.findRequiredViewAsType(source, R.id.vh_record_image_item_pic, "field 'imgCover'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.vh_record_image_item_tv_title, "field 'tvTitle'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.vh_record_image_item_tv_info, "field 'tvInfo'", TextView.class);
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.item_tl_wrap_month, "field 'tvMonth'", TextView.class);
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.item_tl_wrap_day, "field 'tvDay'", TextView.class);
        target.vPicSubItemPicNumTV = Utils.findRequiredViewAsType(source, R.id.vo_pic_sub_item_num, "field 'vPicSubItemPicNumTV'", TextView.class);
        target.picCountLL = Utils.findRequiredViewAsType(source, R.id.vh_pic_sub_item_ll, "field 'picCountLL'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        ImageCardVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before the fields are cleared, so a repeated unbind hits the guard
        // above.
        this.target = null;

        target.imgCover = null;
        target.tvTitle = null;
        target.tvInfo = null;
        target.tvMonth = null;
        target.tvDay = null;
        target.vPicSubItemPicNumTV = null;
        target.picCountLL = null;
    }
}
