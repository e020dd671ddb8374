/*
 * Finds the MotorLinkView of a MomentLinkVH2 by id and stores it in the holder, then clears it on
 * unbind. A missing id or a wrong view type throws, naming the field.
 */
package com.ralrarix.motorfans.modules.moment.vh;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.MotorLinkView;

public class MomentLinkVH2_ViewBinding implements Unbinder {
  private MomentLinkVH2 target;

  @UiThread
  public MomentLinkVH2_ViewBinding(MomentLinkVH2 target, View source) {
    this.target = target;

    target.vLinkView = Utils.findRequiredViewAsType(source, R.id.view_motor_link, "field 'vLinkView'", MotorLinkView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MomentLinkVH2 target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLinkView = null;
  }
}
