/*
 * Abstract binding for the app_vh_entrances layout. It exposes the layout's RecyclerView as a
 * public field and holds vo, item-interact and view-holder variables. The static inflate and bind
 * factories use DataBindingUtil's default component when none is given, then cast the result of
 * inflating or binding R.layout.app_vh_entrances to this type. AppVhEntrancesBindingImpl supplies
 * the setters.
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
import com.ralrarix.motorfans.modules.global.widget.EntrancesItemInteract;
import com.ralrarix.motorfans.modules.global.widget.EntrancesVO2;

public abstract class AppVhEntrancesBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and final; the bindings here only store it and never fill or
   * configure it.
   */
  @NonNull
  public final RecyclerView vhEntrancesRv;

  /**
   * Reads back as null until setVo has been called.
   */
  @Bindable
  protected EntrancesVO2 mVo;

  @Bindable
  protected EntrancesItemInteract mItemInteract;

  @Bindable
  protected DataBindingViewHolder mVh;

  /**
   * The RecyclerView comes from the implementation, which finds it through its view-id table.
   */
  protected AppVhEntrancesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView vhEntrancesRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vhEntrancesRv = vhEntrancesRv;
  }

  public abstract void setVo(@Nullable EntrancesVO2 vo);

  @Nullable
  public EntrancesVO2 getVo() {
    return mVo;
  }

  public abstract void setItemInteract(@Nullable EntrancesItemInteract itemInteract);

  @Nullable
  public EntrancesItemInteract getItemInteract() {
    return mItemInteract;
  }

  public abstract void setVh(@Nullable DataBindingViewHolder vh);

  @Nullable
  public DataBindingViewHolder getVh() {
    return mVh;
  }

  @NonNull
  public static AppVhEntrancesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot behaves as in LayoutInflater: when it is true, the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppVhEntrancesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (AppVhEntrancesBinding)inflateInternal(inflater, R.layout.app_vh_entrances, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AppVhEntrancesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppVhEntrancesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the root view gets no layout params from a parent.
    return (AppVhEntrancesBinding)inflateInternal(inflater, R.layout.app_vh_entrances, null, false, bindingComponent);
  }

  @NonNull
  public static AppVhEntrancesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppVhEntrancesBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // view should be the root of an inflated app_vh_entrances layout, so the bound result can be
    // cast to this type.
    return (AppVhEntrancesBinding)bind(bindingComponent, view, R.layout.app_vh_entrances);
  }
}
