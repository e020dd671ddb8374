/*
 * Fills the filter view's nine @BindView fields, which are three section layouts, three arrows and
 * three labels, and clears them on unbind. ButterKnife.bind(this, contentView) in the view reaches
 * the two-argument constructor. Each lookup throws if its id is missing or holds a different
 * widget type, so the inflated layout must contain all nine ids.
 */
package com.ralrarix.motorfans.modules.carbarn.brand;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class MotorFilterFunctionView_ViewBinding implements Unbinder {
    private MotorFilterFunctionView target;

    public MotorFilterFunctionView_ViewBinding(MotorFilterFunctionView target) {
        // Used when the view binds to itself. Searching the view finds the same children as
        // searching its inflated content, since inflate returned the view itself.
        this(target, target);
    }

    public MotorFilterFunctionView_ViewBinding(MotorFilterFunctionView target, View source) {
        this.target = target;

        // Ids match the @BindView annotations on the view's fields.
        target.mTypeLayout = Utils.findRequiredViewAsType(source, R.id.layout_car_type, "field 'mTypeLayout'", LinearLayout.class);
        target.mDisplacementLayout = Utils.findRequiredViewAsType(source, R.id.layout_car_displacement, "field 'mDisplacementLayout'", LinearLayout.class);
        target.mPriceLayout = Utils.findRequiredViewAsType(source, R.id.layout_car_price, "field 'mPriceLayout'", LinearLayout.class);
        target.mTypeArrow = Utils.findRequiredViewAsType(source, R.id.img_type_arrow, "field 'mTypeArrow'", ImageView.class);
        target.mDisplacementArrow = Utils.findRequiredViewAsType(source, R.id.img_displacement_arrow, "field 'mDisplacementArrow'", ImageView.class);
        target.mPriceArrow = Utils.findRequiredViewAsType(source, R.id.img_price_arrow, "field 'mPriceArrow'", ImageView.class);
        target.mTypeTxt = Utils.findRequiredViewAsType(source, R.id.id_type, "field 'mTypeTxt'", TextView.class);
        target.mDisplacementTxt = Utils.findRequiredViewAsType(source, R.id.id_displacement, "field 'mDisplacementTxt'", TextView.class);
        target.mPriceTxt = Utils.findRequiredViewAsType(source, R.id.id_price, "field 'mPriceTxt'", TextView.class);
    }

    @Override
    public void unbind() {
        MotorFilterFunctionView target = this.target;
        // Only the first unbind succeeds; later calls throw because target has been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTypeLayout = null;
        target.mDisplacementLayout = null;
        target.mPriceLayout = null;
        target.mTypeArrow = null;
        target.mDisplacementArrow = null;
        target.mPriceArrow = null;
        target.mTypeTxt = null;
        target.mDisplacementTxt = null;
        target.mPriceTxt = null;
    }
}
