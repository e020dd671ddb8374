package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of include_sale_car_search (the search box on top of the sale main page); the page
 * reaches its views itself.
 */
public abstract class IncludeSaleCarSearchBinding extends ViewDataBinding {
    protected IncludeSaleCarSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
