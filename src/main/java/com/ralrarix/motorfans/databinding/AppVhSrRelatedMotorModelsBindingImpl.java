/*
 * Concrete binding for the related-motor-models row: it finds the root LinearLayout and the
 * RecyclerView, and stores the three variables it is given. setVariable routes ids 36, 21 and 33
 * to setVo, setItemInteract and setVh. Each of those setters only assigns its field; none of them
 * marks anything dirty or requests a rebind. executeBindings clears the pending flags and writes
 * to no view, so nothing in this class puts data into the RecyclerView.
 */
package com.ralrarix.motorfans.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.search.widget.SrRelatedMotorModelsItemInteract;
import com.ralrarix.motorfans.search.widget.SrRelatedMotorModelsVO2;

public class AppVhSrRelatedMotorModelsBindingImpl extends AppVhSrRelatedMotorModelsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds the RecyclerView. Slot 0 is the root layout, which is not listed here.
        sViewsWithIds.put(R.id.vh_sr_related_motor_models_rv, 1);
    }
    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;
    public AppVhSrRelatedMotorModelsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the length of the bindings array: one slot for the root and one for the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AppVhSrRelatedMotorModelsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit this class ever sets; the setters add none.
                dirtyFlags = 0x8L;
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
        // Returns false for any other id, which tells the caller the variable is not declared by
        // this layout.
        boolean variableSet = true;
        if (36 == variableId) {
            setVo((SrRelatedMotorModelsVO2) variable);
        }
        else if (21 == variableId) {
            setItemInteract((SrRelatedMotorModelsItemInteract) variable);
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
    public void setVo(@Nullable SrRelatedMotorModelsVO2 Vo) {
        // The value is stored without notifying observers or requesting a rebind.
        this.mVo = Vo;
    }
    @Override
    public void setItemInteract(@Nullable SrRelatedMotorModelsItemInteract ItemInteract) {
        this.mItemInteract = ItemInteract;
    }
    @Override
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
        // Resetting the flags makes hasPendingBindings report false after a pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
