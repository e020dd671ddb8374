package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_sale_invoice_publish (the order's invoice page); the page reaches its views itself.
 */
public abstract class ActivitySaleInvoicePublishBinding extends ViewDataBinding {
    protected ActivitySaleInvoicePublishBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
