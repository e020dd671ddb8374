/*
 * Binds app_activity_net_diagno by mapping the root into slot 0 and the two child views into slots
 * 1 and 2, then tracks pending work in a private dirty-flag word. Variable id 7 is routed to
 * setBp, which only stores the context. The bind pass clears the flags without touching any view.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrarix.motorfans.R;

import osp.leobert.android.tracker.BuryPointContext;

/**
 * Binds app_activity_net_diagno: root (slot 0), title bar (1) and list (2). The tracking context
 * is only kept.
 */
public class AppActivityNetDiagnoBindingImpl extends AppActivityNetDiagnoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludedLayouts = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.net_diagno_rv, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AppActivityNetDiagnoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots, and sViewsWithIds fixes which child view lands in each.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludedLayouts, sViewsWithIds));
    }
    private AppActivityNetDiagnoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ralrarix.motorfans.view.bar.BarStyle4) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // The root must be a LinearLayout, or this cast throws.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initialisers have run by now, so this replaces the all-ones start value with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a pass is due. The flags are 0x2 after invalidateAll and 0 after
            // executeBindings, both under the same lock.
            return mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false and leaves mBp as it was.
        if (7 == variableId) {
            setBp((BuryPointContext) variable);
            return true;
        }
        return false;
    }

    public void setBp(@Nullable BuryPointContext bp) {
        this.mBp = bp;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass. hasPendingBindings then reports false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
