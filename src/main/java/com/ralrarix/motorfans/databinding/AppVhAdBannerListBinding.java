/*
 * Declares the binding for app_vh_ad_banner_list, which holds one Banner view and three bindable
 * values: a data object, an interaction handler and the view holder. Getters return the protected
 * fields as stored, and the setters are left abstract for subclasses. Static inflate and bind
 * helpers fill in DataBindingUtil's default component and pass this layout's id to the base class.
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
import com.ralrarix.motorfans.business.ad.vh.AdBannerListItemInteract;
import com.ralrarix.motorfans.business.ad.vh.AdBannerListVO2;
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;

/**
 * The binding of app_vh_ad_banner_list (a banner of ads): its banner view and three variables.
 */
public abstract class AppVhAdBannerListBinding extends ViewDataBinding {
  @NonNull
  public final com.youth.banner.Banner banner;

  /**
   * All three bindable fields stay null until their setters run.
   */
  @Bindable
  protected AdBannerListVO2 mVo;

  @Bindable
  protected AdBannerListItemInteract mItemInteract;

  @Bindable
  protected DataBindingViewHolder mVh;

  protected AppVhAdBannerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.youth.banner.Banner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  public abstract void setVo(@Nullable AdBannerListVO2 Vo);

  @Nullable
  public AdBannerListVO2 getVo() {
    return mVo;
  }

  public abstract void setItemInteract(@Nullable AdBannerListItemInteract ItemInteract);

  @Nullable
  public AdBannerListItemInteract getItemInteract() {
    return mItemInteract;
  }

  public abstract void setVh(@Nullable DataBindingViewHolder Vh);

  @Nullable
  public DataBindingViewHolder getVh() {
    return mVh;
  }

  @NonNull
  public static AppVhAdBannerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the form that takes a component, passing the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppVhAdBannerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns its binding, attaching it to root only
    // when attachToRoot is true.
    return ViewDataBinding.<AppVhAdBannerListBinding>inflateInternal(inflater, R.layout.app_vh_ad_banner_list, root, attachToRoot, component);
  }

  public static AppVhAdBannerListBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppVhAdBannerListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast gives the base class's result this class's type.
    return (AppVhAdBannerListBinding)bind(component, view, R.layout.app_vh_ad_banner_list);
  }
}
