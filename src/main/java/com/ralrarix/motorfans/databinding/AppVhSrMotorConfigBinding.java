/*
 * Exposes the app_vh_sr_motor_config layout to data binding. Three views found by id are held as
 * final fields: a RecyclerView, a count TextView and an ImageView. Three nullable variables hold
 * an item interaction, a view holder and a SrMotorConfigVO2 value. The views are fixed once in the
 * constructor, while the variables are written through abstract setters that a subclass implements
 * and are read through getters. Static inflate and bind factories create or attach the binding,
 * and the shorter overloads supply DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.search.widget.SrMotorConfigItemInteract;
import com.ralrarix.motorfans.search.widget.SrMotorConfigVO2;

public abstract class AppVhSrMotorConfigBinding extends ViewDataBinding {
  /**
   * Final and non-null; it is set from the view the subclass finds for vh_motor_config_rv and is
   * never reassigned.
   */
  @NonNull
  public final RecyclerView vhMotorConfigRv;

  @NonNull
  public final TextView vhScoreBarTvCount;

  @NonNull
  public final ImageView vhScoreBarTvGreat;

  @Bindable
  public SrMotorConfigItemInteract mItemInteract;

  @Bindable
  public DataBindingViewHolder mVh;

  @Bindable
  public SrMotorConfigVO2 mVo;

  /**
   * Stores the three views passed by the subclass right after super, so they are set before any
   * setter or binding call can run.
   */
  public AppVhSrMotorConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView vhMotorConfigRv, TextView vhScoreBarTvCount, ImageView vhScoreBarTvGreat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vhMotorConfigRv = vhMotorConfigRv;
    this.vhScoreBarTvCount = vhScoreBarTvCount;
    this.vhScoreBarTvGreat = vhScoreBarTvGreat;
  }

  /**
   * The subclass stores the argument into mItemInteract; getItemInteract returns null until that
   * happens.
   */
  public abstract void setItemInteract(@Nullable SrMotorConfigItemInteract itemInteract);

  @Nullable
  public SrMotorConfigItemInteract getItemInteract() {
    return mItemInteract;
  }

  public abstract void setVh(@Nullable DataBindingViewHolder vh);

  @Nullable
  public DataBindingViewHolder getVh() {
    return mVh;
  }

  /**
   * Accepts null, and getVo then returns null as well.
   */
  public abstract void setVo(@Nullable SrMotorConfigVO2 vo);

  @Nullable
  public SrMotorConfigVO2 getVo() {
    return mVo;
  }

  @NonNull
  public static AppVhSrMotorConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; when attachToRoot is false the parent only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppVhSrMotorConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppVhSrMotorConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.app_vh_sr_motor_config through inflateInternal and casts the result to
    // this type without a check.
    return ViewDataBinding.<AppVhSrMotorConfigBinding>inflateInternal(inflater, R.layout.app_vh_sr_motor_config, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AppVhSrMotorConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached view, which is the form a list row can
    // be added to later.
    return ViewDataBinding.<AppVhSrMotorConfigBinding>inflateInternal(inflater, R.layout.app_vh_sr_motor_config, null, false, component);
  }

  public static AppVhSrMotorConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppVhSrMotorConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated app_vh_sr_motor_config layout for the cast to hold.
    return (AppVhSrMotorConfigBinding)bind(component, view, R.layout.app_vh_sr_motor_config);
  }
}
