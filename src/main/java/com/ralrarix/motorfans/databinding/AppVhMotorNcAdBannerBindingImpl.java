/*
 * Connects the ad banner row's views to its binding without writing any data into them. The
 * constructor maps the root LinearLayout and seven id-bearing children into an eight-slot array
 * and hands them to the parent. The three setters only store references, so changing vo,
 * itemInteract or vh never alters a view. Dirty bits exist only so that hasPendingBindings can
 * report a pending pass until executeBindings clears them.
 */
package com.ralrarix.motorfans.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.R;

public class AppVhMotorNcAdBannerBindingImpl extends AppVhMotorNcAdBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 7 come from view ids. Slot 0, the root, is the one view located by its
        // binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vNcBannerLogIV, 1);
        sViewsWithIds.put(R.id.vStrokeCardIV, 2);
        sViewsWithIds.put(R.id.vNcBannerTitleTV, 3);
        sViewsWithIds.put(R.id.vYkjInfoLL, 4);
        sViewsWithIds.put(R.id.vBannerYkjPrice, 5);
        sViewsWithIds.put(R.id.vBannerYkjDownPrice, 6);
        sViewsWithIds.put(R.id.vNcBannerHintTV, 7);
    }

    public AppVhMotorNcAdBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AppVhMotorNcAdBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to the parent constructor's parameter order. For example, slot 6
        // goes to vBannerYkjDownPrice and slot 0, the root, goes to vMotorNcActLL.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Only the root carried a binding tag, so it is the only tag to clear.
        this.vMotorNcActLL.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit this binding uses. Setting it just marks a pass as pending.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, because the field
            // starts with every bit set and the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. Known ids are cast, which throws if the object has another
        // type.
        if (78 == variableId) {
            setVo((com.ralrarix.motorfans.modules.carbarn.vh.MotorNcAdBannerVO2) variable);
        }
        else if (42 == variableId) {
            setItemInteract((com.ralrarix.motorfans.modules.carbarn.vh.MotorNcAdBannerItemInteract) variable);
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
    public void setVo(@Nullable com.ralrarix.motorfans.modules.carbarn.vh.MotorNcAdBannerVO2 Vo) {
        // Stored without a dirty bit or a rebind. The getter returns it, but no view reads it.
        this.mVo = Vo;
    }
    @Override
    public void setItemInteract(@Nullable com.ralrarix.motorfans.modules.carbarn.vh.MotorNcAdBannerItemInteract ItemInteract) {
        this.mItemInteract = ItemInteract;
    }
    @Override
    public void setVh(@Nullable com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder Vh) {
        this.mVh = Vh;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to act on.
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing is bound in this layout; only clear the pending flags
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 3 (0x8L): null
    flag mapping end*/
}
