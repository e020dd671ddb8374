/*
 * Concrete binding for activity_main_sale. It captures sixteen views, one of which holds an
 * included search layout, and binds no data of its own. Its work is to keep the included
 * IncludeSaleCarSearchBinding in step: invalidation, the pending check, the lifecycle owner and
 * executeBindings all reach it. The static tables tell mapBindings which view goes into which slot
 * of the array that the private constructor casts into the parent's fields.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMainSaleBindingImpl extends ActivityMainSaleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are sixteen slots. The view in slot 1 (vTopLL) contains include_sale_car_search,
        // and its binding is stored at index 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1,
                new String[]{"include_sale_car_search"},
                new int[]{2},
                new int[]{com.ralrarix.motorfans.R.layout.include_sale_car_search});
        // Puts the views found by id into binding indices 3 to 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralrarix.motorfans.R.id.titleBar, 3);
        sViewsWithIds.put(2131299997, 4);
        sViewsWithIds.put(2131300377, 5);
        sViewsWithIds.put(com.zenderen.base.R.id.container, 6);
        sViewsWithIds.put(2131299987, 7);
        sViewsWithIds.put(2131300374, 8);
        sViewsWithIds.put(2131300373, 9);
        sViewsWithIds.put(2131300293, 10);
        sViewsWithIds.put(2131298611, 11);
        sViewsWithIds.put(2131300321, 12);
        sViewsWithIds.put(2131300630, 13);
        sViewsWithIds.put(2131297088, 14);
        sViewsWithIds.put(2131297085, 15);
    }
    /**
     * All bits start set, until the constructor's invalidateAll assigns 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainSaleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 matches the size of the IncludedLayouts table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityMainSaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local slot is reserved. Slot 0 is the included search binding, as handled in
        // onFieldChange.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.Button) bindings[15]
                , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[14]
                , (com.ralrarix.motorfans.databinding.IncludeSaleCarSearchBinding) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (android.widget.RelativeLayout) bindings[3]
                , (com.google.android.material.appbar.AppBarLayout) bindings[7]
                , (android.widget.ImageView) bindings[4]
                , (com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleMainFilterView) bindings[10]
                , (android.view.View) bindings[12]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.FrameLayout) bindings[13]
        );
        this.drawerLayout.setTag(null);
        // Registers the child binding as contained, so it is managed along with this one.
        setContainedBinding(this.includeSearch);
        this.vTopLL.setTag(null);
        setRootTag(root);
        // This invalidation also reaches includeSearch, because invalidateAll forwards to it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so both bindings refresh on the next pass.
        includeSearch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (includeSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is handed to the included binding, so its LiveData-driven views follow
        // this owner as well.
        includeSearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the included search binding.
                return onChangeIncludeSearch((com.ralrarix.motorfans.databinding.IncludeSaleCarSearchBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludeSearch(com.ralrarix.motorfans.databinding.IncludeSaleCarSearchBinding IncludeSearch, int fieldId) {
        // Only fieldId 0 sets bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no views of its own to write, so the flags are cleared and only the
            // included binding's pending work runs.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeSearch);
    }
}
