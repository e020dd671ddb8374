/*
 * Declares the default-ride row binding for the app_vh_near_default_ride layout. It holds one
 * TextView, tvRide, the bindable vo, itemInteract and vh references with getters, and inflate and
 * bind methods that return this type. The setters are abstract, so a subclass chooses which of
 * them refresh views.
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

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.modules.home.near.widget.NearDefaultRideItemInteract;
import com.ralrarix.motorfans.modules.home.near.widget.NearDefaultRideVO2;

public abstract class AppVhNearDefaultRideBinding extends ViewDataBinding {
  /**
   * Final, and assigned once in the constructor from the mapped view tree.
   */
  @NonNull
  public final TextView tvRide;

  /**
   * Hold whatever the subclass setters last stored. Each getter returns it unchanged, possibly
   * null.
   */
  @Bindable
  public NearDefaultRideVO2 mVo;

  @Bindable
  public NearDefaultRideItemInteract mItemInteract;

  @Bindable
  public DataBindingViewHolder mVh;

  /**
   * The parent records the component, the root and the observable-field count before the view is
   * stored.
   */
  public AppVhNearDefaultRideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvRide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRide = tvRide;
  }

  /**
   * Implemented by a subclass, which may set dirty bits and request a rebind.
   */
  public abstract void setVo(@Nullable NearDefaultRideVO2 Vo);

  @Nullable
  public NearDefaultRideVO2 getVo() {
    return mVo;
  }

  public abstract void setItemInteract(@Nullable NearDefaultRideItemInteract ItemInteract);

  @Nullable
  public NearDefaultRideItemInteract getItemInteract() {
    return mItemInteract;
  }

  public abstract void setVh(@Nullable DataBindingViewHolder Vh);

  @Nullable
  public DataBindingViewHolder getVh() {
    return mVh;
  }

  /**
   * Convenience form using the default component. The returned binding's getRoot() is the inflated
   * view.
   */
  @NonNull
  public static AppVhNearDefaultRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload taking an explicit component. inflateInternal inflates the layout id and binds it in
   * one step.
   */
  @NonNull
  @Deprecated
  public static AppVhNearDefaultRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppVhNearDefaultRideBinding>inflateInternal(inflater, R.layout.app_vh_near_default_ride, root, attachToRoot, component);
  }

  @NonNull
  public static AppVhNearDefaultRideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent: the view is inflated detached and without parent layout parameters.
   */
  @NonNull
  @Deprecated
  public static AppVhNearDefaultRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppVhNearDefaultRideBinding>inflateInternal(inflater, R.layout.app_vh_near_default_ride, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of creating one.
   */
  public static AppVhNearDefaultRideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppVhNearDefaultRideBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppVhNearDefaultRideBinding)bind(component, view, R.layout.app_vh_near_default_ride);
  }
}
