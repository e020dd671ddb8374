/*
 * Holds the nearby banner views and four variables without binding any variable to a view. The
 * setters only store their field, so they neither set a dirty bit nor schedule a pass. Only the
 * constructor's invalidateAll sets a bit, and executeBindings just clears it again. The stored
 * values are reachable only through the getters and public fields.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AppVhNearbyBannerBindingImpl extends AppVhNearbyBannerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The banner is located by its view id and put in slot 1 instead of through a binding tag,
        // which is why only the container's tag is cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralrarix.motorfans.R.id.banner, 1);
    }

            private long mDirtyFlags = 0xffffffffffffffffL;
    public AppVhNearbyBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 holds the container and 1 the banner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AppVhNearbyBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Only the container carries a binding tag to clear.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nothing in executeBindings tests this bit; it only makes the binding count as
                // pending until the first pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between construction or invalidateAll and the next pass, since no setter
            // sets a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // For example, setVariable(7, bp) stores bp through setBp and returns true. An unknown id
        // returns false and stores nothing.
        if (78 == variableId) {
            setVo((com.ralrarix.motorfans.modules.home.near2.NearbyBannerVO2) variable);
        }
        else if (7 == variableId) {
            setBp((osp.leobert.android.tracker.BuryPointContext) variable);
        }
        else if (42 == variableId) {
            setItemInteract((com.ralrarix.motorfans.modules.home.near2.NearbyBannerItemInteract) variable);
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
    public void setVo(@Nullable com.ralrarix.motorfans.modules.home.near2.NearbyBannerVO2 Vo) {
        // Only stores the field, with no dirty bit, rebind request or property-change notice, so
        // listeners on this binding hear nothing about the new value.
        this.mVo = Vo;
    }
    @Override
    public void setBp(@Nullable osp.leobert.android.tracker.BuryPointContext Bp) {
        this.mBp = Bp;
    }
    @Override
    public void setItemInteract(@Nullable com.ralrarix.motorfans.modules.home.near2.NearbyBannerItemInteract ItemInteract) {
        this.mItemInteract = ItemInteract;
    }
    @Override
    public void setVh(@Nullable com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder Vh) {
        this.mVh = Vh;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing is bound from variables; only clear the pending flags
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
