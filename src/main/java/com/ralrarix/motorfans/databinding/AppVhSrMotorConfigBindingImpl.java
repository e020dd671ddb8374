/*
 * Implements the motor config row binding over a FrameLayout root with three child views that have
 * ids. A static table maps each id to a slot in the array that mapBindings fills. The constructor
 * hands slots 1 to 3 to the base class as the RecyclerView, the TextView and the ImageView, keeps
 * slot 0 as the root and then calls invalidateAll. setVariable routes three numeric ids to setters
 * that only store values, and executeBindings only clears mDirtyFlags, so nothing is pushed to the
 * views.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrarix.motorfans.R;

public class AppVhSrMotorConfigBindingImpl extends AppVhSrMotorConfigBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its index in the bindings array; slot 0 is left for the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vh_motor_config_rv, 1);
        sViewsWithIds.put(R.id.vh_score_bar_tv_count, 2);
        sViewsWithIds.put(R.id.vh_score_bar_tv_great, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public AppVhSrMotorConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for an array of length 4: the root plus the three ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AppVhSrMotorConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the table; for example, vh_score_bar_tv_count maps to 2, so
        // bindings[2] becomes vhScoreBarTvCount.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // The layout root must be a FrameLayout, or this cast throws ClassCastException.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the starting all-ones mDirtyFlags ends construction
        // as 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x8, which is bit 3 with value 8; hasPendingBindings stays true until
                // executeBindings clears it.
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
        // Only 78, 42 and 73 are accepted. Id 7, which the space binding accepts, returns false
        // here, as does any other id, and nothing is stored.
        if (78 == variableId) {
            setVo((com.ralrarix.motorfans.search.widget.SrMotorConfigVO2) variable);
        }
        else if (42 == variableId) {
            setItemInteract((com.ralrarix.motorfans.search.widget.SrMotorConfigItemInteract) variable);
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
    public void setVo(@Nullable com.ralrarix.motorfans.search.widget.SrMotorConfigVO2 Vo) {
        // Only stores the value; no dirty bit is set and no rebind is requested.
        this.mVo = Vo;
    }
    @Override
    public void setItemInteract(@Nullable com.ralrarix.motorfans.search.widget.SrMotorConfigItemInteract ItemInteract) {
        this.mItemInteract = ItemInteract;
    }
    @Override
    public void setVh(@Nullable com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder Vh) {
        this.mVh = Vh;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so this always reports no change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is the whole binding step.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
