/*
 * Fills the title-and-price row from its item. The title goes straight into textTitle, and the
 * price string goes through ContentBindingKt.priceBinding together with a fallback string
 * resource. A tap on tvAskPrice asks the interaction handler to call the item's phone number.
 * Setters set bits in mDirtyFlags and request a rebind; executeBindings swaps the bits out under
 * the lock and updates only what those bits cover. Handler and item are both read when the click
 * happens, so the call uses whatever was bound at that moment.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.global.binding.ContentBindingKt;

public class AppVhSecondHandTitleAndPriceBindingImpl extends AppVhSecondHandTitleAndPriceBinding implements com.ralrarix.motorfans.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout root;
    /**
     * A single listener created in the constructor and attached to tvAskPrice on the first bind;
     * it forwards to _internalCallbackOnClick with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flags: 0x1 vo, 0x2 itemInteract, 0x8 initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AppVhSecondHandTitleAndPriceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns four views, matching the cast order below: index 0 is the root
        // RelativeLayout, 1 the title, 2 the price and 3 the ask-price view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AppVhSecondHandTitleAndPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.textPrice.setTag(null);
        this.textTitle.setTag(null);
        this.tvAskPrice.setTag(null);
        // Links the root view to this binding after the mapped views have had their lookup tags
        // cleared.
        setRootTag(root);
        // listeners
        mCallback1 = new com.ralrarix.motorfans.generated.callback.OnClickListener(this, 1);
        // Starts with only the initial-bind bit, so the first pass sets both texts and attaches
        // the click listener even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 36 goes to setVo, 21 to setItemInteract and 33 to setVh; for any other id
        // nothing is stored and false is returned.
        if (36 == variableId) {
            setVo((com.ralrarix.motorfans.cars.second.vh.SecondHandTitleAndPriceVO2) variable);
        }
        else if (21 == variableId) {
            setItemInteract((com.ralrarix.motorfans.cars.second.vh.SecondHandTitleAndPriceItemInteract) variable);
        }
        else if (33 == variableId) {
            setVh((com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVo(@Nullable com.ralrarix.motorfans.cars.second.vh.SecondHandTitleAndPriceVO2 Vo) {
        this.mVo = Vo;
        synchronized(this) {
            // ORed under the same lock that executeBindings uses to read and clear the flags, so
            // the change is either picked up by a pass in progress or left for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public void setItemInteract(@Nullable com.ralrarix.motorfans.cars.second.vh.SecondHandTitleAndPriceItemInteract ItemInteract) {
        this.mItemInteract = ItemInteract;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The handler bit is recorded, but no view update depends on it, since the click path
        // reads mItemInteract directly.
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * Stores the holder only; nothing in executeBindings reads it, so no rebind is scheduled.
     */
    public void setVh(@Nullable com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder Vh) {
        this.mVh = Vh;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String voPriceStr = null;
        com.ralrarix.motorfans.cars.second.vh.SecondHandTitleAndPriceVO2 vo = mVo;
        com.ralrarix.motorfans.cars.second.vh.SecondHandTitleAndPriceItemInteract itemInteract = mItemInteract;
        java.lang.String voTitleStr = null;

        // 0x9 combines the vo bit with the initial-bind bit. Example: setVo after construction
        // leaves 0x9, so both strings are read; setItemInteract alone leaves 0x2 and skips this
        // block.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null item leaves both strings null, so the title is cleared and priceBinding
                // receives a null price alongside the fallback text.
                if (vo != null) {
                    // read vo.priceStr
                    voPriceStr = vo.priceStr();
                    // read vo.titleStr()
                    voTitleStr = vo.titleStr();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The fallback text is read from the view's resources on every pass through this
            // block.
            ContentBindingKt.priceBinding(this.textPrice, voPriceStr, this.textPrice.getResources().getString(R.string.app_hint_missing_price));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, voTitleStr);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only under the initial-bind bit because the listener object never changes.
            this.tvAskPrice.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemInteract
        com.ralrarix.motorfans.cars.second.vh.SecondHandTitleAndPriceItemInteract itemInteract = mItemInteract;
        // vo
        com.ralrarix.motorfans.cars.second.vh.SecondHandTitleAndPriceVO2 vo = mVo;
        // itemInteract != null
        boolean itemInteractJavaLangObjectNull = false;
        // vo != null
        boolean voJavaLangObjectNull = false;



        // Handler and item are copied to locals first; the phone call is made only when both are
        // non-null, otherwise the tap does nothing.
        itemInteractJavaLangObjectNull = (itemInteract) != (null);
        if (itemInteractJavaLangObjectNull) {




            voJavaLangObjectNull = (vo) != (null);
            if (voJavaLangObjectNull) {




                itemInteract.callPhone(vo.phoneStr());
            }
        }
    }

}
