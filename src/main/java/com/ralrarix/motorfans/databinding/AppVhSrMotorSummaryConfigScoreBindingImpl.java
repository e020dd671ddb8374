/*
 * Implements the summary config score binding over a RelativeLayout root. A static table assigns
 * the tab layout and the RecyclerView to slots 1 and 2 of the array that mapBindings fills. The
 * constructor passes those slots to the base class in its own parameter order, keeps slot 0 as the
 * root and calls invalidateAll. setVariable routes three numeric ids to setters that only store
 * values. executeBindings clears the dirty flags and writes nothing to the views.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrarix.motorfans.R;

public class AppVhSrMotorSummaryConfigScoreBindingImpl extends AppVhSrMotorSummaryConfigScoreBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots: the tab layout goes to 1 and the RecyclerView to 2, while slot 0 holds
        // the root.
        sViewsWithIds.put(R.id.vh_sr_motor_scs_tab, 1);
        sViewsWithIds.put(R.id.vh_sr_motor_scs_rv, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AppVhSrMotorSummaryConfigScoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of length 3 covers the root and the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AppVhSrMotorSummaryConfigScoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed out of index order: bindings[2] goes first as the RecyclerView and
        // bindings[1] second as the SlidingTabLayout, which matches the base constructor's
        // parameters.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[1]
            );
        // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value becomes 0x8 before the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x8, which is bit 3 with value 8; this is nonzero, so hasPendingBindings
                // returns true until executeBindings runs.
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
        // Accepts only 78, 42 and 73; any other id returns false and stores nothing, and a value
        // of the wrong type throws ClassCastException in the cast.
        if (78 == variableId) {
            setVo((com.ralrarix.motorfans.search.widget.SrMotorSummaryConfigScoreVO2) variable);
        }
        else if (42 == variableId) {
            setItemInteract((com.ralrarix.motorfans.search.widget.SrMotorSummaryConfigScoreItemInteract) variable);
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
    public void setVo(@Nullable com.ralrarix.motorfans.search.widget.SrMotorSummaryConfigScoreVO2 Vo) {
        // Only stores the value; no dirty bit is set and no rebind is requested.
        this.mVo = Vo;
    }
    @Override
    public void setItemInteract(@Nullable com.ralrarix.motorfans.search.widget.SrMotorSummaryConfigScoreItemInteract ItemInteract) {
        this.mItemInteract = ItemInteract;
    }
    @Override
    public void setVh(@Nullable com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder Vh) {
        this.mVh = Vh;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor was given 0 local fields, so no observed field exists to change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is the only effect of a rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
