/*
 * Declares the binding for the app_vh_net_diagno_section layout. It holds four bindable variables:
 * a BuryPointContext, a NetDiagnoSectionItemInteract, a DataBindingViewHolder and a
 * NetDiagnoSectionVO2 value object, each with a public getter and an abstract setter. It also
 * offers static factories that create or attach the binding. The inflate and bind overloads that
 * take no component pass DataBindingUtil's default component on to the deprecated overloads. Those
 * overloads give ViewDataBinding the fixed layout id. The setters are abstract, so the concrete
 * subclass decides which assignments mark the views for refresh.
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
import com.ralrarix.motorfans.net.widget.NetDiagnoSectionItemInteract;
import com.ralrarix.motorfans.net.widget.NetDiagnoSectionVO2;

import osp.leobert.android.tracker.BuryPointContext;

public abstract class AppVhNetDiagnoSectionBinding extends ViewDataBinding {
  /**
   * The fields are public, so the subclass reads and writes them directly; the getters return them
   * without triggering any binding work.
   */
  @Bindable
  public BuryPointContext mBp;

  @Bindable
  public NetDiagnoSectionItemInteract mItemInteract;

  @Bindable
  public DataBindingViewHolder mVh;

  @Bindable
  public NetDiagnoSectionVO2 mVo;

  /**
   * The local field count is the number of observable fields the subclass tracks; the subclass
   * passes it through unchanged.
   */
  public AppVhNetDiagnoSectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public BuryPointContext getBp() {
    return mBp;
  }

  public abstract void setBp(@Nullable BuryPointContext bp);

  @Nullable
  public NetDiagnoSectionItemInteract getItemInteract() {
    return mItemInteract;
  }

  public abstract void setItemInteract(@Nullable NetDiagnoSectionItemInteract itemInteract);

  @Nullable
  public DataBindingViewHolder getVh() {
    return mVh;
  }

  public abstract void setVh(@Nullable DataBindingViewHolder vh);

  @Nullable
  public NetDiagnoSectionVO2 getVo() {
    return mVo;
  }

  public abstract void setVo(@Nullable NetDiagnoSectionVO2 vo);

  @NonNull
  public static AppVhNetDiagnoSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This only supplies the default component, so it behaves exactly like the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppVhNetDiagnoSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // This supplies the default component and inflates with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppVhNetDiagnoSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the inflated view unattached, leaving the caller
    // to add it to a parent.
    return ViewDataBinding.<AppVhNetDiagnoSectionBinding>inflateInternal(inflater, R.layout.app_vh_net_diagno_section, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AppVhNetDiagnoSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppVhNetDiagnoSectionBinding>inflateInternal(inflater, R.layout.app_vh_net_diagno_section, root, attachToRoot, component);
  }

  public static AppVhNetDiagnoSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppVhNetDiagnoSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from app_vh_net_diagno_section; bind maps the
    // existing hierarchy instead of inflating a new one.
    return (AppVhNetDiagnoSectionBinding)bind(component, view, R.layout.app_vh_net_diagno_section);
  }
}
