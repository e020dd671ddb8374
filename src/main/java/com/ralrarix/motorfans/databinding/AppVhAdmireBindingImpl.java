/*
 * Concrete binding for the admire row. It gives the gift text a rounded background and a click
 * handler, puts a click handler on the gift-count text, and shows vo.giftCountText there. Dirty
 * bits are 0x1 for itemInteract, 0x4 for vo and 0x8 for a full invalidation. executeBindings runs
 * the text branch on 0x4 or 0x8, and the background and listener wiring on 0x8 only. The two
 * listeners, built with source ids 1 and 2, call _internalCallbackOnClick, which reads mVo and
 * mItemInteract at click time and forwards to onSendGiftClicked or onRankListClicked.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrarix.motorfans.R;

import osp.leobert.android.davinci.DaVinCiExpression;
import osp.leobert.android.davinci.DaVinCiExpressionKt;

public class AppVhAdmireBindingImpl extends AppVhAdmireBinding implements com.ralrarix.motorfans.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludedLayouts = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only vh_admire_ops is found by id, into slot 3; the other views are found through
        // binding tags.
        sViewsWithIds.put(R.id.vh_admire_ops, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener sendGiftListener;
    /**
     * Both listener fields are final and built once in the constructor. The gift listener (source
     * 1) goes to setClickedWithTrack2, and this one (source 2) goes to the gift-count text.
     */
    @Nullable
    private final android.view.View.OnClickListener rankListListener;

    public AppVhAdmireBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: 0 is the root RelativeLayout, 1 is vhAdmireGift, 2 is vhAdmireTvGiftCount and 3
        // is vhAdmireOps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludedLayouts, sViewsWithIds));
    }
    private AppVhAdmireBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.vhAdmireGift.setTag(null);
        this.vhAdmireTvGiftCount.setTag(null);
        setRootTag(root);
        // listeners
        sendGiftListener = new com.ralrarix.motorfans.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 must match the cases in _internalCallbackOnClick. An id with no case
        // would make the click do nothing.
        rankListListener = new com.ralrarix.motorfans.generated.callback.OnClickListener(this, 2);
        // Runs after both listeners exist, because the first pass (0x8) attaches them to the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone covers both branches of executeBindings. It is part of the 0xc text
                // mask and is the only bit for the background and listeners.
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
        // Ids 42, 73 and 78 go to setItemInteract, setVh and setVo. Any other id returns false and
        // stores nothing.
        if (42 == variableId) {
            setItemInteract((com.ralrarix.motorfans.modules.detail.widget.AdmireItemInteract) variable);
        }
        else if (73 == variableId) {
            setVh((com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder) variable);
        }
        else if (78 == variableId) {
            setVo((com.ralrarix.motorfans.modules.detail.widget.AdmireVO2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemInteract(@Nullable com.ralrarix.motorfans.modules.detail.widget.AdmireItemInteract ItemInteract) {
        this.mItemInteract = ItemInteract;
        synchronized(this) {
            // No branch in executeBindings tests 0x1. The callback reads mItemInteract when
            // clicked, so a new itemInteract takes effect without rewiring.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    public void setVh(@Nullable com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder Vh) {
        // Stored only: no dirty bit, no rebind, and nothing in this class reads mVh.
        this.mVh = Vh;
    }
    public void setVo(@Nullable com.ralrarix.motorfans.modules.detail.widget.AdmireVO2 Vo) {
        this.mVo = Vo;
        synchronized(this) {
            // 0x4 reruns only the gift-count text; the listeners already read the current mVo on
            // every click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vo
        com.ralrarix.motorfans.modules.detail.widget.AdmireVO2 vo = mVo;
        // itemInteract != null
        boolean itemInteractJavaLangObjectNull = false;
        // itemInteract
        com.ralrarix.motorfans.modules.detail.widget.AdmireItemInteract itemInteract = mItemInteract;



        // A null itemInteract makes either click do nothing, while a null vo is still passed to
        // the handler. Example: with itemInteract set and vo never set, tapping the gift text
        // calls onSendGiftClicked(null).
        switch(sourceId) {
            case 1: {
                // itemInteract != null
                itemInteractJavaLangObjectNull = (itemInteract) != (null);
                if (itemInteractJavaLangObjectNull) {


                    itemInteract.onSendGiftClicked(vo);
                }
                break;
            }
            case 2: {
                // itemInteract != null
                itemInteractJavaLangObjectNull = (itemInteract) != (null);
                if (itemInteractJavaLangObjectNull) {


                    itemInteract.onRankListClicked(vo);
                }
                break;
            }
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so bits set by a setter during this pass trigger
            // another pass rather than being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrarix.motorfans.modules.detail.widget.AdmireVO2 vo = mVo;
        java.lang.String voGiftCountText = null;

        // 0xc means vo (0x4) or full invalidation (0x8). After only setItemInteract the mask is
        // 0x1, and nothing in this method runs.
        if ((dirtyFlags & 0xcL) != 0) {



                if (vo != null) {
                    // read vo.giftCountText
                    voGiftCountText = vo.getGiftCountText();
                }
        }
        // Runs on the first pass after construction and after any invalidateAll, but never on a
        // plain vo update.
        if ((dirtyFlags & 0x8L) != 0) {
            DaVinCiExpressionKt.daVinCi(this.vhAdmireGift, DaVinCiExpression.shape().corner("20dp").solid("#FFF3F0"), null, null, null, null, null, null);
            com.ralrarix.motorfans.modules.global.binding.UiViewBindingKt.setClickedWithTrack2(this.vhAdmireGift, sendGiftListener, null, null, null);
            this.vhAdmireTvGiftCount.setOnClickListener(rankListListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // With a null vo, voGiftCountText stays null and null is what gets set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vhAdmireTvGiftCount, voGiftCountText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
