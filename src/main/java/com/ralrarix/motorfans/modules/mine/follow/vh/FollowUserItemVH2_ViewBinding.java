/*
 * ButterKnife binding for FollowUserItemVH2. The constructor looks up ten views by id within the
 * given item view and stores them in the holder, and unbind nulls every one of those fields. Each
 * lookup is required, so a layout that lacks any of these ids fails when the binding is built, not
 * later when the holder uses the field.
 */
package com.ralrarix.motorfans.modules.mine.follow.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.ui.widget.CircleImageView;
import com.ralrarix.motorfans.view.FollowStatusView;

public class FollowUserItemVH2_ViewBinding implements Unbinder {
    private FollowUserItemVH2 target;

    public FollowUserItemVH2_ViewBinding(FollowUserItemVH2 target, View source) {
        this.target = target;

        target.vFollowView = Utils.findRequiredViewAsType(source, R.id.search_item_follow, "field 'vFollowView'", FollowStatusView.class);
        // This lookup uses findRequiredView with no type, so the container is stored as a plain
        // View and no cast is checked.
        target.vContainerView = Utils.findRequiredView(source, R.id.search_item_user_rl, "field 'vContainerView'");
        target.circle_authorView = Utils.findRequiredViewAsType(source, R.id.fl_author_avatar, "field 'circle_authorView'", CircleImageView.class);
        target.img_certify = Utils.findRequiredViewAsType(source, R.id.fl_img_certify, "field 'img_certify'", ImageView.class);
        target.name_tv = Utils.findRequiredViewAsType(source, R.id.flauthor_name, "field 'name_tv'", TextView.class);
        target.gender_view = Utils.findRequiredViewAsType(source, R.id.fl_author_gender, "field 'gender_view'", ImageView.class);
        target.author_container = Utils.findRequiredViewAsType(source, R.id.fl_author_motor_container, "field 'author_container'", LinearLayout.class);
        target.motor_tv = Utils.findRequiredViewAsType(source, R.id.fl_author_motor, "field 'motor_tv'", TextView.class);
        target.brief_tv = Utils.findRequiredViewAsType(source, R.id.fl_brief, "field 'brief_tv'", TextView.class);
        target.item_total = Utils.findRequiredViewAsType(source, R.id.item_total, "field 'item_total'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FollowUserItemVH2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a repeated unbind hits the null check and throws
        // instead of running twice.
        this.target = null;

        target.vFollowView = null;
        target.vContainerView = null;
        target.circle_authorView = null;
        target.img_certify = null;
        target.name_tv = null;
        target.gender_view = null;
        target.author_container = null;
        target.motor_tv = null;
        target.brief_tv = null;
        target.item_total = null;
    }
}
