/*
 * Holds typed references to the eight views of layout app_vh_detail_info that code uses directly:
 * a coupon row, its text and tag, and TextViews for energy, sell count, title, original price and
 * price. It also declares three bound variables: an item interaction, a view holder and a value
 * object. The setters are abstract, so the concrete class decides which variables refresh views;
 * the getters return the stored fields. The static inflate and bind methods create or attach an
 * instance for that layout, and the short overloads use DataBindingUtil.getDefaultComponent().
 */
package com.ralrarix.motorfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.modules.mall.detail.vh.DetailInfoItemInteract;
import com.ralrarix.motorfans.modules.mall.detail.vh.DetailInfoVO2;

public abstract class AppVhDetailInfoBinding extends ViewDataBinding {
  /**
   * The eight view fields are final and assigned once in the constructor from views already
   * resolved out of the inflated layout.
   */
  @NonNull
  public final LinearLayout vCouponRL;

  @NonNull
  public final TextView vCouponTV;

  @NonNull
  public final TextView vCouponTagTV;

  @NonNull
  public final TextView vMallItemEnergyTV;

  @NonNull
  public final TextView vMallSellCntTV;

  @NonNull
  public final TextView vMallTitleTV;

  @NonNull
  public final TextView vOriginPriceTV;

  @NonNull
  public final TextView vPriceTV;

  /**
   * The variable fields start null and are filled through the concrete setters; the getters return
   * them unchanged.
   */
  @Bindable
  public DetailInfoItemInteract mItemInteract;

  @Bindable
  public DataBindingViewHolder mVh;

  @Bindable
  public DetailInfoVO2 mVo;

  /**
   * Parameters come in the same order as the fields. All but vCouponRL are TextViews, so swapping
   * two arguments would still compile but would wire the wrong views.
   */
  public AppVhDetailInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout vCouponRL, TextView vCouponTV, TextView vCouponTagTV,
      TextView vMallItemEnergyTV, TextView vMallSellCntTV, TextView vMallTitleTV,
      TextView vOriginPriceTV, TextView vPriceTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vCouponRL = vCouponRL;
    this.vCouponTV = vCouponTV;
    this.vCouponTagTV = vCouponTagTV;
    this.vMallItemEnergyTV = vMallItemEnergyTV;
    this.vMallSellCntTV = vMallSellCntTV;
    this.vMallTitleTV = vMallTitleTV;
    this.vOriginPriceTV = vOriginPriceTV;
    this.vPriceTV = vPriceTV;
  }

  public abstract void setItemInteract(@Nullable DetailInfoItemInteract itemInteract);

  @Nullable
  public DetailInfoItemInteract getItemInteract() {
    return mItemInteract;
  }

  public abstract void setVh(@Nullable DataBindingViewHolder vh);

  @Nullable
  public DataBindingViewHolder getVh() {
    return mVh;
  }

  public abstract void setVo(@Nullable DetailInfoVO2 vo);

  @Nullable
  public DetailInfoVO2 getVo() {
    return mVo;
  }

  @NonNull
  public static AppVhDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a root and attachToRoot false, LayoutInflater takes layout parameters from root without
    // adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppVhDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AppVhDetailInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppVhDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component0) {
    return ViewDataBinding.<AppVhDetailInfoBinding>inflateInternal(inflater, R.layout.app_vh_detail_info,root, attachToRoot, component0);
  }

  @NonNull
  @Deprecated
  public static AppVhDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component0) {
    // Passes a null parent and attachToRoot false, so the result belongs to no view group.
    return ViewDataBinding.<AppVhDetailInfoBinding>inflateInternal(inflater, R.layout.app_vh_detail_info, null, false, component0);
  }

  @Deprecated
  public static AppVhDetailInfoBinding bind(@NonNull View view, @Nullable Object component0) {
    // The cast relies on the view having been inflated from app_vh_detail_info.
    return (AppVhDetailInfoBinding)bind(component0, view, R.layout.app_vh_detail_info);
  }
}
