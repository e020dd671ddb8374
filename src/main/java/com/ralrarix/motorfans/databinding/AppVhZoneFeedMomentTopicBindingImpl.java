/*
 * Binds one moment-topic row: vo supplies the text of the single TextView, and a click on the root
 * FrameLayout calls itemInteract with the current vo. setVo and setItemInteract each set a dirty
 * bit, notify the property and request a rebind. executeBindings then reads and clears the bits
 * and updates only the views those bits touch. The click listener is installed on full binds (flag
 * 0x4) and reads the fields at click time.
 */
package com.ralrarix.motorfans.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.generated.callback.OnClickListener;
import com.ralrarix.motorfans.modules.global.binding.ViewBindingKt;
import com.ralrarix.motorfans.modules.global.widget.FeedMomentCircleItemInteract;
import com.ralrarix.motorfans.modules.global.widget.FeedMomentCircleVO2;

import osp.leobert.android.tracker.BuryPointContext;

/**
 * Shows vo's display name (the topic's name behind its tag icon) and sends root clicks to
 * itemInteract. vh and bp are stored only.
 */
public class AppVhZoneFeedMomentTopicBindingImpl extends AppVhZoneFeedMomentTopicBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    /**
     * The single click callback, with source id 1; this class is its listener through
     * _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback1;

    /** 0x1 vo, 0x2 itemInteract, 0x4 all. */
    private long mDirtyFlags = -1L;

    public AppVhZoneFeedMomentTopicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 2 covers the root at index 0 and the TextView at 1. No id table is passed, so both
        // are found by their layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AppVhZoneFeedMomentTopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so that the first executeBindings has a listener to
        // install.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // Dispatches by id to the typed setters. Any other id leaves the binding unchanged and
        // returns false.
        if (36 == variableId) {
            setVo((FeedMomentCircleVO2) variable);
        } else if (21 == variableId) {
            setItemInteract((FeedMomentCircleItemInteract) variable);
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
    public void setVo(@Nullable FeedMomentCircleVO2 Vo) {
        this.mVo = Vo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setItemInteract(@Nullable FeedMomentCircleItemInteract ItemInteract) {
        this.mItemInteract = ItemInteract;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setVh(@Nullable DataBindingViewHolder Vh) {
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
        FeedMomentCircleVO2 vo = mVo;
        CharSequence displayName = null;
        // Example: setVo alone leaves the flags at 0x1. 0x1 & 0x5 is nonzero, so the text is
        // refreshed, while 0x1 & 0x4 is zero, so the listener is not reinstalled. setItemInteract
        // leaves 0x2, which passes neither test; it needs none, because the click reads
        // mItemInteract when it happens.
        if ((dirtyFlags & 0x5L) != 0) {
            if (vo != null) {
                // A null vo leaves displayName null, and null is then passed to setText.
                displayName = vo.getDisplayName();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The stored bp is not passed here; all three tracking arguments are null.
            ViewBindingKt.setClickedWithTrack2(this.mboundView0, this.mCallback1, (BuryPointContext) null, (String) null, (Integer) null);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, displayName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is not checked, since this binding has only one callback. vo is passed even
        // when null, and with no itemInteract the click does nothing.
        FeedMomentCircleVO2 vo = mVo;
        FeedMomentCircleItemInteract itemInteract = mItemInteract;
        if (itemInteract != null) {
            itemInteract.onFeedMomentCircleItemClick(vo);
        }
    }
}
