package com.ralrarix.motorfans.message.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.ui.widget.CircleImageView;

public class MessageNotifyListItemVH2_ViewBinding implements Unbinder {
  private MessageNotifyListItemVH2 target;

  /**
   * Every view is required; the row layout must hold all fourteen ids with these types, or
   * construction throws naming the failing field.
   */
  public MessageNotifyListItemVH2_ViewBinding(MessageNotifyListItemVH2 target, View source) {
    this.target = target;

    target.vCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'vCheckbox'", ImageView.class);
    target.vMotorGenderView = Utils.findRequiredViewAsType(source, R.id.motor_gender, "field 'vMotorGenderView'", CircleImageView.class);
    target.v_img = Utils.findRequiredViewAsType(source, R.id.v_img, "field 'v_img'", ImageView.class);
    target.ivFirst = Utils.findRequiredViewAsType(source, R.id.ivFirst, "field 'ivFirst'", ImageView.class);
    target.vNameTV = Utils.findRequiredViewAsType(source, R.id.id_name, "field 'vNameTV'", TextView.class);
    target.vAuthorCarTV = Utils.findRequiredViewAsType(source, R.id.author_car, "field 'vAuthorCarTV'", TextView.class);
    target.vActionInfoTV = Utils.findRequiredViewAsType(source, R.id.id_action_info, "field 'vActionInfoTV'", TextView.class);
    target.vContentTV = Utils.findRequiredViewAsType(source, R.id.id_content, "field 'vContentTV'", TextView.class);
    target.vTimeTV = Utils.findRequiredViewAsType(source, R.id.id_time, "field 'vTimeTV'", TextView.class);
    // The red-dot field reads iv_msg_type, the same id the new-message row binds as its type icon.
    target.vRedDotIV = Utils.findRequiredViewAsType(source, R.id.iv_msg_type, "field 'vRedDotIV'", ImageView.class);
    target.vItemView = Utils.findRequiredViewAsType(source, R.id.id_item, "field 'vItemView'", LinearLayout.class);
    // Looked up without a type check, so any View at sub_img_container is accepted as long as it
    // exists.
    target.vSubImgFL = Utils.findRequiredView(source, R.id.sub_img_container, "field 'vSubImgFL'");
    target.vSubIV = Utils.findRequiredViewAsType(source, R.id.sub_img, "field 'vSubIV'", ImageView.class);
    target.vSubPlayIV = Utils.findRequiredViewAsType(source, R.id.sub_img_play, "field 'vSubPlayIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    MessageNotifyListItemVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind throws.
    this.target = null;

    target.vCheckbox = null;
    target.vMotorGenderView = null;
    target.v_img = null;
    target.ivFirst = null;
    target.vNameTV = null;
    target.vAuthorCarTV = null;
    target.vActionInfoTV = null;
    target.vContentTV = null;
    target.vTimeTV = null;
    target.vRedDotIV = null;
    target.vItemView = null;
    target.vSubImgFL = null;
    target.vSubIV = null;
    target.vSubPlayIV = null;
  }
}
