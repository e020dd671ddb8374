/*
 * Binds the twelve views of a CarModelItemVH2 row to its fields and clears them on unbind. The
 * constructor finds each view by resource id under the source view. Most are cast to TextView, the
 * flow layout to FlexboxLayout, and two containers stay plain Views. unbind nulls the stored
 * target first, so a repeat call throws, and then drops every field so the holder keeps no view
 * references.
 */
package com.ralrarix.motorfans.cars.vovh;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.ralrarix.motorfans.R;

public class CarModelItemVH2_ViewBinding implements Unbinder {
    private CarModelItemVH2 target;

    public CarModelItemVH2_ViewBinding(CarModelItemVH2 target, View source) {
        this.target = target;

        target.vModelNameTV = Utils.findRequiredViewAsType(source, R.id.tv_model_name, "field 'vModelNameTV'", TextView.class);
        target.vStatueTV = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'vStatueTV'", TextView.class);
        target.vPriceNowTV = Utils.findRequiredViewAsType(source, R.id.tv_price_now, "field 'vPriceNowTV'", TextView.class);
        // FlexboxLayout comes from the Google flexbox library. A view of another class under
        // flowlayout fails the type check with an exception naming vFlowlayout.
        target.vFlowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'vFlowlayout'", FlexboxLayout.class);
        target.vPricePreTV = Utils.findRequiredViewAsType(source, R.id.tv_price_pre, "field 'vPricePreTV'", TextView.class);
        target.vAskPriceTV = Utils.findRequiredViewAsType(source, R.id.tv_ask_price, "field 'vAskPriceTV'", TextView.class);
        target.vCompareTV = Utils.findRequiredViewAsType(source, R.id.tv_compare, "field 'vCompareTV'", TextView.class);
        // findRequiredView does no type check, so any View subclass under cl_container is
        // accepted.
        target.vContainerView = Utils.findRequiredView(source, R.id.cl_container, "field 'vContainerView'");
        target.vGroupNameTV = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'vGroupNameTV'", TextView.class);
        target.vBottomSaleInfoLL = Utils.findRequiredView(source, R.id.ll_bottom_sale_info, "field 'vBottomSaleInfoLL'");
        target.vSaleBtnTV = Utils.findRequiredViewAsType(source, R.id.tv_bottom_sale_info_btn, "field 'vSaleBtnTV'", TextView.class);
        target.vSaleAskBtnTV = Utils.findRequiredViewAsType(source, R.id.tv_bottom_sale_ask_btn, "field 'vSaleAskBtnTV'", TextView.class);
    }

    @Override
    public void unbind() {
        CarModelItemVH2 target = this.target;
        // A null target here means unbind already ran. Throwing keeps a second call from passing
        // unnoticed and nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vModelNameTV = null;
        target.vStatueTV = null;
        target.vPriceNowTV = null;
        target.vFlowlayout = null;
        target.vPricePreTV = null;
        target.vAskPriceTV = null;
        target.vCompareTV = null;
        target.vContainerView = null;
        target.vGroupNameTV = null;
        target.vBottomSaleInfoLL = null;
        target.vSaleBtnTV = null;
        target.vSaleAskBtnTV = null;
    }
}
