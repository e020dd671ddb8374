/*
 * Declares the typed binding for the moment zone row, which exposes no views and only four
 * bindable variables: vo, itemInteract, vh and bp. The setters are abstract and the getters return
 * the protected fields, so the subclass decides which changes trigger a rebind. The static helpers
 * inflate app_vh_moment_zone or wrap an existing view, falling back to DataBindingUtil's default
 * component when none is given.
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
import com.ralrarix.motorfans.modules.global.widget.FeedMomentZoneItemInteract;
import com.ralrarix.motorfans.modules.global.widget.FeedMomentZoneVO2;

import osp.leobert.android.tracker.BuryPointContext;

public abstract class AppVhMomentZoneBinding extends ViewDataBinding {
  /**
   * The subclass reads this to get the logo and zone name and passes it on when the row is
   * clicked.
   */
  @Bindable
  protected FeedMomentZoneVO2 mVo;

  @Bindable
  protected FeedMomentZoneItemInteract mItemInteract;

  @Bindable
  protected DataBindingViewHolder mVh;

  @Bindable
  protected BuryPointContext mBp;

  /**
   * No view references are passed, unlike the other row bindings; the subclass keeps its own
   * private view fields.
   */
  protected AppVhMomentZoneBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVo(@Nullable FeedMomentZoneVO2 Vo);

  @Nullable
  public FeedMomentZoneVO2 getVo() {
    return mVo;
  }

  public abstract void setItemInteract(@Nullable FeedMomentZoneItemInteract ItemInteract);

  @Nullable
  public FeedMomentZoneItemInteract getItemInteract() {
    return mItemInteract;
  }

  public abstract void setVh(@Nullable DataBindingViewHolder Vh);

  @Nullable
  public DataBindingViewHolder getVh() {
    return mVh;
  }

  public abstract void setBp(@Nullable BuryPointContext Bp);

  @Nullable
  public BuryPointContext getBp() {
    return mBp;
  }

  @NonNull
  public static AppVhMomentZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is not
    // yet added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppVhMomentZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppVhMomentZoneBinding>inflateInternal(inflater, R.layout.app_vh_moment_zone, root, attachToRoot, component);
  }

  @NonNull
  public static AppVhMomentZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppVhMomentZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<AppVhMomentZoneBinding>inflateInternal(inflater, R.layout.app_vh_moment_zone, null, false, component);
  }

  @NonNull
  public static AppVhMomentZoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppVhMomentZoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from the moment zone layout; the base result is cast to this
    // type.
    return (AppVhMomentZoneBinding)bind(component, view, R.layout.app_vh_moment_zone);
  }
}
