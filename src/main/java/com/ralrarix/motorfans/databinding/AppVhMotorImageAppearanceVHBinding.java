/*
 * Declares the typed binding for the app_vh_motor_image_appearance_v_h layout. It holds a
 * RecyclerView and three TextViews as final fields, plus three bindable variables (item interact,
 * view holder and vo), each with a getter and an abstract setter for the concrete binding. Unlike
 * the wallet binding, it has no bp variable. Each static inflate overload passes that layout id to
 * ViewDataBinding.inflateInternal, each bind overload passes it to bind, and the short forms
 * supply DataBindingUtil.getDefaultComponent().
 */
package com.ralrarix.motorfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.cars.vovh.MotorImageAppearanceVHItemInteract;
import com.ralrarix.motorfans.cars.vovh.MotorImageAppearanceVHVO2;
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;

public abstract class AppVhMotorImageAppearanceVHBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView motorVhRecyclerview;

  @NonNull
  public final TextView motorVideoTitle;

  @NonNull
  public final TextView tvModelPrice;

  @NonNull
  public final TextView tvStatue;

  /**
   * Public so the concrete binding can assign it directly; getItemInteract returns the field
   * unchanged.
   */
  @Bindable
  public MotorImageAppearanceVHItemInteract mItemInteract;

  @Bindable
  public DataBindingViewHolder mVh;

  @Bindable
  public MotorImageAppearanceVHVO2 mVo;

  /**
   * The views arrive already resolved; _localFieldCount is passed to ViewDataBinding untouched.
   */
  public AppVhMotorImageAppearanceVHBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView motorVhRecyclerview, TextView motorVideoTitle,
      TextView tvModelPrice, TextView tvStatue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.motorVhRecyclerview = motorVhRecyclerview;
    this.motorVideoTitle = motorVideoTitle;
    this.tvModelPrice = tvModelPrice;
    this.tvStatue = tvStatue;
  }

  public abstract void setItemInteract(@Nullable MotorImageAppearanceVHItemInteract itemInteract);

  @Nullable
  public MotorImageAppearanceVHItemInteract getItemInteract() {
    return mItemInteract;
  }

  public abstract void setVh(@Nullable DataBindingViewHolder vh);

  @Nullable
  public DataBindingViewHolder getVh() {
    return mVh;
  }

  public abstract void setVo(@Nullable MotorImageAppearanceVHVO2 vo);

  @Nullable
  public MotorImageAppearanceVHVO2 getVo() {
    return mVo;
  }

  @NonNull
  public static AppVhMotorImageAppearanceVHBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the view is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppVhMotorImageAppearanceVHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AppVhMotorImageAppearanceVHBinding)ViewDataBinding.inflateInternal(inflater, R.layout.app_vh_motor_image_appearance_v_h, null, false, component);
  }

  @NonNull
  public static AppVhMotorImageAppearanceVHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppVhMotorImageAppearanceVHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, LayoutInflater adds the inflated view to root. The cast relies on
    // this layout producing this binding type.
    return (AppVhMotorImageAppearanceVHBinding)ViewDataBinding.inflateInternal(inflater, R.layout.app_vh_motor_image_appearance_v_h, root, attachToRoot, component);
  }

  public static AppVhMotorImageAppearanceVHBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppVhMotorImageAppearanceVHBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be a root inflated from this layout for the cast to hold.
    return (AppVhMotorImageAppearanceVHBinding)bind(component, view, R.layout.app_vh_motor_image_appearance_v_h);
  }
}
