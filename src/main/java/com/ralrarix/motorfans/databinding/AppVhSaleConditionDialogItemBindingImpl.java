/*
 * Binds the sale condition dialog item layout by writing the view object's display string into the
 * radio TextView. The constructor maps the two views, clears their tags and schedules a first full
 * pass. setVo then sets a dirty bit and requests a rebind, and executeBindings consumes the mask
 * under the object lock and refreshes the text. The callback and view holder setters only store
 * their values, so they never cause a pass.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AppVhSaleConditionDialogItemBindingImpl extends AppVhSaleConditionDialogItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; the two slots that mapBindings fills are the root layout
        // at 0 and radio at 1, as the constructor's casts show.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRootLayout;

    public AppVhSaleConditionDialogItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AppVhSaleConditionDialogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // The root is kept here because the base type has no field for it.
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.radio.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of the 0x9 mask, so the pass this schedules always rewrites the
                // text.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids not listed return false, telling the caller that this layout does not declare that
        // variable.
        if (78 == variableId) {
            setVo((com.ralrarix.motorfans.modules.carbarn.sale.dialog.SaleConditionDialogItemVO2) variable);
        }
        else if (42 == variableId) {
            setItemInteract((com.ralrarix.motorfans.modules.carbarn.sale.dialog.SaleConditionDialogItemItemInteract) variable);
        }
        else if (73 == variableId) {
            setVh((com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemInteract(@Nullable com.ralrarix.motorfans.modules.carbarn.sale.dialog.SaleConditionDialogItemItemInteract ItemInteract) {
        // Stores the callback only; nothing in this binding reads it.
        this.mItemInteract = ItemInteract;
    }

    @Override
    public void setVh(@Nullable com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder Vh) {
        this.mVh = Vh;
    }

    @Override
    public void setVo(@Nullable com.ralrarix.motorfans.modules.carbarn.sale.dialog.SaleConditionDialogItemVO2 Vo) {
        this.mVo = Vo;
        synchronized(this) {
            // Here the vo bit is 0x1, unlike the ride entrance binding where it is 0x4; each
            // binding numbers its own variables.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrarix.motorfans.modules.carbarn.sale.dialog.SaleConditionDialogItemVO2 vo = mVo;
        java.lang.String voDisplayStr = null;

        // Example: after setVo alone the mask is 0x1, and 0x1 & 0x9 is nonzero; a null vo leaves
        // voDisplayStr null, and that null is what setText receives.
        if ((dirtyFlags & 0x9L) != 0) {

                if (vo != null) {
                    // read vo.displayStr
                    voDisplayStr = vo.getDisplayStr();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radio, voDisplayStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vo
        flag 1 (0x2L): itemInteract
        flag 2 (0x4L): vh
        flag 3 (0x8L): null
    flag mapping end*/
}
