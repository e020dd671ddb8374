/*
 * Keeps the sign-result dialog's success, tomorrow, gift and earn views and its OK button as
 * public final fields, set once by the subclass. With no variables, callers fill these views
 * directly.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_energy_auto: the result of a sign (streak, energy, gift).
 */
public abstract class DialogEnergyAutoBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogSignTvSuccess;

  @NonNull
  public final TextView dialogSignTvTomorrow;

  @NonNull
  public final RelativeLayout dialogSignRlGift;

  @NonNull
  public final ImageView dialogSignImgGift;

  @NonNull
  public final TextView dialogSignTvGift;

  @NonNull
  public final TextView dialogSignTvEarn;

  @NonNull
  public final TextView tvOk;

  /**
   * Parameters follow the subclass's slots 1 to 7. Five of them are TextViews, so a reordering
   * would compile and bind the wrong view.
   */
  protected DialogEnergyAutoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dialogSignTvSuccess, TextView dialogSignTvTomorrow, RelativeLayout dialogSignRlGift, ImageView dialogSignImgGift, TextView dialogSignTvGift, TextView dialogSignTvEarn, TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogSignTvSuccess = dialogSignTvSuccess;
    this.dialogSignTvTomorrow = dialogSignTvTomorrow;
    this.dialogSignRlGift = dialogSignRlGift;
    this.dialogSignImgGift = dialogSignImgGift;
    this.dialogSignTvGift = dialogSignTvGift;
    this.dialogSignTvEarn = dialogSignTvEarn;
    this.tvOk = tvOk;
  }
}
