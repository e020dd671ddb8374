/*
 * Binds the licence plate row: a root LinearLayout with three TextViews that show the view
 * object's plate number, place time and place year. setVo sets dirty bit 0x1 and notifies property
 * 78, while invalidateAll sets 0x8. executeBindings swaps the flags to zero under the lock and,
 * when either bit is set, reads the three strings and writes them. setItemInteract and setVh only
 * store their values and request nothing. mDirtyFlags starts as all ones, so the binding is
 * pending from the start.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AppVhRMLicensePlateBindingImpl extends AppVhRMLicensePlateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public AppVhRMLicensePlateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: index 0 is the root and 1 to 3 are the TextViews; no includes or id-only
        // views are collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AppVhRMLicensePlateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) clears the marker the layout used to locate the view, leaving the tag
        // free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Queues the first bind, so the TextViews are written once even if setVo is never called,
        // with null texts in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x8, which is inside the 0x9 mask, so a full rebind
                // follows.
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
        // Matches the ids passed to notifyPropertyChanged; any other id leaves the binding
        // unchanged and returns false.
        if (78 == variableId) {
            setVo((com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMLicensePlateVO2) variable);
        }
        else if (42 == variableId) {
            setItemInteract((com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMLicensePlateItemInteract) variable);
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
    public void setVo(@Nullable com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMLicensePlateVO2 Vo) {
        this.mVo = Vo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setItemInteract(@Nullable com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMLicensePlateItemInteract ItemInteract) {
        // No dirty bit or rebind, because executeBindings does not read this field.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String voPlaceTime = null;
        java.lang.String voPlaceYear = null;
        com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMLicensePlateVO2 vo = mVo;
        java.lang.String voPlaceNumber = null;
        // 0x9 combines the vo bit 0x1 and the full bit 0x8. After setVo alone, 0x1 & 0x9 = 1, so
        // all three getters run and all three views are rewritten even if only one string changed.
        if ((dirtyFlags & 0x9L) != 0) {

                // A null vo leaves the three strings null, clearing every TextView.
                if (vo != null) {
                    // read vo.placeTime
                    voPlaceTime = vo.getPlaceTime();
                    // read vo.placeYear
                    voPlaceYear = vo.getPlaceYear();
                    // read vo.placeNumber
                    voPlaceNumber = vo.getPlaceNumber();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // mboundView1 takes placeNumber, mboundView2 placeTime and mboundView3 placeYear.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, voPlaceNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, voPlaceTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, voPlaceYear);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
