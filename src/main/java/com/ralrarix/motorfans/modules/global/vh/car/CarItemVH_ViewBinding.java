/*
 * Binds a CarItemVH's picture and three text views from the item view by id, and unbind nulls them
 * so the holder no longer refers to them.
 */
package com.ralrarix.motorfans.modules.global.vh.car;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class CarItemVH_ViewBinding implements Unbinder {
  private CarItemVH target;

  public CarItemVH_ViewBinding(CarItemVH target, View source) {
    this.target = target;

    // Each lookup fails at once when its id is absent or its view is not of the expected class.
    target.carIV = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'carIV'", ImageView.class);
    target.carNameTV = Utils.findRequiredViewAsType(source, R.id.tv_name_car, "field 'carNameTV'", TextView.class);
    target.carCylinderTV = Utils.findRequiredViewAsType(source, R.id.tv_cylinder_car, "field 'carCylinderTV'", TextView.class);
    target.carPriceTV = Utils.findRequiredViewAsType(source, R.id.tv_car_price, "field 'carPriceTV'", TextView.class);
  }

  @Override
  public void unbind() {
    CarItemVH target = this.target;
    // A second unbind finds the target already cleared and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carIV = null;
    target.carNameTV = null;
    target.carCylinderTV = null;
    target.carPriceTV = null;
  }
}
