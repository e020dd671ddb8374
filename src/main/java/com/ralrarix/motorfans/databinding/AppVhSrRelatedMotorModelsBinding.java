/*
 * Declares the binding for the app_vh_sr_related_motor_models layout, whose only referenced view
 * is a RecyclerView. It carries three bindable variables: the item's value object, an interaction
 * callback and the view holder. Each is kept in a protected field that the subclass writes through
 * the abstract setters and that callers read back through the getters. The static factories
 * inflate or bind this layout through ViewDataBinding and return the typed binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.search.widget.SrRelatedMotorModelsItemInteract;
import com.ralrarix.motorfans.search.widget.SrRelatedMotorModelsVO2;

public abstract class AppVhSrRelatedMotorModelsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView vhSrRelatedMotorModelsRv;

  @Bindable
  protected SrRelatedMotorModelsVO2 mVo;

  @Bindable
  protected SrRelatedMotorModelsItemInteract mItemInteract;

  @Bindable
  protected DataBindingViewHolder mVh;

  /**
   * Keeps the RecyclerView found by the subclass; _localFieldCount is passed on to ViewDataBinding
   * unchanged.
   */
  protected AppVhSrRelatedMotorModelsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView vhSrRelatedMotorModelsRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vhSrRelatedMotorModelsRv = vhSrRelatedMotorModelsRv;
  }

  /**
   * Each implementation decides whether setting a variable also marks the binding dirty and
   * schedules a rebind.
   */
  public abstract void setVo(@Nullable SrRelatedMotorModelsVO2 vo);

  @Nullable
  public SrRelatedMotorModelsVO2 getVo() {
    return mVo;
  }

  public abstract void setItemInteract(@Nullable SrRelatedMotorModelsItemInteract itemInteract);

  @Nullable
  public SrRelatedMotorModelsItemInteract getItemInteract() {
    return mItemInteract;
  }

  public abstract void setVh(@Nullable DataBindingViewHolder vh);

  @Nullable
  public DataBindingViewHolder getVh() {
    return mVh;
  }

  @NonNull
  public static AppVhSrRelatedMotorModelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so the caller doesn't have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppVhSrRelatedMotorModelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view is added to root only when root is non-null and attachToRoot is true, as
    // with LayoutInflater.
    return ViewDataBinding.<AppVhSrRelatedMotorModelsBinding>inflateInternal(inflater, R.layout.app_vh_sr_related_motor_models, root, attachToRoot, component);
  }

  @NonNull
  public static AppVhSrRelatedMotorModelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppVhSrRelatedMotorModelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<AppVhSrRelatedMotorModelsBinding>inflateInternal(inflater, R.layout.app_vh_sr_related_motor_models, null, false, component);
  }

  public static AppVhSrRelatedMotorModelsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppVhSrRelatedMotorModelsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view was inflated from app_vh_sr_related_motor_models.
    return (AppVhSrRelatedMotorModelsBinding)bind(component, view, R.layout.app_vh_sr_related_motor_models);
  }
}
