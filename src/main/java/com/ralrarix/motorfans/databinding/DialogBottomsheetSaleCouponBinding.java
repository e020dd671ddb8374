/*
 * Base binding for the sale-coupon bottom sheet. It exposes a close image, an order text and a
 * RecyclerView, plus one @Bindable SaleDetailEntity variable. The entity is written through the
 * abstract setEntity, which a subclass supplies, and read back through getEntity. Static inflate
 * and bind methods create instances for R.layout.dialog_bottomsheet_sale_coupon, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.ralrarix.motorfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.carbarn.bean.SaleDetailEntity;

public abstract class DialogBottomsheetSaleCouponBinding extends ViewDataBinding {
  @NonNull
  public final ImageView vCloseIV;

  @NonNull
  public final TextView vOrderTV;

  /**
   * This class sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView vRecyclerView;

  /**
   * Assigned by the subclass's setEntity and null until then; getEntity returns it unchanged.
   */
  @Bindable
  public SaleDetailEntity mEntity;

  /**
   * Stores the views the subclass passes in; _localFieldCount goes to ViewDataBinding unchanged.
   */
  public DialogBottomsheetSaleCouponBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView vCloseIV, TextView vOrderTV, RecyclerView vRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vCloseIV = vCloseIV;
    this.vOrderTV = vOrderTV;
    this.vRecyclerView = vRecyclerView;
  }

  @NonNull
  public static DialogBottomsheetSaleCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBottomsheetSaleCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: there is no parent, and attachToRoot is false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomsheetSaleCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBottomsheetSaleCouponBinding>inflateInternal(inflater, R.layout.dialog_bottomsheet_sale_coupon, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogBottomsheetSaleCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflater adds the sheet's view to root.
    return ViewDataBinding.<DialogBottomsheetSaleCouponBinding>inflateInternal(inflater, R.layout.dialog_bottomsheet_sale_coupon, root, attachToRoot, component);
  }

  public static DialogBottomsheetSaleCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomsheetSaleCouponBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (DialogBottomsheetSaleCouponBinding)bind(component, view, R.layout.dialog_bottomsheet_sale_coupon);
  }

  @Nullable
  public SaleDetailEntity getEntity() {
    return mEntity;
  }

  /**
   * The subclass stores the entity and decides which views, if any, it updates.
   */
  public abstract void setEntity(@Nullable SaleDetailEntity entity);
}
