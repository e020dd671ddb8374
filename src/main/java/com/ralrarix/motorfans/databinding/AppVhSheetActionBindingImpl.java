/*
 * Gives the sheet action button a colored shape background once, on the first binding pass. There
 * are no variables, so the only dirty bit is the initial-bind bit 0x1 set in the constructor.
 * executeBindings clears that bit and applies the background; later passes do nothing until
 * invalidateAll sets it again.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.R;

public class AppVhSheetActionBindingImpl extends AppVhSheetActionBinding  {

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
    private final android.widget.FrameLayout root;
    // dirty flags: 0x1 initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AppVhSheetActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: the root FrameLayout at index 0 and the button at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AppVhSheetActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            );
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        this.vhSheetActionBtn.setTag(null);
        setRootTag(root);
        // Queues the single pass that styles the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Nothing is stored for any id, since this layout declares no variables.
        boolean variableSet = true;
            return variableSet;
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
        if ((dirtyFlags & 0x1L) != 0) {

            // Passes the bh5 color resource, a list built by asIntList from 14, and null to
            // setSimpleColoredShapeBackground; what those values draw is decided inside that
            // method.
            com.ralrarix.motorfans.modules.global.binding.ViewBindingKt.setSimpleColoredShapeBackground(this.vhSheetActionBtn, R.color.bh5, com.ralrarix.motorfans.modules.global.binding.ViewBindingJava.asIntList(14), null);
        }
    }
    }
