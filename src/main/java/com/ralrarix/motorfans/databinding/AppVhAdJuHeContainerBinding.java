/*
 * Declares the typed binding for the JuHe ad container row. It holds three view fields fixed at
 * construction and three bindable variables whose setters a subclass implements. A row holder can
 * therefore set vo, vh and itemInteract without knowing the concrete class.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.business.ad.vh.AdJuHeContainerItemInteract;
import com.ralrarix.motorfans.business.ad.vh.AdJuHeContainerVO2;
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;

/**
 * Binding of the app_vh_ad_ju_he_container layout: the aggregated (JuHe) ad's container, its close
 * button and reward tip; vo drives which of the last two show.
 */
public abstract class AppVhAdJuHeContainerBinding extends ViewDataBinding {
  /**
   * executeBindings in the Impl leaves this view alone; only ivClose and tvRewardTip change
   * visibility there.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView tvRewardTip;

  @Bindable
  public AdJuHeContainerItemInteract mItemInteract;

  @Bindable
  public DataBindingViewHolder mVh;

  /**
   * These fields are public as well as having getters, but assigning mVo directly sets no dirty
   * flag and schedules no rebind, so write it through setVo.
   */
  @Bindable
  public AdJuHeContainerVO2 mVo;

  /**
   * Takes the views the subclass already found through its view mapping. The fields are final, so
   * the view set is fixed for the binding's life.
   */
  public AppVhAdJuHeContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, AppCompatImageView ivClose, TextView tvRewardTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivClose = ivClose;
    this.tvRewardTip = tvRewardTip;
  }

  public abstract void setItemInteract(@Nullable AdJuHeContainerItemInteract itemInteract);

  @Nullable
  public AdJuHeContainerItemInteract getItemInteract() {
    return mItemInteract;
  }

  public abstract void setVh(@Nullable DataBindingViewHolder vh);

  @Nullable
  public DataBindingViewHolder getVh() {
    return mVh;
  }

  /**
   * The Impl marks vo dirty and schedules a rebind here. The getter only returns the last value
   * set, which is null until a setter runs.
   */
  public abstract void setVo(@Nullable AdJuHeContainerVO2 vo);

  @Nullable
  public AdJuHeContainerVO2 getVo() {
    return mVo;
  }
}
