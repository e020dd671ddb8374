/*
 * Binds activity_sale_invoice_publish, which declares no variables. Only the root is mapped and
 * tagged, and each binding hook either returns false or does nothing.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The invoice page's layout has no variables to bind. */
public class ActivitySaleInvoicePublishBindingImpl extends ActivitySaleInvoicePublishBinding {

    public ActivitySaleInvoicePublishBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A one-slot array is mapped, with the root in slot 0. The empty id map asks for no child
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, new android.util.SparseIntArray()));
    }

    private ActivitySaleInvoicePublishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // Lets this binding be found later from the root view.
        setRootTag(root);
        // Requests the first rebind right away. With no variables, that rebind applies nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
