/*
 * Declares the typed handle for the app_vh_second_hand_title_section layout. The root is the only
 * view the subclass uses, so no view fields are exposed here. The class holds bindable slots for
 * the section item and the view holder, leaves their setters to the subclass, and returns the
 * stored values from the getters. The inflate overloads all reach ViewDataBinding.inflateInternal
 * with this layout id, and the bind overloads wrap a view already inflated from it.
 */
package com.ralrarix.motorfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.cars.second.vh.SecondHandTitleSectionVO2;
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;

public abstract class AppVhSecondHandTitleSectionBinding extends ViewDataBinding {
  /**
   * Written by the subclass setVo, which also schedules the title text update.
   */
  @Bindable
  protected SecondHandTitleSectionVO2 mVo;

  /**
   * Stored for callers; the subclass binds no view from it.
   */
  @Bindable
  protected DataBindingViewHolder mVh;

  protected AppVhSecondHandTitleSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVo(@Nullable SecondHandTitleSectionVO2 vo);

  @Nullable
  public SecondHandTitleSectionVO2 getVo() {
    return mVo;
  }

  public abstract void setVh(@Nullable DataBindingViewHolder vh);

  @Nullable
  public DataBindingViewHolder getVh() {
    return mVh;
  }

  /**
   * Uses the default component; attachToRoot controls whether the inflated section is added to
   * root.
   */
  @NonNull
  public static AppVhSecondHandTitleSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppVhSecondHandTitleSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppVhSecondHandTitleSectionBinding>inflateInternal(inflater, R.layout.app_vh_second_hand_title_section, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static AppVhSecondHandTitleSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppVhSecondHandTitleSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppVhSecondHandTitleSectionBinding>inflateInternal(inflater, R.layout.app_vh_second_hand_title_section, null, false, component);
  }

  /**
   * The view must come from app_vh_second_hand_title_section; the component form casts the result
   * to this type.
   */
  @NonNull
  public static AppVhSecondHandTitleSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppVhSecondHandTitleSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AppVhSecondHandTitleSectionBinding)bind(component, view, R.layout.app_vh_second_hand_title_section);
  }
}
