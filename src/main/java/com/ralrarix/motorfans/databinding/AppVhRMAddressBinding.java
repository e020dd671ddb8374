/*
 * Declares the binding for the app_vh_r_m_address layout. It exposes two text views,
 * textAddressTip and tvDistance, as final fields. It holds three bindable variables, an
 * RMAddressItemInteract, a DataBindingViewHolder and an RMAddressVO2, each with a getter and an
 * abstract setter. The inflate and bind overloads that take no component pass DataBindingUtil's
 * default component to the deprecated overloads, which give ViewDataBinding the fixed layout id.
 * The concrete subclass passes both text views into the constructor and implements the setters.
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
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMAddressItemInteract;
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMAddressVO2;

public abstract class AppVhRMAddressBinding extends ViewDataBinding {
  /**
   * The subclass locates textAddressTip by its id and tvDistance by its binding tag; the
   * constructor sets both once.
   */
  @NonNull
  public final TextView textAddressTip;

  @NonNull
  public final TextView tvDistance;

  @Bindable
  public RMAddressItemInteract mItemInteract;

  @Bindable
  public DataBindingViewHolder mVh;

  @Bindable
  public RMAddressVO2 mVo;

  /**
   * The argument order is address tip first, then distance; the subclass must keep that order when
   * passing its mapped views.
   */
  public AppVhRMAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textAddressTip, TextView tvDistance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textAddressTip = textAddressTip;
    this.tvDistance = tvDistance;
  }

  @Nullable
  public RMAddressItemInteract getItemInteract() {
    return mItemInteract;
  }

  public abstract void setItemInteract(@Nullable RMAddressItemInteract itemInteract);

  @Nullable
  public DataBindingViewHolder getVh() {
    return mVh;
  }

  public abstract void setVh(@Nullable DataBindingViewHolder vh);

  @Nullable
  public RMAddressVO2 getVo() {
    return mVo;
  }

  public abstract void setVo(@Nullable RMAddressVO2 vo);

  @NonNull
  public static AppVhRMAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This only supplies the default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppVhRMAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppVhRMAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and no attach, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<AppVhRMAddressBinding>inflateInternal(inflater, R.layout.app_vh_r_m_address, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AppVhRMAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppVhRMAddressBinding>inflateInternal(inflater, R.layout.app_vh_r_m_address, root, attachToRoot, component);
  }

  public static AppVhRMAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppVhRMAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from app_vh_r_m_address; bind maps the existing
    // hierarchy instead of inflating.
    return (AppVhRMAddressBinding)bind(component, view, R.layout.app_vh_r_m_address);
  }
}
