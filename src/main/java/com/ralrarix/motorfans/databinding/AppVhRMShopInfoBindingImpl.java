/*
 * Concrete binding for the shop information row: a root LinearLayout holding an image, a title,
 * two icons and a rental count. A value change sets bit 0x4, a handler change sets bit 0x1, and
 * invalidateAll sets bit 0x8. executeBindings refreshes the five child views from the value object
 * when 0x4 or 0x8 is set, and installs the click callback only on 0x8. A click on the root comes
 * back through _internalCallbackOnClick, which hands the current value object to the handler's
 * toShop.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.global.binding.BindingConverters;
import com.ralrarix.motorfans.spdao.DayNightDao;

public class AppVhRMShopInfoBindingImpl extends AppVhRMShopInfoBinding implements com.ralrarix.motorfans.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView imageView;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.ImageView haLoIcon;
    @NonNull
    private final android.widget.ImageView haLoHQIcon;
    @NonNull
    private final android.widget.TextView rentalNumView;
    /**
     * Built once in the constructor with source id 1; it forwards clicks on the root to this
     * binding's _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public AppVhRMShopInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped, one per bound view, in the order the constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AppVhRMShopInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.haLoIcon = (android.widget.ImageView) bindings[3];
        this.haLoIcon.setTag(null);
        this.haLoHQIcon = (android.widget.ImageView) bindings[4];
        this.haLoHQIcon.setTag(null);
        this.rentalNumView = (android.widget.TextView) bindings[5];
        this.rentalNumView.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first binding pass has a listener to attach.
        mCallback1 = new com.ralrarix.motorfans.generated.callback.OnClickListener(this, 1);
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
        // generated variable ids: 42 = itemInteract, 73 = vh, 78 = vo
        boolean variableSet = true;
        if (42 == variableId) {
            setItemInteract((com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMShopInfoItemInteract) variable);
        }
        else if (73 == variableId) {
            setVh((com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder) variable);
        }
        else if (78 == variableId) {
            setVo((com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMShopInfoVO2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 and requests a rebind, but bit 0x1 is in neither mask checked by
     * executeBindings, so no view is redrawn. The new handler still takes effect because the click
     * path reads the field when it fires.
     */
    @Override
    public void setItemInteract(@Nullable com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMShopInfoItemInteract ItemInteract) {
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
    public void setVo(@Nullable com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMShopInfoVO2 Vo) {
        this.mVo = Vo;
        synchronized(this) {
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMShopInfoVO2 vo = mVo;
        if ((dirtyFlags & 0x8L) != 0) {
            // marks the day/night dependent flag bit
            dirtyFlags |= DayNightDao.isNight() ? 0x20L : 0x10L;
        }
        java.lang.String voImg = null;
        boolean voHaLo = false;
        boolean voHaLoHQ = false;
        java.lang.String voRentalNumStr = null;
        java.lang.String voShopTitle = null;

        // 0xc is 0x4 | 0x8, so a new value object or a full invalidate reads all five properties.
        // For example, dirtyFlags 0x4 gives 0x4 & 0xc = 4 and refreshes, while 0x1 alone gives 0.
        // A null vo leaves the defaults: null strings and false flags.
        if ((dirtyFlags & 0xcL) != 0) {
                if (vo != null) {
                    voImg = vo.getImg();
                    voHaLo = vo.isHaLo();
                    voHaLoHQ = vo.isHaLoHQ();
                    voRentalNumStr = vo.getRentalNumStr();
                    voShopTitle = vo.getShopTitle();
                }
        }
        // The listener is attached only on the full-refresh pass, so it is set once after
        // construction or invalidateAll and not on every value change.
        if ((dirtyFlags & 0x8L) != 0) {
            com.ralrarix.motorfans.modules.global.binding.UiViewBindingKt.setClickedWithTrack2(this.rootLayout, mCallback1, null, null, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The placeholder drawable is chosen from the day/night state at the moment of
            // binding.
            com.ralrarix.motorfans.common.utils.ImageLoader.adapterLoadImgWithHolder(this.imageView, voImg, 4, DayNightDao.isNight() ? R.drawable.publishimg_img_n : R.drawable.publishimg_img);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, voShopTitle);
            // Each flag maps through BindingConverters.booleanToVisible, so a null vo gives both
            // icons the visibility for false.
            this.haLoIcon.setVisibility(BindingConverters.booleanToVisible(voHaLo));
            this.haLoHQIcon.setVisibility(BindingConverters.booleanToVisible(voHaLoHQ));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rentalNumView, voRentalNumStr);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMShopInfoVO2 vo = mVo;
        boolean itemInteractJavaLangObjectNull = false;
        com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMShopInfoItemInteract itemInteract = mItemInteract;

        itemInteractJavaLangObjectNull = (itemInteract) != (null);
        if (itemInteractJavaLangObjectNull) {
            itemInteract.toShop(vo);
        }
    }
}
