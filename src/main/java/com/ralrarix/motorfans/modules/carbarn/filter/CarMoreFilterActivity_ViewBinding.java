/*
 * Binds CarMoreFilterActivity's title, confirm button, reset label, two lists and conditions
 * container to their views. Taps on the reset and back views are routed to clickReset and
 * clickBack. Both clicked views are kept in fields so unbind can remove their listeners, which
 * capture the activity.
 */
package com.ralrarix.motorfans.modules.carbarn.filter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class CarMoreFilterActivity_ViewBinding implements Unbinder {
  private CarMoreFilterActivity target;

  private View resetView;
  private View backView;

  public CarMoreFilterActivity_ViewBinding(CarMoreFilterActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this constructor runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public CarMoreFilterActivity_ViewBinding(final CarMoreFilterActivity target, View source) {
    this.target = target;

    View view;
    target.vEnterBtn = Utils.findRequiredViewAsType(source, R.id.car_more_filter_btn, "field 'vEnterBtn'", TextView.class);
    target.vTitleTV = Utils.findRequiredViewAsType(source, R.id.id_title, "field 'vTitleTV'", TextView.class);
    // The reset view is fetched once as a plain View so that it can both fill vResetTV and receive
    // the click listener.
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'vResetTV' and method 'clickReset'");
    target.vResetTV = Utils.castView(view, R.id.btn_reset, "field 'vResetTV'", TextView.class);
    resetView = view;
    // The debouncing listener drops repeat taps that arrive before it re-enables, so one quick
    // double tap runs clickReset once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickReset(clicked);
      }
    });
    target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'vRecyclerView'", RecyclerView.class);
    target.vConditionsLL = Utils.findRequiredViewAsType(source, R.id.ll_conditions, "field 'vConditionsLL'", LinearLayout.class);
    target.vConditionsRV = Utils.findRequiredViewAsType(source, R.id.recyclerview_conditions, "field 'vConditionsRV'", RecyclerView.class);
    // The back view has no field in the activity; backView keeps it only so that unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.id_back, "method 'clickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickBack(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CarMoreFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vEnterBtn = null;
    target.vTitleTV = null;
    target.vResetTV = null;
    target.vRecyclerView = null;
    target.vConditionsLL = null;
    target.vConditionsRV = null;

    // Removing the listeners ends their reference to the activity through the captured target
    // after unbinding.
    resetView.setOnClickListener(null);
    resetView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
