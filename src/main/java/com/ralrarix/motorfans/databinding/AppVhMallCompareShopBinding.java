/*
 * Declares the binding contract for the app_vh_mall_compare_shop row layout. It holds three
 * bindable variables: a click-handling interface, the owning view holder and the row's data
 * object. It also exposes one TextView directly. The setters are abstract, so a concrete subclass
 * decides how a new value reaches the views, while the getters only return the stored fields.
 * Every static inflate and bind overload funnels into the base ViewDataBinding helpers with this
 * layout's resource id, filling in the default binding component when the caller gives none.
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
import com.ralrarix.motorfans.modules.mall.compare.MallCompareShopItemInteract;
import com.ralrarix.motorfans.modules.mall.compare.MallCompareShopVO2;

public abstract class AppVhMallCompareShopBinding extends ViewDataBinding {
  /**
   * Public so the concrete subclass can assign it in its setter and read it back when a tap
   * arrives; it is null until set.
   */
  @Bindable
  public MallCompareShopItemInteract mItemInteract;

  @Bindable
  public DataBindingViewHolder mVh;

  @Bindable
  public MallCompareShopVO2 mVo;

  /**
   * Assigned once in the constructor from the view array the subclass maps, and never reassigned
   * after that.
   */
  @NonNull
  public final TextView vMallItemEnergyTV;

  public AppVhMallCompareShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView vMallItemEnergyTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vMallItemEnergyTV = vMallItemEnergyTV;
  }

  /**
   * An implementation must store the value and schedule a rebind; the getter below only reads the
   * field back.
   */
  public abstract void setItemInteract(@Nullable MallCompareShopItemInteract itemInteract);

  @Nullable
  public MallCompareShopItemInteract getItemInteract() {
    return mItemInteract;
  }

  public abstract void setVh(@Nullable DataBindingViewHolder vh);

  @Nullable
  public DataBindingViewHolder getVh() {
    return mVh;
  }

  public abstract void setVo(@Nullable MallCompareShopVO2 vo);

  @Nullable
  public MallCompareShopVO2 getVo() {
    return mVo;
  }

  @NonNull
  public static AppVhMallCompareShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppVhMallCompareShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so every inflate path ends in inflateInternal with
    // the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppVhMallCompareShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppVhMallCompareShopBinding>inflateInternal(inflater, R.layout.app_vh_mall_compare_shop, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AppVhMallCompareShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with no parent and attachToRoot false, so the caller must add the
    // returned root to a hierarchy itself.
    return ViewDataBinding.<AppVhMallCompareShopBinding>inflateInternal(inflater, R.layout.app_vh_mall_compare_shop, null, false, component);
  }

  public static AppVhMallCompareShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppVhMallCompareShopBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an app_vh_mall_compare_shop layout for the returned binding to
    // match this type.
    return (AppVhMallCompareShopBinding)bind(component, view, R.layout.app_vh_mall_compare_shop);
  }
}
