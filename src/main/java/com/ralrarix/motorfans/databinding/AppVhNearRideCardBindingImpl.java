/*
 * Binds the ride card row: it shows the vo's totals and rank values in six views and routes taps
 * on the card and on the ride text to the item-interact handler. Each setter stores its field, ORs
 * in its dirty bit and requests a rebind. executeBindings snapshots the bits and reads all eight
 * vo values when vo or a full rebind is pending. It applies styling and listeners only on the
 * full-rebind bit, then writes the values. Click handlers read the fields at tap time and need
 * both item-interact and holder to be set.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Acts as the listener behind both OnClickListener objects; their id selects the case in
 * _internalCallbackOnClick.
 */
public class AppVhNearRideCardBindingImpl extends AppVhNearRideCardBinding implements com.ralrarix.motorfans.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // With no includes and no id map, every bound view is located through its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Slots: 0 is the card root, 2 distance, 3 time, 4 count, 5 rank prefix, 6 rank number and 7
     * rank tip. Slot 1, the ride text, goes to the superclass.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final com.ralrarix.motorfans.view.CondensedTextView totalDistanceView;
    @NonNull
    private final com.ralrarix.motorfans.view.CondensedTextView totalTimeView;
    @NonNull
    private final com.ralrarix.motorfans.view.CondensedTextView totalCountView;
    @NonNull
    private final android.widget.TextView rankPrefixView;
    @NonNull
    private final com.ralrarix.motorfans.view.CondensedTextView rankNumView;
    @NonNull
    private final android.widget.TextView rankTipView;
    /**
     * Id 1 sits on the card root and ends in onItemClick. Id 2 sits on the ride text and ends in
     * onRideClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;


            /**
             * Replaced by 0x8 in the constructor. Bit 0x1 is item-interact, 0x2 is vo, 0x4 is the
             * holder and 0x8 is a full rebind.
             */
            private long mDirtyFlags = 0xffffffffffffffffL;

    public AppVhNearRideCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indices 0 to 7, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AppVhNearRideCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // The binding tags are cleared once the views have been mapped.
        this.mboundView0.setTag(null);
        this.rankNumView = (com.ralrarix.motorfans.view.CondensedTextView) bindings[6];
        this.rankNumView.setTag(null);
        this.rankPrefixView = (android.widget.TextView) bindings[5];
        this.rankPrefixView.setTag(null);
        this.rankTipView = (android.widget.TextView) bindings[7];
        this.rankTipView.setTag(null);
        this.totalCountView = (com.ralrarix.motorfans.view.CondensedTextView) bindings[4];
        this.totalCountView.setTag(null);
        this.totalDistanceView = (com.ralrarix.motorfans.view.CondensedTextView) bindings[2];
        this.totalDistanceView.setTag(null);
        this.totalTimeView = (com.ralrarix.motorfans.view.CondensedTextView) bindings[3];
        this.totalTimeView.setTag(null);
        this.tvRide.setTag(null);
        // Lets this binding be found later from its root view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.ralrarix.motorfans.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.ralrarix.motorfans.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns, so pending variable bits are replaced. 0x8 still passes the 0xa
                // test, so the first pass both styles the views and writes the vo values.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, and again after any setter call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false and leaves the fields as they were. The wrong value type
        // under a known id fails at the cast.
        if (42 == variableId) {
            setItemInteract((com.ralrarix.motorfans.modules.home.near.widget.NearRideCardItemInteract) variable);
        }
        else if (78 == variableId) {
            setVo((com.ralrarix.motorfans.modules.home.near.widget.NearRideCardVO2) variable);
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
    public void setItemInteract(@Nullable com.ralrarix.motorfans.modules.home.near.widget.NearRideCardItemInteract ItemInteract) {
        // Bit 0x1 is outside the 0xa mask, so changing the handler rewrites no view. The new
        // handler takes effect at the next tap because the click code reads the field then.
        this.mItemInteract = ItemInteract;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setVo(@Nullable com.ralrarix.motorfans.modules.home.near.widget.NearRideCardVO2 Vo) {
        // Only this bit re-reads vo. For example, flags 0x2 & 0xa = 0x2 runs the read and write
        // steps, while 0x2 & 0x8 = 0 skips styling and listeners.
        this.mVo = Vo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setVh(@Nullable com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder Vh) {
        // Bit 0x4 also falls outside 0xa, so a new holder alone changes no view. It is only used
        // for the position at the next tap.
        this.mVh = Vh;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered with the superclass, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the word under one lock keeps a bit set mid-pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // vo
            com.ralrarix.motorfans.modules.home.near.widget.NearRideCardVO2 vo = mVo;
            // vo.getRankPrefixTextSize()
            int vmRankPrefixTextSize = 0;
            // vo.getTotalDistance()
            java.lang.CharSequence vmTotalDistance = null;
            // vo.getTotalCount()
            java.lang.String vmTotalCount = null;
            // vo.getTotalTime()
            java.lang.String vmTotalTime = null;
            // vo.getRankNumStr()
            java.lang.String vmRankNumberStr = null;
            // vo.getRankTip()
            java.lang.String vmRankTip = null;
            // vo.getRankPrefixStr()
            java.lang.String vmPrefixStr = null;
            // vo.getRankShow()
            boolean vmRankShow = false;

            // 0x2 is the vo flag, 0x8 a full rebind
            if ((dirtyFlags & 0xaL) != 0) {
                // A null vo leaves the defaults null, 0 and false, and the write step still
                // applies them, so the texts are emptied rather than left at earlier values. All
                // eight reads come from the single local copy of mVo.
                if ((vo) != (null)) {
                        // read vo.getRankShow()
                        vmRankShow = vo.getRankShow();
                        // read vo.getTotalTime()
                        vmTotalTime = vo.getTotalTime();
                        // read vo.getRankNumStr()
                        vmRankNumberStr = vo.getRankNumStr();
                        // read vo.getTotalCount()
                        vmTotalCount = vo.getTotalCount();
                        // read vo.getRankPrefixStr()
                        vmPrefixStr = vo.getRankPrefixStr();
                        // read vo.getTotalDistance()
                        vmTotalDistance = vo.getTotalDistance();
                        // read vo.getRankPrefixTextSize()
                        vmRankPrefixTextSize = vo.getRankPrefixTextSize();
                        // read vo.getRankTip()
                        vmRankTip = vo.getRankTip();
                }
            }
        // 0x8 is only set by invalidateAll: static styling and click listeners
        if ((dirtyFlags & 0x8L) != 0) {
                // The card root only gets the item listener here. The stroke shape and the ride
                // listener go on tvRide.
                com.ralrarix.motorfans.modules.global.binding.UiViewBindingKt.setClickedWithTrack2(this.mboundView0, this.mCallback1, null, null, null);
                osp.leobert.android.davinci.DaVinCiExpressionKt.daVinCi(this.tvRide, osp.leobert.android.davinci.DaVinCiExpression.shape().rectAngle().stroke("1dp", "@i2").corner(6), null, null, null, null, null, null);
                com.ralrarix.motorfans.modules.global.binding.UiViewBindingKt.setClickedWithTrack2(this.tvRide, this.mCallback2, null, null, null);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // This uses the same 0xa test as the read step, so exactly the values read above are
            // written. Distance is a CharSequence, so any spans it carries reach the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankNumView, vmRankNumberStr);
            // Only the rank number's visibility is bound; the prefix and tip views keep the
            // visibility the layout gives them.
            this.rankNumView.setVisibility(com.ralrarix.motorfans.modules.global.binding.BindingConverters.booleanToVisible(vmRankShow));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankPrefixView, vmPrefixStr);
            // The int is widened to float, and the binding adapter applies it in pixels. A null vo
            // therefore sets size 0.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.rankPrefixView, vmRankPrefixTextSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankTipView, vmRankTip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalCountView, vmTotalCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalDistanceView, vmTotalDistance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalTimeView, vmTotalTime);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies the fields into locals once. A tap is dropped when mItemInteract or mVh
        // is null, while a null vo is passed through.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // vo
                com.ralrarix.motorfans.modules.home.near.widget.NearRideCardVO2 vo2 = mVo;
                // itemInteract != null
                boolean itemInteractJavaLangObjectNull2 = false;
                // itemInteract
                com.ralrarix.motorfans.modules.home.near.widget.NearRideCardItemInteract itemInteract2 = mItemInteract;
                // vh
                com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder vh3 = mVh;
                // vh != null
                boolean vhJavaLangObjectNull3 = false;
                // itemInteract != null && vh != null
                boolean itemInteractJavaLangObjectNullVhJavaLangObjectNull3 = false;
                // vh != null
                boolean vhJavaLangObjectNull4 = false;
                // itemInteract != null && vh != null
                boolean itemInteractJavaLangObjectNullVhJavaLangObjectNull4 = false;


                itemInteractJavaLangObjectNull2 = (itemInteract2) != (null);
                vhJavaLangObjectNull3 = (vh3) != (null);
                itemInteractJavaLangObjectNullVhJavaLangObjectNull3 = (itemInteractJavaLangObjectNull2) && (vhJavaLangObjectNull3);
                if (itemInteractJavaLangObjectNullVhJavaLangObjectNull3) {

                    vhJavaLangObjectNull4 = (vh3) != (null);
                    itemInteractJavaLangObjectNullVhJavaLangObjectNull4 = (itemInteractJavaLangObjectNull2) && (vhJavaLangObjectNull4);


                    if (itemInteractJavaLangObjectNullVhJavaLangObjectNull4) {


                        // Passes the tapped ride text view along with vo and the holder's position
                        // at tap time.
                        itemInteract2.onRideClick(vo2, vh3.getAdapterPosition(), callbackArg_0);
                    }
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // vo
                com.ralrarix.motorfans.modules.home.near.widget.NearRideCardVO2 vo3 = mVo;
                // itemInteract != null
                boolean itemInteractJavaLangObjectNull4 = false;
                // itemInteract
                com.ralrarix.motorfans.modules.home.near.widget.NearRideCardItemInteract itemInteract4 = mItemInteract;
                // vh
                com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder vh6 = mVh;
                // vh != null
                boolean vhJavaLangObjectNull7 = false;
                // itemInteract != null && vh != null
                boolean itemInteractJavaLangObjectNullVhJavaLangObjectNull6 = false;
                // vh != null
                boolean vhJavaLangObjectNull8 = false;
                // itemInteract != null && vh != null
                boolean itemInteractJavaLangObjectNullVhJavaLangObjectNull8 = false;


                itemInteractJavaLangObjectNull4 = (itemInteract4) != (null);
                vhJavaLangObjectNull7 = (vh6) != (null);
                itemInteractJavaLangObjectNullVhJavaLangObjectNull6 = (itemInteractJavaLangObjectNull4) && (vhJavaLangObjectNull7);
                if (itemInteractJavaLangObjectNullVhJavaLangObjectNull6) {

                    vhJavaLangObjectNull8 = (vh6) != (null);
                    itemInteractJavaLangObjectNullVhJavaLangObjectNull8 = (itemInteractJavaLangObjectNull4) && (vhJavaLangObjectNull8);


                    if (itemInteractJavaLangObjectNullVhJavaLangObjectNull8) {


                        // A tap on the card root reports the vo and the holder's current adapter
                        // position.
                        itemInteract4.onItemClick(vo3, vh6.getAdapterPosition());
                    }
                }
                break;
            }
        }
    }
}
