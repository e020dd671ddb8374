/*
 * Implements the video binding by mapping the root and four id'd views into the abstract class's
 * fields. The setters keep their values, and no expression is bound. The dirty mask only records
 * invalidation: invalidateAll sets a single bit, hasPendingBindings reports it, and
 * executeBindings clears it without touching a view. setVariable routes ids 36, 33 and 21 to the
 * typed setters, which store the value but schedule nothing.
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
import com.ralrarix.motorfans.modules.global.widget.FeedMomentVideoItemInteract;
import com.ralrarix.motorfans.modules.global.widget.FeedMomentVideoVO2;

/**
 * The card video's binding: its variables are read by the cell, which sizes and fills the views
 * itself, so no expression is bound here.
 */
public class AppVhFeedMomentVideoBindingImpl extends AppVhFeedMomentVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // This order fixes where each view lands in the bindings array: frame at 1, blur at 2,
        // cover at 3 and length at 4, with the root at 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feed_video, 1);
        sViewsWithIds.put(R.id.feed_video_blur, 2);
        sViewsWithIds.put(R.id.feed_moment_video_iv, 3);
        sViewsWithIds.put(R.id.feed_video_main_item_duration, 4);
    }

    /**
     * The root view, kept only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Starts at -1 so the binding counts as pending until the constructor's invalidateAll and the
     * first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public AppVhFeedMomentVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root plus the four id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AppVhFeedMomentVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast depends on the index order set in sViewsWithIds; a mismatch between the two
        // raises ClassCastException here.
        super(bindingComponent, root, 0,
                (android.widget.FrameLayout) bindings[1],
                (android.widget.ImageView) bindings[2],
                (android.widget.ImageView) bindings[3],
                (android.widget.TextView) bindings[4]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the only bit this class ever sets.
            mDirtyFlags = 0x8L;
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
        // Ids not listed return false, so generic callers know the layout lacks that variable.
        if (36 == variableId) {
            setVo((FeedMomentVideoVO2) variable);
        } else if (33 == variableId) {
            setVh((DataBindingViewHolder) variable);
        } else if (21 == variableId) {
            setItemInteract((FeedMomentVideoItemInteract) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVo(@Nullable FeedMomentVideoVO2 Vo) {
        // No dirty bit and no rebind: the binding updates no view from vo, so whoever needs it
        // reads it through getVo.
        this.mVo = Vo;
    }

    @Override
    public void setVh(@Nullable DataBindingViewHolder Vh) {
        this.mVh = Vh;
    }

    @Override
    public void setItemInteract(@Nullable FeedMomentVideoItemInteract ItemInteract) {
        this.mItemInteract = ItemInteract;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending state; a rebind after invalidateAll changes no view.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
