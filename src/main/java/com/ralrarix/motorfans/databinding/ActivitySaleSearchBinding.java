package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_sale_search (the sale search page); the page reaches its views itself.
 */
public abstract class ActivitySaleSearchBinding extends ViewDataBinding {
    protected ActivitySaleSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
