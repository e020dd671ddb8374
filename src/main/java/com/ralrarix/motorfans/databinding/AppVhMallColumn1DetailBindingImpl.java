/*
 * Implements the mall column detail binding for a frame layout that contains a relative layout and
 * the rv list. All four variables are only stored and none sets a dirty bit, so only the
 * constructor's invalidateAll triggers a pass. That pass sets the relative layout's minimum height
 * from ViewBindingJava.byScreenHeight(92) through UiViewBindingKt.setMinHeight.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.modules.global.binding.UiViewBindingKt;
import com.ralrarix.motorfans.modules.global.binding.ViewBindingJava;
import com.ralrarix.motorfans.modules.mall.column.widget.MallColumn1DetailItemInteract;
import com.ralrarix.motorfans.modules.mall.column.widget.MallColumn1DetailVO2;

import osp.leobert.android.tracker.BuryPointContext;

public class AppVhMallColumn1DetailBindingImpl extends AppVhMallColumn1DetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // rv has an id but no expression, so it lands in slot 2, after the tagged views in slots 0
        // and 1.
        sViewsWithIds.put(R.id.rv, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final android.widget.RelativeLayout contentLayout;

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x10.
     */
    private long dirtyFlags = -1L;
    public AppVhMallColumn1DetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the frame layout, the relative layout and rv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AppVhMallColumn1DetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the lookup tag left by mapBindings; the relative layout below gets the same
        // treatment.
        this.frameLayout.setTag(null);
        this.contentLayout = (android.widget.RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only flag the binding uses, and it makes the next executeBindings
                // apply the minimum height.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 78, 7, 42 and 73 go to vo, bp, itemInteract and vh; anything else returns false.
        boolean variableSet = true;
        if (78 == variableId) {
            setVo((MallColumn1DetailVO2) variable);
        }
        else if (7 == variableId) {
            setBp((BuryPointContext) variable);
        }
        else if (42 == variableId) {
            setItemInteract((MallColumn1DetailItemInteract) variable);
        }
        else if (73 == variableId) {
            setVh((DataBindingViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBp(@Nullable BuryPointContext Bp) {
        // None of the four setters requests a rebind, because executeBindings reads no variable.
        this.mBp = Bp;
    }
    @Override
    public void setItemInteract(@Nullable MallColumn1DetailItemInteract ItemInteract) {
        this.mItemInteract = ItemInteract;
    }
    @Override
    public void setVh(@Nullable DataBindingViewHolder Vh) {
        this.mVh = Vh;
    }
    @Override
    public void setVo(@Nullable MallColumn1DetailVO2 Vo) {
        this.mVo = Vo;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a bit set during the pass is kept
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x10L) != 0) {

            // The height depends on no variable, so it is computed only when 0x10 is set, that is
            // after invalidateAll, and never on a data change.
            UiViewBindingKt.setMinHeight(this.contentLayout, ViewBindingJava.byScreenHeight(92));
        }
    }
}
