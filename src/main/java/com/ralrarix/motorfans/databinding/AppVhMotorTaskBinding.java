/*
 * Gives typed access to the app_vh_motor_task layout. Each child view with an id is exposed as a
 * public final field, and three bindable variables are held: a task value object, a view holder
 * and an item listener. Their setters are abstract and implemented by a subclass, which writes vo
 * text into the views. Callers get an instance from the static inflate or bind factories, which go
 * through ViewDataBinding with either the default binding component or one they supply, and then
 * set the variables.
 */
package com.ralrarix.motorfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.mine.adapter.MotorTaskItemInteract;
import com.ralrarix.motorfans.mine.adapter.MotorTaskVO2;
import com.ralrarix.motorfans.view.CondensedTextView;
import com.ralrarix.motorfans.view.PictureProgressBar;

public abstract class AppVhMotorTaskBinding extends ViewDataBinding {
  /**
   * Like every view field here, this is filled once by the constructor from views the subclass has
   * already resolved, and is never reassigned.
   */
  @NonNull
  public final ImageView ivScore;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPlus;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final CondensedTextView tvScore;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final View viewLine;

  @NonNull
  public final PictureProgressBar viewProgress;

  @NonNull
  public final LinearLayout viewScore;

  @Bindable
  @Nullable
  protected MotorTaskItemInteract mItemInteract;

  @Bindable
  @Nullable
  protected DataBindingViewHolder mVh;

  @Bindable
  @Nullable
  protected MotorTaskVO2 mVo;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding and counts the observable fields the
   * subclass tracks. The view arguments must arrive in this exact order, because the assignments
   * below copy them in that order.
   */
  protected AppVhMotorTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivScore, TextView tvAction, TextView tvCount, TextView tvPlus, TextView tvProgress,
      CondensedTextView tvScore, TextView tvTaskName, View viewLine, PictureProgressBar viewProgress,
      LinearLayout viewScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivScore = ivScore;
    this.tvAction = tvAction;
    this.tvCount = tvCount;
    this.tvPlus = tvPlus;
    this.tvProgress = tvProgress;
    this.tvScore = tvScore;
    this.tvTaskName = tvTaskName;
    this.viewLine = viewLine;
    this.viewProgress = viewProgress;
    this.viewScore = viewScore;
  }

  /**
   * The subclass implementation also decides which views need a refresh and schedules the rebind.
   */
  public abstract void setVo(@Nullable MotorTaskVO2 vo);

  @Nullable
  public MotorTaskVO2 getVo() {
    return mVo;
  }

  public abstract void setItemInteract(@Nullable MotorTaskItemInteract itemInteract);

  @Nullable
  public MotorTaskItemInteract getItemInteract() {
    return mItemInteract;
  }

  public abstract void setVh(@Nullable DataBindingViewHolder vh);

  @Nullable
  public DataBindingViewHolder getVh() {
    return mVh;
  }

  /**
   * With attachToRoot false, the root only supplies layout params and the returned view is not
   * added to it, as with LayoutInflater.
   */
  @NonNull
  public static AppVhMotorTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate paths end here or in the two-argument form below. Both pass the fixed
   * app_vh_motor_task resource.
   */
  @NonNull
  @Deprecated
  public static AppVhMotorTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<AppVhMotorTaskBinding>inflateInternal(inflater, R.layout.app_vh_motor_task, root, attachToRoot, bindingComponent);
  }

  /**
   * There is no parent, so the root view has no layout params until a container adds it.
   */
  @NonNull
  public static AppVhMotorTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppVhMotorTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<AppVhMotorTaskBinding>inflateInternal(inflater, R.layout.app_vh_motor_task, null, false, bindingComponent);
  }

  /**
   * The view must be the root of an app_vh_motor_task inflation.
   */
  public static AppVhMotorTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppVhMotorTaskBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast is needed because the inherited bind returns the general ViewDataBinding type.
    return (AppVhMotorTaskBinding)bind(bindingComponent, view, R.layout.app_vh_motor_task);
  }
}
