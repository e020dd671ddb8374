/*
 * Finds the low and high price fields and the confirm button of a MoreEditPriceVH in the source
 * view and stores them on the holder; unbind later drops all three references.
 */
package com.ralrarix.motorfans.modules.carbarn.filter.vh;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class MoreEditPriceVH_ViewBinding implements Unbinder {
  private MoreEditPriceVH target;

  public MoreEditPriceVH_ViewBinding(MoreEditPriceVH target, View source) {
    this.target = target;

    // Both price views must be EditText. The quoted field name only feeds the exception thrown
    // when an id is absent or points to a view of the wrong type.
    target.vLowET = Utils.findRequiredViewAsType(source, R.id.et_price_low, "field 'vLowET'", EditText.class);
    target.vHeightET = Utils.findRequiredViewAsType(source, R.id.et_price_high, "field 'vHeightET'", EditText.class);
    target.vEnterBtn = Utils.findRequiredViewAsType(source, R.id.id_price_confirm, "field 'vEnterBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreEditPriceVH target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLowET = null;
    target.vHeightET = null;
    target.vEnterBtn = null;
  }
}
