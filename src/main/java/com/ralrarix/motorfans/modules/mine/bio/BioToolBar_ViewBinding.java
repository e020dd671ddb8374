/*
 * Binds the bio toolbar's back and more icons, avatar, sex icon, name and edit texts, follow view
 * and divider to the toolbar's own fields. The lookups search a root view, which by default is the
 * toolbar itself, and unbind sets every bound field back to null. unbind works once; a second call
 * throws.
 */
package com.ralrarix.motorfans.modules.mine.bio;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.ui.widget.CircleImageView;
import com.ralrarix.motorfans.view.FollowStatusView;

public class BioToolBar_ViewBinding implements Unbinder {
  private BioToolBar target;

  /**
   * Passes the toolbar as both target and search root, so its ids are looked up among its own
   * children.
   */
  public BioToolBar_ViewBinding(BioToolBar target) {
    this(target, target);
  }

  /**
   * Every lookup is required and type-checked. A missing id or a view of the wrong class throws,
   * naming the field from its description.
   */
  public BioToolBar_ViewBinding(BioToolBar target, View source) {
    this.target = target;

    target.mNavBack = Utils.findRequiredViewAsType(source, R.id.bio_nav_back, "field 'mNavBack'", ImageView.class);
    target.mNavMore = Utils.findRequiredViewAsType(source, R.id.bio_nav_more, "field 'mNavMore'", ImageView.class);
    target.bioBarAvatar = Utils.findRequiredViewAsType(source, R.id.bio_bar_user_avatar, "field 'bioBarAvatar'", CircleImageView.class);
    target.bioBarSex = Utils.findRequiredViewAsType(source, R.id.bio_bar_little_sex, "field 'bioBarSex'", ImageView.class);
    target.mNavTvName = Utils.findRequiredViewAsType(source, R.id.bio_nav_tv_name, "field 'mNavTvName'", TextView.class);
    target.mNavTvEdit = Utils.findRequiredViewAsType(source, R.id.bio_nav_btn_edit, "field 'mNavTvEdit'", TextView.class);
    target.mNavFollowView = Utils.findRequiredViewAsType(source, R.id.bio_nav_btn_follow, "field 'mNavFollowView'", FollowStatusView.class);
    // Kept as a plain View, so the divider may be any view class.
    target.viewDivider = Utils.findRequiredView(source, R.id.bio_divider, "field 'viewDivider'");
  }

  @Override
  public void unbind() {
    BioToolBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Emptied first, so a repeat unbind fails at the null check above instead of nulling fields
    // twice.
    this.target = null;

    target.mNavBack = null;
    target.mNavMore = null;
    target.bioBarAvatar = null;
    target.bioBarSex = null;
    target.mNavTvName = null;
    target.mNavTvEdit = null;
    target.mNavFollowView = null;
    target.viewDivider = null;
  }
}
