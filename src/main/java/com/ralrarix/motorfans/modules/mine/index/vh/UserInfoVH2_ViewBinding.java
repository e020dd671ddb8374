/*
 * Links each view field of a UserInfoVH2 to its view in the item layout, and releases them again.
 * The constructor looks up every field by resource id through ButterKnife's Utils and fails at
 * once if the layout lacks one or the type does not match. unbind nulls the same fields and
 * forgets the holder, so it can run only once.
 */
package com.ralrarix.motorfans.modules.mine.index.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.MotorGenderView;
import com.ralrarix.motorfans.view.CondensedTextView;

public class UserInfoVH2_ViewBinding implements Unbinder {
  private UserInfoVH2 target;

  /**
   * Every field that the holder's listeners and setData use is assigned here. A layout missing any
   * of these ids therefore fails at bind time rather than on the first click or data update.
   */
  public UserInfoVH2_ViewBinding(UserInfoVH2 target, View source) {
    this.target = target;

    target.vhUserInfoRlUser = Utils.findRequiredViewAsType(source, R.id.vh_user_info_rl_user, "field 'vhUserInfoRlUser'", RelativeLayout.class);
    target.genderAvatar = Utils.findRequiredViewAsType(source, R.id.vh_user_info_img_avatar, "field 'genderAvatar'", MotorGenderView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.vh_user_info_tv_name, "field 'tvUserName'", TextView.class);
    target.mImageExpert = Utils.findRequiredViewAsType(source, R.id.vh_user_info_image_expert, "field 'mImageExpert'", ImageView.class);
    target.mImageGender = Utils.findRequiredViewAsType(source, R.id.vh_user_info_image_gender, "field 'mImageGender'", ImageView.class);
    target.mTextMotor = Utils.findRequiredViewAsType(source, R.id.vh_user_info_user_motor, "field 'mTextMotor'", TextView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.vh_user_info_tv_praise, "field 'tvPraise'", CondensedTextView.class);
    target.flPraise = Utils.findRequiredViewAsType(source, R.id.vh_user_info_fl_praise, "field 'flPraise'", ViewGroup.class);
    target.tvFavorCount = Utils.findRequiredViewAsType(source, R.id.vh_user_info_tv_favor, "field 'tvFavorCount'", CondensedTextView.class);
    target.flFavor = Utils.findRequiredViewAsType(source, R.id.vh_user_info_fl_favor, "field 'flFavor'", ViewGroup.class);
    target.tvHistoryCount = Utils.findRequiredViewAsType(source, R.id.vh_user_info_tv_history, "field 'tvHistoryCount'", CondensedTextView.class);
    target.flHistory = Utils.findRequiredViewAsType(source, R.id.vh_user_info_fl_history, "field 'flHistory'", ViewGroup.class);
    target.tvFollowCount = Utils.findRequiredViewAsType(source, R.id.vh_user_info_tv_follow, "field 'tvFollowCount'", CondensedTextView.class);
    target.flFollow = Utils.findRequiredViewAsType(source, R.id.vh_user_info_fl_follow, "field 'flFollow'", ViewGroup.class);
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.vh_user_info_tv_fans, "field 'tvFansCount'", CondensedTextView.class);
    target.flFans = Utils.findRequiredViewAsType(source, R.id.vh_user_info_fl_fans, "field 'flFans'", ViewGroup.class);
    target.llSocialArea = Utils.findRequiredViewAsType(source, R.id.vh_user_info_ll_social, "field 'llSocialArea'", LinearLayout.class);
    // Looked up as a plain View with no cast, matching the field's View type.
    target.certifyHint = Utils.findRequiredView(source, R.id.vh_user_info_user_motor_hint, "field 'certifyHint'");
  }

  @Override
  public void unbind() {
    UserInfoVH2 target = this.target;
    // A second unbind throws IllegalStateException, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are set to null, any later setData call or click listener on the holder
    // would find null views.
    target.vhUserInfoRlUser = null;
    target.genderAvatar = null;
    target.tvUserName = null;
    target.mImageExpert = null;
    target.mImageGender = null;
    target.mTextMotor = null;
    target.tvPraise = null;
    target.flPraise = null;
    target.tvFavorCount = null;
    target.flFavor = null;
    target.tvHistoryCount = null;
    target.flHistory = null;
    target.tvFollowCount = null;
    target.flFollow = null;
    target.tvFansCount = null;
    target.flFans = null;
    target.llSocialArea = null;
    target.certifyHint = null;
  }
}
