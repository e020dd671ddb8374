/*
 * Exposes the app_vh_sr_motor_summary_config_score layout to data binding. The binding holds a
 * RecyclerView and a SlidingTabLayout from that layout as final fields, along with three nullable
 * variables for an item interaction, a view holder and a SrMotorSummaryConfigScoreVO2 value. The
 * views are set once in the constructor, and the variables go through abstract setters that a
 * subclass implements and plain getters. Static inflate and bind factories create the binding from
 * scratch or attach it to an existing root view, and the shorter overloads fill in
 * DataBindingUtil's default component.
 */
package com.ralrarix.motorfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.search.widget.SrMotorSummaryConfigScoreItemInteract;
import com.ralrarix.motorfans.search.widget.SrMotorSummaryConfigScoreVO2;

public abstract class AppVhSrMotorSummaryConfigScoreBinding extends ViewDataBinding {
  /**
   * Final and non-null, set from the RecyclerView the subclass passes first to the constructor.
   */
  @NonNull
  public final RecyclerView vhSrMotorScsRv;

  /**
   * A SlidingTabLayout from the com.flyco tablayout library; it is passed second to the
   * constructor and is never reassigned.
   */
  @NonNull
  public final SlidingTabLayout vhSrMotorScsTab;

  @Bindable
  public SrMotorSummaryConfigScoreItemInteract mItemInteract;

  @Bindable
  public DataBindingViewHolder mVh;

  @Bindable
  public SrMotorSummaryConfigScoreVO2 mVo;

  /**
   * The parameter order is the RecyclerView and then the tab layout; the subclass must match this
   * order even though its id table lists the tab first.
   */
  public AppVhSrMotorSummaryConfigScoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView vhSrMotorScsRv, SlidingTabLayout vhSrMotorScsTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vhSrMotorScsRv = vhSrMotorScsRv;
    this.vhSrMotorScsTab = vhSrMotorScsTab;
  }

  /**
   * The subclass stores the argument into mItemInteract; getItemInteract returns null before any
   * call.
   */
  public abstract void setItemInteract(@Nullable SrMotorSummaryConfigScoreItemInteract itemInteract);

  @Nullable
  public SrMotorSummaryConfigScoreItemInteract getItemInteract() {
    return mItemInteract;
  }

  public abstract void setVh(@Nullable DataBindingViewHolder vh);

  @Nullable
  public DataBindingViewHolder getVh() {
    return mVh;
  }

  /**
   * Null is accepted and is returned as is by getVo.
   */
  public abstract void setVo(@Nullable SrMotorSummaryConfigScoreVO2 vo);

  @Nullable
  public SrMotorSummaryConfigScoreVO2 getVo() {
    return mVo;
  }

  @NonNull
  public static AppVhSrMotorSummaryConfigScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; when attachToRoot is false the parent is used only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppVhSrMotorSummaryConfigScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppVhSrMotorSummaryConfigScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.app_vh_sr_motor_summary_config_score and casts the result to this type
    // without a check.
    return ViewDataBinding.<AppVhSrMotorSummaryConfigScoreBinding>inflateInternal(inflater, R.layout.app_vh_sr_motor_summary_config_score, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AppVhSrMotorSummaryConfigScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached view with no inherited layout
    // parameters.
    return ViewDataBinding.<AppVhSrMotorSummaryConfigScoreBinding>inflateInternal(inflater, R.layout.app_vh_sr_motor_summary_config_score, null, false, component);
  }

  public static AppVhSrMotorSummaryConfigScoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppVhSrMotorSummaryConfigScoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated app_vh_sr_motor_summary_config_score layout for the
    // cast to hold.
    return (AppVhSrMotorSummaryConfigScoreBinding)bind(component, view, R.layout.app_vh_sr_motor_summary_config_score);
  }
}
