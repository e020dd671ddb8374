/*
 * Binds a list row's radio button, by the vh_order_rb id, to the radioButton field of the row
 * holder, and nulls that field on unbind. Only the first unbind succeeds.
 */
package com.ralrarix.motorfans.modules.carbarn.brand.popup;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class OrderItemVH_ViewBinding implements Unbinder {
  private OrderItemVH target;

  @UiThread
  public OrderItemVH_ViewBinding(OrderItemVH target, View source) {
    this.target = target;

    // The lookup throws if the row layout lacks the id or holds something other than a RadioButton
    // there.
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.vh_order_rb, "field 'radioButton'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderItemVH target = this.target;
    // A repeated unbind throws before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioButton = null;
  }
}
