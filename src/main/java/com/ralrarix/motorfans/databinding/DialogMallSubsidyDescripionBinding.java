/*
 * Declares the binding for the mall subsidy description dialog layout. It keeps final references
 * to the dialog's views, such as the close button, the two constraint sections, icons, text lines,
 * price and voucher text, the detail button and the container. It also holds two bindable
 * variables, a SKU entity and a SKU property item-interaction handler. The setters are abstract
 * and left to a subclass, and the getters return the stored fields. Static inflate and bind
 * methods create the binding for dialog_mall_subsidy_descripion or attach it to an existing view.
 */
package com.ralrarix.motorfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.mall.detail.bean.SkuInfoEntity;
import com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailSkuPropItemInteract;

public abstract class DialogMallSubsidyDescripionBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView closeBtn;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout conLayout1;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout conLayout2;
  @NonNull
  public final android.widget.TextView content1;
  @NonNull
  public final android.widget.TextView content2;
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat detailBtn;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon1;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon2;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon3;
  @NonNull
  public final android.widget.TextView line1;
  @NonNull
  public final android.widget.TextView line2;
  @NonNull
  public final android.widget.TextView originalPrice;
  @NonNull
  public final android.widget.TextView shopVoucher;
  @NonNull
  public final android.widget.TextView subsidyPrice;
  @NonNull
  public final android.widget.TextView tv1;
  @NonNull
  public final android.widget.TextView tv2;
  @NonNull
  public final android.widget.TextView tv3;
  @NonNull
  public final android.widget.LinearLayout vContainer;
  @NonNull
  public final android.widget.TextView vPromiseTV;
  /**
   * mVo and mItemInteract are returned as last stored by the getters below and are null until
   * something sets them.
   */
  @Bindable
  public SkuInfoEntity mVo;
  @Bindable
  public MallDetailSkuPropItemInteract mItemInteract;

  /**
   * Receives each view already looked up by the caller and stores it in a final field. Many
   * parameters share a type, so swapping two of them, for instance tv1 and tv2, would still
   * compile but would wire the wrong view.
   */
  public DialogMallSubsidyDescripionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView closeBtn, ConstraintLayout conLayout1,
      ConstraintLayout conLayout2, TextView content1, TextView content2,
      LinearLayoutCompat detailBtn, AppCompatImageView icon1, AppCompatImageView icon2,
      AppCompatImageView icon3, TextView line1, TextView line2, TextView originalPrice,
      TextView shopVoucher, TextView subsidyPrice, TextView tv1, TextView tv2, TextView tv3,
      LinearLayout vContainer, TextView vPromiseTV) {
    // _localFieldCount goes to the base class, which uses it to size its tracking of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.conLayout1 = conLayout1;
    this.conLayout2 = conLayout2;
    this.content1 = content1;
    this.content2 = content2;
    this.detailBtn = detailBtn;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.line1 = line1;
    this.line2 = line2;
    this.originalPrice = originalPrice;
    this.shopVoucher = shopVoucher;
    this.subsidyPrice = subsidyPrice;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.vContainer = vContainer;
    this.vPromiseTV = vPromiseTV;
  }

  public abstract void setVo(@Nullable SkuInfoEntity Vo);

  @Nullable
  public SkuInfoEntity getVo() {
    return mVo;
  }

  public abstract void setItemInteract(@Nullable MallDetailSkuPropItemInteract ItemInteract);

  @Nullable
  public MallDetailSkuPropItemInteract getItemInteract() {
    return mItemInteract;
  }

  /**
   * Same as the four-argument form, using the default binding component.
   */
  @NonNull
  public static DialogMallSubsidyDescripionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching to one.
   */
  @NonNull
  public static DialogMallSubsidyDescripionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMallSubsidyDescripionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Deprecated form with an explicit component; it passes a null parent and attach false to
    // inflateInternal for dialog_mall_subsidy_descripion.
    return ViewDataBinding.<DialogMallSubsidyDescripionBinding>inflateInternal(inflater, R.layout.dialog_mall_subsidy_descripion, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogMallSubsidyDescripionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated form that lets the caller choose the parent, whether to attach, and the
    // component.
    return ViewDataBinding.<DialogMallSubsidyDescripionBinding>inflateInternal(inflater, R.layout.dialog_mall_subsidy_descripion, root, attachToRoot, component);
  }

  public static DialogMallSubsidyDescripionBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout, using the default component, instead
    // of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMallSubsidyDescripionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind result is cast to this type, so the view must come from
    // dialog_mall_subsidy_descripion.
    return (DialogMallSubsidyDescripionBinding)bind(component, view, R.layout.dialog_mall_subsidy_descripion);
  }
}
