/*
 * Binds the time, avatar, image and text views of a left-side chat detail row to the holder's
 * fields when the holder is created, and clears them on unbind. Each lookup is required, so the
 * row layout must contain all four ids with matching view types.
 */
package com.ralrarix.motorfans.message.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.MotorGenderView;

public class ChatDetailLeftVH2_ViewBinding implements Unbinder {
  private ChatDetailLeftVH2 target;

  public ChatDetailLeftVH2_ViewBinding(ChatDetailLeftVH2 target, View source) {
    this.target = target;

    target.vTimeTV = Utils.findRequiredViewAsType(source, R.id.id_time, "field 'vTimeTV'", TextView.class);
    // The avatar id must resolve to a MotorGenderView, not a plain ImageView, or the cast check
    // throws.
    target.vMotorGenderView = Utils.findRequiredViewAsType(source, R.id.id_avatar, "field 'vMotorGenderView'", MotorGenderView.class);
    target.vImageView = Utils.findRequiredViewAsType(source, R.id.photo_1, "field 'vImageView'", ImageView.class);
    target.vContentTV = Utils.findRequiredViewAsType(source, R.id.id_content, "field 'vContentTV'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatDetailLeftVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTimeTV = null;
    target.vMotorGenderView = null;
    target.vImageView = null;
    target.vContentTV = null;
  }
}
