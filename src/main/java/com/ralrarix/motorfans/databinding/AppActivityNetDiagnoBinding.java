/*
 * Declares the binding for app_activity_net_diagno. It holds the title bar and the diagnosis list
 * as final view references, and a bindable tracking context in mBp. Two static helpers either
 * inflate the layout or wrap an existing view, both with DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.view.bar.BarStyle4;

import osp.leobert.android.tracker.BuryPointContext;

/**
 * The binding of app_activity_net_diagno (the network diagnosis screen): its title bar, its list,
 * and the page's tracking context.
 */
public abstract class AppActivityNetDiagnoBinding extends ViewDataBinding {
  @NonNull
  public final BarStyle4 toolBar;

  @NonNull
  public final RecyclerView netDiagnoRv;

  /**
   * Stays null until setBp is called. getBp returns it unchanged.
   */
  @Bindable
  protected BuryPointContext mBp;

  protected AppActivityNetDiagnoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarStyle4 toolBar, RecyclerView netDiagnoRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
    this.netDiagnoRv = netDiagnoRv;
  }

  public abstract void setBp(@Nullable BuryPointContext bp);

  @Nullable
  public BuryPointContext getBp() {
    return mBp;
  }

  @NonNull
  public static AppActivityNetDiagnoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.app_activity_net_diagno through inflateInternal. attachToRoot says whether
    // the inflated root is added to root.
    return ViewDataBinding.<AppActivityNetDiagnoBinding>inflateInternal(inflater, R.layout.app_activity_net_diagno, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AppActivityNetDiagnoBinding bind(@NonNull View view) {
    // The cast relies on the view being the root of this same layout.
    return (AppActivityNetDiagnoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.app_activity_net_diagno);
  }
}
