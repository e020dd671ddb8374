/*
 * Binds the multi-image feed row, made of a root FrameLayout and a NineImageSetView found by its
 * id. The public constructor maps the inflated view tree into a two-slot array, with slot 0 for
 * the root and slot 1 for the image grid, and passes the grid to the parent constructor.
 * setVariable routes ids to four setters that only store their values. executeBindings clears the
 * pending flags without touching any view, so a rebind here does no view work.
 */
package com.ralrarix.motorfans.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.modules.global.widget.FeedMomentImageItemInteract;
import com.ralrarix.motorfans.modules.global.widget.FeedMomentImageVO2;

import osp.leobert.android.tracker.BuryPointContext;

public class AppVhFeedV2MultiImageBindingImpl extends AppVhFeedV2MultiImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the multi_img view id to slot 1 of the array that mapBindings fills, which the
        // private constructor then casts to NineImageSetView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.multi_img, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public AppVhFeedV2MultiImageBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the bindings array: index 0 for the root frame and index 1 for the
        // id-mapped image grid.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AppVhFeedV2MultiImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ralrarix.motorfans.view.nineimg.NineImageSetView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's layout tag has done its job once the view is mapped, so it is cleared;
        // setRootTag then records this binding on the root so a later bind on that view can find
        // it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty right away, so the first frame after construction runs a binding
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is used here, as the full-invalidate marker; hasPendingBindings
                // reports true until executeBindings resets the flags to zero.
                mDirtyFlags = 0x10L;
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
        // Id 36 goes to vo, 4 to bp, 21 to itemInteract and 33 to vh; any other id leaves
        // variableSet false, telling the caller the variable is not declared in this layout.
        boolean variableSet = true;
        if (36 == variableId) {
            setVo((com.ralrarix.motorfans.modules.global.widget.FeedMomentImageVO2) variable);
        }
        else if (4 == variableId) {
            setBp((osp.leobert.android.tracker.BuryPointContext) variable);
        }
        else if (21 == variableId) {
            setItemInteract((com.ralrarix.motorfans.modules.global.widget.FeedMomentImageItemInteract) variable);
        }
        else if (33 == variableId) {
            setVh((com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVo(@Nullable FeedMomentImageVO2 Vo) {
        // These setters store the value without raising a dirty bit or asking for a rebind, so a
        // new vo does not by itself cause a binding pass.
        this.mVo = Vo;
    }
    @Override
    public void setBp(@Nullable BuryPointContext Bp) {
        this.mBp = Bp;
    }
    @Override
    public void setItemInteract(@Nullable FeedMomentImageItemInteract ItemInteract) {
        this.mItemInteract = ItemInteract;
    }
    @Override
    public void setVh(@Nullable DataBindingViewHolder Vh) {
        this.mVh = Vh;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so no observable fields are tracked and
        // every change notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags under the lock is all the work a binding pass does here;
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
