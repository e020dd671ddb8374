package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.modules.carbarn.widget.SaleDetailTabLayout;

/**
 * The binding of activity_sale_coupons_detail (the coupon page): the page reads its title tabs
 * through it; the other views it reaches by their ids.
 */
public abstract class ActivitySaleCouponsDetailBinding extends ViewDataBinding {
    @NonNull
    public final SaleDetailTabLayout vTitleTV;

    protected ActivitySaleCouponsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SaleDetailTabLayout vTitleTV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vTitleTV = vTitleTV;
    }
}
