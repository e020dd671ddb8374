/*
 * Implements the entrances binding without any binding expressions. The setters only store vo,
 * itemInteract and vh, and executeBindings just clears the dirty mask, so none of these variables
 * reach a view. The RecyclerView is found through the view-id table and handed to the parent
 * constructor, and the root FrameLayout is kept here.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralrarix.motorfans.R;

public class AppVhEntrancesBindingImpl extends AppVhEntrancesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the RecyclerView's id to slot 1, so mapBindings places it at bindings[1]; slot 0
        // holds the root.
        sViewsWithIds.put(R.id.vh_entrances_rv, 1);
    }

    public AppVhEntrancesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root at index 0 and the RecyclerView at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AppVhEntrancesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x8 as a full-rebind mark, but executeBindings clears the mask without checking
            // any bit.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Uses the same ids as the entrance-item binding: 36 for vo, 21 for itemInteract and 33
        // for vh; any other id returns false.
        if (36 == variableId) {
            setVo((com.ralrarix.motorfans.modules.global.widget.EntrancesVO2) variable);
        }
        else if (21 == variableId) {
            setItemInteract((com.ralrarix.motorfans.modules.global.widget.EntrancesItemInteract) variable);
        }
        else if (33 == variableId) {
            setVh((com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVo(@Nullable com.ralrarix.motorfans.modules.global.widget.EntrancesVO2 Vo) {
        // No dirty bit or rebind request is made, because no view depends on vo.
        this.mVo = Vo;
    }
    public void setItemInteract(@Nullable com.ralrarix.motorfans.modules.global.widget.EntrancesItemInteract ItemInteract) {
        this.mItemInteract = ItemInteract;
    }
    public void setVh(@Nullable com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder Vh) {
        this.mVh = Vh;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to write to the views, clearing the mask makes hasPendingBindings
            // report false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
