/*
 * Exposes the app_vh_used_motor_index_mine_entrance layout to data binding. The binding holds one
 * RecyclerView found by id as a final field and four nullable variables: a BuryPointContext, an
 * entrance item interaction, a view holder and a UsedMotorIndexMineEntranceVO2 value. The view is
 * fixed in the constructor, while each variable is written through an abstract setter that a
 * subclass implements and is read through a getter. Static inflate and bind factories either
 * inflate the layout or attach to an existing root view, and the shorter overloads pass
 * DataBindingUtil's default component.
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
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.modules.usedmotor.widget.UsedMotorIndexMineEntranceItemInteract;
import com.ralrarix.motorfans.modules.usedmotor.widget.UsedMotorIndexMineEntranceVO2;

import osp.leobert.android.tracker.BuryPointContext;

public abstract class AppVhUsedMotorIndexMineEntranceBinding extends ViewDataBinding {
  /**
   * Final and non-null; it is set once from the constructor argument and is never reassigned.
   */
  @NonNull
  public final RecyclerView rvEntrance;

  @Bindable
  public BuryPointContext mBp;

  @Bindable
  public UsedMotorIndexMineEntranceItemInteract mItemInteract;

  @Bindable
  public DataBindingViewHolder mVh;

  @Bindable
  public UsedMotorIndexMineEntranceVO2 mVo;

  /**
   * The subclass passes the RecyclerView it finds in the layout, and it is stored right after
   * super, before any setter can run.
   */
  public AppVhUsedMotorIndexMineEntranceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvEntrance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvEntrance = rvEntrance;
  }

  /**
   * The subclass stores the argument into mBp; getBp returns null until a value is set.
   */
  public abstract void setBp(@Nullable BuryPointContext bp);

  @Nullable
  public BuryPointContext getBp() {
    return mBp;
  }

  /**
   * Sets mItemInteract through the subclass; passing null clears it, and getItemInteract then
   * returns null.
   */
  public abstract void setItemInteract(@Nullable UsedMotorIndexMineEntranceItemInteract itemInteract);

  @Nullable
  public UsedMotorIndexMineEntranceItemInteract getItemInteract() {
    return mItemInteract;
  }

  public abstract void setVh(@Nullable DataBindingViewHolder vh);

  @Nullable
  public DataBindingViewHolder getVh() {
    return mVh;
  }

  /**
   * Null is accepted and is returned unchanged by getVo.
   */
  public abstract void setVo(@Nullable UsedMotorIndexMineEntranceVO2 vo);

  @Nullable
  public UsedMotorIndexMineEntranceVO2 getVo() {
    return mVo;
  }

  @NonNull
  public static AppVhUsedMotorIndexMineEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; when attachToRoot is false the parent only provides layout
    // parameters, and the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppVhUsedMotorIndexMineEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppVhUsedMotorIndexMineEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.app_vh_used_motor_index_mine_entrance and casts the result to this type
    // without a check, so that layout must map to this class.
    return ViewDataBinding.<AppVhUsedMotorIndexMineEntranceBinding>inflateInternal(inflater, R.layout.app_vh_used_motor_index_mine_entrance, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AppVhUsedMotorIndexMineEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached view with no parent layout parameters.
    return ViewDataBinding.<AppVhUsedMotorIndexMineEntranceBinding>inflateInternal(inflater, R.layout.app_vh_used_motor_index_mine_entrance, null, false, component);
  }

  public static AppVhUsedMotorIndexMineEntranceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppVhUsedMotorIndexMineEntranceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated app_vh_used_motor_index_mine_entrance layout for
    // the cast to hold.
    return (AppVhUsedMotorIndexMineEntranceBinding)bind(component, view, R.layout.app_vh_used_motor_index_mine_entrance);
  }
}
