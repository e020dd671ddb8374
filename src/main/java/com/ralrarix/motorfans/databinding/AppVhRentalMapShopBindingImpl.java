/*
 * Binds one shop row on a rental map. The value object's shop name and address fill two text
 * views, and a click on the root layout reports the row's adapter position and value object to the
 * item handler. setVo, setItemInteract and setVh store their variable, set a bit in mDirtyFlags
 * and request a rebind; executeBindings then swaps the bits out under the lock and updates only
 * the views whose bits are set. The click callback is created once in the constructor and is
 * attached only on a full rebind.
 */
package com.ralrarix.motorfans.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.generated.callback.OnClickListener;
import com.ralrarix.motorfans.modules.global.binding.UiViewBindingKt;
import com.ralrarix.motorfans.modules.rentalmotor.location.RentalMapShopItemInteract;
import com.ralrarix.motorfans.modules.rentalmotor.location.RentalMapShopVO2;

import osp.leobert.android.tracker.BuryPointContext;

public class AppVhRentalMapShopBindingImpl extends AppVhRentalMapShopBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private final View.OnClickListener mCallback;
    /**
     * Bits: 0x1 value object, 0x4 item handler, 0x8 holder, 0x10 full rebind. executeBindings
     * clears the handler and holder bits without changing any view, because the click callback
     * reads those fields when it fires.
     */
    private  long mDirtyFlags = -1L;

    public AppVhRentalMapShopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AppVhRentalMapShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to _internalCallbackOnClick; this is the only callback here,
        // so that method does not check the id.
        mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 78, 7, 42 and 73 route to setVo, setBp, setItemInteract and setVh; other ids return
        // false.
        if (78 == variableId) {
            setVo((RentalMapShopVO2) variable);
        }
        else if (7 == variableId) {
            setBp((BuryPointContext) variable);
        }
        else if (42 == variableId) {
            setItemInteract((RentalMapShopItemInteract) variable);
        }
        else if (73 == variableId) {
            setVh((DataBindingViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBp(@Nullable BuryPointContext Bp) {
        // Stores the tracking context only; it sets no dirty bit, so changing it does not trigger
        // a rebind.
        this.mBp = Bp;
    }
    @Override
    public void setItemInteract(@Nullable RentalMapShopItemInteract ItemInteract) {
        this.mItemInteract = ItemInteract;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setVh(@Nullable DataBindingViewHolder Vh) {
        this.mVh = Vh;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setVo(@Nullable RentalMapShopVO2 Vo) {
        this.mVo = Vo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence voShopName = null;
        String voShopAddress = null;
        RentalMapShopVO2 vo = mVo;

        // Mask 0x11 takes the value-object bit or the full-rebind bit. setVo gives flags 0x1, and
        // 0x1 & 0x11 is nonzero; setVh alone gives 0x8, and 0x8 & 0x11 is zero, so the texts stay
        // as they are.
        if ((dirtyFlags & 0x11L) != 0) {
                if (vo != null) {
                    voShopName = vo.getShopName();
                    voShopAddress = vo.getShopAddress();
                }
        }
        // The listener is attached only on a full rebind, which the constructor triggers, so it is
        // set once per binding rather than on each data change.
        if ((dirtyFlags & 0x10L) != 0) {
            UiViewBindingKt.setClickedWithTrack2(this.mboundView0, mCallback, null, null, null);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, voShopName);
            TextViewBindingAdapter.setText(this.mboundView2, voShopAddress);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg) {
        // localize variables for thread safety
        RentalMapShopVO2 mVo = this.mVo;
        RentalMapShopItemInteract mItemInteract = this.mItemInteract;
        DataBindingViewHolder mVh = this.mVh;

        // The click is dropped unless both the handler and the holder are set; the value object is
        // passed even when it is null.
        boolean mItemInteractJavaLangObjectNull = (mItemInteract) != (null);
        if (mItemInteractJavaLangObjectNull) {
            boolean mVhJavaLangObjectNull = (mVh) != (null);
            if (mVhJavaLangObjectNull) {
                mItemInteract.onItemClick(mVh.getAdapterPosition(), mVo);
            }
        }
    }
}
