/*
 * Declares the typed views for the motor style ranking screen: three CheckedTextView tabs, a
 * NoScrollHorizontallyViewPager and a popup background view. The subclass supplies all five
 * through the constructor from its bindings array. Static overloads without a component fetch
 * DataBindingUtil's default component and forward to deprecated overloads. Those bind or inflate
 * the ranking_fg_motor_style layout and cast the result to this type.
 */
package com.ralrarix.motorfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.carbarn.hot.NoScrollHorizontallyViewPager;

public abstract class RankingFgMotorStyleBinding extends ViewDataBinding {
  @NonNull
  public final CheckedTextView tabAskPrice;

  @NonNull
  public final CheckedTextView tabPopular;

  @NonNull
  public final CheckedTextView tabScore;

  @NonNull
  public final NoScrollHorizontallyViewPager viewPager;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewPopupBg;

  /**
   * The argument order is tabAskPrice, tabPopular, tabScore, which differs from the slot order in
   * the subclass's id map; the subclass reorders its casts to match.
   */
  public RankingFgMotorStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckedTextView tabAskPrice, CheckedTextView tabPopular, CheckedTextView tabScore,
      NoScrollHorizontallyViewPager viewPager, View viewPopupBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabAskPrice = tabAskPrice;
    this.tabPopular = tabPopular;
    this.tabScore = tabScore;
    this.viewPager = viewPager;
    this.viewPopupBg = viewPopupBg;
  }

  public static RankingFgMotorStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RankingFgMotorStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RankingFgMotorStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated ranking view and casts the binding to this type.
    return (RankingFgMotorStyleBinding)bind(component, view, R.layout.ranking_fg_motor_style);
  }

  @Deprecated
  @NonNull
  public static RankingFgMotorStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the ranking layout, attaching it to root only when attachToRoot is true.
    return (RankingFgMotorStyleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ranking_fg_motor_style, root, attachToRoot, component);
  }

  @NonNull
  public static RankingFgMotorStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RankingFgMotorStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the tree is inflated unattached and without parent layout
    // params.
    return (RankingFgMotorStyleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ranking_fg_motor_style, null, false, component);
  }
}
