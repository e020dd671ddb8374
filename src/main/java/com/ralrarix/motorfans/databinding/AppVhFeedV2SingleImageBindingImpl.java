/*
 * Binds the single-image feed row, a root FrameLayout plus the photo ImageView, and gives each
 * view a click listener with its own source id. Setting vo or itemInteract raises a dirty bit,
 * notifies the property and schedules a rebind, while bp and vh are only stored. executeBindings
 * attaches the two listeners only when the full-invalidate bit 0x10 is set. Clicks come back
 * through _internalCallbackOnClick, which reads vo and itemInteract at click time, so later setter
 * calls take effect without rebinding the views.
 */
package com.ralrarix.motorfans.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.modules.global.binding.ViewBindingKt;
import com.ralrarix.motorfans.modules.global.widget.FeedMomentImageItemInteract;
import com.ralrarix.motorfans.modules.global.widget.FeedMomentImageVO2;

import osp.leobert.android.tracker.BuryPointContext;

public class AppVhFeedV2SingleImageBindingImpl extends AppVhFeedV2SingleImageBinding implements com.ralrarix.motorfans.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view ids are mapped; both views are found through their layout tags, which the
        // constructor clears after mapping.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback;
    /**
     * The root listener; both listeners forward clicks to _internalCallbackOnClick along with
     * their source id.
     */
    private final View.OnClickListener mRootCallback;

    public AppVhFeedV2SingleImageBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 1 is cast to ImageView and becomes photo in the parent class; slot 0 is the root frame.
     */
    private AppVhFeedV2SingleImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.photo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.ralrarix.motorfans.generated.callback.OnClickListener(this, 2);
        // Source id 1 belongs to the root listener and 2 to the photo listener (mCallback); the
        // switch in _internalCallbackOnClick relies on these numbers.
        mRootCallback = new com.ralrarix.motorfans.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidate sets only 0x10, the one bit that executeBindings tests before
                // attaching listeners.
                mDirtyFlags = 0x10L;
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
        if (36 == variableId) {
            // Id 36 selects vo, 4 bp, 21 itemInteract and 33 vh; other ids return false.
            setVo((com.ralrarix.motorfans.modules.global.widget.FeedMomentImageVO2) variable);
        }
        else if (4 == variableId) {
            setBp((osp.leobert.android.tracker.BuryPointContext) variable);
        }
        else if (21 == variableId) {
            setItemInteract((com.ralrarix.motorfans.modules.global.widget.FeedMomentImageItemInteract) variable);
        }
        else if (33 == variableId) {
            setVh((com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVo(@Nullable FeedMomentImageVO2 Vo) {
        this.mVo = Vo;
        synchronized(this) {
            // Bit 0x1 records a vo change; executeBindings does not test it, so it only keeps
            // hasPendingBindings true until the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 36 before the rebind is scheduled.
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setBp(@Nullable BuryPointContext Bp) {
        this.mBp = Bp;
    }
    @Override
    public void setItemInteract(@Nullable FeedMomentImageItemInteract ItemInteract) {
        this.mItemInteract = ItemInteract;
        synchronized(this) {
            // Bit 0x4 marks an itemInteract change; the click path reads the field directly, so no
            // view has to be updated.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setVh(@Nullable DataBindingViewHolder Vh) {
        this.mVh = Vh;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking a snapshot and clearing under the lock means a setter that runs during this pass
        // sets a fresh bit and schedules another rebind, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedMomentImageVO2 vo = mVo;
        FeedMomentImageItemInteract itemInteract = mItemInteract;

        // Example: after construction the flags are 0x10, so both listeners are attached. A later
        // setVo leaves 0x1, and 0x1 & 0x10 is 0, so the listeners are not set again.
        if ((dirtyFlags & 0x10L) != 0) {
            // The tracking context, string and integer arguments are null for both views.
            ViewBindingKt.setClickedWithTrack2(mboundView0, mRootCallback, (BuryPointContext) null, (String) null, (Integer) null);
            ViewBindingKt.setClickedWithTrack2(photo, mCallback, (BuryPointContext) null, (String) null, (Integer) null);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        switch (sourceId) {
            // Root click: hands the current vo to onWhiteSpaceClicked.
            case 1: {
                // itemInteract.onWhiteSpaceClicked(vo)
                FeedMomentImageVO2 vo = mVo;
                // The fields are copied into locals, so a setter on another thread cannot swap
                // itemInteract between the null check and the call.
                FeedMomentImageItemInteract itemInteract = mItemInteract;
                // With no itemInteract set, the click is ignored; vo may still be null and is
                // passed as it is.
                if (itemInteract != null) {
                    itemInteract.onWhiteSpaceClicked(vo);
                }
                break;
            }
            case 2: {
                // itemInteract.onImageClicked(0, vo, view)
                FeedMomentImageVO2 vo = mVo;
                FeedMomentImageItemInteract itemInteract = mItemInteract;
                if (itemInteract != null) {
                    // The photo always reports image index 0, and the clicked view is passed along
                    // with vo.
                    itemInteract.onImageClicked(0, vo, view);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
