/*
 * Declares the binding for activity_zone_managers. It keeps the toolbar, the state container and
 * the managers list as final view references, plus a bindable tracking context that is read
 * through getBp. The static inflate and bind methods are the entry points: each variant without a
 * component fills in DataBindingUtil's default component, then passes the activity_zone_managers
 * layout id to inflateInternal or the base bind.
 */
package com.ralrarix.motorfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.view.bar.BarStyle4;

import osp.leobert.android.tracker.BuryPointContext;

/**
 * Holds the bar, state container and managers grid of activity_zone_managers, plus the bindable mBp.
 */
public abstract class ActivityZoneManagersBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout stateViewStub;

  @NonNull
  public final BarStyle4 toolBar;

  @NonNull
  public final RecyclerView zoneManagersRv;

  /**
   * Subclasses write this field through setBp. getBp returns whatever was stored last, or null
   * before any store.
   */
  @Bindable
  protected BuryPointContext mBp;

  protected ActivityZoneManagersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout stateViewStub, BarStyle4 toolBar, RecyclerView zoneManagersRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateViewStub = stateViewStub;
    this.toolBar = toolBar;
    this.zoneManagersRv = zoneManagersRv;
  }

  public abstract void setBp(@Nullable BuryPointContext bp);

  @Nullable
  public BuryPointContext getBp() {
    return mBp;
  }

  @NonNull
  public static ActivityZoneManagersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component. attachToRoot decides whether the new root is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityZoneManagersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the form below, which inflates with no parent and
    // does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityZoneManagersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityZoneManagersBinding>inflateInternal(inflater, R.layout.activity_zone_managers, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityZoneManagersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityZoneManagersBinding>inflateInternal(inflater, R.layout.activity_zone_managers, null, false, component);
  }

  public static ActivityZoneManagersBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityZoneManagersBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id, and the cast gives the result this
    // class's type.
    return (ActivityZoneManagersBinding)bind(component, view, R.layout.activity_zone_managers);
  }
}
