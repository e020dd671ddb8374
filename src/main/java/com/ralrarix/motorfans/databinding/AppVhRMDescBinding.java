/*
 * Declares the abstract binding for the rental detail description row. It holds three bindable
 * variables (an item interaction, a view holder and a view object) and static factories that
 * inflate or bind the app_vh_r_m_desc layout. The short factories pass DataBindingUtil's default
 * component on to the deprecated overloads. Those overloads do the real inflate or bind and cast
 * the result to this type. Setters are abstract, so the concrete subclass decides which variable
 * changes schedule a rebind.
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
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMDescItemInteract;
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMDescVO2;

/**
 * 租车详情.详细描述
 */
public abstract class AppVhRMDescBinding extends ViewDataBinding {
  @Bindable
  public RMDescItemInteract mItemInteract;

  @Bindable
  public DataBindingViewHolder mVh;

  @Bindable
  public RMDescVO2 mVo;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the description row
   * passes 0.
   */
  public AppVhRMDescBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static AppVhRMDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppVhRMDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public RMDescItemInteract getItemInteract() {
    return mItemInteract;
  }

  public abstract void setItemInteract(@Nullable RMDescItemInteract itemInteract);

  @Nullable
  public DataBindingViewHolder getVh() {
    return mVh;
  }

  public abstract void setVh(@Nullable DataBindingViewHolder vh);

  @Nullable
  public RMDescVO2 getVo() {
    return mVo;
  }

  public abstract void setVo(@Nullable RMDescVO2 vo);

  @Deprecated
  public static AppVhRMDescBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses which binding class is built, so the cast holds only when the view was
    // inflated from app_vh_r_m_desc.
    return (AppVhRMDescBinding)bind(component, view, R.layout.app_vh_r_m_desc);
  }

  @Deprecated
  @NonNull
  public static AppVhRMDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AppVhRMDescBinding)inflateInternal(inflater, R.layout.app_vh_r_m_desc, root, attachToRoot, component);
  }

  @NonNull
  public static AppVhRMDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppVhRMDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back detached and gets no
    // layout params from a parent.
    return (AppVhRMDescBinding)inflateInternal(inflater, R.layout.app_vh_r_m_desc, null, false, component);
  }
}
