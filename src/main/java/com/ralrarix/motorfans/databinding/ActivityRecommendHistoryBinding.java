/*
 * Declares the typed view handles and the BuryPointContext variable for the
 * activity_recommend_history layout: a BarStyle4 bar, a RecyclerView and a RelativeLayout. It also
 * provides the static factories that inflate or bind the layout. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent() and end in inflateInternal or in ViewDataBinding's
 * bind. The concrete subclass supplies the views and implements setBp.
 */
package com.ralrarix.motorfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.view.bar.BarStyle4;

import osp.leobert.android.tracker.BuryPointContext;

public abstract class ActivityRecommendHistoryBinding extends ViewDataBinding {
  @NonNull
  public final BarStyle4 essenceBar;

  @NonNull
  public final RecyclerView essenceRv;

  @NonNull
  public final RelativeLayout stateViewStub;

  @Bindable
  public BuryPointContext mBp;

  /**
   * The views arrive already located and cast by the subclass, and are stored once in final
   * fields.
   */
  public ActivityRecommendHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BarStyle4 essenceBar, RecyclerView essenceRv,
      RelativeLayout stateViewStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.essenceBar = essenceBar;
    this.essenceRv = essenceRv;
    this.stateViewStub = stateViewStub;
  }

  public abstract void setBp(@Nullable BuryPointContext Bp);

  /**
   * Returns the value last stored by setBp, or null if it was never called.
   */
  @Nullable
  public BuryPointContext getBp() {
    return mBp;
  }

  @NonNull
  public static ActivityRecommendHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRecommendHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and attachToRoot false, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecommendHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRecommendHistoryBinding>inflateInternal(inflater, R.layout.activity_recommend_history, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRecommendHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecommendHistoryBinding>inflateInternal(inflater, R.layout.activity_recommend_history, root, attachToRoot, component);
  }

  public static ActivityRecommendHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecommendHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout inflated from activity_recommend_history; the result
    // is cast to this type.
    return (ActivityRecommendHistoryBinding)bind(component, view, R.layout.activity_recommend_history);
  }
}
