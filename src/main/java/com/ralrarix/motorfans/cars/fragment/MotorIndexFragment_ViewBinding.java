/*
 * Ties MotorIndexFragment's view field to its layout: the constructor finds the required
 * RecyclerView by id and stores it in the target. unbind later clears that field.
 */
package com.ralrarix.motorfans.cars.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class MotorIndexFragment_ViewBinding implements Unbinder {
  private MotorIndexFragment target;

  @UiThread
  public MotorIndexFragment_ViewBinding(MotorIndexFragment target, View source) {
    this.target = target;

    target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.app_recycleview, "field 'vRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MotorIndexFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRecyclerView = null;
  }
}
