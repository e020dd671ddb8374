/*
 * Finds the photo ImageView of a MomentImageSingleVH2 by id and stores it in the holder, then sets
 * it back to null on unbind. A missing id or a wrong view type throws, and the message names the
 * field.
 */
package com.ralrarix.motorfans.modules.moment.vh;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class MomentImageSingleVH2_ViewBinding implements Unbinder {
  private MomentImageSingleVH2 target;

  @UiThread
  public MomentImageSingleVH2_ViewBinding(MomentImageSingleVH2 target, View source) {
    this.target = target;

    target.vImageView = Utils.findRequiredViewAsType(source, R.id.photo, "field 'vImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MomentImageSingleVH2 target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vImageView = null;
  }
}
