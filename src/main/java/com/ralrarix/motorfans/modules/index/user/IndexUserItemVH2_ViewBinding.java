/*
 * Binds a user entry's avatar, name, car text, introduction, follow control, container and
 * certification image from one item view, and clears all seven fields on unbind.
 */
package com.ralrarix.motorfans.modules.index.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.ui.widget.CircleImageView;
import com.ralrarix.motorfans.view.FollowView;

public class IndexUserItemVH2_ViewBinding implements Unbinder {
  private IndexUserItemVH2 target;

  public IndexUserItemVH2_ViewBinding(IndexUserItemVH2 target, View source) {
    this.target = target;

    // The view under index_user_genderview must be a CircleImageView. Every lookup throws on a
    // missing id or wrong type, and the fields assigned before a failure stay set.
    target.vUserGenderview = Utils.findRequiredViewAsType(source, R.id.index_user_genderview, "field 'vUserGenderview'", CircleImageView.class);
    target.vUserNameTV = Utils.findRequiredViewAsType(source, R.id.index_user_name, "field 'vUserNameTV'", TextView.class);
    target.vUserCarTV = Utils.findRequiredViewAsType(source, R.id.index_user_car, "field 'vUserCarTV'", TextView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    // FollowView is a class in this app's view package, so the layout must place that class, or a
    // subclass, under this id.
    target.vUserFollowView = Utils.findRequiredViewAsType(source, R.id.index_user_follow, "field 'vUserFollowView'", FollowView.class);
    target.vUserContainerFL = Utils.findRequiredViewAsType(source, R.id.index_collection_user_container, "field 'vUserContainerFL'", LinearLayout.class);
    target.img_certify = Utils.findRequiredViewAsType(source, R.id.img_certify, "field 'img_certify'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Nulling this.target before the fields makes a second unbind throw instead of running again.
    IndexUserItemVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vUserGenderview = null;
    target.vUserNameTV = null;
    target.vUserCarTV = null;
    target.tvIntroduction = null;
    target.vUserFollowView = null;
    target.vUserContainerFL = null;
    target.img_certify = null;
  }
}
