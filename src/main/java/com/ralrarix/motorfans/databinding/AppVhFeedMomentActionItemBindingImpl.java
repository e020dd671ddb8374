/*
 * Binds the one-view comment row. The root TextView's text is formatted from a string resource
 * with vo's name and content, and a click callback created once is attached through
 * ViewBindingKt.setClickedWithTrack2. The vo and itemInteract setters set dirty bits and notify
 * observers. executeBindings takes and clears the bits under the lock, recomputes the text on a vo
 * or full pass, and reattaches the click only on a full pass.
 */
package com.ralrarix.motorfans.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.generated.callback.OnClickListener;
import com.ralrarix.motorfans.modules.global.binding.ViewBindingKt;
import com.ralrarix.motorfans.modules.global.widget.FeedMomentActionItemVO2;
import com.ralrarix.motorfans.modules.global.widget.FeedMomentActionRecycleItemInteract;

import osp.leobert.android.tracker.BuryPointContext;

/**
 * Shows the comment as "name: content"; a tap asks itemInteract to reply to it. vh is stored only.
 */
public class AppVhFeedMomentActionItemBindingImpl extends AppVhFeedMomentActionItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table and no includes: the root is the only view, so mapBindings needs one slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final TextView mboundView0;
    /**
     * Created once in the constructor. The tap handler below reads vo and itemInteract at tap
     * time, so this callback never needs rebuilding when they change.
     */
    @Nullable
    private final View.OnClickListener mCallback1;

    /** 0x1 vo, 0x2 itemInteract, 0x4 all. */
    private long mDirtyFlags = -1L;

    public AppVhFeedMomentActionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private AppVhFeedMomentActionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4 rather than ORing, because a full pass already recomputes the text and
            // reattaches the click.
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
        // Unknown ids return false, so the caller knows this layout lacks that variable.
        if (36 == variableId) {
            setVo((FeedMomentActionItemVO2) variable);
        } else if (21 == variableId) {
            setItemInteract((FeedMomentActionRecycleItemInteract) variable);
        } else if (33 == variableId) {
            setVh((DataBindingViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVo(@Nullable FeedMomentActionItemVO2 Vo) {
        this.mVo = Vo;
        synchronized (this) {
            // Locked so the read-and-clear in executeBindings cannot lose a bit set at the same
            // moment.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that vo changed; the view is updated later, in the
        // pass.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setItemInteract(@Nullable FeedMomentActionRecycleItemInteract ItemInteract) {
        this.mItemInteract = ItemInteract;
        // Bit 0x2 is in neither mask of executeBindings, so a new itemInteract alone changes no
        // view; taps read the field directly.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setVh(@Nullable DataBindingViewHolder Vh) {
        // vh sets no bit and schedules nothing.
        this.mVh = Vh;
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
        FeedMomentActionItemVO2 vo = mVo;
        String text = null;
        // 0x5 covers vo (0x1) and all (0x4). Example: after setVo with a non-null vo the word is
        // 0x1, so the text is formatted from the resource; with a null vo the text stays null.
        if ((dirtyFlags & 0x5L) != 0 && vo != null) {
            text = getRoot().getContext().getString(R.string.feed_moment_action_item, vo.getName(), vo.getContent());
        }
        // Only a full pass reattaches the click, since mCallback1 is the same object for the
        // binding's life.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindingKt.setClickedWithTrack2(this.mboundView0, this.mCallback1, (BuryPointContext) null, (String) null, (Integer) null);
        }
        // Uses the same mask as the text computation, so the text is written only when it was just
        // recomputed; a null text leaves the view empty.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, text);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the current fields, not the values from the last pass.
        FeedMomentActionItemVO2 vo = mVo;
        FeedMomentActionRecycleItemInteract itemInteract = mItemInteract;
        // Both must be set; otherwise the tap does nothing.
        if (itemInteract != null && vo != null) {
            itemInteract.requestReplyComment(vo);
        }
    }
}
