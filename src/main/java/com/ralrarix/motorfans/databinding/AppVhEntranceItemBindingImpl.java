/*
 * Binds an entrance item: it keeps the root FrameLayout, an ImageView and a TextView, and records
 * pending changes in a dirty-flag bitmask. setVo sets bit 0x1 and setItemInteract sets 0x2, each
 * requesting a rebind, while invalidateAll sets 0x8. executeBindings takes and clears the mask
 * under a lock, writes vo's image resource and name to the views when 0x1 or 0x8 is set, and
 * attaches the click listener only when 0x8 is set. A click reads vo and itemInteract at that
 * moment and passes vo to onEntranceClicked when a handler is present.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class AppVhEntranceItemBindingImpl extends AppVhEntranceItemBinding implements com.ralrarix.motorfans.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public AppVhEntranceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of views mapBindings collects; indices 0 to 2 are read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AppVhEntranceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.ralrarix.motorfans.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings sets both the listener and the
        // content.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier 0x1 or 0x2 bits are replaced; 0x8 alone still
            // passes both checks in executeBindings, because 0x9 includes it.
            mDirtyFlags = 0x8L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids handled nowhere here return false.
        if (36 == variableId) {
            setVo((com.ralrarix.motorfans.modules.global.widget.EntranceItemVO2) variable);
        }
        else if (21 == variableId) {
            setItemInteract((com.ralrarix.motorfans.modules.global.widget.EntranceItemItemInteract) variable);
        }
        else if (33 == variableId) {
            setVh((com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVo(@Nullable com.ralrarix.motorfans.modules.global.widget.EntranceItemVO2 Vo) {
        this.mVo = Vo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public void setItemInteract(@Nullable com.ralrarix.motorfans.modules.global.widget.EntranceItemItemInteract ItemInteract) {
        this.mItemInteract = ItemInteract;
        synchronized(this) {
            // 0x2 is set, but executeBindings tests only 0x8 and 0x9, so a new itemInteract
            // changes no view; the click callback still picks it up because it reads mItemInteract
            // at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setVh(@Nullable com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder Vh) {
        // Stores the holder without a dirty bit or rebind, since executeBindings never reads it.
        this.mVh = Vh;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is reset inside the lock so that setter calls made during this pass mark
            // bits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String voName = null;
        // With vo null, image resource 0 and a null name are bound.
        int voImgRes = 0;
        com.ralrarix.motorfans.modules.global.widget.EntranceItemVO2 Vo = mVo;
        com.ralrarix.motorfans.modules.global.widget.EntranceItemItemInteract ItemInteract = mItemInteract;

        if ((dirtyFlags & 0x9L) != 0) {



                if (Vo != null) {
                    // read vo.name
                    voName = Vo.name();
                    // read vo.imgRes
                    voImgRes = Vo.imgRes();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Set only on a full invalidation, since the same listener object is used throughout.
            this.mboundView0.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.ralrarix.motorfans.common.utils.ImageLoader.adapterStaticDrawableRes(this.mboundView1, voImgRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, voName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemInteract != null
        boolean itemInteractJavaLangObjectNull = false;
        // vo
        com.ralrarix.motorfans.modules.global.widget.EntranceItemVO2 Vo = mVo;
        // itemInteract.onEntranceClicked(vo)
        com.ralrarix.motorfans.modules.global.widget.EntranceItemItemInteract itemInteract = mItemInteract;



        // With no handler set, the click is ignored; vo may be null and is passed on unchanged.
        itemInteractJavaLangObjectNull = (itemInteract) != (null);
        if (itemInteractJavaLangObjectNull) {



            itemInteract.onEntranceClicked(Vo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
