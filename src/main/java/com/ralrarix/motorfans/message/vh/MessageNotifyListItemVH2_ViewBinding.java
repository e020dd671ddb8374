/*
 * Binds fourteen views of a notification list row to the holder: checkbox and avatar images, two
 * small icons, name, car, action, content and time texts, a message-type icon, the row layout, and
 * a container view with two further image views. Binding runs once per holder on creation; unbind
 * nulls all fourteen fields and throws if repeated.
 */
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

  public MessageNotifyListItemVH2_ViewBinding(MessageNotifyListItemVH2 target, View source) {
    this.target = target;

    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", ImageView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.motor_gender, "field 'avatar'", CircleImageView.class);
    target.certifyIcon = Utils.findRequiredViewAsType(source, R.id.v_img, "field 'certifyIcon'", ImageView.class);
    target.genderIcon = Utils.findRequiredViewAsType(source, R.id.ivFirst, "field 'genderIcon'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.id_name, "field 'nameText'", TextView.class);
    target.carText = Utils.findRequiredViewAsType(source, R.id.author_car, "field 'carText'", TextView.class);
    // id_action_info is required here, so a row layout without it fails when the holder is created
    // rather than later when text is set.
    target.actionInfoText = Utils.findRequiredViewAsType(source, R.id.id_action_info, "field 'actionInfoText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.id_content, "field 'contentText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.id_time, "field 'timeText'", TextView.class);
    target.msgTypeIcon = Utils.findRequiredViewAsType(source, R.id.iv_msg_type, "field 'msgTypeIcon'", ImageView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.id_item, "field 'itemLayout'", LinearLayout.class);
    // findRequiredView returns a plain View with no cast, so sub_img_container may be any view
    // class; only its presence is checked.
    target.subImgContainer = Utils.findRequiredView(source, R.id.sub_img_container, "field 'subImgContainer'");
    target.subImg = Utils.findRequiredViewAsType(source, R.id.sub_img, "field 'subImg'", ImageView.class);
    // All three sub-image views are required even for rows that show no sub-image, so they have to
    // exist in the layout and be hidden by other means.
    target.subImgPlay = Utils.findRequiredViewAsType(source, R.id.sub_img_play, "field 'subImgPlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    MessageNotifyListItemVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is nulled before the fields, the guard above rejects a second call.
    this.target = null;

    target.checkBox = null;
    target.avatar = null;
    target.certifyIcon = null;
    target.genderIcon = null;
    target.nameText = null;
    target.carText = null;
    target.actionInfoText = null;
    target.contentText = null;
    target.timeText = null;
    target.msgTypeIcon = null;
    target.itemLayout = null;
    target.subImgContainer = null;
    target.subImg = null;
    target.subImgPlay = null;
  }
}
