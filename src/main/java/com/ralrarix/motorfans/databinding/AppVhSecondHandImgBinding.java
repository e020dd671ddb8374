/*
 * Declares the typed handle for the app_vh_second_hand_img layout. It exposes the picture-count
 * TextView and holds three bindable variables: the image item, the view holder and the click
 * handler. A subclass fills these through the abstract setters. The static inflate overloads all
 * end in ViewDataBinding.inflateInternal with this layout id, and the bind overloads end in
 * ViewDataBinding.bind. Callers therefore get a ready binding whether they inflate a new row or
 * wrap a view that was already inflated.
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
import com.ralrarix.motorfans.cars.second.vh.SecondHandImgItemInteract;
import com.ralrarix.motorfans.cars.second.vh.SecondHandImgVO2;
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;

public abstract class AppVhSecondHandImgBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view array the subclass maps, and never reassigned
   * afterwards.
   */
  @NonNull
  public final TextView textPicNum;

  /**
   * Read by getVo and written only by the subclass setter, which also marks the views dirty.
   */
  @Bindable
  protected SecondHandImgVO2 mVo;

  @Bindable
  protected DataBindingViewHolder mVh;

  @Bindable
  protected SecondHandImgItemInteract mItemInteract;

  protected AppVhSecondHandImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textPicNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textPicNum = textPicNum;
  }

  public abstract void setVo(@Nullable SecondHandImgVO2 vo);

  @Nullable
  public SecondHandImgVO2 getVo() {
    return mVo;
  }

  public abstract void setVh(@Nullable DataBindingViewHolder vh);

  @Nullable
  public DataBindingViewHolder getVh() {
    return mVh;
  }

  public abstract void setItemInteract(@Nullable SecondHandImgItemInteract itemInteract);

  @Nullable
  public SecondHandImgItemInteract getItemInteract() {
    return mItemInteract;
  }

  /**
   * Uses the default binding component; with attachToRoot true, the inflated row is added to root.
   */
  @NonNull
  public static AppVhSecondHandImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppVhSecondHandImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppVhSecondHandImgBinding>inflateInternal(inflater, R.layout.app_vh_second_hand_img, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the row is not attached anywhere.
   */
  @NonNull
  public static AppVhSecondHandImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppVhSecondHandImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppVhSecondHandImgBinding>inflateInternal(inflater, R.layout.app_vh_second_hand_img, null, false, component);
  }

  /**
   * Expects a view inflated from app_vh_second_hand_img; the two-argument form casts the returned
   * binding to this type.
   */
  @NonNull
  public static AppVhSecondHandImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppVhSecondHandImgBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppVhSecondHandImgBinding)bind(component, view, R.layout.app_vh_second_hand_img);
  }
}
