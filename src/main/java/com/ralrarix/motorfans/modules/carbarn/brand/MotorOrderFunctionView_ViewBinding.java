/*
 * Binds the order view's displacement and price sections, with their arrows and labels, six fields
 * in all, and nulls them again on unbind. Each required lookup throws if the id is absent or the
 * view is not the requested type.
 */
package com.ralrarix.motorfans.modules.carbarn.brand;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class MotorOrderFunctionView_ViewBinding implements Unbinder {
    private MotorOrderFunctionView target;

    public MotorOrderFunctionView_ViewBinding(MotorOrderFunctionView target) {
        // The view itself is the search root, so the ids must lie in its own hierarchy.
        this(target, target);
    }

    public MotorOrderFunctionView_ViewBinding(MotorOrderFunctionView target, View source) {
        this.target = target;

        // The ids are the same as in the filter view's binding, but only these two sections are
        // bound here; no type section is looked up.
        target.mDisplacementLayout = Utils.findRequiredViewAsType(source, R.id.layout_car_displacement, "field 'mDisplacementLayout'", LinearLayout.class);
        target.mPriceLayout = Utils.findRequiredViewAsType(source, R.id.layout_car_price, "field 'mPriceLayout'", LinearLayout.class);
        target.mDisplacementArrow = Utils.findRequiredViewAsType(source, R.id.img_displacement_arrow, "field 'mDisplacementArrow'", ImageView.class);
        target.mPriceArrow = Utils.findRequiredViewAsType(source, R.id.img_price_arrow, "field 'mPriceArrow'", ImageView.class);
        target.mDisplacementTxt = Utils.findRequiredViewAsType(source, R.id.id_displacement, "field 'mDisplacementTxt'", TextView.class);
        target.mPriceTxt = Utils.findRequiredViewAsType(source, R.id.id_price, "field 'mPriceTxt'", TextView.class);
    }

    @Override
    public void unbind() {
        MotorOrderFunctionView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first makes any second unbind fail fast.
        this.target = null;

        target.mDisplacementLayout = null;
        target.mPriceLayout = null;
        target.mDisplacementArrow = null;
        target.mPriceArrow = null;
        target.mDisplacementTxt = null;
        target.mPriceTxt = null;
    }
}
