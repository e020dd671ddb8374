/*
 * Declares the binding for the app_vh_task_group layout and exposes its icon and its refresh-rule
 * label. It holds three bindable variables (value object, interaction callback and view holder) in
 * protected fields that a subclass fills through the abstract setters and that callers read
 * through the getters. The static inflate and bind factories create the binding for this layout by
 * passing its resource id to ViewDataBinding.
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

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.mine.adapter.TaskGroupItemInteract;
import com.ralrarix.motorfans.mine.adapter.TaskGroupVO2;

public abstract class AppVhTaskGroupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvRefreshRule;

  @Bindable
  protected TaskGroupVO2 mVo;

  @Bindable
  protected TaskGroupItemInteract mItemInteract;

  @Bindable
  protected DataBindingViewHolder mVh;

  /**
   * Stores the two views found by the subclass; _localFieldCount is passed on to ViewDataBinding
   * unchanged.
   */
  protected AppVhTaskGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView tvRefreshRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.tvRefreshRule = tvRefreshRule;
  }

  /**
   * Each implementation decides whether setting a variable also marks the binding dirty and
   * schedules a rebind.
   */
  public abstract void setVo(@Nullable TaskGroupVO2 vo);

  @Nullable
  public TaskGroupVO2 getVo() {
    return mVo;
  }

  public abstract void setItemInteract(@Nullable TaskGroupItemInteract itemInteract);

  @Nullable
  public TaskGroupItemInteract getItemInteract() {
    return mItemInteract;
  }

  public abstract void setVh(@Nullable DataBindingViewHolder vh);

  @Nullable
  public DataBindingViewHolder getVh() {
    return mVh;
  }

  @NonNull
  public static AppVhTaskGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so the caller doesn't have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppVhTaskGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view is added to root only when root is non-null and attachToRoot is true, as
    // with LayoutInflater.
    return ViewDataBinding.<AppVhTaskGroupBinding>inflateInternal(inflater, R.layout.app_vh_task_group, root, attachToRoot, component);
  }

  @NonNull
  public static AppVhTaskGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppVhTaskGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<AppVhTaskGroupBinding>inflateInternal(inflater, R.layout.app_vh_task_group, null, false, component);
  }

  public static AppVhTaskGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppVhTaskGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from app_vh_task_group.
    return (AppVhTaskGroupBinding)bind(component, view, R.layout.app_vh_task_group);
  }
}
