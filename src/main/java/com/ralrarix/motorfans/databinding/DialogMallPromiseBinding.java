/*
 * Declares the typed views for the mall promise dialog (a LinearLayout container, a TextView and a
 * RecyclerView) and the static ways to get a binding for that layout. vContainer holds the root
 * itself, since the subclass passes array slot 0 into it. Overloads without a component take
 * DataBindingUtil's default component and delegate to deprecated overloads. Those call
 * ViewDataBinding's bind or inflateInternal with this layout id and cast the result.
 */
package com.ralrarix.motorfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;

public abstract class DialogMallPromiseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout vContainer;

  @NonNull
  public final TextView vPromiseTV;

  @NonNull
  public final RecyclerView vRecyclerView;

  public DialogMallPromiseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout vContainer, TextView vPromiseTV, RecyclerView vRecyclerView) {
    // The base constructor receives the component, the root and the local field count, which the
    // subclass passes as 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.vContainer = vContainer;
    this.vPromiseTV = vPromiseTV;
    this.vRecyclerView = vRecyclerView;
  }

  public static DialogMallPromiseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogMallPromiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMallPromiseBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from the promise layout and casts the resulting binding to
    // this type.
    return (DialogMallPromiseBinding)bind(component, view, R.layout.dialog_mall_promise);
  }

  @Deprecated
  @NonNull
  public static DialogMallPromiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the promise layout, attaching it to root only when attachToRoot is true.
    return (DialogMallPromiseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_mall_promise, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMallPromiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMallPromiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false leaves the inflated tree unattached and without parent
    // layout params.
    return (DialogMallPromiseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_mall_promise, null, false, component);
  }
}
