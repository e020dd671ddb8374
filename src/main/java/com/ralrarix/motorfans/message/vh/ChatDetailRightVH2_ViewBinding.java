/*
 * Binds the image, text, time and avatar views of a right-side chat detail row to the holder's
 * fields, using the same four ids and view classes as the left-side row binding. unbind nulls all
 * four fields and may be called only once.
 */
package com.ralrarix.motorfans.message.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.MotorGenderView;

public class ChatDetailRightVH2_ViewBinding implements Unbinder {
  private ChatDetailRightVH2 target;

  public ChatDetailRightVH2_ViewBinding(ChatDetailRightVH2 target, View source) {
    this.target = target;

    target.vImageView = Utils.findRequiredViewAsType(source, R.id.photo_1, "field 'vImageView'", ImageView.class);
    target.vContentTV = Utils.findRequiredViewAsType(source, R.id.id_content, "field 'vContentTV'", TextView.class);
    target.vTimeTV = Utils.findRequiredViewAsType(source, R.id.id_time, "field 'vTimeTV'", TextView.class);
    // As on the left side, id_avatar must be a MotorGenderView or a subclass of it.
    target.vMotorGenderView = Utils.findRequiredViewAsType(source, R.id.id_avatar, "field 'vMotorGenderView'", MotorGenderView.class);
  }

  @Override
  public void unbind() {
    ChatDetailRightVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the null check and throw.
    this.target = null;

    target.vImageView = null;
    target.vContentTV = null;
    target.vTimeTV = null;
    target.vMotorGenderView = null;
  }
}
