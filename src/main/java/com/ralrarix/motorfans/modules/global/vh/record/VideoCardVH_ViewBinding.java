/*
 * Assigns VideoCardVH's seven bound views from the inflated card by id and clears them on unbind.
 * unbind works once per binding; a second call throws IllegalStateException.
 */
package com.ralrarix.motorfans.modules.global.vh.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class VideoCardVH_ViewBinding implements Unbinder {
    private VideoCardVH target;

    public VideoCardVH_ViewBinding(VideoCardVH target, View source) {
        this.target = target;

        // Each typed lookup throws with the field's name if the id is absent or the view has
        // another type.
        target.vPicIV = Utils.findRequiredViewAsType(source, R.id.vh_record_video_item_pic, "field 'vPicIV'", ImageView.class);
        target.vTitleTV = Utils.findRequiredViewAsType(source, R.id.vh_record_video_item_tv_title, "field 'vTitleTV'", TextView.class);
        target.vHintTV = Utils.findRequiredViewAsType(source, R.id.vh_record_video_item_tv_info, "field 'vHintTV'", TextView.class);
        // The container is kept as a plain View, so it is found without a type cast.
        target.vContainerView = Utils.findRequiredView(source, R.id.vh_record_video_item_container, "field 'vContainerView'");
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.item_tl_wrap_month, "field 'tvMonth'", TextView.class);
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.item_tl_wrap_day, "field 'tvDay'", TextView.class);
        target.tvDuration = Utils.findRequiredViewAsType(source, R.id.vh_record_video_item_duration, "field 'tvDuration'", TextView.class);
    }

    @Override
    public void unbind() {
        VideoCardVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields makes a repeated unbind hit the guard.
        this.target = null;

        target.vPicIV = null;
        target.vTitleTV = null;
        target.vHintTV = null;
        target.vContainerView = null;
        target.tvMonth = null;
        target.tvDay = null;
        target.tvDuration = null;
    }
}
