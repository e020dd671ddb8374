/*
 * Binds the second-hand configuration row. Its only bound behaviour is a click on the inner
 * LinearLayout, which asks the item interact to open the more-config screen. The RecyclerView is
 * found by id and handed to the base class. The vo is stored but no view reads it here. Dirty bits
 * are 0x2 for the item interact and 0x8 for a full invalidation, and executeBindings uses only
 * 0x8, to attach the click listener.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.cars.second.vh.SecondHandConfigItemInteract;

public class AppVhSecondHandConfigBindingImpl extends AppVhSecondHandConfigBinding implements com.ralrarix.motorfans.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView has an id but no binding expression, so it is found by id and placed in
        // slot 2 of the 3-slot bindings array.
        sViewsWithIds.put(R.id.recyclerview, 2);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    private final View.OnClickListener mCallback;
    // dirty flag
    private long mDirtyFlags = -1L;

    public AppVhSecondHandConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AppVhSecondHandConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.ralrarix.motorfans.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x8 so the first executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than the three handled here, so callers can tell the
        // layout did not take the variable.
        boolean variableSet = true;
        if (33 == variableId) {
            setVh((com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder) variable);
        } else if (21 == variableId) {
            setItemInteract((com.ralrarix.motorfans.cars.second.vh.SecondHandConfigItemInteract) variable);
        } else if (36 == variableId) {
            setVo((com.ralrarix.motorfans.cars.second.vh.SecondHandConfigVO2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVh(@Nullable com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder Vh) {
        this.mVh = Vh;
    }

    /**
     * Requests a rebind, but executeBindings checks only 0x8, so bit 0x2 changes no view. The new
     * interact still applies because the click handler reads mItemInteract at click time.
     */
    public void setItemInteract(@Nullable com.ralrarix.motorfans.cars.second.vh.SecondHandConfigItemInteract ItemInteract) {
        this.mItemInteract = ItemInteract;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * Only stores the vo: no dirty bit, no rebind and no property notification, because nothing in
     * this layout reads it.
     */
    public void setVo(@Nullable com.ralrarix.motorfans.cars.second.vh.SecondHandConfigVO2 Vo) {
        this.mVo = Vo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setter racing with this pass leaves its bit for the
            // next pass.
            mDirtyFlags = 0;
        }
        SecondHandConfigItemInteract itemInteract = mItemInteract;

        // Attached only on a full invalidation, which the constructor performs once; later setter
        // calls leave the listener in place.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        SecondHandConfigItemInteract itemInteract = mItemInteract;
        // itemInteract != null
        boolean itemInteractNotNull = false;
        // sourceId is ignored since mCallback, id 1, is the only source. A null item interact
        // makes the click do nothing.
        itemInteractNotNull = (itemInteract) != (null);


        if (itemInteractNotNull) {

            itemInteract.navigate2MoreConfigActivity();
        }
    }
}
