/*
 * Binds a BlurVideoImageView's blur image, picture, duration text and video frame to views found
 * by id in a source hierarchy, and clears those fields on unbind. There are no click listeners, so
 * unbinding only nulls fields.
 */
package com.ralrarix.motorfans.common.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class BlurVideoImageView_ViewBinding implements Unbinder {
  private BlurVideoImageView target;

  /**
   * Searches the target's own hierarchy, as the target is also the source view.
   */
  public BlurVideoImageView_ViewBinding(BlurVideoImageView target) {
    this(target, target);
  }

  public BlurVideoImageView_ViewBinding(BlurVideoImageView target, View source) {
    this.target = target;

    target.vBlurIV = Utils.findRequiredViewAsType(source, R.id.iv_blur, "field 'vBlurIV'", ImageView.class);
    target.vPicIV = Utils.findRequiredViewAsType(source, R.id.vh_video_main_item_pic, "field 'vPicIV'", ImageView.class);
    target.vDurationTV = Utils.findRequiredViewAsType(source, R.id.vh_video_main_item_duration, "field 'vDurationTV'", TextView.class);
    target.vVideoFL = Utils.findRequiredViewAsType(source, R.id.vh_video_pic, "field 'vVideoFL'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BlurVideoImageView target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBlurIV = null;
    target.vPicIV = null;
    target.vDurationTV = null;
    target.vVideoFL = null;
  }
}
