/*
 * Typed binding handle for the app_vh_bio_ad_banner layout. It exposes its Banner view and the
 * bindable bp, itemInteract, vh and vo variables. The setters are abstract and are implemented in
 * AppVhBioAdBannerBindingImpl, which only stores them, and the getters hand back the stored value.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.app_vh_bio_ad_banner.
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
import com.ralrarix.motorfans.modules.mine.index.widget.BioAdBannerItemInteract;
import com.ralrarix.motorfans.modules.mine.index.widget.BioAdBannerVO2;
import com.youth.banner.Banner;

import osp.leobert.android.tracker.BuryPointContext;

public abstract class AppVhBioAdBannerBinding extends ViewDataBinding {
  /**
   * The only exposed view. Nothing in this binding writes to it.
   */
  @NonNull
  public final Banner banner;

  /**
   * Public fields that the getters read back. The concrete setters store into them without
   * requesting a rebind.
   */
  @Bindable
  public BuryPointContext mBp;

  @Bindable
  public BioAdBannerItemInteract mItemInteract;

  @Bindable
  public DataBindingViewHolder mVh;

  @Bindable
  public BioAdBannerVO2 mVo;

  /**
   * Receives the Banner mapped into slot 1 of the subclass's bindings array.
   */
  public AppVhBioAdBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  public abstract void setBp(@Nullable BuryPointContext bp);

  @Nullable
  public BuryPointContext getBp() {
    return mBp;
  }

  public abstract void setItemInteract(@Nullable BioAdBannerItemInteract itemInteract);

  @Nullable
  public BioAdBannerItemInteract getItemInteract() {
    return mItemInteract;
  }

  public abstract void setVh(@Nullable DataBindingViewHolder vh);

  @Nullable
  public DataBindingViewHolder getVh() {
    return mVh;
  }

  public abstract void setVo(@Nullable BioAdBannerVO2 vo);

  @Nullable
  public BioAdBannerVO2 getVo() {
    return mVo;
  }

  /**
   * Delegates with DataBindingUtil's default component.
   */
  @NonNull
  public static AppVhBioAdBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppVhBioAdBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppVhBioAdBannerBinding>inflateInternal(inflater, R.layout.app_vh_bio_ad_banner, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment, so the caller adds getRoot() to a container.
   */
  @NonNull
  public static AppVhBioAdBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppVhBioAdBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppVhBioAdBannerBinding>inflateInternal(inflater, R.layout.app_vh_bio_ad_banner, null, false, component);
  }

  /**
   * Wraps a view already inflated from app_vh_bio_ad_banner.
   */
  public static AppVhBioAdBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppVhBioAdBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppVhBioAdBannerBinding)bind(component, view, R.layout.app_vh_bio_ad_banner);
  }
}
