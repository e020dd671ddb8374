/*
 * Declares the typed view fields, the three bindable references and the inflate and bind entry
 * points for the app_vh_motor_nc_ad_banner layout. Each inflate or bind method ends in
 * ViewDataBinding.inflateInternal or bind with that layout id and returns the concrete binding.
 * The setters are abstract, so a subclass decides whether a new value schedules a view update. The
 * getters return whatever the last setter stored.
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
import com.ralrarix.motorfans.modules.carbarn.vh.MotorNcAdBannerItemInteract;
import com.ralrarix.motorfans.modules.carbarn.vh.MotorNcAdBannerVO2;

public abstract class AppVhMotorNcAdBannerBinding extends ViewDataBinding {
  /**
   * The view references are final, are filled once by the constructor from the mapped view tree,
   * and are annotated non-null for callers.
   */
  @NonNull
  public final TextView vBannerYkjDownPrice;

  @NonNull
  public final TextView vBannerYkjPrice;

  @NonNull
  public final LinearLayout vMotorNcActLL;

  @NonNull
  public final TextView vNcBannerHintTV;

  @NonNull
  public final ImageView vNcBannerLogIV;

  @NonNull
  public final TextView vNcBannerTitleTV;

  @NonNull
  public final ImageView vStrokeCardIV;

  @NonNull
  public final LinearLayout vYkjInfoLL;

  /**
   * These public bindable fields hold the current values. Subclass setters assign them, and the
   * getters below return them.
   */
  @Bindable
  public MotorNcAdBannerVO2 mVo;

  @Bindable
  public MotorNcAdBannerItemInteract mItemInteract;

  @Bindable
  public DataBindingViewHolder mVh;

  /**
   * The view arguments arrive in this declared order, so a subclass must pass its mapped slots in
   * the same sequence.
   */
  public AppVhMotorNcAdBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView vBannerYkjDownPrice, TextView vBannerYkjPrice, LinearLayout vMotorNcActLL,
      TextView vNcBannerHintTV, ImageView vNcBannerLogIV, TextView vNcBannerTitleTV,
      ImageView vStrokeCardIV, LinearLayout vYkjInfoLL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBannerYkjDownPrice = vBannerYkjDownPrice;
    this.vBannerYkjPrice = vBannerYkjPrice;
    this.vMotorNcActLL = vMotorNcActLL;
    this.vNcBannerHintTV = vNcBannerHintTV;
    this.vNcBannerLogIV = vNcBannerLogIV;
    this.vNcBannerTitleTV = vNcBannerTitleTV;
    this.vStrokeCardIV = vStrokeCardIV;
    this.vYkjInfoLL = vYkjInfoLL;
  }

  /**
   * Whether setting vo refreshes any view depends on the subclass implementation.
   */
  public abstract void setVo(@Nullable MotorNcAdBannerVO2 Vo);

  /**
   * Returns null until setVo has stored a value.
   */
  @Nullable
  public MotorNcAdBannerVO2 getVo() {
    return mVo;
  }

  public abstract void setItemInteract(@Nullable MotorNcAdBannerItemInteract ItemInteract);

  @Nullable
  public MotorNcAdBannerItemInteract getItemInteract() {
    return mItemInteract;
  }

  public abstract void setVh(@Nullable DataBindingViewHolder Vh);

  @Nullable
  public DataBindingViewHolder getVh() {
    return mVh;
  }

  /**
   * Uses the app-wide default component, so callers need not supply one.
   */
  @NonNull
  public static AppVhMotorNcAdBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with root supplying layout parameters. The view is added to root only when
   * attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static AppVhMotorNcAdBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppVhMotorNcAdBannerBinding>inflateInternal(inflater, R.layout.app_vh_motor_nc_ad_banner, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no parent layout parameters and is not
   * attached.
   */
  @NonNull
  public static AppVhMotorNcAdBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppVhMotorNcAdBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppVhMotorNcAdBannerBinding>inflateInternal(inflater, R.layout.app_vh_motor_nc_ad_banner, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static AppVhMotorNcAdBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppVhMotorNcAdBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppVhMotorNcAdBannerBinding)bind(component, view, R.layout.app_vh_motor_nc_ad_banner);
  }
}
