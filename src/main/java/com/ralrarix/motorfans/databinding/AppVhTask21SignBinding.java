/*
 * Declares the binding for the app_vh_task21_sign layout. It exposes the layout's icon, a
 * SignCursorView, an action label, a refresh-rule label and a title label. Three bindable
 * variables (view holder, value object and interaction callback) sit in protected fields that the
 * subclass's setters write and the getters read back. The static factories inflate or bind this
 * layout through ViewDataBinding and return the typed binding.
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
import com.ralrarix.motorfans.mine.adapter.Task21SignItemInteract;
import com.ralrarix.motorfans.mine.adapter.Task21SignVO2;
import com.ralrarix.motorfans.view.SignCursorView;

public abstract class AppVhTask21SignBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final SignCursorView signView;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvRefreshRule;

  @NonNull
  public final TextView tvSign21;

  @Bindable
  protected DataBindingViewHolder mVh;

  @Bindable
  protected Task21SignVO2 mVo;

  @Bindable
  protected Task21SignItemInteract mItemInteract;

  /**
   * Views arrive in this parameter order from AppVhTask21SignBindingImpl, which takes them from
   * fixed slots of its bindings array.
   */
  protected AppVhTask21SignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, SignCursorView signView, TextView tvAction, TextView tvRefreshRule,
      TextView tvSign21) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.signView = signView;
    this.tvAction = tvAction;
    this.tvRefreshRule = tvRefreshRule;
    this.tvSign21 = tvSign21;
  }

  /**
   * In AppVhTask21SignBindingImpl, setVh only stores the holder, while setVo and setItemInteract
   * also mark the binding dirty and request a rebind.
   */
  public abstract void setVh(@Nullable DataBindingViewHolder vh);

  @Nullable
  public DataBindingViewHolder getVh() {
    return mVh;
  }

  public abstract void setVo(@Nullable Task21SignVO2 vo);

  @Nullable
  public Task21SignVO2 getVo() {
    return mVo;
  }

  public abstract void setItemInteract(@Nullable Task21SignItemInteract itemInteract);

  @Nullable
  public Task21SignItemInteract getItemInteract() {
    return mItemInteract;
  }

  @NonNull
  public static AppVhTask21SignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so the caller doesn't have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppVhTask21SignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view is added to root only when root is non-null and attachToRoot is true, as
    // with LayoutInflater.
    return ViewDataBinding.<AppVhTask21SignBinding>inflateInternal(inflater, R.layout.app_vh_task21_sign, root, attachToRoot, component);
  }

  @NonNull
  public static AppVhTask21SignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppVhTask21SignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<AppVhTask21SignBinding>inflateInternal(inflater, R.layout.app_vh_task21_sign, null, false, component);
  }

  public static AppVhTask21SignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppVhTask21SignBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from app_vh_task21_sign.
    return (AppVhTask21SignBinding)bind(component, view, R.layout.app_vh_task21_sign);
  }
}
