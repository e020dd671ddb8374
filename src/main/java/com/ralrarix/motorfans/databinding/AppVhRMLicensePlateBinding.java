/*
 * Declares the abstract binding for the rental licence plate row: three bindable variables and
 * static factories that inflate or bind the app_vh_r_m_license_plate layout. Factories without a
 * component use DataBindingUtil's default one and forward to the deprecated overloads. Those
 * overloads cast the base class's result to this type. The view holder and item interaction
 * setters are abstract like the view object setter, so which of them trigger a rebind is up to the
 * subclass.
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

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMLicensePlateItemInteract;
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMLicensePlateVO2;

/**
 * 租车-车牌
 */
public abstract class AppVhRMLicensePlateBinding extends ViewDataBinding {
  /**
   * The concrete subclass neither reads this when binding nor rebinds when it changes.
   */
  @Bindable
  public RMLicensePlateItemInteract mItemInteract;

  /**
   * Held the same way as mItemInteract; binding never reads it.
   */
  @Bindable
  public DataBindingViewHolder mVh;

  /**
   * Source of the plate number, time and year texts; null clears all three.
   */
  @Bindable
  public RMLicensePlateVO2 mVo;

  public AppVhRMLicensePlateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static AppVhRMLicensePlateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppVhRMLicensePlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public RMLicensePlateItemInteract getItemInteract() {
    return mItemInteract;
  }

  public abstract void setItemInteract(@Nullable RMLicensePlateItemInteract itemInteract);

  @Nullable
  public DataBindingViewHolder getVh() {
    return mVh;
  }

  public abstract void setVh(@Nullable DataBindingViewHolder vh);

  @Nullable
  public RMLicensePlateVO2 getVo() {
    return mVo;
  }

  public abstract void setVo(@Nullable RMLicensePlateVO2 vo);

  @Deprecated
  public static AppVhRMLicensePlateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is created, so the cast holds only for a view
    // inflated from app_vh_r_m_license_plate.
    return (AppVhRMLicensePlateBinding)bind(component, view, R.layout.app_vh_r_m_license_plate);
  }

  @Deprecated
  @NonNull
  public static AppVhRMLicensePlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AppVhRMLicensePlateBinding)inflateInternal(inflater, R.layout.app_vh_r_m_license_plate, root, attachToRoot, component);
  }

  @NonNull
  public static AppVhRMLicensePlateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppVhRMLicensePlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the root comes back detached, for the caller to add.
    return (AppVhRMLicensePlateBinding)inflateInternal(inflater, R.layout.app_vh_r_m_license_plate, null, false, component);
  }
}
