/*
 * Gives typed access to the app_vh_second_hand_agency layout. It exposes eight child views with
 * ids as public final fields: a FlexboxLayout, a logo image and six text views. It also holds
 * three bindable variables for an agency value object, a view holder and an item listener. A
 * subclass implements the setters and fills the views. The static inflate and bind factories are
 * the entry points, each passing the fixed layout resource to ViewDataBinding with the default or
 * a given binding component.
 */
package com.ralrarix.motorfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.cars.second.vh.SecondHandAgencyItemInteract;
import com.ralrarix.motorfans.cars.second.vh.SecondHandAgencyVO2;
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;

public abstract class AppVhSecondHandAgencyBinding extends ViewDataBinding {
  /**
   * Like every view field here, this is set once in the constructor and never reassigned.
   */
  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tv4s;

  @NonNull
  public final TextView tvAgencyName;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTrail;

  @Bindable
  @Nullable
  protected SecondHandAgencyVO2 mVo;

  @Bindable
  @Nullable
  protected DataBindingViewHolder mVh;

  @Bindable
  @Nullable
  protected SecondHandAgencyItemInteract mItemInteract;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable fields tracked. The
   * view arguments must match the order of the assignments below.
   */
  protected AppVhSecondHandAgencyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FlexboxLayout flexboxLayout, ImageView ivLogo, TextView tv4s,
      TextView tvAgencyName, TextView tvDistance, TextView tvLabel, TextView tvLocation,
      TextView tvTrail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flexboxLayout = flexboxLayout;
    this.ivLogo = ivLogo;
    this.tv4s = tv4s;
    this.tvAgencyName = tvAgencyName;
    this.tvDistance = tvDistance;
    this.tvLabel = tvLabel;
    this.tvLocation = tvLocation;
    this.tvTrail = tvTrail;
  }

  /**
   * The subclass implementation decides whether storing the value also schedules a rebind.
   */
  public abstract void setVo(@Nullable SecondHandAgencyVO2 vo);

  @Nullable
  public SecondHandAgencyVO2 getVo() {
    return mVo;
  }

  /**
   * Abstract like the other setters; the getter returns the last value stored.
   */
  public abstract void setVh(@Nullable DataBindingViewHolder vh);

  @Nullable
  public DataBindingViewHolder getVh() {
    return mVh;
  }

  public abstract void setItemInteract(@Nullable SecondHandAgencyItemInteract itemInteract);

  @Nullable
  public SecondHandAgencyItemInteract getItemInteract() {
    return mItemInteract;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the view is not added to it.
   */
  @NonNull
  public static AppVhSecondHandAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the two-argument form, with the fixed
   * app_vh_second_hand_agency resource.
   */
  @NonNull
  @Deprecated
  public static AppVhSecondHandAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<AppVhSecondHandAgencyBinding>inflateInternal(inflater, R.layout.app_vh_second_hand_agency, root, attachToRoot, bindingComponent);
  }

  /**
   * No parent is given, so the root view lacks layout params until a container adds it.
   */
  @NonNull
  public static AppVhSecondHandAgencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppVhSecondHandAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<AppVhSecondHandAgencyBinding>inflateInternal(inflater, R.layout.app_vh_second_hand_agency, null, false, bindingComponent);
  }

  /**
   * The view must be the root of an app_vh_second_hand_agency inflation.
   */
  public static AppVhSecondHandAgencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppVhSecondHandAgencyBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast narrows the general ViewDataBinding that the inherited bind returns.
    return (AppVhSecondHandAgencyBinding)bind(bindingComponent, view, R.layout.app_vh_second_hand_agency);
  }
}
