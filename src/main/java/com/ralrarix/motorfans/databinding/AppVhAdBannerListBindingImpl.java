/*
 * Binds app_vh_ad_banner_list. mapBindings yields a two-slot array with the root frame at 0 and
 * the banner at 1, and the banner goes to the base class. A private dirty-flag word tracks pending
 * work. setVariable routes three ids to setters that only store their values, and the bind pass
 * only clears the flags.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrarix.motorfans.R;

/**
 * Binds app_vh_ad_banner_list: the root (slot 0) and the banner (slot 1). The variables are only
 * kept; the view holder fills the banner.
 */
public class AppVhAdBannerListBindingImpl extends AppVhAdBannerListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludedLayouts = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The banner takes slot 1, and slot 0 is the root.
        sViewsWithIds.put(R.id.banner, 1);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public AppVhAdBannerListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludedLayouts, sViewsWithIds));
    }
    private AppVhAdBannerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The all-ones initial flags are already set at this point, and invalidateAll replaces
        // them with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // For example, right after construction the flags are 0x8, so hasPendingBindings
                // returns true until executeBindings writes 0.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 78, 42 and 73 go to setVo, setItemInteract and setVh in turn. Any other id returns
        // false and stores nothing.
        if (78 == variableId) {
            setVo((com.ralrarix.motorfans.business.ad.vh.AdBannerListVO2) variable);
        }
        else if (42 == variableId) {
            setItemInteract((com.ralrarix.motorfans.business.ad.vh.AdBannerListItemInteract) variable);
        }
        else if (73 == variableId) {
            setVh((com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVo(@Nullable com.ralrarix.motorfans.business.ad.vh.AdBannerListVO2 Vo) {
        // Only stores the value: like the two setters below, it sets no flag and requests no
        // rebind.
        this.mVo = Vo;
    }
    public void setItemInteract(@Nullable com.ralrarix.motorfans.business.ad.vh.AdBannerListItemInteract ItemInteract) {
        this.mItemInteract = ItemInteract;
    }
    public void setVh(@Nullable com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder Vh) {
        this.mVh = Vh;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, and the banner view is not written here.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
