/*
 * Declares the typed binding for the single-image feed row, which holds the photo ImageView and
 * four bindable variables: vo, itemInteract, vh and bp. The setters are left to a subclass, while
 * the getters read the protected fields directly. Each static inflate and bind helper resolves to
 * the app_vh_feed_v2_single_image layout, either inflating it or wrapping a view that is already
 * inflated. The overloads without a component pass the default component from DataBindingUtil.
 */
package com.ralrarix.motorfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.modules.global.widget.FeedMomentImageItemInteract;
import com.ralrarix.motorfans.modules.global.widget.FeedMomentImageVO2;

import osp.leobert.android.tracker.BuryPointContext;

public abstract class AppVhFeedV2SingleImageBinding extends ViewDataBinding {
  /**
   * Public handle to the photo view, set once by the subclass constructor from slot 1 of the
   * mapped bindings array.
   */
  @NonNull
  public final ImageView photo;

  /**
   * Fields marked Bindable get property ids that the setters pass to notifyPropertyChanged; the
   * subclass writes them and the getters here read them back.
   */
  @Bindable
  protected FeedMomentImageVO2 mVo;

  @Bindable
  protected FeedMomentImageItemInteract mItemInteract;

  @Bindable
  protected DataBindingViewHolder mVh;

  @Bindable
  protected BuryPointContext mBp;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks, and
   * photo must be the view cast from the mapped array.
   */
  protected AppVhFeedV2SingleImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView photo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photo = photo;
  }

  public abstract void setVo(@Nullable FeedMomentImageVO2 Vo);

  @Nullable
  public FeedMomentImageVO2 getVo() {
    return mVo;
  }

  public abstract void setItemInteract(@Nullable FeedMomentImageItemInteract ItemInteract);

  @Nullable
  public FeedMomentImageItemInteract getItemInteract() {
    return mItemInteract;
  }

  public abstract void setVh(@Nullable DataBindingViewHolder Vh);

  @Nullable
  public DataBindingViewHolder getVh() {
    return mVh;
  }

  public abstract void setBp(@Nullable BuryPointContext Bp);

  @Nullable
  public BuryPointContext getBp() {
    return mBp;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned view to a parent itself.
   */
  @NonNull
  public static AppVhFeedV2SingleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppVhFeedV2SingleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppVhFeedV2SingleImageBinding>inflateInternal(inflater, R.layout.app_vh_feed_v2_single_image, root, attachToRoot, component);
  }

  @NonNull
  public static AppVhFeedV2SingleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppVhFeedV2SingleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the new root is detached until the caller
    // adds it somewhere.
    return ViewDataBinding.<AppVhFeedV2SingleImageBinding>inflateInternal(inflater, R.layout.app_vh_feed_v2_single_image, null, false, component);
  }

  @NonNull
  public static AppVhFeedV2SingleImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppVhFeedV2SingleImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from the single-image layout instead of inflating a new one;
    // the base result is cast to this type.
    return (AppVhFeedV2SingleImageBinding)bind(component, view, R.layout.app_vh_feed_v2_single_image);
  }
}
