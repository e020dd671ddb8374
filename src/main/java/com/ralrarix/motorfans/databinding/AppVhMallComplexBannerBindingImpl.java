/*
 * Implements the complex banner binding. The root container is tagged at slot 0 and the four image
 * views are id-only slots 1 to 4. No variable has a dirty bit and executeBindings changes no view,
 * so the binding only locates the views and stores the variables for callers to read back.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.modules.mall.vh.MallComplexBannerItemInteract;
import com.ralrarix.motorfans.modules.mall.vh.MallComplexBannerVO2;

public class AppVhMallComplexBannerBindingImpl extends AppVhMallComplexBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers fix the array positions the constructor reads: lt is 1, rt is 2, lb
        // is 3 and rb is 4.
        sViewsWithIds.put(R.id.image_lt, 1);
        sViewsWithIds.put(R.id.image_rt, 2);
        sViewsWithIds.put(R.id.image_lb, 3);
        sViewsWithIds.put(R.id.image_rb, 4);
    }

    private long dirtyFlags = -1L;
    public AppVhMallComplexBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the container at 0 and the four images.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AppVhMallComplexBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array is read out of slot order, as 3, 1, 4, 2, to match the superclass parameter
        // order lb, lt, rb, rt.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // Only the container carries a binding tag, so only it needs clearing; the images were
        // found by id.
        this.imageContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The one flag here; executeBindings consumes it without binding anything.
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
        // Ids 78, 42 and 73 map to vo, itemInteract and vh. Any other id, including the 7 that
        // other bindings use for bp, returns false.
        boolean variableSet = true;
        if (78 == variableId) {
            setVo((MallComplexBannerVO2) variable);
        }
        else if (42 == variableId) {
            setItemInteract((MallComplexBannerItemInteract) variable);
        }
        else if (73 == variableId) {
            setVh((DataBindingViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemInteract(@Nullable MallComplexBannerItemInteract ItemInteract) {
        // The setters only store their values. Nothing reads them to update views, so no rebind is
        // requested.
        this.mItemInteract = ItemInteract;
    }
    @Override
    public void setVh(@Nullable DataBindingViewHolder Vh) {
        this.mVh = Vh;
    }
    @Override
    public void setVo(@Nullable MallComplexBannerVO2 Vo) {
        this.mVo = Vo;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Still takes and clears the flags under the lock, so hasPendingBindings turns false
            // after a pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
