/*
 * Declares the abstract binding for the rental detail vehicle information row. It exposes ten
 * views from the app_vh_r_m_information layout as final public fields, along with three bindable
 * variables and static factories that inflate or bind that layout. The short factories forward
 * DataBindingUtil's default component to the deprecated overloads. Those overloads cast the result
 * of the base class's bind or inflateInternal to this type. Setters are abstract and implemented
 * by the concrete subclass, which also fills in the view fields through the constructor.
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
import com.ralrarix.motorfans.common.ui.widget.AutoFlowLayout;
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMInformationItemInteract;
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMInformationVO2;

/**
 * 租车详情.车辆信息
 */
public abstract class AppVhRMInformationBinding extends ViewDataBinding {
  /**
   * Set once at construction; flTags, llEarnest, tvDbTips and vUsedCarPriceLL receive no values
   * from executeBindings, so only other code can change them.
   */
  @NonNull
  public final AutoFlowLayout flTags;

  @NonNull
  public final LinearLayout llDbDialog;

  @NonNull
  public final LinearLayout llEarnest;

  @NonNull
  public final TextView ordercarName;

  @NonNull
  public final TextView ordercarNewmoney;

  @NonNull
  public final TextView ordercarNumber;

  @NonNull
  public final TextView ordercarTitle;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvDbTips;

  @NonNull
  public final LinearLayout vUsedCarPriceLL;

  /**
   * Read at click time by the subclass's click handler, which skips the action when it is null.
   */
  @Bindable
  public RMInformationItemInteract mItemInteract;

  @Bindable
  public DataBindingViewHolder mVh;

  /**
   * Supplies the four texts shown in the row; when null, those texts are cleared.
   */
  @Bindable
  public RMInformationVO2 mVo;

  /**
   * Parameter order must match the array indexes the subclass passes, e.g. flTags comes from
   * bindings[11] and ordercarTitle from bindings[1]; a mismatch swaps views or fails a cast.
   */
  public AppVhRMInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoFlowLayout flTags, LinearLayout llDbDialog, LinearLayout llEarnest, TextView ordercarName,
      TextView ordercarNewmoney, TextView ordercarNumber, TextView ordercarTitle, TextView tvBrand,
      TextView tvDbTips, LinearLayout vUsedCarPriceLL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTags = flTags;
    this.llDbDialog = llDbDialog;
    this.llEarnest = llEarnest;
    this.ordercarName = ordercarName;
    this.ordercarNewmoney = ordercarNewmoney;
    this.ordercarNumber = ordercarNumber;
    this.ordercarTitle = ordercarTitle;
    this.tvBrand = tvBrand;
    this.tvDbTips = tvDbTips;
    this.vUsedCarPriceLL = vUsedCarPriceLL;
  }

  public static AppVhRMInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppVhRMInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public RMInformationItemInteract getItemInteract() {
    return mItemInteract;
  }

  public abstract void setItemInteract(@Nullable RMInformationItemInteract itemInteract);

  @Nullable
  public DataBindingViewHolder getVh() {
    return mVh;
  }

  public abstract void setVh(@Nullable DataBindingViewHolder vh);

  @Nullable
  public RMInformationVO2 getVo() {
    return mVo;
  }

  public abstract void setVo(@Nullable RMInformationVO2 vo);

  @Deprecated
  public static AppVhRMInformationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from app_vh_r_m_information, since the
    // layout id selects the binding class.
    return (AppVhRMInformationBinding)bind(component, view, R.layout.app_vh_r_m_information);
  }

  @Deprecated
  @NonNull
  public static AppVhRMInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here; the layout id is fixed, while the parent and attach flag
    // come from the caller.
    return (AppVhRMInformationBinding)inflateInternal(inflater, R.layout.app_vh_r_m_information, root, attachToRoot, component);
  }

  @NonNull
  public static AppVhRMInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppVhRMInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the returned root is detached and its layout params are not resolved
    // against a parent.
    return (AppVhRMInformationBinding)inflateInternal(inflater, R.layout.app_vh_r_m_information, null, false, component);
  }
}
