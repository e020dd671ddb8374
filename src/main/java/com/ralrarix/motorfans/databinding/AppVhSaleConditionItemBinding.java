/*
 * Declares the binding type for the app_vh_sale_condition_item layout, which exposes no view
 * fields, only three bindable variables: an item interaction callback, a view holder and a view
 * object. Their setters are abstract, so a subclass decides whether a change reaches the views;
 * the getters return the stored fields. The static inflate and bind methods tie creation to that
 * one layout resource.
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
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleConditionItemItemInteract;
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleConditionItemVO2;

public abstract class AppVhSaleConditionItemBinding extends ViewDataBinding {
  @Bindable
  public SaleConditionItemItemInteract mItemInteract;

  @Bindable
  public DataBindingViewHolder mVh;

  @Bindable
  public SaleConditionItemVO2 mVo;

  /**
   * Only the binding component, root and local field count are forwarded, since the type keeps no
   * view references of its own.
   */
  public AppVhSaleConditionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Getters return null until the matching setter has stored a value.
   */
  public abstract void setItemInteract(@Nullable SaleConditionItemItemInteract itemInteract);

  @Nullable
  public SaleConditionItemItemInteract getItemInteract() {
    return mItemInteract;
  }

  public abstract void setVh(@Nullable DataBindingViewHolder vh);

  @Nullable
  public DataBindingViewHolder getVh() {
    return mVh;
  }

  public abstract void setVo(@Nullable SaleConditionItemVO2 vo);

  @Nullable
  public SaleConditionItemVO2 getVo() {
    return mVo;
  }

  /**
   * Uses the default DataBindingComponent and lets root and attachToRoot control parenting.
   */
  @NonNull
  public static AppVhSaleConditionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppVhSaleConditionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppVhSaleConditionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches the new view.
    return ViewDataBinding.<AppVhSaleConditionItemBinding>inflateInternal(inflater, R.layout.app_vh_sale_condition_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static AppVhSaleConditionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppVhSaleConditionItemBinding>inflateInternal(inflater, R.layout.app_vh_sale_condition_item, root, attachToRoot, component);
  }

  /**
   * The given view must come from app_vh_sale_condition_item, because the component overload casts
   * the result to this type.
   */
  public static AppVhSaleConditionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppVhSaleConditionItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppVhSaleConditionItemBinding)bind(component, view, R.layout.app_vh_sale_condition_item);
  }
}
