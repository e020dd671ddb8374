/*
 * Binds the popup's grid view, found by the motor_filter_popup_rv id, to mRecyclerView and sets it
 * back to null on unbind. A repeated unbind throws, because the stored target is already null.
 */
package com.ralrarix.motorfans.modules.carbarn.brand.popup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class MotorVoltageFilterPopupWindow_ViewBinding implements Unbinder {
  private MotorVoltageFilterPopupWindow target;

  @UiThread
  public MotorVoltageFilterPopupWindow_ViewBinding(MotorVoltageFilterPopupWindow target,
      View source) {
    this.target = target;

    // The lookup throws if the id is missing from source or the view found is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.motor_filter_popup_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MotorVoltageFilterPopupWindow target = this.target;
    // Rejects a second unbind before the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
