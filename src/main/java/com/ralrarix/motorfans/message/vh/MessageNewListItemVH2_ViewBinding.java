/*
 * Binds ten views of a message list row, namely an avatar, three icons, name, car, time and
 * content texts, the row layout and a checkbox image, to the holder's fields. Every lookup is
 * required: a missing id or a view of the wrong class stops construction with an
 * IllegalStateException that quotes the field name. unbind reverses the binding once.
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

public class MessageNewListItemVH2_ViewBinding implements Unbinder {
  private MessageNewListItemVH2 target;

  public MessageNewListItemVH2_ViewBinding(MessageNewListItemVH2 target, View source) {
    this.target = target;

    // motor_gender must be a CircleImageView; the cast check uses the class argument, so changing
    // that view's type in the layout breaks binding.
    target.motorGenderView = Utils.findRequiredViewAsType(source, R.id.motor_gender, "field 'motorGenderView'", CircleImageView.class);
    target.vNewsTypeIV = Utils.findRequiredViewAsType(source, R.id.iv_msg_type, "field 'vNewsTypeIV'", ImageView.class);
    target.v_img = Utils.findRequiredViewAsType(source, R.id.v_img, "field 'v_img'", ImageView.class);
    target.ivFirst = Utils.findRequiredViewAsType(source, R.id.ivFirst, "field 'ivFirst'", ImageView.class);
    target.vUserNameTV = Utils.findRequiredViewAsType(source, R.id.id_name, "field 'vUserNameTV'", TextView.class);
    target.vTimeTV = Utils.findRequiredViewAsType(source, R.id.id_time, "field 'vTimeTV'", TextView.class);
    target.vContentTV = Utils.findRequiredViewAsType(source, R.id.id_content, "field 'vContentTV'", TextView.class);
    // The view carrying id_item must remain a LinearLayout or a subclass of it.
    target.vItemLL = Utils.findRequiredViewAsType(source, R.id.id_item, "field 'vItemLL'", LinearLayout.class);
    target.authorCarName = Utils.findRequiredViewAsType(source, R.id.author_car, "field 'authorCarName'", TextView.class);
    // The checkbox id is cast to ImageView, so a CheckBox widget there would fail the cast check,
    // since CheckBox does not extend ImageView.
    target.vCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'vCheckBox'", ImageView.class);
  }

  @Override
  public void unbind() {
    MessageNewListItemVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.motorGenderView = null;
    target.vNewsTypeIV = null;
    target.v_img = null;
    target.ivFirst = null;
    target.vUserNameTV = null;
    target.vTimeTV = null;
    target.vContentTV = null;
    target.vItemLL = null;
    target.authorCarName = null;
    target.vCheckBox = null;
  }
}
