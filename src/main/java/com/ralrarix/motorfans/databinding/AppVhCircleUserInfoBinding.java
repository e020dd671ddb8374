/*
 * Holds typed references to the three views of layout app_vh_circle_user_info that code uses
 * directly, plus three bound variables: an item interaction, a view holder and a value object. The
 * setters are abstract, so the concrete class decides how setting a variable schedules a view
 * refresh; the getters just return the stored fields. The static inflate and bind methods create
 * or attach an instance for that layout, and the short overloads pass
 * DataBindingUtil.getDefaultComponent() to the component overloads.
 */
package com.ralrarix.motorfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.modules.global.widget.circle.vo.CircleUserInfoItemInteract;
import com.ralrarix.motorfans.modules.global.widget.circle.vo.CircleUserInfoVO2;

public abstract class AppVhCircleUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  public CircleUserInfoItemInteract mItemInteract;

  @Bindable
  public DataBindingViewHolder mVh;

  @Bindable
  public CircleUserInfoVO2 mVo;

  /**
   * The three views arrive already resolved from the inflated layout; _localFieldCount is handed
   * straight to ViewDataBinding.
   */
  public AppVhCircleUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutIcon, TextView tvDesc, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutIcon = layoutIcon;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  public abstract void setItemInteract(@Nullable CircleUserInfoItemInteract itemInteract);

  @Nullable
  public CircleUserInfoItemInteract getItemInteract() {
    return mItemInteract;
  }

  public abstract void setVh(@Nullable DataBindingViewHolder vh);

  @Nullable
  public DataBindingViewHolder getVh() {
    return mVh;
  }

  public abstract void setVo(@Nullable CircleUserInfoVO2 vo);

  @Nullable
  public CircleUserInfoVO2 getVo() {
    return mVo;
  }

  @NonNull
  public static AppVhCircleUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a root and attachToRoot false, LayoutInflater uses root only for layout parameters and
    // does not add the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppVhCircleUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AppVhCircleUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppVhCircleUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component0) {
    return ViewDataBinding.<AppVhCircleUserInfoBinding>inflateInternal(inflater, R.layout.app_vh_circle_user_info,root, attachToRoot, component0);
  }

  @NonNull
  @Deprecated
  public static AppVhCircleUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component0) {
    return ViewDataBinding.<AppVhCircleUserInfoBinding>inflateInternal(inflater, R.layout.app_vh_circle_user_info, null, false, component0);
  }

  @Deprecated
  public static AppVhCircleUserInfoBinding bind(@NonNull View view, @Nullable Object component0) {
    // The cast relies on the view having been inflated from app_vh_circle_user_info.
    return (AppVhCircleUserInfoBinding)bind(component0, view, R.layout.app_vh_circle_user_info);
  }
}
