/*
 * Declares the typed view holder for the fragment_compare_good_mall layout: its subclass passes in
 * the app bar, back icon, recycler, bar view and header. It also carries the bindable
 * MallCompareDetailBean. The static inflate and bind entry points either inflate the layout or
 * attach to an existing view. The short overloads fill in the default binding component and call
 * the deprecated overloads, which do the work through ViewDataBinding.
 */
package com.ralrarix.motorfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.mall.compare.MallCompareDetailBean;

public abstract class FragmentCompareGoodMallBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageView icBack;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final View viewBar;

  @NonNull
  public final LinearLayout viewHeader;

  /**
   * Written only by the subclass's setData; getData returns null until that has been called.
   */
  @Bindable
  public MallCompareDetailBean mData;

  /**
   * Expects views already resolved from the layout; _localFieldCount is the number of observable
   * fields the binding watches.
   */
  public FragmentCompareGoodMallBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, AppCompatImageView icBack,
      RecyclerView recycler, View viewBar, LinearLayout viewHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.icBack = icBack;
    this.recycler = recycler;
    this.viewBar = viewBar;
    this.viewHeader = viewHeader;
  }

  /**
   * Implementations store the bean and schedule a rebind of the views that read it.
   */
  public abstract void setData(@Nullable MallCompareDetailBean data);

  @Nullable
  public MallCompareDetailBean getData() {
    return mData;
  }

  @NonNull
  public static FragmentCompareGoodMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCompareGoodMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to a view already inflated from fragment_compare_good_mall; the layout id check
   * happens inside ViewDataBinding.bind.
   */
  public static FragmentCompareGoodMallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCompareGoodMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when true, the inflated tree is added to root.
    return ViewDataBinding.<FragmentCompareGoodMallBinding>inflateInternal(inflater, R.layout.fragment_compare_good_mall, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCompareGoodMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<FragmentCompareGoodMallBinding>inflateInternal(inflater, R.layout.fragment_compare_good_mall, null, false, component);
  }

  @Deprecated
  public static FragmentCompareGoodMallBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCompareGoodMallBinding)bind(component, view, R.layout.fragment_compare_good_mall);
  }
}
