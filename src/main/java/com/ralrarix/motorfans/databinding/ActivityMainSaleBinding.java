/*
 * Abstract binding for the activity_main_sale layout. Each captured view, plus the included search
 * binding, is exposed as a public final field that the constructor sets once. The static inflate
 * and bind overloads create or attach a binding through ViewDataBinding, always with
 * R.layout.activity_main_sale, and the concrete ActivityMainSaleBindingImpl supplies the views.
 * Overloads without a component argument pass DataBindingUtil's default component.
 */
package com.ralrarix.motorfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleMainFilterView;

public abstract class ActivityMainSaleBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Button drawerButton;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView drawerRecyclerView;

  /**
   * This holds the binding of the included search layout, not a view, so callers reach its views
   * through it.
   */
  @NonNull
  public final IncludeSaleCarSearchBinding includeSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final AppBarLayout vAppBarLayout;

  @NonNull
  public final ImageView vBackIV;

  @NonNull
  public final SaleMainFilterView vSaleMainFilter;

  @NonNull
  public final View vShadowView;

  @NonNull
  public final RecyclerView vTopConditionRV;

  @NonNull
  public final RecyclerView vTopImgRV;

  @NonNull
  public final LinearLayout vTopLL;

  @NonNull
  public final ImageView vTopSearch;

  @NonNull
  public final FrameLayout viewDrawerRoot;

  /**
   * _localFieldCount is the number of observable local slots that ViewDataBinding reserves. The
   * view arguments are stored unchanged.
   */
  public ActivityMainSaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, Button drawerButton, DrawerLayout drawerLayout,
      RecyclerView drawerRecyclerView, IncludeSaleCarSearchBinding includeSearch,
      RecyclerView recyclerView, RelativeLayout titleBar, AppBarLayout vAppBarLayout,
      ImageView vBackIV, SaleMainFilterView vSaleMainFilter, View vShadowView,
      RecyclerView vTopConditionRV, RecyclerView vTopImgRV, LinearLayout vTopLL,
      ImageView vTopSearch, FrameLayout viewDrawerRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.drawerButton = drawerButton;
    this.drawerLayout = drawerLayout;
    this.drawerRecyclerView = drawerRecyclerView;
    this.includeSearch = includeSearch;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.vAppBarLayout = vAppBarLayout;
    this.vBackIV = vBackIV;
    this.vSaleMainFilter = vSaleMainFilter;
    this.vShadowView = vShadowView;
    this.vTopConditionRV = vTopConditionRV;
    this.vTopImgRV = vTopImgRV;
    this.vTopLL = vTopLL;
    this.vTopSearch = vTopSearch;
    this.viewDrawerRoot = viewDrawerRoot;
  }

  @NonNull
  public static ActivityMainSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the layout is inflated detached.
    return (ActivityMainSaleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main_sale, null, false, component);
  }

  @NonNull
  public static ActivityMainSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root is used as the parent, and the view is attached only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMainSaleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main_sale, root, attachToRoot, component);
  }

  public static ActivityMainSaleBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainSaleBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the generic bind is cast to this type.
    return (ActivityMainSaleBinding)bind(component, view, R.layout.activity_main_sale);
  }
}
