/*
 * Gives typed access to the views of the app_vh_sign_info layout, so callers can reach its rows,
 * labels and containers without looking each one up by id. The static inflate and bind factories
 * pass this layout's resource id to ViewDataBinding. That yields an instance of the concrete
 * subclass, which finds every view and passes it to the protected constructor. No bindable
 * variables are declared, so callers only read the public view fields.
 */
package com.ralrarix.motorfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.R;

public abstract class AppVhSignInfoBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout fgMineLlCnt;

  @NonNull
  public final LinearLayout fgMineRlSign;

  @NonNull
  public final TextView fgMineTvEnergy;

  @NonNull
  public final TextView fgMineTvEnergyTag;

  @NonNull
  public final TextView fgMineTvGift;

  @NonNull
  public final TextView fgMineTvGiftTag;

  @NonNull
  public final LinearLayout llSignView;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvSignValue;

  @NonNull
  public final TextView tvTagEnergy;

  @NonNull
  public final RelativeLayout vhSignRlEnergy;

  @NonNull
  public final RelativeLayout vhSignRlTask;

  /**
   * Stores each view that the subclass has already found into a final field. _localFieldCount is
   * the number of observable fields the subclass tracks; AppVhSignInfoBindingImpl passes 0.
   */
  protected AppVhSignInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout fgMineLlCnt, LinearLayout fgMineRlSign, TextView fgMineTvEnergy,
      TextView fgMineTvEnergyTag, TextView fgMineTvGift, TextView fgMineTvGiftTag,
      LinearLayout llSignView, TextView tvSign, TextView tvSignValue, TextView tvTagEnergy,
      RelativeLayout vhSignRlEnergy, RelativeLayout vhSignRlTask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fgMineLlCnt = fgMineLlCnt;
    this.fgMineRlSign = fgMineRlSign;
    this.fgMineTvEnergy = fgMineTvEnergy;
    this.fgMineTvEnergyTag = fgMineTvEnergyTag;
    this.fgMineTvGift = fgMineTvGift;
    this.fgMineTvGiftTag = fgMineTvGiftTag;
    this.llSignView = llSignView;
    this.tvSign = tvSign;
    this.tvSignValue = tvSignValue;
    this.tvTagEnergy = tvTagEnergy;
    this.vhSignRlEnergy = vhSignRlEnergy;
    this.vhSignRlTask = vhSignRlTask;
  }

  @NonNull
  public static AppVhSignInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component held by DataBindingUtil, so the caller doesn't have to supply
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppVhSignInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, the inflated view is added to root only when root is non-null and
    // attachToRoot is true.
    return ViewDataBinding.<AppVhSignInfoBinding>inflateInternal(inflater, R.layout.app_vh_sign_info, root, attachToRoot, component);
  }

  @NonNull
  public static AppVhSignInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppVhSignInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and the view is never attached, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<AppVhSignInfoBinding>inflateInternal(inflater, R.layout.app_vh_sign_info, null, false, component);
  }

  public static AppVhSignInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppVhSignInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from app_vh_sign_info.
    return (AppVhSignInfoBinding)bind(component, view, R.layout.app_vh_sign_info);
  }
}
