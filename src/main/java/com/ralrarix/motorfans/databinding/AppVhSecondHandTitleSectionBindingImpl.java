/*
 * Shows the section item's titleInfo text in the layout's root TextView. setVo records a change
 * bit and requests a rebind. executeBindings then takes the pending bits under the lock and
 * rewrites the text when the item bit or the initial-bind bit is set. There is no click handling,
 * so the holder passed to setVh is only stored.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AppVhSecondHandTitleSectionBindingImpl extends AppVhSecondHandTitleSectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView0;
    // dirty flags: 0x1 vo, 0x4 initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AppVhSecondHandTitleSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one view is mapped: the root TextView at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AppVhSecondHandTitleSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves just the initial-bind bit 0x4 pending, so the first pass clears or fills the text
        // even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Id 36 reaches setVo and id 33 reaches setVh; other ids are reported as not set.
        if (36 == variableId) {
            setVo((com.ralrarix.motorfans.cars.second.vh.SecondHandTitleSectionVO2) variable);
        }
        else if (33 == variableId) {
            setVh((com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVo(@Nullable com.ralrarix.motorfans.cars.second.vh.SecondHandTitleSectionVO2 Vo) {
        this.mVo = Vo;
        synchronized(this) {
            // Set under the lock shared with executeBindings, so the bit cannot be cleared by a
            // pass that has already read the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public void setVh(@Nullable com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder Vh) {
        // No dirty bit is set here because the holder feeds no view.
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
            // Flags are read and reset in one locked step; any bits set while the text is being
            // written start a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrarix.motorfans.cars.second.vh.SecondHandTitleSectionVO2 vo = mVo;
        java.lang.String voTitleInfo = null;

        // 0x5 is the vo bit 0x1 plus the initial-bind bit 0x4; right after construction the flags
        // are 0x4, and after setVo they are 0x5.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves voTitleInfo null, which clears the text.
                if (vo != null) {
                    // read vo.titleInfo
                    voTitleInfo = vo.titleInfo();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, voTitleInfo);
        }
    }
    }
