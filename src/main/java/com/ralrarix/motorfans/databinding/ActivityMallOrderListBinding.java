/*
 * Abstract binding for activity_mall_order_list. It holds three views, a sliding tab layout, a
 * BarStyle4 toolbar and a ViewPager, as public final fields set once in the constructor. The
 * static inflate and bind overloads call ViewDataBinding with that layout id, using
 * DataBindingUtil's default component when none is passed.
 */
package com.ralrarix.motorfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.MotorSlidingTabLayout;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.view.bar.BarStyle4;

public abstract class ActivityMallOrderListBinding extends ViewDataBinding {
  @NonNull
  public final MotorSlidingTabLayout tabLayout;

  @NonNull
  public final BarStyle4 toolBar;

  @NonNull
  public final ViewPager viewpager;

  /**
   * _localFieldCount is the number of observable slots handed to ViewDataBinding. The three views
   * are kept exactly as the caller passes them.
   */
  public ActivityMallOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MotorSlidingTabLayout tabLayout, BarStyle4 toolBar, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityMallOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMallOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityMallOrderListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_mall_order_list, null, false, component);
  }

  @NonNull
  public static ActivityMallOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root is used as the parent, and the view is attached only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMallOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or at the two-argument overload, both with
    // R.layout.activity_mall_order_list.
    return (ActivityMallOrderListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_mall_order_list, root, attachToRoot, component);
  }

  public static ActivityMallOrderListBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMallOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMallOrderListBinding)bind(component, view, R.layout.activity_mall_order_list);
  }
}
