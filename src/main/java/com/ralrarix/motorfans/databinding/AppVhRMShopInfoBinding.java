/*
 * Declares the typed binding for the shop information row, exposing the item interaction handler,
 * the view holder and the row value object as bindable fields with plain getters. The setters are
 * abstract; the concrete binding turns handler and value changes into a rebind and uses the
 * handler for clicks on the row. Inflation and binding go through ViewDataBinding with the
 * app_vh_r_m_shop_info layout, using DataBindingUtil's default component when none is given.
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
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMShopInfoItemInteract;
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMShopInfoVO2;

public abstract class AppVhRMShopInfoBinding extends ViewDataBinding {
  @Bindable
  public RMShopInfoItemInteract mItemInteract;

  @Bindable
  public DataBindingViewHolder mVh;

  @Bindable
  public RMShopInfoVO2 mVo;

  public AppVhRMShopInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public RMShopInfoItemInteract getItemInteract() {
    return mItemInteract;
  }

  /**
   * The concrete binding reads this handler at click time, so it can be set after the row is
   * bound.
   */
  public abstract void setItemInteract(@Nullable RMShopInfoItemInteract itemInteract);

  @Nullable
  public DataBindingViewHolder getVh() {
    return mVh;
  }

  public abstract void setVh(@Nullable DataBindingViewHolder vh);

  @Nullable
  public RMShopInfoVO2 getVo() {
    return mVo;
  }

  public abstract void setVo(@Nullable RMShopInfoVO2 vo);

  @NonNull
  public static AppVhRMShopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppVhRMShopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppVhRMShopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null component reaches inflateInternal unchanged; the non-deprecated overloads always fill
    // it with the default component.
    return ViewDataBinding.<AppVhRMShopInfoBinding>inflateInternal(inflater, R.layout.app_vh_r_m_shop_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AppVhRMShopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppVhRMShopInfoBinding>inflateInternal(inflater, R.layout.app_vh_r_m_shop_info, null, false, component);
  }

  /**
   * Use this for a view already inflated from app_vh_r_m_shop_info; the result is cast to this
   * type.
   */
  public static AppVhRMShopInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppVhRMShopInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppVhRMShopInfoBinding)bind(component, view, R.layout.app_vh_r_m_shop_info);
  }
}
