/*
 * Holds typed references to the header layout and the content RecyclerView of layout
 * app_vh_feed_sign_dynamic, plus four bound variables: a BuryPointContext, an item interaction, a
 * view holder and a value object. The setters are abstract, so the concrete class decides how each
 * variable reaches the views; the getters return the stored fields. The static inflate and bind
 * methods create or attach an instance for that layout, and the short overloads pass
 * DataBindingUtil.getDefaultComponent() to the component overloads.
 */
package com.ralrarix.motorfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.modules.zone.detail.sign.widget.SignDynamicItemInteract;
import com.ralrarix.motorfans.modules.zone.detail.sign.widget.SignDynamicVO2;

import osp.leobert.android.tracker.BuryPointContext;

public abstract class AppVhFeedSignDynamicBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final RecyclerView rvDynamicContent;

  /**
   * Beyond the item interaction, view holder and vo used by the other item layouts, this layout
   * also declares a BuryPointContext variable.
   */
  @Bindable
  public BuryPointContext mBp;

  @Bindable
  public SignDynamicItemInteract mItemInteract;

  @Bindable
  public DataBindingViewHolder mVh;

  @Bindable
  public SignDynamicVO2 mVo;

  /**
   * Both views arrive already resolved from the inflated layout and are fixed for the binding's
   * lifetime.
   */
  public AppVhFeedSignDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llHead, RecyclerView rvDynamicContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llHead = llHead;
    this.rvDynamicContent = rvDynamicContent;
  }

  public abstract void setBp(@Nullable BuryPointContext bp);

  @Nullable
  public BuryPointContext getBp() {
    return mBp;
  }

  public abstract void setItemInteract(@Nullable SignDynamicItemInteract itemInteract);

  @Nullable
  public SignDynamicItemInteract getItemInteract() {
    return mItemInteract;
  }

  public abstract void setVh(@Nullable DataBindingViewHolder vh);

  @Nullable
  public DataBindingViewHolder getVh() {
    return mVh;
  }

  public abstract void setVo(@Nullable SignDynamicVO2 vo);

  @Nullable
  public SignDynamicVO2 getVo() {
    return mVo;
  }

  @NonNull
  public static AppVhFeedSignDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a root and attachToRoot false, LayoutInflater uses root only for layout parameters and
    // returns the unattached view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppVhFeedSignDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AppVhFeedSignDynamicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppVhFeedSignDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component0) {
    return ViewDataBinding.<AppVhFeedSignDynamicBinding>inflateInternal(inflater, R.layout.app_vh_feed_sign_dynamic,root, attachToRoot, component0);
  }

  @NonNull
  @Deprecated
  public static AppVhFeedSignDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component0) {
    return ViewDataBinding.<AppVhFeedSignDynamicBinding>inflateInternal(inflater, R.layout.app_vh_feed_sign_dynamic, null, false, component0);
  }

  @Deprecated
  public static AppVhFeedSignDynamicBinding bind(@NonNull View view, @Nullable Object component0) {
    // The cast relies on the view having been inflated from app_vh_feed_sign_dynamic.
    return (AppVhFeedSignDynamicBinding)bind(component0, view, R.layout.app_vh_feed_sign_dynamic);
  }
}
