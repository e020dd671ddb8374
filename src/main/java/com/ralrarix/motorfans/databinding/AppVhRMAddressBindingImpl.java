/*
 * Implements the app_vh_r_m_address row. It captures the root layout, the address text, the
 * distance text and the address tip, fills the address and distance from the RMAddressVO2, and
 * turns a click on the root into itemInteract.toMap(vo). The dirty bits are 0x1 for the value
 * object, 0x2 for the item interaction and 0x8 for a full refresh; setVh only stores its value.
 * executeBindings attaches the click listener only on a full refresh and rewrites both texts on a
 * value-object change or a full refresh. The click handler reads both mVo and mItemInteract at
 * click time, so it always uses the latest values.
 */
package com.ralrarix.motorfans.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.R;

public class AppVhRMAddressBindingImpl extends AppVhRMAddressBinding implements com.ralrarix.motorfans.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only text_address_tip is looked up by id, at slot 3; slots 0 to 2 come from binding
        // tags.
        sViewsWithIds.put(R.id.text_address_tip, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView addressText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mRootClickListener;

    public AppVhRMAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots: root layout at 0, address text at 1, distance text at 2 and
        // address tip at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AppVhRMAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 fills textAddressTip and slot 2 fills tvDistance, matching the superclass
        // parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addressText = (android.widget.TextView) bindings[1];
        this.addressText.setTag(null);
        // tvDistance was found by its tag, so its tag is cleared like those of the private views;
        // textAddressTip was found by id and is left alone.
        this.tvDistance.setTag(null);
        setRootTag(root);
        // listeners
        mRootClickListener = new com.ralrarix.motorfans.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit, and every block in executeBindings fires on it.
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
        if (42 == variableId) {
            setItemInteract((com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMAddressItemInteract) variable);
        }
        else if (78 == variableId) {
            setVo((com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMAddressVO2) variable);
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
    public void setItemInteract(@Nullable com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMAddressItemInteract ItemInteract) {
        this.mItemInteract = ItemInteract;
        synchronized(this) {
            // This sets 0x2 and requests a rebind, but no block in executeBindings tests 0x2, so
            // no view changes; the next click reads the new interaction.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setVo(@Nullable com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMAddressVO2 Vo) {
        this.mVo = Vo;
        synchronized(this) {
            // 0x1 marks the value object; together with 0x8 it forms the mask 0x9 that guards both
            // texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setVh(@Nullable com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder Vh) {
        // Only stored, with no dirty bit, since neither the bindings nor the click handler read
        // mVh.
        this.mVh = Vh;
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
        com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMAddressVO2 vo = mVo;
        java.lang.String voAddress = null;
        java.lang.String voDistance = null;

        // A null vo leaves both strings null, so the address and distance texts are both set to
        // null.
        if ((dirtyFlags & 0x9L) != 0) {



                if (vo != null) {
                    // read vo.address
                    voAddress = vo.getAddress();
                    // read vo.distance
                    voDistance = vo.getDistance();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // This is attached only on a full refresh, because the listener object is fixed for
            // the binding's lifetime.
            com.ralrarix.motorfans.modules.global.binding.UiViewBindingKt.setClickedWithTrack2(this.rootLayout, mRootClickListener, null, null, null);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, voAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistance, voDistance);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vo
        com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMAddressVO2 vo = mVo;
        // itemInteract
        com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMAddressItemInteract itemInteract = mItemInteract;
        // itemInteract != null
        boolean itemInteractJavaLangObjectNull = false;



        // A null interaction makes the click do nothing.
        itemInteractJavaLangObjectNull = (itemInteract) != (null);
        if (itemInteractJavaLangObjectNull) {


            // vo is read when the click happens, so the current value object is passed, which may
            // be null if none has been set.
            itemInteract.toMap(vo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
