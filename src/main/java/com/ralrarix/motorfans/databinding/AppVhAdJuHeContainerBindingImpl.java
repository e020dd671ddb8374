/*
 * Maps the ad container layout's four views into slots, then keeps a dirty-flag word so that only
 * a vo change or a full invalidation reruns the visibility pass. Setters for itemInteract and vh
 * only store the value. setVo flags DIRTY_VO, notifies observers and schedules a rebind.
 * executeBindings reads and clears the flags under the lock before it applies them.
 */
package com.ralrarix.motorfans.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.business.ad.vh.AdJuHeContainerItemInteract;
import com.ralrarix.motorfans.business.ad.vh.AdJuHeContainerVO2;
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;

/**
 * Binds app_vh_ad_ju_he_container: root at slot 0, close button (binding_1) and reward tip
 * (binding_2) by tag, the ad container by its id at slot 3. Setting vo shows the close button and
 * the tip by its showClose and showSkipText.
 */
public class AppVhAdJuHeContainerBindingImpl extends AppVhAdJuHeContainerBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 3);
    }

    /** The variable ids of this layout, as the other generated bindings number them. */
    private static final int ID_ITEM_INTERACT = 42;
    private static final int ID_VH = 73;
    private static final int ID_VO = 78;

    private static final long DIRTY_VO = 0x1L;
    private static final long DIRTY_ALL = 0x2L;

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the word to DIRTY_ALL.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AppVhAdJuHeContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array to the root plus three views, matching the indexes
        // 0 to 3 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private AppVhAdJuHeContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.FrameLayout) bindings[3],
                (androidx.appcompat.widget.AppCompatImageView) bindings[1],
                (android.widget.TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // Clearing the lookup tags once the views are mapped leaves each view's tag free for other
        // code.
        this.ivClose.setTag(null);
        this.tvRewardTip.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Forces a first pass; if no vo has been set by then, both the close button and the tip
        // end up GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than ORing them, because DIRTY_ALL alone already makes
            // executeBindings redo the whole pass.
            mDirtyFlags = DIRTY_ALL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id falls through to false, telling the caller this layout has no such
        // variable.
        if (ID_ITEM_INTERACT == variableId) {
            setItemInteract((AdJuHeContainerItemInteract) variable);
        } else if (ID_VH == variableId) {
            setVh((DataBindingViewHolder) variable);
        } else if (ID_VO == variableId) {
            setVo((AdJuHeContainerVO2) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItemInteract(@Nullable AdJuHeContainerItemInteract itemInteract) {
        // No view reads itemInteract or vh in executeBindings, so their setters need no flag and
        // no rebind.
        this.mItemInteract = itemInteract;
    }

    @Override
    public void setVh(@Nullable DataBindingViewHolder vh) {
        this.mVh = vh;
    }

    @Override
    public void setVo(@Nullable AdJuHeContainerVO2 vo) {
        this.mVo = vo;
        synchronized (this) {
            // The lock pairs with executeBindings, which reads and clears the flags in one step. A
            // flag set while a pass runs lands either before the read or after the clear, so it is
            // never lost.
            mDirtyFlags |= DIRTY_VO;
        }
        // Tells observers of this binding that vo changed; the views themselves are updated later,
        // in the pass.
        notifyPropertyChanged(ID_VO);
        // Only schedules the pass; the views change when executeBindings runs, not here.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // DIRTY_VO or DIRTY_ALL means the visibilities must be recomputed; with neither set the
        // pass does nothing.
        if ((dirtyFlags & (DIRTY_VO | DIRTY_ALL)) != 0) {
            AdJuHeContainerVO2 vo = mVo;
            // A null vo counts as false for both. Example: a vo with showClose true and
            // showSkipText false gives ivClose VISIBLE and tvRewardTip GONE.
            boolean showClose = vo != null && vo.getShowClose();
            boolean showSkipText = vo != null && vo.getShowSkipText();
            // GONE rather than INVISIBLE, so a hidden view takes no space in the layout.
            this.ivClose.setVisibility(showClose ? View.VISIBLE : View.GONE);
            this.tvRewardTip.setVisibility(showSkipText ? View.VISIBLE : View.GONE);
        }
    }
}
