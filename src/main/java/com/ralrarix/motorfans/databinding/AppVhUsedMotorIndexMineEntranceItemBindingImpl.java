/*
 * Concrete binding for the entrance-item row. It shows a title and a publish icon taken from the
 * item VO and sends clicks on the row container to the item interaction. setVo and setItemInteract
 * set dirty bits and request a rebind. executeBindings then reads and clears those bits under the
 * lock, pushes VO values into the views, and attaches the one click listener only on a full
 * invalidation. The click handler reads mVo and mItemInteract when the click happens, so later
 * setter calls change what a click delivers without any rebind.
 */
package com.ralrarix.motorfans.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.generated.callback.OnClickListener;
import com.ralrarix.motorfans.modules.global.binding.BindingConverters;
import com.ralrarix.motorfans.modules.usedmotor.widget.UsedMotorIndexMineEntranceItemItemInteract;
import com.ralrarix.motorfans.modules.usedmotor.widget.UsedMotorIndexMineEntranceItemVO2;

import osp.leobert.android.tracker.BuryPointContext;

public class AppVhUsedMotorIndexMineEntranceItemBindingImpl
        extends AppVhUsedMotorIndexMineEntranceItemBinding
        implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The publish icon, held at slot 2; the base class has no public field for it.
     */
    @NonNull
    private final ImageView mboundView1;
    /**
     * One listener object serves the binding's whole life; executeBindings sets it on rlEntrance.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    // treat stale bit 0 as dirty
    private long mDirtyFlags = -1;

    public AppVhUsedMotorIndexMineEntranceItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                          @NonNull View root) {
        // Three slots: slot 0 is the FrameLayout root, passed to the base as rlEntrance, slot 1 is
        // the title and slot 2 is the icon. Because sViewsWithIds is null, no view is looked up by
        // id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AppVhUsedMotorIndexMineEntranceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0]
                , (TextView) bindings[1]
        );
        this.mboundView1 = (ImageView) bindings[2];
        // Clears each view's binding tag once the view has been mapped, the root's included.
        this.mboundView1.setTag(null);
        this.rlEntrance.setTag(null);
        this.tvEntranceTitle.setTag(null);
        setRootTag(root);
        // Passes this binding as the Listener, so clicks reach _internalCallbackOnClick with this
        // callback's source id 1.
        mCallback1 = new OnClickListener(this, 1);
        // Sets bit 0x10, so the first executeBindings runs both the VO block and the listener
        // block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 78, 7, 42 and 73 go to vo, bp, itemInteract and vh. Any other id returns false and
     * changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (78 == variableId) {
            setVo((UsedMotorIndexMineEntranceItemVO2) variable);
        } else if (7 == variableId) {
            setBp((BuryPointContext) variable);
        } else if (42 == variableId) {
            setItemInteract((UsedMotorIndexMineEntranceItemItemInteract) variable);
        } else if (73 == variableId) {
            setVh((DataBindingViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVo(@Nullable UsedMotorIndexMineEntranceItemVO2 Vo) {
        this.mVo = Vo;
        synchronized (this) {
            // Bit 0x1 marks the VO as changed. It falls inside the 0x11 mask that executeBindings
            // tests, so the next pass refreshes the icon and the title.
            mDirtyFlags |= 0x1L;
        }
        // Raises property 78, the same id that setVariable routes to setVo.
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public void setBp(@Nullable BuryPointContext Bp) {
        // The value is only stored: neither executeBindings nor the click handler reads bp, so
        // this call schedules nothing.
        this.mBp = Bp;
    }

    @Override
    public void setItemInteract(@Nullable UsedMotorIndexMineEntranceItemItemInteract ItemInteract) {
        this.mItemInteract = ItemInteract;
        synchronized (this) {
            // Bit 0x4 falls outside both masks that executeBindings tests, so the rebind this
            // requests only clears the flags. The new value still takes effect because the click
            // handler reads mItemInteract at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setVh(@Nullable DataBindingViewHolder Vh) {
        this.mVh = Vh;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Collect dirty flags and then reset
        synchronized (this) {
            // Copying and then zeroing under the lock means a setter that runs during this pass
            // sets fresh bits, and a later pass picks them up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        UsedMotorIndexMineEntranceItemVO2 vo = mVo;
        // These defaults stay in place when vo is null, so a null VO pushes false, 0 and null into
        // the views.
        int umPublishResId = 0;
        String titleName = null;
        boolean umPublish = false;

        // vo changed or everything invalidated
        if ((dirtyFlags & 0x11L) != 0) {
            if (vo != null) {
                umPublishResId = vo.getUmPublishResId();
                titleName = vo.titleName();
                umPublish = vo.isUmPublish();
            }
        }

        // Example: after setVo alone, dirtyFlags is 0x1. 0x1 & 0x11 is non-zero, so this block
        // runs, while 0x1 & 0x10 is 0, so the listener is not set again. After invalidateAll the
        // value is 0x10, and both blocks run.
        if ((dirtyFlags & 0x11L) != 0) {
            this.mboundView1.setVisibility(BindingConverters.booleanToVisible(umPublish));
            ImageLoader.adapterStaticDrawableRes(this.mboundView1, umPublishResId);
            TextViewBindingAdapter.setText(this.tvEntranceTitle, titleName);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Setting the listener only on a full invalidation is enough, because mCallback1 never
            // changes and reads its data at click time.
            this.rlEntrance.setOnClickListener(mCallback1);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is not checked; this binding creates only the one callback.
        UsedMotorIndexMineEntranceItemItemInteract itemInteract = mItemInteract;
        boolean hasItemInteract = false;
        UsedMotorIndexMineEntranceItemVO2 vo = mVo;

        // With no interaction set, the click is dropped. vo is passed along even when it is null.
        hasItemInteract = (itemInteract) != (null);
        if (hasItemInteract) {
            itemInteract.onSelectItem(vo);
        }
    }
}
