/*
 * Declares the ride card binding: a public handle to the ride text, three bindable variables with
 * getters and abstract setters, and static factories for the app_vh_near_ride_card layout. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated ones,
 * which call ViewDataBinding and cast the result to this type.
 */
package com.ralrarix.motorfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class AppVhNearRideCardBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView tvRide;

  /**
   * These fields are public, but assigning one directly skips the dirty bit and rebind request
   * that the concrete setters add. Views showing vo then keep their old values until some other
   * change triggers a pass.
   */
  @Bindable
  public com.ralrarix.motorfans.modules.home.near.widget.NearRideCardItemInteract mItemInteract;

  @Bindable
  public com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder mVh;

  @Bindable
  public com.ralrarix.motorfans.modules.home.near.widget.NearRideCardVO2 mVo;

  /**
   * localFieldCount is the number of observed fields the subclass tracks. tvRide arrives already
   * found by the subclass's view mapping.
   */
  public AppVhNearRideCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvRide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRide = tvRide;
  }

  public abstract void setItemInteract(
      @Nullable com.ralrarix.motorfans.modules.home.near.widget.NearRideCardItemInteract ItemInteract);

  @Nullable
  public com.ralrarix.motorfans.modules.home.near.widget.NearRideCardItemInteract getItemInteract() {
    return mItemInteract;
  }

  public abstract void setVh(
      @Nullable com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder Vh);

  @Nullable
  public com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder getVh() {
    return mVh;
  }

  public abstract void setVo(@Nullable com.ralrarix.motorfans.modules.home.near.widget.NearRideCardVO2 Vo);

  @Nullable
  public com.ralrarix.motorfans.modules.home.near.widget.NearRideCardVO2 getVo() {
    return mVo;
  }

  @NonNull
  public static AppVhNearRideCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Without a parent the layout is inflated with no root and not attached, so the XML root's
   * layout parameters are not resolved against any parent.
   */
  @NonNull
  public static AppVhNearRideCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static AppVhNearRideCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (AppVhNearRideCardBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.ralrarix.motorfans.R.layout.app_vh_near_ride_card, null, false, component);
  }
  @Deprecated
  @NonNull
  public static AppVhNearRideCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AppVhNearRideCardBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.ralrarix.motorfans.R.layout.app_vh_near_ride_card, root, attachToRoot, component);
  }
  /**
   * The view must be the root of an inflated app_vh_near_ride_card layout for the cast to this
   * type to hold.
   */
  public static AppVhNearRideCardBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static AppVhNearRideCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppVhNearRideCardBinding)androidx.databinding.ViewDataBinding.bind(component, view, com.ralrarix.motorfans.R.layout.app_vh_near_ride_card);
  }
}
