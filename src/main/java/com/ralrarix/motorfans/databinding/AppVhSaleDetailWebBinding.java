/*
 * Declares the binding type for the sale detail web layout. It holds the item-interact,
 * view-holder and vo variables plus the MWebView from the layout, and exposes static inflate and
 * bind factories. The setters are abstract, so storing a variable and scheduling the rebind is
 * left to a subclass, while the getters return the public fields directly. Every factory ends in
 * inflateInternal or bind with R.layout.app_vh_sale_detail_web, using DataBindingUtil's default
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
import com.ralrarix.motorfans.common.ui.webview.MWebView;
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailWebInteract;
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailWebVO2;

public abstract class AppVhSaleDetailWebBinding extends ViewDataBinding {
  @Bindable
  public SaleDetailWebInteract mItemInteract;

  @Bindable
  public DataBindingViewHolder mVh;

  @Bindable
  public SaleDetailWebVO2 mVo;

  @NonNull
  public final MWebView webview;

  /**
   * webview arrives already found in the inflated layout, so it is usable as soon as the binding
   * exists.
   */
  public AppVhSaleDetailWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }

  public abstract void setItemInteract(@Nullable SaleDetailWebInteract itemInteract);

  public abstract void setVh(@Nullable DataBindingViewHolder vh);

  public abstract void setVo(@Nullable SaleDetailWebVO2 vo);

  @Nullable
  public SaleDetailWebInteract getItemInteract() {
    return mItemInteract;
  }

  @Nullable
  public DataBindingViewHolder getVh() {
    return mVh;
  }

  @Nullable
  public SaleDetailWebVO2 getVo() {
    return mVo;
  }

  @NonNull
  public static AppVhSaleDetailWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppVhSaleDetailWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false the inflated view is not added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppVhSaleDetailWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppVhSaleDetailWebBinding>inflateInternal(inflater, R.layout.app_vh_sale_detail_web, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AppVhSaleDetailWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller decides where the view goes.
    return ViewDataBinding.<AppVhSaleDetailWebBinding>inflateInternal(inflater, R.layout.app_vh_sale_detail_web, null, false, component);
  }

  public static AppVhSaleDetailWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppVhSaleDetailWebBinding bind(@NonNull View view, @Nullable Object component) {
    // bind chooses the binding class by layout id, so this cast holds only for a view inflated
    // from the web layout.
    return (AppVhSaleDetailWebBinding)bind(component, view, R.layout.app_vh_sale_detail_web);
  }
}
