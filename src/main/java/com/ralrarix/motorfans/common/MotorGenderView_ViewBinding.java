/*
 * Binds a MotorGenderView's frame and circular avatar fields to views found by id in a source
 * hierarchy, and clears them again on unbind. The one-argument constructor uses the target itself
 * as the source.
 */
package com.ralrarix.motorfans.common;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.ui.widget.CircleImageView;

public class MotorGenderView_ViewBinding implements Unbinder {
  private MotorGenderView target;

  public MotorGenderView_ViewBinding(MotorGenderView target) {
    this(target, target);
  }

  public MotorGenderView_ViewBinding(MotorGenderView target, View source) {
    this.target = target;

    target.mGenderFL = Utils.findRequiredViewAsType(source, R.id.fg_mine_avatar_bg_s, "field 'mGenderFL'", FrameLayout.class);
    target.mGenderIV = Utils.findRequiredViewAsType(source, R.id.id_motor_gender_avatar, "field 'mGenderIV'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    MotorGenderView target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGenderFL = null;
    target.mGenderIV = null;
  }
}
