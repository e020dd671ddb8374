/*
 * Concrete binding for app_vh_moment_action, whose layout has a FrameLayout root and no other
 * mapped views or included layouts. The constructor maps the root, clears its tag, marks
 * everything dirty and requests a rebind. The three setters just store their values.
 * executeBindings takes and clears the dirty flags under the object's lock, and no view property
 * is set from the variables.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.modules.global.widget.FeedMomentActionItemInteract;
import com.ralrarix.motorfans.modules.global.widget.FeedMomentActionVO2;

public class AppVhMomentActionBindingImpl extends AppVhMomentActionBinding {


    /**
     * Both tables are null because the layout has no included layouts and no child views with ids
     * to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 8.
     */
    private long mDirtyFlags = -1L;

    public AppVhMomentActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 asks mapBindings for a one-slot array, which it fills with the root view at index
        // 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AppVhMomentActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, and onFieldChange below reports no change.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // The root's layout tag is cleared first, then setRootTag links the root view to this
        // binding so that a later bind on that view can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Reads and writes of the flags happen in synchronized blocks, so a bind on another
            // thread sees a consistent value.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These are variable ids: 36 is vo, 21 is itemInteract and 33 is vh, as the casts show. Any
        // other id returns false. A value of the wrong type throws ClassCastException.
        if (36 == variableId) {
            setVo((com.ralrarix.motorfans.modules.global.widget.FeedMomentActionVO2) variable);
        }
        else if (21 == variableId) {
            setItemInteract((com.ralrarix.motorfans.modules.global.widget.FeedMomentActionItemInteract) variable);
        }
        else if (33 == variableId) {
            setVh((com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVo(@Nullable FeedMomentActionVO2 Vo) {
        this.mVo = Vo;
    }
    public void setItemInteract(@Nullable FeedMomentActionItemInteract ItemInteract) {
        this.mItemInteract = ItemInteract;
    }
    public void setVh(@Nullable DataBindingViewHolder Vh) {
        this.mVh = Vh;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
