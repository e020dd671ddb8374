/*
 * Gives typed access to the app_vh_sale_detail_subsidy layout. It exposes the original-price text
 * view and three bindable variables: a subsidy string, a price string and an item listener. The
 * subclass implements the setters and derives the displayed prices from the two strings. Callers
 * get instances from the inflate and bind factories, which pass the fixed layout resource to
 * ViewDataBinding with either the default or a given binding component.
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
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailImgItemInteract;

public abstract class AppVhSaleDetailSubsidyBinding extends ViewDataBinding {
  @NonNull
  public final TextView vOriginalPriceTV;

  /**
   * Held as text. The subclass shows it as-is and also parses it as a number to compute the price
   * difference.
   */
  @Bindable
  @Nullable
  protected String mSubsidyStr;

  /**
   * Also parsed as a number on rebind. It feeds both the original price and the price after
   * subsidy.
   */
  @Bindable
  @Nullable
  protected String mPriceStr;

  @Bindable
  @Nullable
  protected SaleDetailImgItemInteract mItemInteract;

  /**
   * Only this one view is handed up; the other bound text views stay private to the subclass.
   */
  protected AppVhSaleDetailSubsidyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView vOriginalPriceTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vOriginalPriceTV = vOriginalPriceTV;
  }

  public abstract void setSubsidyStr(@Nullable String subsidyStr);

  @Nullable
  public String getSubsidyStr() {
    return mSubsidyStr;
  }

  public abstract void setPriceStr(@Nullable String priceStr);

  @Nullable
  public String getPriceStr() {
    return mPriceStr;
  }

  public abstract void setItemInteract(@Nullable SaleDetailImgItemInteract itemInteract);

  @Nullable
  public SaleDetailImgItemInteract getItemInteract() {
    return mItemInteract;
  }

  /**
   * With attachToRoot false, the root only supplies layout params.
   */
  @NonNull
  public static AppVhSaleDetailSubsidyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppVhSaleDetailSubsidyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<AppVhSaleDetailSubsidyBinding>inflateInternal(inflater, R.layout.app_vh_sale_detail_subsidy, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AppVhSaleDetailSubsidyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, using the given component.
   */
  @NonNull
  @Deprecated
  public static AppVhSaleDetailSubsidyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<AppVhSaleDetailSubsidyBinding>inflateInternal(inflater, R.layout.app_vh_sale_detail_subsidy, null, false, bindingComponent);
  }

  /**
   * The view must be the root of an app_vh_sale_detail_subsidy inflation.
   */
  public static AppVhSaleDetailSubsidyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppVhSaleDetailSubsidyBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast narrows the general ViewDataBinding that the inherited bind returns.
    return (AppVhSaleDetailSubsidyBinding)bind(bindingComponent, view, R.layout.app_vh_sale_detail_subsidy);
  }
}
