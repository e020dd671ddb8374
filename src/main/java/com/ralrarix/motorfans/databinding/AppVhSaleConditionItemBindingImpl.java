/*
 * Binds one sale-condition list item, made of a root RelativeLayout, a name TextView and a
 * hot-marker ImageView, to a SaleConditionItemVO2 and an item-interact callback. Setters store a
 * variable, set a bit in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the lock, then updates only the views whose inputs changed. One click listener
 * on the name text leads to _internalCallbackOnClick, which reads vo and itemInteract when the
 * click happens, not when the item was bound.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrarix.motorfans.R;

public class AppVhSaleConditionItemBindingImpl extends AppVhSaleConditionItemBinding implements com.ralrarix.motorfans.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null because this layout has no included layouts and no view is looked up by
        // id; mapBindings returns the three views at indices 0 to 2.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.ImageView hotImage;
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public AppVhSaleConditionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of bound views, so the array holds the root layout at 0, the name
        // text at 1 and the hot image at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AppVhSaleConditionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Each view is already held in a field, so its layout tag is cleared.
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.hotImage = (android.widget.ImageView) bindings[2];
        this.hotImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.ralrarix.motorfans.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x8 so the first executeBindings applies every binding, including the
        // background and click listener, which no other flag reaches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed. 0x8 alone runs both blocks of executeBindings,
                // because 0x8 & 0xc is nonzero and the last block tests 0x8 directly.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter or from invalidateAll, counts as pending until
            // executeBindings clears mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 42, 73 and 78 route to the matching setter. Any other id changes nothing
        // and returns false.
        if (42 == variableId) {
            setItemInteract((com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleConditionItemItemInteract) variable);
        }
        else if (73 == variableId) {
            setVh((com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder) variable);
        }
        else if (78 == variableId) {
            setVo((com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleConditionItemVO2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemInteract(@Nullable com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleConditionItemItemInteract ItemInteract) {
        this.mItemInteract = ItemInteract;
        synchronized(this) {
            // Flag 0x1 is outside the 0xc mask, so a new itemInteract updates no view; the click
            // callback reads mItemInteract when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    public void setVh(@Nullable com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder Vh) {
        // Only stores the holder: it sets no dirty bit, sends no notification and requests no
        // rebind, and nothing else in this binding reads mVh.
        this.mVh = Vh;
    }
    public void setVo(@Nullable com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleConditionItemVO2 Vo) {
        this.mVo = Vo;
        synchronized(this) {
            // Flag 0x4 is inside the 0xc mask, so the next pass refreshes the name text and hot
            // image but skips the block that tests only 0x8.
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
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vo
        com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleConditionItemVO2 vo = mVo;
        // item interact
        com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleConditionItemItemInteract itemInteract = mItemInteract;
        // item interact != null && vo != null
        boolean itemInteractJavaLangObjectNull = ((itemInteract) != (null)) && ((vo) != (null));
        // Both itemInteract and vo must be present, otherwise the click is dropped; for example, a
        // click before setVo has been called does nothing.
        if (itemInteractJavaLangObjectNull) {


            itemInteract.onItemClick(vo.getCondition());
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are snapshotted and cleared under the lock, so a setter running during this
            // pass marks fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vo
        com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleConditionItemVO2 vo = mVo;
        // vo.condition
        com.ralrarix.motorfans.modules.carbarn.pick.bean.BaseCondition voCondition = null;
        // vo.condition.displayText
        java.lang.String voConditionDisplayText = null;
        // vo != null
        boolean voJavaLangObjectNull = false;
        // vo.hotVisible
        boolean voHotVisible = false;
        // vo.hotVisible ? View.VISIBLE : View.INVISIBLE
        int voHotVisibleViewVISIBLEViewINVISIBLE = 0;

        // Runs on a vo change (0x4) or a full invalidation (0x8). A null vo leaves the text null
        // and voHotVisible false, so the hot image becomes INVISIBLE and still takes up its space.
        if ((dirtyFlags & 0xcL) != 0) {

                voJavaLangObjectNull = (vo) != (null);
                if (voJavaLangObjectNull) {


                    voCondition = vo.getCondition();
                    voHotVisible = vo.getHotVisible();
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(voHotVisible) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // A null condition leaves voConditionDisplayText null, and that null is what
                // setText receives.
                if (voCondition != null) {
                    // read vo.condition.displayText
                    voConditionDisplayText = voCondition.getDisplayText();
                }
                // read vo.hotVisible ? View.VISIBLE : View.INVISIBLE
                voHotVisibleViewVISIBLEViewINVISIBLE = ((voHotVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, voConditionDisplayText);
            this.hotImage.setVisibility(voHotVisibleViewVISIBLEViewINVISIBLE);
        }
        // Only reached after invalidateAll, so the gray card background and click listener are
        // applied once per full invalidation rather than on each vo change.
        if ((dirtyFlags & 0x8L) != 0) {

            com.ralrarix.motorfans.modules.global.binding.UiViewBindingKt.setSimpleColoredShapeBackground(this.nameText, R.color.colorBgGrayCard, com.ralrarix.motorfans.modules.global.binding.ViewBindingJava.asIntList(3), null);
            com.ralrarix.motorfans.modules.global.binding.UiViewBindingKt.setClickedWithTrack2(this.nameText, (android.view.View.OnClickListener)mCallback, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemInteract
        flag 1 (0x2L): vh
        flag 2 (0x4L): vo
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): vo.hotVisible ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): vo.hotVisible ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
