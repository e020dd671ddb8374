/*
 * Finds the name and price TextViews of a MomentMotorModelInfoVH2 by id and stores them in the
 * holder, then clears both on unbind. A missing id or a wrong view type throws, and the message
 * names the field.
 */
package com.ralrarix.motorfans.modules.moment.vh;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class MomentMotorModelInfoVH2_ViewBinding implements Unbinder {
  private MomentMotorModelInfoVH2 target;

  @UiThread
  public MomentMotorModelInfoVH2_ViewBinding(MomentMotorModelInfoVH2 target, View source) {
    this.target = target;

    target.tvModelName = Utils.findRequiredViewAsType(source, R.id.vh_moment_motor_model_name, "field 'tvModelName'", TextView.class);
    target.tvModelPrice = Utils.findRequiredViewAsType(source, R.id.vh_moment_motor_model_price, "field 'tvModelPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MomentMotorModelInfoVH2 target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvModelName = null;
    target.tvModelPrice = null;
  }
}
