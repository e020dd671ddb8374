/*
 * Binds the ten views of a UserSearchItemVH2 row from its item view: follow control, container,
 * avatar, certify icon, name, gender icon, motor row and text, brief text and an outer total row.
 * unbind clears them after marking the binding as spent.
 */
package com.ralrarix.motorfans.search.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.ui.widget.CircleImageView;
import com.ralrarix.motorfans.view.FollowStatusView;

public class UserSearchItemVH2_ViewBinding implements Unbinder {
  private UserSearchItemVH2 target;

  public UserSearchItemVH2_ViewBinding(UserSearchItemVH2 target, View source) {
    this.target = target;

    // vFollowView must be a FollowStatusView, or this lookup throws.
    target.vFollowView = Utils.findRequiredViewAsType(source, R.id.search_item_follow, "field 'vFollowView'", FollowStatusView.class);
    // The container is bound as a plain View, so its widget class is not checked.
    target.vContainerView = Utils.findRequiredView(source, R.id.search_item_user_rl, "field 'vContainerView'");
    // The avatar id must resolve to a CircleImageView for the typed lookup to succeed.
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
    UserSearchItemVH2 target = this.target;
    // A second unbind throws here, before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
