/*
 * Fills the app_vh_second_hand_img row from its bound item. It loads the item's picture URL into
 * the ImageView, shows the picture count as text, and forwards a click on the whole row to the
 * item-interaction handler. Setters record what changed as bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the object lock and updates only
 * the views whose inputs changed. The click listener is created once in the constructor and
 * attached to the root on the first bind; it reads the handler at click time, so swapping the
 * handler needs no rebind.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AppVhSecondHandImgBindingImpl extends AppVhSecondHandImgBinding implements com.ralrarix.motorfans.generated.callback.OnClickListener.Listener {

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
    private final android.widget.FrameLayout root;
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Routes root clicks to _internalCallbackOnClick with source id 1; this one instance serves
     * for the binding's whole life.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flags: 0x1 vo, 0x2 itemInteract, 0x8 initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AppVhSecondHandImgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns three views in the order the private constructor
        // casts them: the root FrameLayout, the ImageView, then the picture-count TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AppVhSecondHandImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.root = (android.widget.FrameLayout) bindings[0];
        // Clearing each tag drops the layout markers mapBindings used to find the views;
        // setRootTag then links the root view back to this binding.
        this.root.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.textPicNum.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ralrarix.motorfans.generated.callback.OnClickListener(this, 1);
        // Sets the initial-bind bit, so the first executeBindings attaches the click listener and
        // fills both views even if setVo is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every pending bit with the initial-bind bit alone; 0x8 is part of both
                // masks checked in executeBindings, so all views are refreshed.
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
        // Routes variable ids 36, 21 and 33 to setVo, setItemInteract and setVh; for any other id
        // nothing is stored and false is returned.
        if (36 == variableId) {
            setVo((com.ralrarix.motorfans.cars.second.vh.SecondHandImgVO2) variable);
        }
        else if (21 == variableId) {
            setItemInteract((com.ralrarix.motorfans.cars.second.vh.SecondHandImgItemInteract) variable);
        }
        else if (33 == variableId) {
            setVh((com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVo(@Nullable com.ralrarix.motorfans.cars.second.vh.SecondHandImgVO2 Vo) {
        this.mVo = Vo;
        synchronized(this) {
            // The bit is ORed under the lock that executeBindings uses to swap the flags to zero,
            // so a concurrent pass either sees the bit or leaves it for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public void setItemInteract(@Nullable com.ralrarix.motorfans.cars.second.vh.SecondHandImgItemInteract ItemInteract) {
        this.mItemInteract = ItemInteract;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * Only stores the holder: executeBindings reads nothing from it, so no dirty bit or rebind is
     * requested.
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
            // Reading and zeroing the flags in one locked step means a setter that runs during the
            // view updates below sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int voPicCnt = 0;
        java.lang.String voPicUrl = null;
        com.ralrarix.motorfans.cars.second.vh.SecondHandImgVO2 vo = mVo;
        java.lang.String stringValueOfVoPicCnt = null;
        com.ralrarix.motorfans.cars.second.vh.SecondHandImgItemInteract itemInteract = mItemInteract;

        // Mask 0x9 is the vo bit plus the initial-bind bit. Example: after construction and one
        // setVo, the flags are 0x8 | 0x1 = 0x9, so the count and URL are read. A later
        // setItemInteract alone leaves 0x2, which matches no mask, so no view is touched.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null item the count stays 0 and the URL stays null, so the text shows
                // "0"; with picCnt 5 it shows "5".
                if (vo != null) {
                    // read vo.picCnt
                    voPicCnt = vo.picCnt();
                    // read vo.picUrl()
                    voPicUrl = vo.picUrl();
                }


                // read String.valueOf(vo.picCnt)
                stringValueOfVoPicCnt = java.lang.String.valueOf(voPicCnt);
        }
        // The listener object never changes, so it only needs attaching once and is tied to the
        // initial-bind bit.
        if ((dirtyFlags & 0x8L) != 0) {

            this.root.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.ralrarix.motorfans.common.utils.ImageLoader.adapterLoadImg(this.mboundView1, voPicUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPicNum, stringValueOfVoPicCnt);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemInteract
        com.ralrarix.motorfans.cars.second.vh.SecondHandImgItemInteract itemInteract = mItemInteract;
        // itemInteract != null
        boolean itemInteractJavaLangObjectNull = false;



        // The handler is copied into a local first, so a concurrent setItemInteract cannot null it
        // between the check and the call; with no handler the click is ignored.
        itemInteractJavaLangObjectNull = (itemInteract) != (null);
        if (itemInteractJavaLangObjectNull) {




            itemInteract.navigate2PicDetail(callbackArg_0);
        }
    }

}
