/*
 * Exposes the app_vh_space layout to Android data binding. Static inflate and bind factories
 * create a binding object that holds four nullable variables in public fields: a BuryPointContext,
 * a SpaceItemInteract, a DataBindingViewHolder and a SpaceVO2. Each variable is written through
 * its abstract setter, which a concrete subclass implements, and is read back through a plain
 * getter. The class declares no view fields, so code reaches the layout only through the root view
 * that ViewDataBinding holds.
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
import com.ralrarix.motorfans.modules.carbarn.widget.SpaceItemInteract;
import com.ralrarix.motorfans.modules.carbarn.widget.SpaceVO2;

import osp.leobert.android.tracker.BuryPointContext;

public abstract class AppVhSpaceBinding extends ViewDataBinding {
  @Bindable
  public BuryPointContext mBp;

  @Bindable
  public SpaceItemInteract mItemInteract;

  @Bindable
  public DataBindingViewHolder mVh;

  @Bindable
  public SpaceVO2 mVo;

  /**
   * Passes the component, the root view and the number of observed local fields to
   * ViewDataBinding; the subclass supplies that number.
   */
  public AppVhSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the argument into mBp, so getBp returns the last value stored, or null
   * before any call.
   */
  public abstract void setBp(@Nullable BuryPointContext bp);

  @Nullable
  public BuryPointContext getBp() {
    return mBp;
  }

  public abstract void setItemInteract(@Nullable SpaceItemInteract itemInteract);

  @Nullable
  public SpaceItemInteract getItemInteract() {
    return mItemInteract;
  }

  public abstract void setVh(@Nullable DataBindingViewHolder vh);

  @Nullable
  public DataBindingViewHolder getVh() {
    return mVh;
  }

  public abstract void setVo(@Nullable SpaceVO2 vo);

  @Nullable
  public SpaceVO2 getVo() {
    return mVo;
  }

  /**
   * Supplies DataBindingUtil's default component; when attachToRoot is false the parent only
   * provides layout parameters and the view is not added to it.
   */
  @NonNull
  public static AppVhSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppVhSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppVhSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.app_vh_space and returns its binding under an unchecked
    // cast, so that layout must map to this class.
    return ViewDataBinding.<AppVhSpaceBinding>inflateInternal(inflater, R.layout.app_vh_space, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AppVhSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached view with no parent layout parameters.
    return ViewDataBinding.<AppVhSpaceBinding>inflateInternal(inflater, R.layout.app_vh_space, null, false, component);
  }

  public static AppVhSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppVhSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated app_vh_space layout for the cast to this type to
    // hold.
    return (AppVhSpaceBinding)bind(component, view, R.layout.app_vh_space);
  }
}
