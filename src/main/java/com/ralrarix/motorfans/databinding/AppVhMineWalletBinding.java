/*
 * Declares the typed binding for the app_vh_mine_wallet layout. It exposes two TextViews as final
 * fields and four bindable variables with getters, and it leaves the setters abstract for the
 * concrete binding to implement. Every static inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload ends in bind, each with that layout id.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.ralrarix.motorfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.modules.mine.index.widget.MineWalletItemInteract;
import com.ralrarix.motorfans.modules.mine.index.widget.MineWalletVO2;

import osp.leobert.android.tracker.BuryPointContext;

public abstract class AppVhMineWalletBinding extends ViewDataBinding {
  @NonNull
  public final TextView loanLimitTv;

  @NonNull
  public final TextView vhMotorCertifyTvSection;

  /**
   * The bindable variables are public fields so the concrete binding can assign them directly; the
   * getters return them unchanged.
   */
  @Bindable
  public BuryPointContext mBp;

  @Bindable
  public MineWalletItemInteract mItemInteract;

  @Bindable
  public DataBindingViewHolder mVh;

  @Bindable
  public MineWalletVO2 mVo;

  /**
   * The views arrive already resolved; _localFieldCount is passed straight to ViewDataBinding as
   * the number of observable fields the subclass tracks.
   */
  public AppVhMineWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView loanLimitTv, TextView vhMotorCertifyTvSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loanLimitTv = loanLimitTv;
    this.vhMotorCertifyTvSection = vhMotorCertifyTvSection;
  }

  public abstract void setBp(@Nullable BuryPointContext bp);

  @Nullable
  public BuryPointContext getBp() {
    return mBp;
  }

  public abstract void setItemInteract(@Nullable MineWalletItemInteract itemInteract);

  @Nullable
  public MineWalletItemInteract getItemInteract() {
    return mItemInteract;
  }

  public abstract void setVh(@Nullable DataBindingViewHolder vh);

  @Nullable
  public DataBindingViewHolder getVh() {
    return mVh;
  }

  public abstract void setVo(@Nullable MineWalletVO2 vo);

  @Nullable
  public MineWalletVO2 getVo() {
    return mVo;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the view is not attached to anything.
   */
  @NonNull
  public static AppVhMineWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppVhMineWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AppVhMineWalletBinding)ViewDataBinding.inflateInternal(inflater, R.layout.app_vh_mine_wallet, null, false, component);
  }

  @NonNull
  public static AppVhMineWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppVhMineWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the inflated layout producing this binding type, since inflateInternal is
    // declared to return a plain ViewDataBinding.
    return (AppVhMineWalletBinding)ViewDataBinding.inflateInternal(inflater, R.layout.app_vh_mine_wallet, root, attachToRoot, component);
  }

  public static AppVhMineWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppVhMineWalletBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated; the view must come from app_vh_mine_wallet for the
    // cast to hold.
    return (AppVhMineWalletBinding)bind(component, view, R.layout.app_vh_mine_wallet);
  }
}
