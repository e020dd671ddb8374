/*
 * Declares the binding type for the sale-detail color item layout. It holds the three bindable
 * variables and the color CircleImageView, and offers static inflate and bind factories. The
 * setters are abstract, so a subclass stores each variable and schedules the rebind, while the
 * getters here return the public fields. Every factory ends in inflateInternal or bind with
 * R.layout.app_vh_sale_detail_color_item, using the default DataBindingComponent unless one is
 * passed.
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
import com.ralrarix.motorfans.common.ui.widget.CircleImageView;
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailColorItemItemInteract;
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailColorItemVO2;

public abstract class AppVhSaleDetailColorItemBinding extends ViewDataBinding {
  @Bindable
  public SaleDetailColorItemItemInteract mItemInteract;

  @Bindable
  public DataBindingViewHolder mVh;

  @Bindable
  public SaleDetailColorItemVO2 mVo;

  @NonNull
  public final CircleImageView vColorIV;

  /**
   * The subclass finds vColorIV in the inflated layout and passes it in, so this field is set
   * before any binding runs.
   */
  public AppVhSaleDetailColorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView vColorIV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vColorIV = vColorIV;
  }

  public abstract void setItemInteract(@Nullable SaleDetailColorItemItemInteract itemInteract);

  public abstract void setVh(@Nullable DataBindingViewHolder vh);

  public abstract void setVo(@Nullable SaleDetailColorItemVO2 vo);

  @Nullable
  public SaleDetailColorItemItemInteract getItemInteract() {
    return mItemInteract;
  }

  @Nullable
  public DataBindingViewHolder getVh() {
    return mVh;
  }

  @Nullable
  public SaleDetailColorItemVO2 getVo() {
    return mVo;
  }

  @NonNull
  public static AppVhSaleDetailColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, going through the component-taking overload
    // below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppVhSaleDetailColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppVhSaleDetailColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; when attachToRoot is true, the
    // view is added to root.
    return ViewDataBinding.<AppVhSaleDetailColorItemBinding>inflateInternal(inflater, R.layout.app_vh_sale_detail_color_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AppVhSaleDetailColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppVhSaleDetailColorItemBinding>inflateInternal(inflater, R.layout.app_vh_sale_detail_color_item, null, false, component);
  }

  public static AppVhSaleDetailColorItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppVhSaleDetailColorItemBinding bind(@NonNull View view, @Nullable Object component) {
    // bind chooses the binding class by layout id, so the cast holds only for a view inflated from
    // the color item layout.
    return (AppVhSaleDetailColorItemBinding)bind(component, view, R.layout.app_vh_sale_detail_color_item);
  }
}
