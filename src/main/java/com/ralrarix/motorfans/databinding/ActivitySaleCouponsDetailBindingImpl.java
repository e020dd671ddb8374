/*
 * Binds activity_sale_coupons_detail, which declares no variables. It maps the root and the title
 * tab layout, hands the tab layout to the base class, and otherwise reports nothing to bind.
 */
package com.ralrarix.motorfans.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.carbarn.widget.SaleDetailTabLayout;

/** activity_sale_coupons_detail has no bound variables: only its views are mapped. */
public class ActivitySaleCouponsDetailBindingImpl extends ActivitySaleCouponsDetailBinding {

    /**
     * Maps view ids to slots in the bindings array. Only the title tabs are looked up, and they go
     * to slot 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.vTitleTV, 1);
    }

    public ActivitySaleCouponsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses two slots, as sViewsWithIds requires: 0 for the root and 1 for vTitleTV. No
        // included layouts are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivitySaleCouponsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The index read here must match the index put in the static block, or the cast takes the
        // wrong entry.
        super(bindingComponent, root, 0, (SaleDetailTabLayout) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
