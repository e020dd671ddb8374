/*
 * Binds the app_vh_feed_moment_ride layout, whose only mapped view is its root FrameLayout; no
 * view takes its value from any variable. The three setters store their values in the parent's
 * fields, where the getters read them, and set no dirty bits and request no rebind. mDirtyFlags
 * therefore changes only through invalidateAll, which sets 0x8, and executeBindings, which clears
 * it.
 */
package com.ralrarix.motorfans.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.modules.global.widget.FeedMomentRideItemInteract;
import com.ralrarix.motorfans.modules.global.widget.FeedMomentRideVO2;

public class AppVhFeedMomentRideBindingImpl extends AppVhFeedMomentRideBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    // pending rebind bits: 0x8 everything
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AppVhFeedMomentRideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the number of mapped views: only the root, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AppVhFeedMomentRideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // The root's tag served to locate it during mapping and is reset to null afterwards.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x8 and requests a rebind. Once that pass has run, hasPendingBindings
        // reports false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids 36, 21 and 33 select vo, itemInteract and vh. Any other id leaves the state alone
        // and returns false.
        if (36 == variableId) {
            setVo((FeedMomentRideVO2) variable);
        }
        else if (21 == variableId) {
            setItemInteract((FeedMomentRideItemInteract) variable);
        }
        else if (33 == variableId) {
            setVh((DataBindingViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVo(@Nullable FeedMomentRideVO2 Vo) {
        // Stored without a rebind, since no view in this layout reads it; getVo returns it at
        // once.
        this.mVo = Vo;
    }
    @Override
    public void setItemInteract(@Nullable FeedMomentRideItemInteract ItemInteract) {
        this.mItemInteract = ItemInteract;
    }
    @Override
    public void setVh(@Nullable DataBindingViewHolder Vh) {
        this.mVh = Vh;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the pending bits and nothing else, because no view value depends on any variable.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
