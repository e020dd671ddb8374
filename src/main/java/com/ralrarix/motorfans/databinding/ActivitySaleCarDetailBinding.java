/*
 * Declares typed handles for the views of the activity_sale_car_detail layout: a title bar with
 * back and search icons and a SaleDetailTabLayout, a RecyclerView, a status FrameLayout and three
 * TextViews. It also declares two bindable variables, a presenter and a sale.detail View. Static
 * inflate and bind overloads fill in the default component and end in inflateInternal or
 * ViewDataBinding's bind. The concrete subclass supplies the views and implements both setters,
 * and the getters return whatever those setters last stored.
 */
package com.ralrarix.motorfans.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.carbarn.sale.detail.SaleCarDetailPresenter;
import com.ralrarix.motorfans.modules.carbarn.sale.detail.View;
import com.ralrarix.motorfans.modules.carbarn.widget.SaleDetailTabLayout;

public abstract class ActivitySaleCarDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flCStatusView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView vBackIV;

  @NonNull
  public final TextView vCustomerTV;

  @NonNull
  public final TextView vSelectShopTV;

  @NonNull
  public final TextView vTelTV;

  @NonNull
  public final RelativeLayout vTitleBar;

  @NonNull
  public final SaleDetailTabLayout vTitleTV;

  @NonNull
  public final ImageView vTopSearch;

  /**
   * This View is the one imported from the sale.detail module, not android.view.View. That is why
   * the constructor and the bind methods spell out android.view.View in full.
   */
  @Bindable
  public View mCustomView;

  @Bindable
  public SaleCarDetailPresenter mPresenter;

  /**
   * Views are passed in alphabetical field order and kept in final fields. _localFieldCount tells
   * the base class how many observable fields it watches.
   */
  public ActivitySaleCarDetailBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, FrameLayout flCStatusView, RecyclerView recyclerView, ImageView vBackIV,
      TextView vCustomerTV, TextView vSelectShopTV, TextView vTelTV, RelativeLayout vTitleBar,
      SaleDetailTabLayout vTitleTV, ImageView vTopSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flCStatusView = flCStatusView;
    this.recyclerView = recyclerView;
    this.vBackIV = vBackIV;
    this.vCustomerTV = vCustomerTV;
    this.vSelectShopTV = vSelectShopTV;
    this.vTelTV = vTelTV;
    this.vTitleBar = vTitleBar;
    this.vTitleTV = vTitleTV;
    this.vTopSearch = vTopSearch;
  }

  public abstract void setCustomView(@Nullable View CustomView);

  @Nullable
  public View getCustomView() {
    return mCustomView;
  }

  /**
   * Implemented by the subclass; getPresenter returns null until this is called.
   */
  public abstract void setPresenter(@Nullable SaleCarDetailPresenter Presenter);

  @Nullable
  public SaleCarDetailPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivitySaleCarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySaleCarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySaleCarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySaleCarDetailBinding>inflateInternal(inflater, R.layout.activity_sale_car_detail, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySaleCarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySaleCarDetailBinding>inflateInternal(inflater, R.layout.activity_sale_car_detail, root, attachToRoot, component);
  }

  public static ActivitySaleCarDetailBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySaleCarDetailBinding bind(@NonNull android.view.View view,
      @Nullable Object component) {
    // Expects the root of a layout inflated from activity_sale_car_detail and casts the result to
    // this type.
    return (ActivitySaleCarDetailBinding)bind(component, view, R.layout.activity_sale_car_detail);
  }
}
