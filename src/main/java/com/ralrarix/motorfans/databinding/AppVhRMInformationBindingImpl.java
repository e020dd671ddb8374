/*
 * Binds the vehicle information row: four TextViews show the view object's title, brand-and-model,
 * price and collection string, and four views forward clicks to the item interaction. Dirty bits
 * are 0x1 for setItemInteract, 0x2 for setVo and 0x8 for a full invalidation. executeBindings
 * takes and clears them under the lock. It sets the texts when 0x2 or 0x8 is set, and it attaches
 * click listeners only when 0x8 is set. Each listener carries an id that _internalCallbackOnClick
 * switches on, reading mVo and mItemInteract at the moment of the click.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.R;

public class AppVhRMInformationBindingImpl extends AppVhRMInformationBinding implements com.ralrarix.motorfans.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vUsedCarPriceLL, 8);
        sViewsWithIds.put(R.id.ll_earnest, 9);
        sViewsWithIds.put(R.id.tv_db_tips, 10);
        sViewsWithIds.put(R.id.fl_tags, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Image view at slot 5 with no public field; its clicks call showDBDialog just as llDbDialog's
     * do.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Built once in the constructor, each listener is tagged with the id that
     * _internalCallbackOnClick uses to pick its action.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public AppVhRMInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 to 7 are views tagged by binding expressions, 8 to 11 the id-only views
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AppVhRMInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ralrarix.motorfans.common.ui.widget.AutoFlowLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            );
        // Clears the marker tags of all eight expression-bound views so their tags are free for
        // other code.
        this.llDbDialog.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.ordercarName.setTag(null);
        this.ordercarNewmoney.setTag(null);
        this.ordercarNumber.setTag(null);
        this.ordercarTitle.setTag(null);
        this.tvBrand.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.ralrarix.motorfans.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.ralrarix.motorfans.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.ralrarix.motorfans.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.ralrarix.motorfans.generated.callback.OnClickListener(this, 2);
        // Schedules the first bind, which also attaches the click listeners because only the 0x8
        // bit does that.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x8, which passes both masks in executeBindings,
                // so texts and listeners are all refreshed.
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
        // An id this layout does not declare returns false rather than throwing.
        if (42 == variableId) {
            setItemInteract((com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMInformationItemInteract) variable);
        }
        else if (78 == variableId) {
            setVo((com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMInformationVO2) variable);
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
    public void setItemInteract(@Nullable com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMInformationItemInteract ItemInteract) {
        // Sets bit 0x1, which neither mask in executeBindings includes, so no view is rebound; the
        // new value takes effect at the next click because the handler reads the field then.
        this.mItemInteract = ItemInteract;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setVh(@Nullable com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder Vh) {
        this.mVh = Vh;
    }
    @Override
    public void setVo(@Nullable com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMInformationVO2 Vo) {
        // Bit 0x2 is in mask 0xa, so the four texts refresh, but not in 0x8, so the listeners are
        // left as they are.
        this.mVo = Vo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMInformationVO2 vo = mVo;
        java.lang.String voTitle = null;
        java.lang.String voBrandAndModel = null;
        java.lang.String voPriceStr = null;
        java.lang.String voCollAndExploStr = null;
        // 0xa = 0x2 | 0x8, a vo change or a full invalidation. After setVo alone dirtyFlags is
        // 0x2, and 0x2 & 0xa = 2, so the getters run; after setItemInteract alone it is 0x1 and
        // nothing here runs.
        if ((dirtyFlags & 0xaL) != 0) {



                // A null vo leaves all four strings null, which clears their TextViews.
                if (vo != null) {
                    // read vo.title
                    voTitle = vo.getTitle();
                    // read vo.brandAndModel
                    voBrandAndModel = vo.getBrandAndModel();
                    // read vo.priceStr
                    voPriceStr = vo.getPriceStr();
                    // read vo.collAndExploStr
                    voCollAndExploStr = vo.getCollAndExploStr();
                }
        }
        // Listeners do not depend on data, so they are attached only on a full invalidation, as
        // after construction; the three trailing arguments are passed as null.
        if ((dirtyFlags & 0x8L) != 0) {

            com.ralrarix.motorfans.modules.global.binding.UiViewBindingKt.setClickedWithTrack2(this.llDbDialog, this.mCallback4, (java.lang.Integer)null, (java.lang.String)null, (java.lang.Integer)null);
            com.ralrarix.motorfans.modules.global.binding.UiViewBindingKt.setClickedWithTrack2(this.mboundView5, this.mCallback3, (java.lang.Integer)null, (java.lang.String)null, (java.lang.Integer)null);
            com.ralrarix.motorfans.modules.global.binding.UiViewBindingKt.setClickedWithTrack2(this.ordercarName, this.mCallback2, (java.lang.Integer)null, (java.lang.String)null, (java.lang.Integer)null);
            com.ralrarix.motorfans.modules.global.binding.UiViewBindingKt.setClickedWithTrack2(this.tvBrand, this.mCallback1, (java.lang.Integer)null, (java.lang.String)null, (java.lang.Integer)null);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // ordercarName shows brandAndModel, and tvBrand gets no text here even though it is
            // clickable.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ordercarName, voBrandAndModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ordercarNewmoney, voPriceStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ordercarNumber, voCollAndExploStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ordercarTitle, voTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vo
        com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMInformationVO2 vo = mVo;
        // itemInteract
        com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMInformationItemInteract itemInteract = mItemInteract;
        // itemInteract != null
        boolean itemInteractJavaLangObjectNull = false;



        // vo may be null here and is passed on as is; a click does nothing when itemInteract is
        // null, and an unknown id falls through with no action.
        switch(sourceId) {
            case 3: {
                // itemInteract != null
                itemInteractJavaLangObjectNull = (itemInteract) != (null);



                if (itemInteractJavaLangObjectNull) {
                    // Reached from mboundView5 through mCallback3.
                    itemInteract.showDBDialog(vo);
                }
                break;
            }
            case 1: {
                // itemInteract != null
                itemInteractJavaLangObjectNull = (itemInteract) != (null);



                if (itemInteractJavaLangObjectNull) {
                    // Reached from tvBrand through mCallback1.
                    itemInteract.kitcarrun(vo);
                }
                break;
            }
            case 4: {
                // itemInteract != null
                itemInteractJavaLangObjectNull = (itemInteract) != (null);



                if (itemInteractJavaLangObjectNull) {
                    // Reached from llDbDialog through mCallback4, so it shares the image view's
                    // action.
                    itemInteract.showDBDialog(vo);
                }
                break;
            }
            case 2: {
                // itemInteract != null
                itemInteractJavaLangObjectNull = (itemInteract) != (null);



                if (itemInteractJavaLangObjectNull) {
                    // Reached from ordercarName through mCallback2, so tapping the brand-and-model
                    // text acts like tapping tvBrand.
                    itemInteract.kitcarrun(vo);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
