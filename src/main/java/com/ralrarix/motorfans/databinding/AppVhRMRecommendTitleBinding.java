/*
 * Declares the typed binding for the recommendation title row, holding the item interaction
 * handler, the view holder and the row value object as bindable fields. Getters read the fields
 * directly, while the setters are abstract and supplied by the concrete binding, which decides
 * which of them trigger a redraw. The inflate overloads all reach ViewDataBinding.inflateInternal
 * with the app_vh_r_m_recommend_title layout, substituting DataBindingUtil's default component
 * when the caller gives none.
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
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMRecommendTitleItemInteract;
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMRecommendTitleVO2;

public abstract class AppVhRMRecommendTitleBinding extends ViewDataBinding {
  @Bindable
  public RMRecommendTitleItemInteract mItemInteract;

  @Bindable
  public DataBindingViewHolder mVh;

  @Bindable
  public RMRecommendTitleVO2 mVo;

  /**
   * The concrete binding passes 0 here, because it observes no fields of its variables.
   */
  public AppVhRMRecommendTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public RMRecommendTitleItemInteract getItemInteract() {
    return mItemInteract;
  }

  public abstract void setItemInteract(@Nullable RMRecommendTitleItemInteract itemInteract);

  @Nullable
  public DataBindingViewHolder getVh() {
    return mVh;
  }

  public abstract void setVh(@Nullable DataBindingViewHolder vh);

  @Nullable
  public RMRecommendTitleVO2 getVo() {
    return mVo;
  }

  /**
   * In the concrete binding, setting the value object is what refreshes the title text.
   */
  public abstract void setVo(@Nullable RMRecommendTitleVO2 vo);

  @NonNull
  public static AppVhRMRecommendTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters; attachToRoot decides whether the inflated row is added to it.
   */
  @NonNull
  public static AppVhRMRecommendTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppVhRMRecommendTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppVhRMRecommendTitleBinding>inflateInternal(inflater, R.layout.app_vh_r_m_recommend_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AppVhRMRecommendTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppVhRMRecommendTitleBinding>inflateInternal(inflater, R.layout.app_vh_r_m_recommend_title, null, false, component);
  }

  public static AppVhRMRecommendTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppVhRMRecommendTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view already inflated from this layout and casts it to this type.
    return (AppVhRMRecommendTitleBinding)bind(component, view, R.layout.app_vh_r_m_recommend_title);
  }
}
