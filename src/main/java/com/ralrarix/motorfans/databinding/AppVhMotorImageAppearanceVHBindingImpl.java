/*
 * Binds one list-row layout whose root is a LinearLayout, and writes vo.typecontent() into the
 * motorVideoTitle TextView. Setters record changes as bits in mDirtyFlags under a lock and ask for
 * a rebind. executeBindings later takes and clears those bits, and touches the title only when the
 * vo bit or the full-refresh bit is set. The constructor ends with invalidateAll so that the first
 * pass fills the title.
 */
package com.ralrarix.motorfans.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrarix.motorfans.R;

public class AppVhMotorImageAppearanceVHBindingImpl extends AppVhMotorImageAppearanceVHBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots in the bindings array. Slots 2 to 4 are found by id, while slot
     * 0 (the root) and slot 1 (the title) are found through their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_statue, 2);
        sViewsWithIds.put(R.id.tv_model_price, 3);
        sViewsWithIds.put(R.id.motor_vh_recyclerview, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AppVhMotorImageAppearanceVHBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into five slots, one for each view this binding
        // keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AppVhMotorImageAppearanceVHBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are registered, so onFieldChange has nothing to watch.
        // Slots 4, 1, 3 and 2 are passed in the parent constructor's parameter order.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.motorVideoTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. Assigning it instead of or-ing it is enough,
                // because mask 0x9 already selects it.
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
        // Routes a numeric variable id to its typed setter. An unknown id returns false so the
        // caller can tell it was not taken, and an object of the wrong type makes the cast throw.
        if (78 == variableId) {
            setVo((com.ralrarix.motorfans.cars.vovh.MotorImageAppearanceVHVO2) variable);
        }
        else if (42 == variableId) {
            setItemInteract((com.ralrarix.motorfans.cars.vovh.MotorImageAppearanceVHItemInteract) variable);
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
    public void setVo(@Nullable com.ralrarix.motorfans.cars.vovh.MotorImageAppearanceVHVO2 Vo) {
        this.mVo = Vo;
        synchronized(this) {
            // Bit 0x1 lets the next executeBindings pass pick up the new vo.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setItemInteract(@Nullable com.ralrarix.motorfans.cars.vovh.MotorImageAppearanceVHItemInteract ItemInteract) {
        // Only stored: no bit is set, and executeBindings never reads it.
        this.mItemInteract = ItemInteract;
    }
    @Override
    public void setVh(@Nullable com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder Vh) {
        this.mVh = Vh;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear the bits under the same lock the setters use, so a bit set during
            // this pass waits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String voTypecontent = null;
        com.ralrarix.motorfans.cars.vovh.MotorImageAppearanceVHVO2 vo = mVo;

        // Mask 0x9 is vo (0x1) or full refresh (0x8). Example: after only setVo the flags are 0x1,
        // and 0x1 & 0x9 = 0x1, so the title is rewritten. With a null vo the title text becomes
        // null.
        if ((dirtyFlags & 0x9L) != 0) {



                if (vo != null) {
                    // read vo.typecontent()
                    voTypecontent = vo.typecontent();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.motorVideoTitle, voTypecontent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vo
        flag 3 (0x8L): null
    flag mapping end*/
}
