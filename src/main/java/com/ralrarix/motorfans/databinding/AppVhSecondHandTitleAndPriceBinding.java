/*
 * Declares the typed handle for the app_vh_second_hand_title_and_price layout. It exposes three
 * TextViews for the price, the title and the ask-price action. It also holds bindable slots for
 * the title-and-price item, the view holder and its interaction handler. Subclasses supply the
 * setters that store those slots and schedule view updates; the getters here only return the
 * stored values. The static inflate overloads reach ViewDataBinding.inflateInternal with this
 * layout id, and the bind overloads wrap a view already inflated from that layout.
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
import com.ralrarix.motorfans.cars.second.vh.SecondHandTitleAndPriceItemInteract;
import com.ralrarix.motorfans.cars.second.vh.SecondHandTitleAndPriceVO2;
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;

public abstract class AppVhSecondHandTitleAndPriceBinding extends ViewDataBinding {
  /**
   * The three views are final and assigned once in the constructor, in the order the subclass
   * passes them.
   */
  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvAskPrice;

  /**
   * Protected so the subclass setters can write it before flagging the views dirty; read back
   * through getVo.
   */
  @Bindable
  protected SecondHandTitleAndPriceVO2 mVo;

  @Bindable
  protected DataBindingViewHolder mVh;

  /**
   * Read at click time by the subclass's click callback, not during view binding.
   */
  @Bindable
  protected SecondHandTitleAndPriceItemInteract mItemInteract;

  protected AppVhSecondHandTitleAndPriceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textPrice, TextView textTitle, TextView tvAskPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textPrice = textPrice;
    this.textTitle = textTitle;
    this.tvAskPrice = tvAskPrice;
  }

  public abstract void setVo(@Nullable SecondHandTitleAndPriceVO2 vo);

  @Nullable
  public SecondHandTitleAndPriceVO2 getVo() {
    return mVo;
  }

  public abstract void setVh(@Nullable DataBindingViewHolder vh);

  @Nullable
  public DataBindingViewHolder getVh() {
    return mVh;
  }

  public abstract void setItemInteract(
      @Nullable SecondHandTitleAndPriceItemInteract itemInteract);

  @Nullable
  public SecondHandTitleAndPriceItemInteract getItemInteract() {
    return mItemInteract;
  }

  /**
   * Passes the default component; attachToRoot decides whether the new row is added to root right
   * away.
   */
  @NonNull
  public static AppVhSecondHandTitleAndPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppVhSecondHandTitleAndPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppVhSecondHandTitleAndPriceBinding>inflateInternal(inflater, R.layout.app_vh_second_hand_title_and_price, root, attachToRoot, component);
  }

  /**
   * Parentless variant: inflates with a null root and attachToRoot false.
   */
  @NonNull
  public static AppVhSecondHandTitleAndPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppVhSecondHandTitleAndPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppVhSecondHandTitleAndPriceBinding>inflateInternal(inflater, R.layout.app_vh_second_hand_title_and_price, null, false, component);
  }

  /**
   * Expects a view inflated from app_vh_second_hand_title_and_price; the component form casts the
   * returned binding to this type.
   */
  @NonNull
  public static AppVhSecondHandTitleAndPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppVhSecondHandTitleAndPriceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AppVhSecondHandTitleAndPriceBinding)bind(component, view, R.layout.app_vh_second_hand_title_and_price);
  }
}
