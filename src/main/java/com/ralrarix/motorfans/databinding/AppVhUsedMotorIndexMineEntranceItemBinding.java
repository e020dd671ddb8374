/*
 * Base type for the entrance-item row binding. It exposes the row's FrameLayout and title TextView
 * as final fields and holds four @Bindable variables, which the concrete subclass fills through
 * abstract setters. Static inflate and bind methods tie the type to
 * R.layout.app_vh_used_motor_index_mine_entrance_item. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one. The getters
 * return the stored fields directly, so a value shows up here only after a subclass setter has
 * assigned it.
 */
package com.ralrarix.motorfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.modules.usedmotor.widget.UsedMotorIndexMineEntranceItemItemInteract;
import com.ralrarix.motorfans.modules.usedmotor.widget.UsedMotorIndexMineEntranceItemVO2;

import osp.leobert.android.tracker.BuryPointContext;

public abstract class AppVhUsedMotorIndexMineEntranceItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rlEntrance;

  @NonNull
  public final TextView tvEntranceTitle;

  /**
   * Assigned by the subclass's setVo. Writing this public field directly skips that setter's dirty
   * bit and rebind request.
   */
  @Bindable
  public UsedMotorIndexMineEntranceItemVO2 mVo;

  @Bindable
  public BuryPointContext mBp;

  /**
   * Assigned by setItemInteract in the subclass; the click handler reads it at the moment of each
   * click.
   */
  @Bindable
  public UsedMotorIndexMineEntranceItemItemInteract mItemInteract;

  @Bindable
  public DataBindingViewHolder mVh;

  /**
   * Receives views the subclass has already cast from the mapped bindings array; _localFieldCount
   * is passed to ViewDataBinding unchanged.
   */
  public AppVhUsedMotorIndexMineEntranceItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout rlEntrance, TextView tvEntranceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlEntrance = rlEntrance;
    this.tvEntranceTitle = tvEntranceTitle;
  }

  @NonNull
  public static AppVhUsedMotorIndexMineEntranceItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so a component installed through
    // DataBindingUtil.setDefaultComponent applies here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppVhUsedMotorIndexMineEntranceItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent: the delegated overload passes a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppVhUsedMotorIndexMineEntranceItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding built for it, typed as this
    // class.
    return ViewDataBinding.<AppVhUsedMotorIndexMineEntranceItemBinding>inflateInternal(inflater, R.layout.app_vh_used_motor_index_mine_entrance_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AppVhUsedMotorIndexMineEntranceItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<AppVhUsedMotorIndexMineEntranceItemBinding>inflateInternal(inflater, R.layout.app_vh_used_motor_index_mine_entrance_item, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static AppVhUsedMotorIndexMineEntranceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppVhUsedMotorIndexMineEntranceItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast targets this base type; the object itself is whatever ViewDataBinding.bind builds
    // for this layout id.
    return (AppVhUsedMotorIndexMineEntranceItemBinding)bind(component, view, R.layout.app_vh_used_motor_index_mine_entrance_item);
  }

  @Nullable
  public UsedMotorIndexMineEntranceItemVO2 getVo() {
    return mVo;
  }

  /**
   * Abstract, so the subclass decides whether storing the value marks anything dirty or schedules
   * a rebind.
   */
  public abstract void setVo(@Nullable UsedMotorIndexMineEntranceItemVO2 vo);

  @Nullable
  public BuryPointContext getBp() {
    return mBp;
  }

  public abstract void setBp(@Nullable BuryPointContext bp);

  @Nullable
  public UsedMotorIndexMineEntranceItemItemInteract getItemInteract() {
    return mItemInteract;
  }

  public abstract void setItemInteract(
      @Nullable UsedMotorIndexMineEntranceItemItemInteract itemInteract);

  @Nullable
  public DataBindingViewHolder getVh() {
    return mVh;
  }

  public abstract void setVh(@Nullable DataBindingViewHolder vh);
}
