/*
 * Binds the description row, whose only bound view is a root TextView showing the view object's
 * textStr. Changes are tracked as bits in mDirtyFlags: 0x1 when setVo runs and 0x8 on a full
 * invalidation. executeBindings takes and clears those bits under the lock, then refreshes the
 * text if either bit is set. setItemInteract and setVh only store their values, since
 * executeBindings reads neither. The flag field starts as all ones, so the binding counts as
 * pending until the constructor's invalidateAll replaces that value.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AppVhRMDescBindingImpl extends AppVhRMDescBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    public AppVhRMDescBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot is mapped, the root at index 0; with no includes and no id-only views,
        // nothing else is collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AppVhRMDescBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        // Clears the marker tag the layout used to locate this view, leaving the tag free for
        // other code.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x8 falls inside the mask in executeBindings,
                // so any narrower pending bits are covered by it.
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
        // The ids match those passed to notifyPropertyChanged; an unknown id returns false so the
        // caller knows this layout has no such variable.
        if (78 == variableId) {
            setVo((com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMDescVO2) variable);
        }
        else if (42 == variableId) {
            setItemInteract((com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMDescItemInteract) variable);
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
    public void setVo(@Nullable com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMDescVO2 Vo) {
        this.mVo = Vo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setItemInteract(@Nullable com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMDescItemInteract ItemInteract) {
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
        java.lang.String voTextStr = null;
        com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMDescVO2 vo = mVo;
        // Mask 0x9 is the vo bit or the full-invalidation bit: after setVo alone dirtyFlags is 0x1
        // and 0x1 & 0x9 = 1, so the text is read and set.
        if ((dirtyFlags & 0x9L) != 0) {

                // A null vo leaves voTextStr null, which clears the TextView.
                if (vo != null) {
                    // read vo.textStr
                    voTextStr = vo.getTextStr();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, voTextStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
