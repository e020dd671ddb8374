/*
 * Abstract binding for the app_vh_entrance_item layout. It holds the bound view object, the click
 * handler and the view holder, and offers static inflate and bind factories. The overloads without
 * a component pass DataBindingUtil's default component to the deprecated ones, which inflate or
 * bind R.layout.app_vh_entrance_item and cast the result to this type.
 * AppVhEntranceItemBindingImpl supplies the setters and decides which variable changes redraw the
 * views.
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
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.modules.global.widget.EntranceItemItemInteract;
import com.ralrarix.motorfans.modules.global.widget.EntranceItemVO2;

public abstract class AppVhEntranceItemBinding extends ViewDataBinding {
  @Bindable
  protected EntranceItemVO2 mVo;

  @Bindable
  protected EntranceItemItemInteract mItemInteract;

  @Bindable
  protected DataBindingViewHolder mVh;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the implementation passes 0 because no
   * observable fields are bound.
   */
  protected AppVhEntranceItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVo(@Nullable EntranceItemVO2 vo);

  @Nullable
  public EntranceItemVO2 getVo() {
    return mVo;
  }

  public abstract void setItemInteract(@Nullable EntranceItemItemInteract itemInteract);

  @Nullable
  public EntranceItemItemInteract getItemInteract() {
    return mItemInteract;
  }

  public abstract void setVh(@Nullable DataBindingViewHolder vh);

  @Nullable
  public DataBindingViewHolder getVh() {
    return mVh;
  }

  @NonNull
  public static AppVhEntranceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot behaves as in LayoutInflater: when it is true, the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppVhEntranceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (AppVhEntranceItemBinding)inflateInternal(inflater, R.layout.app_vh_entrance_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AppVhEntranceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppVhEntranceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the root view gets no layout params from a parent.
    return (AppVhEntranceItemBinding)inflateInternal(inflater, R.layout.app_vh_entrance_item, null, false, bindingComponent);
  }

  @NonNull
  public static AppVhEntranceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppVhEntranceItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // view should be the root of an inflated app_vh_entrance_item layout, so the bound result can
    // be cast to this type.
    return (AppVhEntranceItemBinding)bind(bindingComponent, view, R.layout.app_vh_entrance_item);
  }
}
