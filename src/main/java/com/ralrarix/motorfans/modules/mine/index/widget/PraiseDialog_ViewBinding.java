/*
 * Looks up the praise dialog's fourteen views by resource id under a given root view and stores
 * each in the matching dialog field, then clears those fields again in unbind(). The constructor
 * binds and unbind() releases. The binding keeps its reference to the dialog only until unbind,
 * and a second unbind call throws.
 */
package com.ralrarix.motorfans.modules.mine.index.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.MotorGenderView;

public final class PraiseDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(), which is how a repeated unbind is detected.
   */
  private PraiseDialog target;

  public PraiseDialog_ViewBinding(PraiseDialog target) {
    // Searches from the dialog window's decor view, so the dialog's content must already be set
    // when this runs, or the lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public PraiseDialog_ViewBinding(PraiseDialog target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is absent from the tree or the view is
    // not of the given class. The quoted text names the field in that message.
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", MotorGenderView.class);
    target.vCloseTV = Utils.findRequiredViewAsType(source, R.id.close_tv, "field 'vCloseTV'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.bio_tv_name, "field 'tvName'", TextView.class);
    target.imgExpert = Utils.findRequiredViewAsType(source, R.id.vh_bio_info_image_expert, "field 'imgExpert'", ImageView.class);
    target.imgFashion = Utils.findRequiredViewAsType(source, R.id.vh_bio_info_image_fashion, "field 'imgFashion'", ImageView.class);
    target.tvPriase = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPriase'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrCode'", ImageView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.praise_root, "field 'mRoot'", CardView.class);
    target.mViewShare = Utils.findRequiredViewAsType(source, R.id.share, "field 'mViewShare'", LinearLayout.class);
    target.shareWechat = Utils.findRequiredViewAsType(source, R.id.wechat, "field 'shareWechat'", ImageView.class);
    target.shareWechatGroup = Utils.findRequiredViewAsType(source, R.id.wechat_group, "field 'shareWechatGroup'", ImageView.class);
    target.shareWeibo = Utils.findRequiredViewAsType(source, R.id.weibo, "field 'shareWeibo'", ImageView.class);
    target.shareQQ = Utils.findRequiredViewAsType(source, R.id.qq, "field 'shareQQ'", ImageView.class);
    target.shareQqZone = Utils.findRequiredViewAsType(source, R.id.qq_zone, "field 'shareQqZone'", ImageView.class);
  }

  @Override
  public void unbind() {
    PraiseDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind stops at the check above.
    this.target = null;

    // Dropping the view references lets the views be released with the dialog. The dialog must not
    // read these fields after this point.
    target.userAvatar = null;
    target.vCloseTV = null;
    target.tvName = null;
    target.imgExpert = null;
    target.imgFashion = null;
    target.tvPriase = null;
    target.ivQrCode = null;
    target.mRoot = null;
    target.mViewShare = null;
    target.shareWechat = null;
    target.shareWechatGroup = null;
    target.shareWeibo = null;
    target.shareQQ = null;
    target.shareQqZone = null;
  }
}
