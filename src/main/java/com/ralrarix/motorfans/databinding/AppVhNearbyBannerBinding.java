/*
 * Declares the nearby banner binding. It holds public handles to the banner widget and its
 * LinearLayout container, four bindable variables with getters and abstract setters, and static
 * factories for the app_vh_nearby_banner layout. The overloads without a component pass
 * DataBindingUtil's default component on to ViewDataBinding and cast the result to this type.
 */
package com.ralrarix.motorfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.youth.banner.Banner;

public abstract class AppVhNearbyBannerBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout container;

  /**
   * Each getter returns whatever the matching setter or a direct assignment last stored, and null
   * until then. The public fields can be written directly, bypassing the setters.
   */
  @Bindable
  public osp.leobert.android.tracker.BuryPointContext mBp;

  @Bindable
  public com.ralrarix.motorfans.modules.home.near2.NearbyBannerItemInteract mItemInteract;

  @Bindable
  public com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder mVh;

  @Bindable
  public com.ralrarix.motorfans.modules.home.near2.NearbyBannerVO2 mVo;

  /**
   * banner and container arrive already located by the subclass's mapping, in slots 1 and 0.
   */
  public AppVhNearbyBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.container = container;
  }

  /**
   * Each setter is abstract, so what storing a value triggers depends entirely on the subclass.
   */
  public abstract void setBp(@Nullable osp.leobert.android.tracker.BuryPointContext Bp);

  @Nullable
  public osp.leobert.android.tracker.BuryPointContext getBp() {
    return mBp;
  }

  public abstract void setItemInteract(
      @Nullable com.ralrarix.motorfans.modules.home.near2.NearbyBannerItemInteract ItemInteract);

  @Nullable
  public com.ralrarix.motorfans.modules.home.near2.NearbyBannerItemInteract getItemInteract() {
    return mItemInteract;
  }

  public abstract void setVh(
      @Nullable com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder Vh);

  @Nullable
  public com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder getVh() {
    return mVh;
  }

  public abstract void setVo(@Nullable com.ralrarix.motorfans.modules.home.near2.NearbyBannerVO2 Vo);

  @Nullable
  public com.ralrarix.motorfans.modules.home.near2.NearbyBannerVO2 getVo() {
    return mVo;
  }

  @NonNull
  public static AppVhNearbyBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates with no parent and does not attach, so the view still has to be added to a parent by
   * the caller.
   */
  @NonNull
  public static AppVhNearbyBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static AppVhNearbyBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (AppVhNearbyBannerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.ralrarix.motorfans.R.layout.app_vh_nearby_banner, null, false, component);
  }
  @Deprecated
  @NonNull
  public static AppVhNearbyBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return (AppVhNearbyBannerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.ralrarix.motorfans.R.layout.app_vh_nearby_banner, root, attachToRoot, component);
  }
  public static AppVhNearbyBannerBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static AppVhNearbyBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppVhNearbyBannerBinding)androidx.databinding.ViewDataBinding.bind(component, view, com.ralrarix.motorfans.R.layout.app_vh_nearby_banner);
  }
}
