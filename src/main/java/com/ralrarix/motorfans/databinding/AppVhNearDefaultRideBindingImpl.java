/*
 * Binds the default ride row. At construction it styles the root and the ride text, attaches three
 * click listeners, and after that leaves the views alone. Setting the item-interact, vo or holder
 * variable stores the field, sets a dirty bit and requests a rebind. executeBindings only acts on
 * the full-rebind bit 0x8, so none of those variables is pushed into a view. Instead, a tap on the
 * root or the card reads the current fields and calls onItemClick, and a tap on the ride text
 * calls onRideClick with the tapped view. The dirty word is shared by every method and guarded by
 * synchronizing on this binding.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the listener interface so the three OnClickListener objects can hand taps back to
 * _internalCallbackOnClick, each with its own numeric id.
 */
public class AppVhNearDefaultRideBindingImpl extends AppVhNearDefaultRideBinding implements com.ralrarix.motorfans.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No included layouts and no id-mapped views, so mapBindings finds every bound view
        // through its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * The root FrameLayout (slot 0) and the CardView (slot 2) are kept here because only this
     * class styles them and gives them listeners. The ride text (slot 1) is passed to the
     * superclass as tvRide.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView2;
    /**
     * The ids decide the branch in _internalCallbackOnClick: 1 is attached to the root, 3 to the
     * card and 2 to the ride text.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;


            /**
             * All bits stay set only until the constructor's invalidateAll replaces the word with
             * 0x8. Bit 0x1 is item-interact, 0x2 is vo, 0x4 is the holder and 0x8 is a full
             * rebind.
             */
            private long mDirtyFlags = 0xffffffffffffffffL;

    public AppVhNearDefaultRideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3 slots, indices 0 to 2, and the private constructor casts
        // each slot to the view type it expects there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AppVhNearDefaultRideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tags after mapping keeps the binding markers from staying on the views.
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.cardview.widget.CardView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvRide.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback3 = new com.ralrarix.motorfans.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.ralrarix.motorfans.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.ralrarix.motorfans.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so pending variable bits are dropped.
                // executeBindings only needs 0x8 to run its single block.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the variable bits that executeBindings ignores. After
            // a pass the word is zero until a setter or invalidateAll runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false and changes no field. A value of the wrong type under a
        // known id fails at the cast.
        if (42 == variableId) {
            setItemInteract((com.ralrarix.motorfans.modules.home.near.widget.NearDefaultRideItemInteract) variable);
        }
        else if (78 == variableId) {
            setVo((com.ralrarix.motorfans.modules.home.near.widget.NearDefaultRideVO2) variable);
        }
        else if (73 == variableId) {
            setVh((com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemInteract(@Nullable com.ralrarix.motorfans.modules.home.near.widget.NearDefaultRideItemInteract ItemInteract) {
        // The field is written before the bit and the rebind request, so the coming pass sees the
        // new value. For example, setVo on a clean binding turns 0x0 into 0x2. executeBindings
        // then finds 0x2 & 0x8 == 0 and changes no view, and the new vo is only read at the next
        // tap.
        this.mItemInteract = ItemInteract;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setVo(@Nullable com.ralrarix.motorfans.modules.home.near.widget.NearDefaultRideVO2 Vo) {
        this.mVo = Vo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setVh(@Nullable com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder Vh) {
        this.mVh = Vh;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass got zero local fields, so nothing is observed and this always returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock. A setter running during the pass therefore
            // leaves a fresh bit for the next pass instead of having it wiped afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x8 is only set by invalidateAll: static styling and click listeners
        if ((dirtyFlags & 0x8L) != 0) {
                // Styling and listener assignment happen only here. Passes without 0x8 keep the
                // views' existing shapes and listeners, and the style strings are handed to the
                // DaVinCi expression unchanged.
                osp.leobert.android.davinci.DaVinCiExpressionKt.daVinCi(this.mboundView0, osp.leobert.android.davinci.DaVinCiExpression.shape().rectAngle().corner("12dp").solid("@i1"), null, null, null, null, null, null);
                com.ralrarix.motorfans.modules.global.binding.UiViewBindingKt.setClickedWithTrack2(this.mboundView0, this.mCallback1, null, null, null);
                com.ralrarix.motorfans.modules.global.binding.UiViewBindingKt.setClickedWithTrack2(this.mboundView2, this.mCallback3, null, null, null);
                osp.leobert.android.davinci.DaVinCiExpressionKt.daVinCi(this.tvRide, osp.leobert.android.davinci.DaVinCiExpression.shape().rectAngle().stroke("1dp", "@i2").corner(6), null, null, null, null, null, null);
                com.ralrarix.motorfans.modules.global.binding.UiViewBindingKt.setClickedWithTrack2(this.tvRide, this.mCallback2, null, null, null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each branch copies the three fields into locals once. A null mItemInteract or mVh drops
        // the tap, while a null vo is still passed on to the handler.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // vo
                com.ralrarix.motorfans.modules.home.near.widget.NearDefaultRideVO2 vo1 = mVo;
                // itemInteract != null
                boolean itemInteractJavaLangObjectNull3 = false;
                // itemInteract
                com.ralrarix.motorfans.modules.home.near.widget.NearDefaultRideItemInteract itemInteract1 = mItemInteract;
                // vh
                com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder vh3 = mVh;
                // vh != null
                boolean vhJavaLangObjectNull4 = false;
                // itemInteract != null && vh != null
                boolean itemInteractJavaLangObjectNullVhJavaLangObjectNull4 = false;
                // vh != null
                boolean vhJavaLangObjectNull5 = false;
                // itemInteract != null && vh != null
                boolean itemInteractJavaLangObjectNullVhJavaLangObjectNull2 = false;


                itemInteractJavaLangObjectNull3 = (itemInteract1) != (null);
                vhJavaLangObjectNull4 = (vh3) != (null);
                itemInteractJavaLangObjectNullVhJavaLangObjectNull4 = (itemInteractJavaLangObjectNull3) && (vhJavaLangObjectNull4);
                if (itemInteractJavaLangObjectNullVhJavaLangObjectNull4) {

                    vhJavaLangObjectNull5 = (vh3) != (null);
                    itemInteractJavaLangObjectNullVhJavaLangObjectNull2 = (itemInteractJavaLangObjectNull3) && (vhJavaLangObjectNull5);


                    if (itemInteractJavaLangObjectNullVhJavaLangObjectNull2) {


                        // Both the root (id 1) and the card (id 3) end in onItemClick. The card
                        // has its own listener, so a tap on it runs this branch rather than the
                        // root's.
                        itemInteract1.onItemClick(vo1, vh3.getAdapterPosition());
                    }
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // vo
                com.ralrarix.motorfans.modules.home.near.widget.NearDefaultRideVO2 vo3 = mVo;
                // itemInteract != null
                boolean itemInteractJavaLangObjectNull5 = false;
                // itemInteract
                com.ralrarix.motorfans.modules.home.near.widget.NearDefaultRideItemInteract itemInteract3 = mItemInteract;
                // vh
                com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder vh6 = mVh;
                // vh != null
                boolean vhJavaLangObjectNull8 = false;
                // itemInteract != null && vh != null
                boolean itemInteractJavaLangObjectNullVhJavaLangObjectNull6 = false;
                // vh != null
                boolean vhJavaLangObjectNull9 = false;
                // itemInteract != null && vh != null
                boolean itemInteractJavaLangObjectNullVhJavaLangObjectNull8 = false;


                itemInteractJavaLangObjectNull5 = (itemInteract3) != (null);
                vhJavaLangObjectNull8 = (vh6) != (null);
                itemInteractJavaLangObjectNullVhJavaLangObjectNull6 = (itemInteractJavaLangObjectNull5) && (vhJavaLangObjectNull8);
                if (itemInteractJavaLangObjectNullVhJavaLangObjectNull6) {

                    vhJavaLangObjectNull9 = (vh6) != (null);
                    itemInteractJavaLangObjectNullVhJavaLangObjectNull8 = (itemInteractJavaLangObjectNull5) && (vhJavaLangObjectNull9);


                    if (itemInteractJavaLangObjectNullVhJavaLangObjectNull8) {


                        itemInteract3.onItemClick(vo3, vh6.getAdapterPosition());
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vo
                com.ralrarix.motorfans.modules.home.near.widget.NearDefaultRideVO2 vo5 = mVo;
                // itemInteract != null
                boolean itemInteractJavaLangObjectNull7 = false;
                // itemInteract
                com.ralrarix.motorfans.modules.home.near.widget.NearDefaultRideItemInteract itemInteract5 = mItemInteract;
                // vh
                com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder vh9 = mVh;
                // vh != null
                boolean vhJavaLangObjectNull12 = false;
                // itemInteract != null && vh != null
                boolean itemInteractJavaLangObjectNullVhJavaLangObjectNull10 = false;
                // vh != null
                boolean vhJavaLangObjectNull13 = false;
                // itemInteract != null && vh != null
                boolean itemInteractJavaLangObjectNullVhJavaLangObjectNull12 = false;


                itemInteractJavaLangObjectNull7 = (itemInteract5) != (null);
                vhJavaLangObjectNull12 = (vh9) != (null);
                itemInteractJavaLangObjectNullVhJavaLangObjectNull10 = (itemInteractJavaLangObjectNull7) && (vhJavaLangObjectNull12);
                if (itemInteractJavaLangObjectNullVhJavaLangObjectNull10) {

                    vhJavaLangObjectNull13 = (vh9) != (null);
                    itemInteractJavaLangObjectNullVhJavaLangObjectNull12 = (itemInteractJavaLangObjectNull7) && (vhJavaLangObjectNull13);


                    if (itemInteractJavaLangObjectNullVhJavaLangObjectNull12) {


                        // Only this branch hands the tapped view to the handler. The adapter
                        // position is read at tap time, so it reflects the holder's current place
                        // rather than its place at bind time.
                        itemInteract5.onRideClick(vo5, vh9.getAdapterPosition(), callbackArg_0);
                    }
                }
                break;
            }
        }
    }
}
