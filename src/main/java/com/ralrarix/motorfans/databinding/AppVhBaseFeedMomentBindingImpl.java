/*
 * Maps the card's root and four views found by id into five slots, then tracks which variables
 * changed in a bit word. Only vo and itemInteract set bits and schedule a rebind. executeBindings
 * takes and clears the bits under the lock. When vo, itemInteract or a full invalidation is
 * pending, it hands the whole binding to BaseFeedMomentViewHolder.bindAuthorRow.
 */
package com.ralrarix.motorfans.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.modules.global.widget.BaseFeedMomentItemInteract;
import com.ralrarix.motorfans.modules.global.widget.BaseFeedMomentVO2;
import com.ralrarix.motorfans.modules.global.widget.BaseFeedMomentViewHolder;

import osp.leobert.android.tracker.BuryPointContext;

/**
 * Binds the card's author row from vo (its authorChunk) and itemInteract whenever either changes.
 */
public class AppVhBaseFeedMomentBindingImpl extends AppVhBaseFeedMomentBinding {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id gets a fixed slot from 1 to 4; slot 0 is the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feed_moment_author, 1);
        sViewsWithIds.put(R.id.feed_moment_time, 2);
        sViewsWithIds.put(R.id.feed_moment_follow, 3);
        sViewsWithIds.put(R.id.feed_moment_content, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /** 0x1 vo, 0x2 itemInteract, 0x4 vh, 0x8 bp, 0x10 all. */
    private long mDirtyFlags = -1L;

    public AppVhBaseFeedMomentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the slot array: the root plus the four views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AppVhBaseFeedMomentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (com.ralrarix.motorfans.common.MotorAuthorCertifyView2) bindings[1],
                (android.widget.TextView) bindings[2],
                (com.ralrarix.motorfans.view.FollowStatusView) bindings[3],
                (androidx.recyclerview.widget.RecyclerView) bindings[4]);
        // Only the root is kept here; the four other views go to the parent's fields.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x10 and schedules the first pass, so bindAuthorRow runs once even if vo is still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 alone covers every bound part.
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
        boolean variableSet = true;
        // Unknown ids fall through to false, telling the caller this layout has no such variable.
        if (36 == variableId) {
            setVo((BaseFeedMomentVO2) variable);
        } else if (21 == variableId) {
            setItemInteract((BaseFeedMomentItemInteract) variable);
        } else if (33 == variableId) {
            setVh((DataBindingViewHolder) variable);
        } else if (4 == variableId) {
            setBp((BuryPointContext) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVo(@Nullable BaseFeedMomentVO2 Vo) {
        this.mVo = Vo;
        synchronized (this) {
            // Taken under the lock because executeBindings reads and clears the word in one step.
            // A bit set mid-pass lands either before the read or after the clear.
            mDirtyFlags |= 0x1L;
        }
        // Schedules a pass instead of binding now, so several setter calls before the pass runs
        // share one bindAuthorRow call.
        requestRebind();
    }

    @Override
    public void setItemInteract(@Nullable BaseFeedMomentItemInteract ItemInteract) {
        this.mItemInteract = ItemInteract;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setVh(@Nullable DataBindingViewHolder Vh) {
        // vh and bp set no bit, so changing them alone never reruns the author row.
        this.mVh = Vh;
    }

    @Override
    public void setBp(@Nullable BuryPointContext Bp) {
        this.mBp = Bp;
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
        // 0x13 covers vo (0x1), itemInteract (0x2) and all (0x10). Example: after only setVo the
        // word is 0x1, and 0x1 & 0x13 is nonzero, so the row rebinds; bits 0x4 or 0x8 alone would
        // not.
        if ((dirtyFlags & 0x13L) != 0) {
            // Reads mVo and mItemInteract now, so the latest value of each is used even if several
            // setter calls came before the pass.
            BaseFeedMomentViewHolder.bindAuthorRow(this, mVo, mItemInteract);
        }
    }
}
