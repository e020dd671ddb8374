/*
 * Binds the three views of a custom price row to the row holder: the minimum price input, the
 * maximum price input and the confirm button. unbind sets all three fields back to null. Each
 * lookup requires the id to exist in source with the stated type, or it throws. Only the first
 * unbind succeeds, because it clears the stored target.
 */
package com.ralrarix.motorfans.modules.carbarn.brand.popup;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.view.FloatEditText;

public class PopupCustomPriceItemVH_ViewBinding implements Unbinder {
  private PopupCustomPriceItemVH target;

  @UiThread
  public PopupCustomPriceItemVH_ViewBinding(PopupCustomPriceItemVH target, View source) {
    this.target = target;

    // The two inputs are FloatEditText views. A layout that swaps in a plain EditText would make
    // these lookups fail.
    target.etMinPrice = Utils.findRequiredViewAsType(source, R.id.vh_custom_price_et_min, "field 'etMinPrice'", FloatEditText.class);
    target.etMaxPrice = Utils.findRequiredViewAsType(source, R.id.vh_custom_price_et_max, "field 'etMaxPrice'", FloatEditText.class);
    // The confirm control must be a Button; another view class under this id throws.
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.vh_custom_price_btn_confirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupCustomPriceItemVH target = this.target;
    // A second unbind throws here, leaving the fields as they are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same three fields that the constructor set, so the holder keeps no views after
    // unbind.
    target.etMinPrice = null;
    target.etMaxPrice = null;
    target.btnConfirm = null;
  }
}
