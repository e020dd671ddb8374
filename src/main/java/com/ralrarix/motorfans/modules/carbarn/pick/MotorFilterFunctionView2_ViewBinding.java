/*
 * Looks up the views of the filter bar's option groups by id, stores them in the target's fields,
 * and clears those fields again on unbind. The one-argument constructor passes the target itself
 * as the search root, so MotorFilterFunctionView2 is a View and every id must lie in its own
 * subtree. Binding must run before any code reads these fields, and unbind may run only once per
 * binding.
 */
package com.ralrarix.motorfans.modules.carbarn.pick;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class MotorFilterFunctionView2_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private MotorFilterFunctionView2 target;

  public MotorFilterFunctionView2_ViewBinding(MotorFilterFunctionView2 target) {
    this(target, target);
  }

  public MotorFilterFunctionView2_ViewBinding(MotorFilterFunctionView2 target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent from
    // source or its view is not of the given class, so a layout missing any of these views fails
    // here rather than at first use.
    target.mOrderLayout = Utils.findRequiredViewAsType(source, R.id.layout_car_type, "field 'mOrderLayout'", LinearLayout.class);
    target.mDisplacementLayout = Utils.findRequiredViewAsType(source, R.id.layout_car_displacement, "field 'mDisplacementLayout'", LinearLayout.class);
    target.mPriceLayout = Utils.findRequiredViewAsType(source, R.id.layout_car_price, "field 'mPriceLayout'", LinearLayout.class);
    target.mBrandLayout = Utils.findRequiredViewAsType(source, R.id.layout_car_brand, "field 'mBrandLayout'", LinearLayout.class);
    target.mMoreLayout = Utils.findRequiredViewAsType(source, R.id.layout_car_more, "field 'mMoreLayout'", LinearLayout.class);
    // The four arrows go with the type, displacement, price and brand groups; the more group gets
    // a layout and a text but no arrow field.
    target.mOrderArrow = Utils.findRequiredViewAsType(source, R.id.img_type_arrow, "field 'mOrderArrow'", ImageView.class);
    target.mDisplacementArrow = Utils.findRequiredViewAsType(source, R.id.img_displacement_arrow, "field 'mDisplacementArrow'", ImageView.class);
    target.mPriceArrow = Utils.findRequiredViewAsType(source, R.id.img_price_arrow, "field 'mPriceArrow'", ImageView.class);
    target.mBrandArrow = Utils.findRequiredViewAsType(source, R.id.img_brand_arrow, "field 'mBrandArrow'", ImageView.class);
    target.mTypeTxt = Utils.findRequiredViewAsType(source, R.id.id_type, "field 'mTypeTxt'", TextView.class);
    target.mDisplacementTxt = Utils.findRequiredViewAsType(source, R.id.id_displacement, "field 'mDisplacementTxt'", TextView.class);
    target.mPriceTxt = Utils.findRequiredViewAsType(source, R.id.id_price, "field 'mPriceTxt'", TextView.class);
    target.mBrandTxt = Utils.findRequiredViewAsType(source, R.id.id_brand, "field 'mBrandTxt'", TextView.class);
    target.mMoreTxt = Utils.findRequiredViewAsType(source, R.id.id_more, "field 'mMoreTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled first, so a second unbind finds null and throws
    // instead of clearing twice.
    MotorFilterFunctionView2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderLayout = null;
    target.mDisplacementLayout = null;
    target.mPriceLayout = null;
    target.mBrandLayout = null;
    target.mMoreLayout = null;
    target.mOrderArrow = null;
    target.mDisplacementArrow = null;
    target.mPriceArrow = null;
    target.mBrandArrow = null;
    target.mTypeTxt = null;
    target.mDisplacementTxt = null;
    target.mPriceTxt = null;
    target.mBrandTxt = null;
    target.mMoreTxt = null;
  }
}
