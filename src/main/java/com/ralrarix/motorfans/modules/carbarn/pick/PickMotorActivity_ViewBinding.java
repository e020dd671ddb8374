/*
 * Binds the pick-motor screen's title bar, filter bar, two RecyclerViews and two plain views by id
 * into the activity's fields, and clears them on unbind.
 */
package com.ralrarix.motorfans.modules.carbarn.pick;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.view.bar.BarStyle4;

public class PickMotorActivity_ViewBinding implements Unbinder {
  private PickMotorActivity target;

  public PickMotorActivity_ViewBinding(PickMotorActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set;
    // otherwise each required lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public PickMotorActivity_ViewBinding(PickMotorActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.pick_motor_title_bar, "field 'toolBar'", BarStyle4.class);
    // The filter bar found here is a MotorFilterFunctionView2, whose child views
    // MotorFilterFunctionView2_ViewBinding binds when constructed for it.
    target.filterFunctionView = Utils.findRequiredViewAsType(source, R.id.pick_motor_function_view, "field 'filterFunctionView'", MotorFilterFunctionView2.class);
    target.rvConditions = Utils.findRequiredViewAsType(source, R.id.pick_motor_rv_conditions, "field 'rvConditions'", RecyclerView.class);
    target.rvResult = Utils.findRequiredViewAsType(source, R.id.pick_motor_rv_result, "field 'rvResult'", RecyclerView.class);
    // The mask and divider are bound as plain View, so any view type at those ids is accepted and
    // only their presence is checked.
    target.viewMask = Utils.findRequiredView(source, R.id.pick_motor_rv_mask, "field 'viewMask'");
    target.rvResultHeaderDivider = Utils.findRequiredView(source, R.id.pick_motor_rv_result_divider, "field 'rvResultHeaderDivider'");
  }

  @Override
  public void unbind() {
    PickMotorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.filterFunctionView = null;
    target.rvConditions = null;
    target.rvResult = null;
    target.viewMask = null;
    target.rvResultHeaderDivider = null;
  }
}
