/*
 * Declares the typed binding for the process-description list row. It holds three bindable slots:
 * the item interaction handler, the view holder and the row value object. The getters are here and
 * the setters are left abstract for the concrete binding below. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with the app_vh_r_m_process_desc layout, filling in
 * DataBindingUtil's default component when none is passed. bind attaches to a view already
 * inflated from that layout.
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
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMProcessDescItemInteract;
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMProcessDescVO2;

public abstract class AppVhRMProcessDescBinding extends ViewDataBinding {
  @Bindable
  public RMProcessDescItemInteract mItemInteract;

  @Bindable
  public DataBindingViewHolder mVh;

  @Bindable
  public RMProcessDescVO2 mVo;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the concrete binding
   * passes 0.
   */
  public AppVhRMProcessDescBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public RMProcessDescItemInteract getItemInteract() {
    return mItemInteract;
  }

  /**
   * Implemented by the concrete binding; the value set here is what getItemInteract returns.
   */
  public abstract void setItemInteract(@Nullable RMProcessDescItemInteract itemInteract);

  @Nullable
  public DataBindingViewHolder getVh() {
    return mVh;
  }

  public abstract void setVh(@Nullable DataBindingViewHolder vh);

  @Nullable
  public RMProcessDescVO2 getVo() {
    return mVo;
  }

  public abstract void setVo(@Nullable RMProcessDescVO2 vo);

  /**
   * Goes through the two-argument overload, so the view is inflated without a parent and is not
   * attached.
   */
  @NonNull
  public static AppVhRMProcessDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppVhRMProcessDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppVhRMProcessDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppVhRMProcessDescBinding>inflateInternal(inflater, R.layout.app_vh_r_m_process_desc, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AppVhRMProcessDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppVhRMProcessDescBinding>inflateInternal(inflater, R.layout.app_vh_r_m_process_desc, null, false, component);
  }

  public static AppVhRMProcessDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppVhRMProcessDescBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view by layout id and narrows it to this type.
    return (AppVhRMProcessDescBinding)bind(component, view, R.layout.app_vh_r_m_process_desc);
  }
}
