/*
 * Declares the binding for the app_vh_r_m7_day_time layout. It exposes the RecyclerView gv7days as
 * a final field. It holds three bindable variables, an RM7DayTimeItemInteract, a
 * DataBindingViewHolder and an RM7DayTimeVO2, each with a getter and an abstract setter. The
 * static inflate and bind overloads that take no component pass DataBindingUtil's default
 * component to the deprecated overloads, which give ViewDataBinding the fixed layout id. The
 * concrete subclass supplies gv7days through the constructor and implements the setters.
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
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RM7DayTimeItemInteract;
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RM7DayTimeVO2;

public abstract class AppVhRM7DayTimeBinding extends ViewDataBinding {
  /**
   * The constructor sets this once, with the list view the subclass located by its id.
   */
  @NonNull
  public final RecyclerView gv7days;

  @Bindable
  public RM7DayTimeItemInteract mItemInteract;

  @Bindable
  public DataBindingViewHolder mVh;

  @Bindable
  public RM7DayTimeVO2 mVo;

  /**
   * The subclass passes the RecyclerView taken from its mapped view array, together with its local
   * field count.
   */
  public AppVhRM7DayTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView gv7days) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gv7days = gv7days;
  }

  @Nullable
  public RM7DayTimeItemInteract getItemInteract() {
    return mItemInteract;
  }

  public abstract void setItemInteract(@Nullable RM7DayTimeItemInteract itemInteract);

  @Nullable
  public DataBindingViewHolder getVh() {
    return mVh;
  }

  public abstract void setVh(@Nullable DataBindingViewHolder vh);

  @Nullable
  public RM7DayTimeVO2 getVo() {
    return mVo;
  }

  public abstract void setVo(@Nullable RM7DayTimeVO2 vo);

  @NonNull
  public static AppVhRM7DayTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This only supplies the default component before delegating to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppVhRM7DayTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppVhRM7DayTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and no attach, the same as the single-argument overload.
    return ViewDataBinding.<AppVhRM7DayTimeBinding>inflateInternal(inflater, R.layout.app_vh_r_m7_day_time, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AppVhRM7DayTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppVhRM7DayTimeBinding>inflateInternal(inflater, R.layout.app_vh_r_m7_day_time, root, attachToRoot, component);
  }

  public static AppVhRM7DayTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppVhRM7DayTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from app_vh_r_m7_day_time; the existing hierarchy is mapped
    // rather than inflated again.
    return (AppVhRM7DayTimeBinding)bind(component, view, R.layout.app_vh_r_m7_day_time);
  }
}
