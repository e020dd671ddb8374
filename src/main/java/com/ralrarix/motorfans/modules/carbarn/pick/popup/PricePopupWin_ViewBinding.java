/*
 * Binds the price popup's option list, DoubleButtonSeekBar, confirm button, extra area and
 * condition label by id from the popup's content view into a PricePopupWin, and nulls all five on
 * unbind.
 */
package com.ralrarix.motorfans.modules.carbarn.pick.popup;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.cars.view.DoubleButtonSeekBar;

public class PricePopupWin_ViewBinding implements Unbinder {
  private PricePopupWin target;

  public PricePopupWin_ViewBinding(PricePopupWin target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.motor_filter_popup_rv, "field 'recyclerView'", RecyclerView.class);
    target.doubleButtonSeekBar = Utils.findRequiredViewAsType(source, R.id.motor_filter_popup_price_seek, "field 'doubleButtonSeekBar'", DoubleButtonSeekBar.class);
    // The confirm button is bound as a TextView, so any TextView subclass at this id, such as a
    // Button, is accepted.
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.motor_filter_popup_price_btn, "field 'btnConfirm'", TextView.class);
    // extArea is bound as a plain View, so no type check applies to it, only its presence under
    // source.
    target.extArea = Utils.findRequiredView(source, R.id.motor_filter_popup_price_ll, "field 'extArea'");
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.motor_filter_popup_price_tv, "field 'tvCondition'", TextView.class);
  }

  @Override
  public void unbind() {
    PricePopupWin target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.doubleButtonSeekBar = null;
    target.btnConfirm = null;
    target.extArea = null;
    target.tvCondition = null;
  }
}
