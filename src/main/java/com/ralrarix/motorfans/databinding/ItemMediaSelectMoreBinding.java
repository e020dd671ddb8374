/*
 * Declares the typed view holder for the item_media_select_more layout, with a square root layout
 * and an image view. It declares no bindable variables. The short inflate and bind overloads add
 * the default binding component and call the deprecated ones, which inflate or attach through
 * ViewDataBinding.
 */
package com.ralrarix.motorfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.ui.selectimg.SquareRelativeLayout;

public abstract class ItemMediaSelectMoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final SquareRelativeLayout rlRoot;

  /**
   * Receives both views already resolved by the subclass.
   */
  public ItemMediaSelectMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPic, SquareRelativeLayout rlRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.rlRoot = rlRoot;
  }

  @NonNull
  public static ItemMediaSelectMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMediaSelectMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to a view already inflated from item_media_select_more.
   */
  public static ItemMediaSelectMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMediaSelectMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root.
    return ViewDataBinding.<ItemMediaSelectMoreBinding>inflateInternal(inflater, R.layout.item_media_select_more, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMediaSelectMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller adds the returned root to a container.
    return ViewDataBinding.<ItemMediaSelectMoreBinding>inflateInternal(inflater, R.layout.item_media_select_more, null, false, component);
  }

  @Deprecated
  public static ItemMediaSelectMoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMediaSelectMoreBinding)bind(component, view, R.layout.item_media_select_more);
  }
}
