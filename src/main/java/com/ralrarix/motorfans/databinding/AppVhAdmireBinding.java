/*
 * Typed binding handle for the app_vh_admire layout. It exposes the gift text, the ops container
 * and the gift-count text, plus the bindable itemInteract, vh and vo variables. The setters are
 * abstract and are implemented in AppVhAdmireBindingImpl, which also wires the click callbacks,
 * and the getters return the last stored value. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.app_vh_admire.
 */
package com.ralrarix.motorfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.modules.detail.widget.AdmireItemInteract;
import com.ralrarix.motorfans.modules.detail.widget.AdmireVO2;

public abstract class AppVhAdmireBinding extends ViewDataBinding {
  @NonNull
  public final TextView vhAdmireGift;

  /**
   * vhAdmireOps is mapped by view id, and the concrete class binds no value into it.
   */
  @NonNull
  public final LinearLayout vhAdmireOps;

  @NonNull
  public final TextView vhAdmireTvGiftCount;

  /**
   * Public, and read directly by the subclass's executeBindings and click callback. Assign through
   * the setters so the dirty bits are set and a rebind is requested.
   */
  @Bindable
  public AdmireItemInteract mItemInteract;

  @Bindable
  public DataBindingViewHolder mVh;

  @Bindable
  public AdmireVO2 mVo;

  public AppVhAdmireBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView vhAdmireGift, LinearLayout vhAdmireOps, TextView vhAdmireTvGiftCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vhAdmireGift = vhAdmireGift;
    this.vhAdmireOps = vhAdmireOps;
    this.vhAdmireTvGiftCount = vhAdmireTvGiftCount;
  }

  public abstract void setItemInteract(@Nullable AdmireItemInteract itemInteract);

  @Nullable
  public AdmireItemInteract getItemInteract() {
    return mItemInteract;
  }

  public abstract void setVh(@Nullable DataBindingViewHolder vh);

  @Nullable
  public DataBindingViewHolder getVh() {
    return mVh;
  }

  public abstract void setVo(@Nullable AdmireVO2 vo);

  @Nullable
  public AdmireVO2 getVo() {
    return mVo;
  }

  /**
   * Delegates to the deprecated overload with DataBindingUtil's default component.
   */
  @NonNull
  public static AppVhAdmireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppVhAdmireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppVhAdmireBinding>inflateInternal(inflater, R.layout.app_vh_admire, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller adds getRoot() to a container.
   */
  @NonNull
  public static AppVhAdmireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppVhAdmireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppVhAdmireBinding>inflateInternal(inflater, R.layout.app_vh_admire, null, false, component);
  }

  /**
   * For a view already inflated from app_vh_admire; nothing new is inflated.
   */
  public static AppVhAdmireBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppVhAdmireBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppVhAdmireBinding)bind(component, view, R.layout.app_vh_admire);
  }
}
