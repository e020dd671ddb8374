/*
 * Concrete binding for a row whose root RelativeLayout holds one RecyclerView, found by its view
 * id. The public constructor maps the inflated tree into a two-slot array. The private constructor
 * then passes slot 1 to the base class as the RecyclerView and keeps slot 0 as the root. Four
 * variables can be set by id through setVariable, but each setter only stores its value and no
 * view reads them, so executeBindings only clears the dirty flags that invalidateAll set.
 */
package com.ralrarix.motorfans.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.modules.usedmotor.widget.UsedMotorIndexMineEntranceItemInteract;
import com.ralrarix.motorfans.modules.usedmotor.widget.UsedMotorIndexMineEntranceVO2;

import osp.leobert.android.tracker.BuryPointContext;

public class AppVhUsedMotorIndexMineEntranceBindingImpl
        extends AppVhUsedMotorIndexMineEntranceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Puts the RecyclerView's id at slot 1 of the array that mapBindings fills; the private
        // constructor casts that slot.
        sViewsWithIds.put(R.id.rv_entrance, 1);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    // treat stale bit 0 as dirty
    private long mDirtyFlags = -1;

    public AppVhUsedMotorIndexMineEntranceBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                      @NonNull View root) {
        // The count 2 sizes the bindings array: slot 0 for the root and slot 1 for the id-mapped
        // RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AppVhUsedMotorIndexMineEntranceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag the layout placed on the root for binding, once mapBindings has read it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first rebind is scheduled; until it runs,
        // hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value counts as pending, and 0x10 is the only bit this class ever sets.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only ids 78, 7, 42 and 73 return true, each routed to its typed setter. A value of the
        // wrong type for a known id throws ClassCastException at the cast.
        if (78 == variableId) {
            setVo((UsedMotorIndexMineEntranceVO2) variable);
        } else if (7 == variableId) {
            setBp((BuryPointContext) variable);
        } else if (42 == variableId) {
            setItemInteract((UsedMotorIndexMineEntranceItemInteract) variable);
        } else if (73 == variableId) {
            setVh((DataBindingViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVo(@Nullable UsedMotorIndexMineEntranceVO2 Vo) {
        // The value is stored without a dirty bit or a rebind request, so this call alone does not
        // make hasPendingBindings return true.
        this.mVo = Vo;
    }

    @Override
    public void setBp(@Nullable BuryPointContext Bp) {
        this.mBp = Bp;
    }

    @Override
    public void setItemInteract(@Nullable UsedMotorIndexMineEntranceItemInteract ItemInteract) {
        this.mItemInteract = ItemInteract;
    }

    @Override
    public void setVh(@Nullable DataBindingViewHolder Vh) {
        this.mVh = Vh;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound here; only the dirty flags are reset
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
