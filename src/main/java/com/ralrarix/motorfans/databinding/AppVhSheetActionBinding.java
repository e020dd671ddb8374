/*
 * Declares the typed handle for the app_vh_sheet_action layout, exposing its button and offering
 * static inflate and bind entry points. The layout has no bindable variables, so the handle
 * carries no data. Callers reach the button through vhSheetActionBtn, and the subclass styles it
 * once on the first bind.
 */
package com.ralrarix.motorfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.R;

public abstract class AppVhSheetActionBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass maps at index 1.
   */
  @NonNull
  public final Button vhSheetActionBtn;

  protected AppVhSheetActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button vhSheetActionBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vhSheetActionBtn = vhSheetActionBtn;
  }

  /**
   * Uses the default component; attachToRoot decides whether the new view is added to root.
   */
  @NonNull
  public static AppVhSheetActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppVhSheetActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppVhSheetActionBinding>inflateInternal(inflater, R.layout.app_vh_sheet_action, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static AppVhSheetActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppVhSheetActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppVhSheetActionBinding>inflateInternal(inflater, R.layout.app_vh_sheet_action, null, false, component);
  }

  /**
   * Wraps a view inflated from app_vh_sheet_action; the component form casts the result to this
   * type.
   */
  @NonNull
  public static AppVhSheetActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppVhSheetActionBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppVhSheetActionBinding)bind(component, view, R.layout.app_vh_sheet_action);
  }
}
