/*
 * Declares the near-city tip row binding: the tvNearByTitle view, the bindable vo, itemInteract
 * and vh references, and inflate and bind methods tied to the app_vh_near_city_tip layout. The
 * abstract setters let the subclass choose which values trigger a view update, while the getters
 * return the stored fields.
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
import com.ralrarix.motorfans.modules.home.vh.NearCityTipItemInteract;
import com.ralrarix.motorfans.modules.home.vh.NearCityTipVO2;

public abstract class AppVhNearCityTipBinding extends ViewDataBinding {
  /**
   * The only view exposed publicly. The row's other views stay private to the subclass.
   */
  @NonNull
  public final TextView tvNearByTitle;

  /**
   * Assigned by the subclass setters, and null until set.
   */
  @Bindable
  public NearCityTipVO2 mVo;

  @Bindable
  public NearCityTipItemInteract mItemInteract;

  @Bindable
  public DataBindingViewHolder mVh;

  /**
   * Stores the single view once the parent has recorded the component, the root and the
   * observable-field count.
   */
  public AppVhNearCityTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNearByTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNearByTitle = tvNearByTitle;
  }

  /**
   * Abstract so the subclass can mark its own dirty bits and request a rebind.
   */
  public abstract void setVo(@Nullable NearCityTipVO2 Vo);

  @Nullable
  public NearCityTipVO2 getVo() {
    return mVo;
  }

  public abstract void setItemInteract(@Nullable NearCityTipItemInteract ItemInteract);

  @Nullable
  public NearCityTipItemInteract getItemInteract() {
    return mItemInteract;
  }

  public abstract void setVh(@Nullable DataBindingViewHolder Vh);

  @Nullable
  public DataBindingViewHolder getVh() {
    return mVh;
  }

  /**
   * Delegates to the four-argument form with the default component.
   */
  @NonNull
  public static AppVhNearCityTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates app_vh_near_city_tip with root supplying layout parameters. attachToRoot decides
   * whether the view is added to root.
   */
  @NonNull
  @Deprecated
  public static AppVhNearCityTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppVhNearCityTipBinding>inflateInternal(inflater, R.layout.app_vh_near_city_tip, root, attachToRoot, component);
  }

  @NonNull
  public static AppVhNearCityTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parentless inflation: root is null and attachToRoot is false.
   */
  @NonNull
  @Deprecated
  public static AppVhNearCityTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppVhNearCityTipBinding>inflateInternal(inflater, R.layout.app_vh_near_city_tip, null, false, component);
  }

  /**
   * Binds an existing view inflated from this layout, using the default component.
   */
  public static AppVhNearCityTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppVhNearCityTipBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppVhNearCityTipBinding)bind(component, view, R.layout.app_vh_near_city_tip);
  }
}
