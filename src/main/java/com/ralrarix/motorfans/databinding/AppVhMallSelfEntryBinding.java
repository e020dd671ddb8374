/*
 * Declares the binding for a single-image mall entry. It keeps the one image view and three
 * bindable variables (view object, item-interaction handler and view holder) and leaves the
 * setters to a subclass. Static inflate and bind methods create the binding for the
 * app_vh_mall_self_entry layout or attach it to an existing view.
 */
package com.ralrarix.motorfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.modules.mall.vh.MallSelfEntryItemInteract;
import com.ralrarix.motorfans.modules.mall.vh.MallSelfEntryVO2;

public abstract class AppVhMallSelfEntryBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView image;
  @Bindable
  public MallSelfEntryVO2 mVo;
  @Bindable
  public MallSelfEntryItemInteract mItemInteract;
  @Bindable
  public DataBindingViewHolder mVh;

  /**
   * The image arrives already looked up by the subclass constructor; _localFieldCount is forwarded
   * to the base class unchanged.
   */
  public AppVhMallSelfEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setVo(@Nullable MallSelfEntryVO2 Vo);

  @Nullable
  public MallSelfEntryVO2 getVo() {
    return mVo;
  }

  public abstract void setItemInteract(@Nullable MallSelfEntryItemInteract ItemInteract);

  @Nullable
  public MallSelfEntryItemInteract getItemInteract() {
    return mItemInteract;
  }

  public abstract void setVh(@Nullable DataBindingViewHolder Vh);

  @Nullable
  public DataBindingViewHolder getVh() {
    return mVh;
  }

  /**
   * Same as the four-argument form, using the default binding component.
   */
  @NonNull
  public static AppVhMallSelfEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppVhMallSelfEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppVhMallSelfEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Deprecated form that takes an explicit component; it passes a null parent and attach false
    // to inflateInternal.
    return ViewDataBinding.<AppVhMallSelfEntryBinding>inflateInternal(inflater, R.layout.app_vh_mall_self_entry, null, false, component);
  }

  @NonNull
  @Deprecated
  public static AppVhMallSelfEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppVhMallSelfEntryBinding>inflateInternal(inflater, R.layout.app_vh_mall_self_entry, root, attachToRoot, component);
  }

  public static AppVhMallSelfEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppVhMallSelfEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from app_vh_mall_self_entry instead of inflating a new
    // one, and casts the result to this type.
    return (AppVhMallSelfEntryBinding)bind(component, view, R.layout.app_vh_mall_self_entry);
  }
}
