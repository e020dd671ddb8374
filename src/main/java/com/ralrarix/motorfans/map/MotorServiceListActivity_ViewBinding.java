/*
 * Binds MotorServiceListActivity's list, filter bar, type and city toggles, filter mask and list
 * container as fields. It wires three views to their own no-argument methods: apply to
 * onClickAgencyApply, the city row to chooseCity and the type row to showServiceTypeFilter. unbind
 * may run only once; it nulls the fields and removes those three listeners.
 */
package com.ralrarix.motorfans.map;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class MotorServiceListActivity_ViewBinding implements Unbinder {
  private MotorServiceListActivity target;

  /**
   * Kept only so unbind can remove the listeners; the activity holds no field for these three
   * views.
   */
  private View viewAgencyApply;

  private View viewCity;

  private View viewType;

  public MotorServiceListActivity_ViewBinding(MotorServiceListActivity target) {
    // The decor view is the search root, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public MotorServiceListActivity_ViewBinding(final MotorServiceListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, 2131298611, "field 'recyclerView'", RecyclerView.class);
    // filterLayout and filterMaskView are bound as plain View, so any view type under those ids is
    // accepted.
    target.filterLayout = Utils.findRequiredView(source, R.id.layout_filter, "field 'filterLayout'");
    target.typeTextView = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'typeTextView'", CheckedTextView.class);
    target.cityTextView = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'cityTextView'", CheckedTextView.class);
    target.filterMaskView = Utils.findRequiredView(source, R.id.motor_filter_rv_mask, "field 'filterMaskView'");
    target.recyclerContainer = Utils.findRequiredViewAsType(source, R.id.fl_recyclerview, "field 'recyclerContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'onClickAgencyApply'");
    viewAgencyApply = view;
    // The handler ignores the clicked view and calls a dedicated method, so each view needs its
    // own listener; debouncing drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAgencyApply();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_city, "method 'chooseCity'");
    viewCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseCity();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_type, "method 'showServiceTypeFilter'");
    viewType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showServiceTypeFilter();
      }
    });
  }

  @Override
  public void unbind() {
    MotorServiceListActivity target = this.target;
    // A second unbind throws because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.filterLayout = null;
    target.typeTextView = null;
    target.cityTextView = null;
    target.filterMaskView = null;
    target.recyclerContainer = null;

    viewAgencyApply.setOnClickListener(null);
    viewAgencyApply = null;
    viewCity.setOnClickListener(null);
    viewCity = null;
    viewType.setOnClickListener(null);
    viewType = null;
  }
}
