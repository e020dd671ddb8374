/*
 * Attaches the views of one BioInfoVH2 item to the holder's fields and detaches them again. The
 * constructor looks up 15 ids in the source view and assigns each to the matching field. unbind
 * clears the same 15 fields so the holder no longer refers to the view tree.
 */
package com.ralrarix.motorfans.modules.mine.bio.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.MotorGenderView;
import com.ralrarix.motorfans.view.CondensedTextView;
import com.ralrarix.motorfans.view.FollowStatusView;

public class BioInfoVH2_ViewBinding implements Unbinder {
  private BioInfoVH2 target;

  /**
   * Each lookup fails if the id is missing from the source view or the view has a different type.
   * The quoted field name is the description used in that failure message.
   */
  public BioInfoVH2_ViewBinding(BioInfoVH2 target, View source) {
    this.target = target;

    // The target type passed to each lookup must match the declared field type in BioInfoVH2, for
    // example MotorGenderView for bioAvatar.
    target.bioAvatar = Utils.findRequiredViewAsType(source, R.id.bio_user_avatar, "field 'bioAvatar'", MotorGenderView.class);
    target.bioUserName = Utils.findRequiredViewAsType(source, R.id.bio_tv_name, "field 'bioUserName'", TextView.class);
    target.imageExpert = Utils.findRequiredViewAsType(source, R.id.vh_bio_info_image_expert, "field 'imageExpert'", ImageView.class);
    target.imageFashion = Utils.findRequiredViewAsType(source, R.id.vh_bio_info_image_fashion, "field 'imageFashion'", ImageView.class);
    target.vhBioLlGuanzhu = Utils.findRequiredViewAsType(source, R.id.vh_bio_ll_guanzhu, "field 'vhBioLlGuanzhu'", LinearLayout.class);
    target.vhBioLlFensi = Utils.findRequiredViewAsType(source, R.id.vh_bio_ll_fensi, "field 'vhBioLlFensi'", LinearLayout.class);
    target.vhBioLlHuozan = Utils.findRequiredViewAsType(source, R.id.vh_bio_ll_huozan, "field 'vhBioLlHuozan'", LinearLayout.class);
    target.bioBtnEdit = Utils.findRequiredViewAsType(source, R.id.bio_btn_edit, "field 'bioBtnEdit'", TextView.class);
    target.bioMessage = Utils.findRequiredViewAsType(source, R.id.bio_message, "field 'bioMessage'", TextView.class);
    target.followStatusView = Utils.findRequiredViewAsType(source, R.id.bio_follow_status_view, "field 'followStatusView'", FollowStatusView.class);
    target.layoutMessageFollow = Utils.findRequiredViewAsType(source, R.id.layout_message_follow, "field 'layoutMessageFollow'", LinearLayout.class);
    target.bioActionArea = Utils.findRequiredViewAsType(source, R.id.bio_action_area, "field 'bioActionArea'", FrameLayout.class);
    target.tvGuanzhu = Utils.findRequiredViewAsType(source, R.id.vh_bio_tv_guanzhu, "field 'tvGuanzhu'", CondensedTextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.vh_bio_tv_fans, "field 'tvFans'", CondensedTextView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.vh_bio_tv_huozan, "field 'tvPraise'", CondensedTextView.class);
  }

  @Override
  public void unbind() {
    BioInfoVH2 target = this.target;
    // target is cleared before the fields are nulled, so a second unbind call finds null and
    // throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the same 15 fields the constructor sets, so after unbind any use of the holder's
    // views throws a NullPointerException.
    target.bioAvatar = null;
    target.bioUserName = null;
    target.imageExpert = null;
    target.imageFashion = null;
    target.vhBioLlGuanzhu = null;
    target.vhBioLlFensi = null;
    target.vhBioLlHuozan = null;
    target.bioBtnEdit = null;
    target.bioMessage = null;
    target.followStatusView = null;
    target.layoutMessageFollow = null;
    target.bioActionArea = null;
    target.tvGuanzhu = null;
    target.tvFans = null;
    target.tvPraise = null;
  }
}
