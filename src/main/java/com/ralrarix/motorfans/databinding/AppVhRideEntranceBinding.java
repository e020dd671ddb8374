/*
 * Declares the binding type for the app_vh_ride_entrance layout: it holds final references to
 * thirteen of its views and three bindable variables, an item interaction callback, a view holder
 * and a view object. The setters for those variables are left to a subclass. The static inflate
 * methods create the layout and its binding in one step, and bind wraps a view already inflated
 * from that layout. Callers set the variables afterwards, and the subclass turns those calls into
 * view updates.
 */
package com.ralrarix.motorfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.MotorGenderView;
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.modules.home.near.widget.RideEntranceItemInteract;
import com.ralrarix.motorfans.modules.home.near.widget.RideEntranceVO2;
import com.ralrarix.motorfans.view.CondensedTextView;

public abstract class AppVhRideEntranceBinding extends ViewDataBinding {
  /**
   * View fields are assigned once in the constructor and cannot be reassigned; each names a view
   * the subclass located in the inflated tree.
   */
  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final FrameLayout layoutGo;

  @NonNull
  public final LinearLayout layoutRidingData;

  @NonNull
  public final FrameLayout layoutRidingWrapper;

  @NonNull
  public final MotorGenderView rideVhRanker1;

  @NonNull
  public final MotorGenderView rideVhRanker2;

  @NonNull
  public final MotorGenderView rideVhRanker3;

  @NonNull
  public final TextView rideVhTvRank;

  @NonNull
  public final CondensedTextView tvDistance;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final RelativeLayout vhRankInfo;

  @NonNull
  public final LinearLayout vhRankNone;

  /**
   * Bindable variables are plain public fields, so writing them directly skips the subclass
   * setters and no dirty bit or rebind follows.
   */
  @Bindable
  public RideEntranceItemInteract mItemInteract;

  @Bindable
  public DataBindingViewHolder mVh;

  @Bindable
  public RideEntranceVO2 mVo;

  /**
   * Each view argument is stored into the field of the same name, so the subclass must pass them
   * in parameter order; _localFieldCount goes to ViewDataBinding unchanged.
   */
  public AppVhRideEntranceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGo, FrameLayout layoutGo, LinearLayout layoutRidingData,
      FrameLayout layoutRidingWrapper, MotorGenderView rideVhRanker1, MotorGenderView rideVhRanker2,
      MotorGenderView rideVhRanker3, TextView rideVhTvRank, CondensedTextView tvDistance,
      TextView tvNormal, TextView tvState, RelativeLayout vhRankInfo, LinearLayout vhRankNone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGo = ivGo;
    this.layoutGo = layoutGo;
    this.layoutRidingData = layoutRidingData;
    this.layoutRidingWrapper = layoutRidingWrapper;
    this.rideVhRanker1 = rideVhRanker1;
    this.rideVhRanker2 = rideVhRanker2;
    this.rideVhRanker3 = rideVhRanker3;
    this.rideVhTvRank = rideVhTvRank;
    this.tvDistance = tvDistance;
    this.tvNormal = tvNormal;
    this.tvState = tvState;
    this.vhRankInfo = vhRankInfo;
    this.vhRankNone = vhRankNone;
  }

  /**
   * Getters return whatever the last setter stored, or null before any call.
   */
  public abstract void setItemInteract(@Nullable RideEntranceItemInteract itemInteract);

  @Nullable
  public RideEntranceItemInteract getItemInteract() {
    return mItemInteract;
  }

  public abstract void setVh(@Nullable DataBindingViewHolder vh);

  @Nullable
  public DataBindingViewHolder getVh() {
    return mVh;
  }

  public abstract void setVo(@Nullable RideEntranceVO2 vo);

  @Nullable
  public RideEntranceVO2 getVo() {
    return mVo;
  }

  /**
   * Uses the default DataBindingComponent; root supplies layout params and attachToRoot decides
   * whether the new view is also added to it.
   */
  @NonNull
  public static AppVhRideEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the new root view gets no layout params until a container adds it.
   */
  @NonNull
  public static AppVhRideEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppVhRideEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is never attached here.
    return ViewDataBinding.<AppVhRideEntranceBinding>inflateInternal(inflater, R.layout.app_vh_ride_entrance, null, false, component);
  }

  @NonNull
  @Deprecated
  public static AppVhRideEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppVhRideEntranceBinding>inflateInternal(inflater, R.layout.app_vh_ride_entrance, root, attachToRoot, component);
  }

  /**
   * The view must come from app_vh_ride_entrance, because the overload below casts the result to
   * this type.
   */
  public static AppVhRideEntranceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppVhRideEntranceBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppVhRideEntranceBinding)bind(component, view, R.layout.app_vh_ride_entrance);
  }
}
