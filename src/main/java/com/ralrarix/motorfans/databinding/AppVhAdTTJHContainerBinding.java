/*
 * Typed binding handle for the app_vh_ad_t_t_j_h_container layout. It holds the container, the
 * close icon and the reward-tip text view, plus four bindable variables: bp, itemInteract, vh and
 * vo. The setters are abstract and are implemented in AppVhAdTTJHContainerBindingImpl, while the
 * getters only return the last stored value. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, and callers then
 * assign variables through the setters.
 */
package com.ralrarix.motorfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.business.ad.vh.AdTTJHContainerItemInteract;
import com.ralrarix.motorfans.business.ad.vh.AdTTJHContainerVO2;
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;

import osp.leobert.android.tracker.BuryPointContext;

public abstract class AppVhAdTTJHContainerBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the mapped view array. The concrete class finds this view by
   * its id, not by a binding tag.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView tvRewardTip;

  /**
   * The m-prefixed fields are public and are read directly by the subclass's executeBindings.
   * Writing one without its setter skips the dirty marking the subclass does for vo.
   */
  @Bindable
  public BuryPointContext mBp;

  @Bindable
  public AdTTJHContainerItemInteract mItemInteract;

  @Bindable
  public DataBindingViewHolder mVh;

  @Bindable
  public AdTTJHContainerVO2 mVo;

  /**
   * _localFieldCount is the number of observable fields the base class tracks, and the subclass
   * passes 0.
   */
  public AppVhAdTTJHContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, AppCompatImageView ivClose, TextView tvRewardTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivClose = ivClose;
    this.tvRewardTip = tvRewardTip;
  }

  public abstract void setBp(@Nullable BuryPointContext bp);

  @Nullable
  public BuryPointContext getBp() {
    return mBp;
  }

  public abstract void setItemInteract(@Nullable AdTTJHContainerItemInteract itemInteract);

  @Nullable
  public AdTTJHContainerItemInteract getItemInteract() {
    return mItemInteract;
  }

  public abstract void setVh(@Nullable DataBindingViewHolder vh);

  @Nullable
  public DataBindingViewHolder getVh() {
    return mVh;
  }

  public abstract void setVo(@Nullable AdTTJHContainerVO2 vo);

  @Nullable
  public AdTTJHContainerVO2 getVo() {
    return mVo;
  }

  /**
   * Delegates with DataBindingUtil's default component. With attachToRoot false, LayoutInflater
   * uses root only for layout params.
   */
  @NonNull
  public static AppVhAdTTJHContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppVhAdTTJHContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppVhAdTTJHContainerBinding>inflateInternal(inflater, R.layout.app_vh_ad_t_t_j_h_container, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller has to add getRoot() to a container
   * itself.
   */
  @NonNull
  public static AppVhAdTTJHContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppVhAdTTJHContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppVhAdTTJHContainerBinding>inflateInternal(inflater, R.layout.app_vh_ad_t_t_j_h_container, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating a new one.
   */
  public static AppVhAdTTJHContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind looks up the binding by this layout id, and the result is cast to this type.
   */
  @Deprecated
  public static AppVhAdTTJHContainerBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppVhAdTTJHContainerBinding)bind(component, view, R.layout.app_vh_ad_t_t_j_h_container);
  }
}
