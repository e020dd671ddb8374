/*
 * Declares the binding contract for the app_vh_mall_four_line_banner layout. It holds three
 * bindable variables, a click-handling interface, the owning view holder and a banner data object,
 * with abstract setters and plain getters. Unlike the compare-shop binding it exposes no view
 * fields, so callers reach the layout only through getRoot and the variables. The static inflate
 * and bind overloads route to the base ViewDataBinding helpers with this layout's resource id,
 * supplying the default binding component when none is given.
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
import com.ralrarix.motorfans.modules.mall.vh.MallFourLineBannerItemInteract;
import com.ralrarix.motorfans.modules.mall.vh.MallFourLineBannerVO2;

public abstract class AppVhMallFourLineBannerBinding extends ViewDataBinding {
  /**
   * Public so a concrete subclass can assign it in setItemInteract; it is null until then.
   */
  @Bindable
  public MallFourLineBannerItemInteract mItemInteract;

  @Bindable
  public DataBindingViewHolder mVh;

  @Bindable
  public MallFourLineBannerVO2 mVo;

  /**
   * Takes no view arguments, so a subclass passes only the component, the root and its observable
   * field count.
   */
  public AppVhMallFourLineBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItemInteract(@Nullable MallFourLineBannerItemInteract itemInteract);

  @Nullable
  public MallFourLineBannerItemInteract getItemInteract() {
    return mItemInteract;
  }

  public abstract void setVh(@Nullable DataBindingViewHolder vh);

  @Nullable
  public DataBindingViewHolder getVh() {
    return mVh;
  }

  /**
   * An implementation is expected to store the value and schedule a rebind, as the compare-shop
   * implementation does with its own variables.
   */
  public abstract void setVo(@Nullable MallFourLineBannerVO2 vo);

  @Nullable
  public MallFourLineBannerVO2 getVo() {
    return mVo;
  }

  @NonNull
  public static AppVhMallFourLineBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppVhMallFourLineBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Every inflate overload ends in inflateInternal with the same layout id, so changing the
    // layout resource only touches these calls.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppVhMallFourLineBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppVhMallFourLineBannerBinding>inflateInternal(inflater, R.layout.app_vh_mall_four_line_banner, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AppVhMallFourLineBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, which leaves the caller to place the
    // returned root.
    return ViewDataBinding.<AppVhMallFourLineBannerBinding>inflateInternal(inflater, R.layout.app_vh_mall_four_line_banner, null, false, component);
  }

  public static AppVhMallFourLineBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppVhMallFourLineBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be the root of an app_vh_mall_four_line_banner layout for the cast
    // to this type to hold.
    return (AppVhMallFourLineBannerBinding)bind(component, view, R.layout.app_vh_mall_four_line_banner);
  }
}
