/*
 * Declares the typed view fields for the mall jump dialog layout, along with the static entry
 * points that inflate or bind it. Each overload without a component argument forwards to its
 * deprecated counterpart, passing DataBindingUtil's default component. That counterpart inflates
 * or binds the layout and casts the result to this type. Three views arrive through the
 * constructor from the subclass's bindings array, while jumpIcon and jumpText are looked up by id
 * on the root at construction.
 */
package com.ralrarix.motorfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.ui.widget.CircleImageView;

public abstract class DialogMallGoTaobaoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView vBarIV1;

  @NonNull
  public final ImageView vBarIV2;

  @NonNull
  public final CircleImageView vUserIcon;

  @NonNull
  public final ImageView jumpIcon;

  @NonNull
  public final TextView jumpText;

  public DialogMallGoTaobaoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView vBarIV1, ImageView vBarIV2, CircleImageView vUserIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBarIV1 = vBarIV1;
    this.vBarIV2 = vBarIV2;
    this.vUserIcon = vUserIcon;
    // These two views are not in the subclass's id map, so they are resolved with findViewById on
    // the root; findViewById returns null if the root has no view with that id.
    this.jumpIcon = _root.findViewById(R.id.jumpIcon);
    this.jumpText = _root.findViewById(R.id.jumpText);
  }

  public static DialogMallGoTaobaoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogMallGoTaobaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMallGoTaobaoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from this layout, then casts the returned binding to
    // this type.
    return (DialogMallGoTaobaoBinding)bind(component, view, R.layout.dialog_mall_go_taobao);
  }

  @Deprecated
  @NonNull
  public static DialogMallGoTaobaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns the binding created for the new tree.
    return (DialogMallGoTaobaoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_mall_go_taobao, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMallGoTaobaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMallGoTaobaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false inflates the view without a parent's layout params and
    // leaves it unattached.
    return (DialogMallGoTaobaoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_mall_go_taobao, null, false, component);
  }
}
