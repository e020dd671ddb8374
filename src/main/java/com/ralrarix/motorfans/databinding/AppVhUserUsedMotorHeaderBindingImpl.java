/*
 * Binds the used-motor list head. The constructor wires both click listeners once, and
 * executeBindings shows or hides the shop entry from the vo. The listeners read mItemInteract at
 * the moment of the tap, so setItemInteract needs no rebind, and a null interact makes taps do
 * nothing. Of the setters, only setVo marks the binding dirty; setBp and setVh just store their
 * value.
 */
package com.ralrarix.motorfans.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.modules.usedmotor.collectionpublish.widget.UserUsedMotorHeaderItemInteract;
import com.ralrarix.motorfans.modules.usedmotor.collectionpublish.widget.UserUsedMotorHeaderVO2;

import osp.leobert.android.tracker.BuryPointContext;

/**
 * Shows the dealer-shop entry when the head's vo asks for it; its two taps call the interact set
 * at the time of the tap.
 */
public class AppVhUserUsedMotorHeaderBindingImpl extends AppVhUserUsedMotorHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indexes 1 and 2 must match the casts in the private constructor. The mapBindings count
        // of 3 covers these two plus the root at 0.
        sViewsWithIds.put(R.id.rl_seem_shop, 1);
        sViewsWithIds.put(R.id.tv_refresh_all, 2);
    }

    private long mDirtyFlags = -1;

    public AppVhUserUsedMotorHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AppVhUserUsedMotorHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // Copying the field into a local makes the null check and the call use the same reference,
        // even if the interact is replaced meanwhile.
        rlSeemShop.setOnClickListener(v -> {
            UserUsedMotorHeaderItemInteract interact = mItemInteract;
            if (interact != null) interact.onApplyToAgency();
        });
        tvRefreshAll.setOnClickListener(v -> {
            UserUsedMotorHeaderItemInteract interact = mItemInteract;
            if (interact != null) interact.onRefreshClicked();
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-rebind flag; executeBindings tests it together with the vo flag
            // 0x1.
            mDirtyFlags = 0x10L;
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
        // Returns false for every id and stores nothing, so the variables take effect only through
        // the typed setters.
        return false;
    }

    @Override
    public void setBp(@Nullable BuryPointContext Bp) {
        this.mBp = Bp;
    }

    @Override
    public void setItemInteract(@Nullable UserUsedMotorHeaderItemInteract ItemInteract) {
        this.mItemInteract = ItemInteract;
    }

    @Override
    public void setVh(@Nullable DataBindingViewHolder Vh) {
        this.mVh = Vh;
    }

    @Override
    public void setVo(@Nullable UserUsedMotorHeaderVO2 Vo) {
        this.mVo = Vo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x10, and 0x10 & 0x11 is nonzero, so
        // visibility is set. After setVo they are 0x1, which also passes. A null vo, or
        // showSeemShop returning false, hides the entry with GONE.
        if ((dirtyFlags & 0x11L) != 0) {
            UserUsedMotorHeaderVO2 vo = mVo;
            rlSeemShop.setVisibility(vo != null && vo.showSeemShop() ? View.VISIBLE : View.GONE);
        }
    }
}
