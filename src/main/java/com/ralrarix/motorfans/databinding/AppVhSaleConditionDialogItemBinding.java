/*
 * Declares the binding type for the app_vh_sale_condition_dialog_item layout, exposing one
 * TextView and three bindable variables: an item interaction callback, a view holder and a view
 * object. The setters are abstract, so a subclass decides which of them refresh the view, while
 * the getters return the stored fields. Static inflate creates the layout together with its
 * binding, and bind wraps a view already inflated from it.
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
import com.ralrarix.motorfans.modules.carbarn.sale.dialog.SaleConditionDialogItemItemInteract;
import com.ralrarix.motorfans.modules.carbarn.sale.dialog.SaleConditionDialogItemVO2;

public abstract class AppVhSaleConditionDialogItemBinding extends ViewDataBinding {
  /**
   * Filled once from the view the subclass passes to the constructor.
   */
  @NonNull
  public final TextView radio;

  /**
   * Public and writable directly, but within this type only the abstract setters can mark the
   * binding for a refresh.
   */
  @Bindable
  public SaleConditionDialogItemItemInteract mItemInteract;

  @Bindable
  public DataBindingViewHolder mVh;

  @Bindable
  public SaleConditionDialogItemVO2 mVo;

  public AppVhSaleConditionDialogItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView radio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radio = radio;
  }

  /**
   * Getters return the last value a setter stored, or null if none was set.
   */
  public abstract void setItemInteract(@Nullable SaleConditionDialogItemItemInteract itemInteract);

  @Nullable
  public SaleConditionDialogItemItemInteract getItemInteract() {
    return mItemInteract;
  }

  public abstract void setVh(@Nullable DataBindingViewHolder vh);

  @Nullable
  public DataBindingViewHolder getVh() {
    return mVh;
  }

  public abstract void setVo(@Nullable SaleConditionDialogItemVO2 vo);

  @Nullable
  public SaleConditionDialogItemVO2 getVo() {
    return mVo;
  }

  /**
   * Both short overloads use the default DataBindingComponent; root and attachToRoot behave as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static AppVhSaleConditionDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppVhSaleConditionDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppVhSaleConditionDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is not attached anywhere.
    return ViewDataBinding.<AppVhSaleConditionDialogItemBinding>inflateInternal(inflater, R.layout.app_vh_sale_condition_dialog_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static AppVhSaleConditionDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppVhSaleConditionDialogItemBinding>inflateInternal(inflater, R.layout.app_vh_sale_condition_dialog_item, root, attachToRoot, component);
  }

  public static AppVhSaleConditionDialogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppVhSaleConditionDialogItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from app_vh_sale_condition_dialog_item.
    return (AppVhSaleConditionDialogItemBinding)bind(component, view, R.layout.app_vh_sale_condition_dialog_item);
  }
}
