/*
 * Binds a sale listing card showing a picture, a brand-and-model title, a formatted price and
 * attribute chips. It also shows a subsidy badge whose artwork depends on whether the item is a
 * new-car type. Setters mark changed inputs as bits in mDirtyFlags and request a rebind, and
 * executeBindings copies and clears those bits under the lock, reads the view object once, and
 * writes only the views those bits cover. Night mode is read from DayNightDao while binding, so a
 * theme change reaches the views only on a bind carrying bit 0x2 or 0x8. A tap on the card passes
 * the current view object to the item interact.
 */
package com.ralrarix.motorfans.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.flexbox.FlexboxLayout;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.generated.callback.OnClickListener;
import com.ralrarix.motorfans.modules.carbarn.bean.SaleCarEntity;
import com.ralrarix.motorfans.modules.carbarn.vh.SaleMainItemItemInteract;
import com.ralrarix.motorfans.modules.carbarn.vh.SaleMainItemVO2;
import com.ralrarix.motorfans.modules.global.binding.ContentBindingKt;
import com.ralrarix.motorfans.modules.global.binding.UiViewBindingKt;
import com.ralrarix.motorfans.spdao.DayNightDao;
import com.ralrarix.motorfans.util.Transformation;

import java.util.List;

/**
 * Acts as the listener for its single click callback.
 */
public class AppVhSaleMainItemBindingImpl extends AppVhSaleMainItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final CardView mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final FrameLayout mboundView3;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    private final TextView mboundView7;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback3;

    public AppVhSaleMainItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AppVhSaleMainItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title and chip container become superclass fields, and their tags are cleared below
        // like the rest.
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (FlexboxLayout) bindings[9]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.vCarNameTV.setTag(null);
        this.vFlexboxLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        // The callback's source id 1 is not checked by _internalCallbackOnClick. This call
        // replaces the all-ones field initializer with the full-refresh bit 0x8 before the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits used here: 0x1 for the item interact, 0x2 for the view object and 0x8 for a
                // full refresh.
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
            setItemInteract((SaleMainItemItemInteract) variable);
        }
        else if (78 == variableId) {
            setVo((SaleMainItemVO2) variable);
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
    public void setItemInteract(@Nullable SaleMainItemItemInteract ItemInteract) {
        this.mItemInteract = ItemInteract;
        synchronized(this) {
            // Bit 0x1 triggers a rebind, but no view depends on it, because the click handler
            // reads mItemInteract at tap time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setVo(@Nullable SaleMainItemVO2 Vo) {
        this.mVo = Vo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setVh(@Nullable DataBindingViewHolder Vh) {
        // Only stores the holder: no dirty bit is set and no rebind is requested.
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
        SaleMainItemVO2 vo = mVo;
        if ((dirtyFlags & 0x8L) != 0) {
            // On a full refresh, the night-mode choice is recorded in the local flags: 0x800 and
            // 0x2000 for night, 0x400 and 0x1000 for day. The flexbox call below queries
            // DayNightDao again itself.
            if(DayNightDao.isNight()) {
                dirtyFlags |= 0x800L;
                dirtyFlags |= 0x2000L;
            }
            else {
                dirtyFlags |= 0x400L;
                dirtyFlags |= 0x1000L;
            }
        }
        SaleCarEntity voSaleCarEntity = null;
        String voCarPic = null;
        String voSubsidy = null;
        String voSubsidyStr = null;
        List<SaleMainItemVO2.FlexStr> voAttrList = null;
        boolean voIsNewCarType = false;
        String voCarName = null;
        String voSaleCarEntityBrandName = null;
        boolean voSubsidyIsNotEmpty = false;
        Drawable subsidyDrawable = null;
        Drawable subsidyTagDrawable = null;
        Drawable subsidyBgDrawable = null;
        String carNameText = null;

        // Mask 0xa covers a new view object or a full refresh. When vo is null, every read keeps
        // its default, so isNewCarType is false and the coupon branch is taken.
        if ((dirtyFlags & 0xaL) != 0) {
                if (vo != null) {
                    // read vo.saleCarEntity
                    voSaleCarEntity = vo.getSaleCarEntity();
                    // read vo.carPic
                    voCarPic = vo.getCarPic();
                    // read vo.subsidy
                    voSubsidy = vo.getSubsidy();
                    // read vo.subsidyStr
                    voSubsidyStr = vo.getSubsidyStr();
                    // read vo.attrList
                    voAttrList = vo.getAttrList();
                    // read vo.newCarType
                    voIsNewCarType = vo.isNewCarType();
                    // read vo.carName
                    voCarName = vo.getCarName();
                }
                if((dirtyFlags & 0xaL) != 0) {
                    // The newCarType choice sets 0x20 (use priceStr) or 0x10 (use couponPrice).
                    // The later price reads are gated on exactly these bits, so only the source
                    // that will be shown is read.
                    if(voIsNewCarType) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x4000L;
                    }
                }

            if (voSaleCarEntity != null) {
                // read vo.saleCarEntity.brandName
                voSaleCarEntityBrandName = voSaleCarEntity.getBrandName();
            }

            // TextUtils.isEmpty treats null and "" alike, so a missing subsidy never reaches the
            // numeric parse. In the next step, each badge drawable is resolved against the context
            // of the view it is applied to: new-car items get the subsidy set, and others get the
            // coupon-subsidy set.
            voSubsidyIsNotEmpty = !TextUtils.isEmpty(voSubsidy);

            // read vo.newCarType ? R.drawable.icon_sale_subsidy : R.drawable.icon_sale_coupon_subsidy
            subsidyDrawable = AppCompatResources.getDrawable(mboundView6.getContext(), voIsNewCarType ? R.drawable.icon_sale_subsidy : R.drawable.icon_sale_coupon_subsidy);
            // read vo.newCarType ? R.drawable.icon_sale_tag_subsidy : R.drawable.icon_sale_tag_coupon_subsidy
            subsidyTagDrawable = AppCompatResources.getDrawable(mboundView5.getContext(), voIsNewCarType ? R.drawable.icon_sale_tag_subsidy : R.drawable.icon_sale_tag_coupon_subsidy);
            // read vo.newCarType ? R.drawable.icon_sale_bg_subsidy : R.drawable.icon_sale_bg_coupon_subsidy
            subsidyBgDrawable = voIsNewCarType
                    ? AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.icon_sale_bg_subsidy)
                    : AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.icon_sale_bg_coupon_subsidy);

            if((dirtyFlags & 0xaL) != 0) {
                // 0x80000 gates the numeric check below, and 0x40000 marks the empty case.
                if(voSubsidyIsNotEmpty) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            // Brand and model are joined by one space; for example, brand "A" and name "B" give "A
            // B".
            carNameText = voSaleCarEntityBrandName + " " + voCarName;
        }

        String voSaleCarEntityCouponPrice = null;
        // Bit 0x10 is set only for non-new-car types, so the coupon price is read only when it
        // will be displayed. A null entity leaves it null.
        if ((dirtyFlags & 0x10L) != 0 && voSaleCarEntity != null) {
            // read vo.saleCarEntity.couponPrice
            voSaleCarEntityCouponPrice = voSaleCarEntity.couponPrice;
        }
        boolean showSubsidy = false;
        // Double.valueOf parses text such as "500" or "12.5" and throws NumberFormatException for
        // non-numeric text. For example, "500" gives true, while "0" or "-3" give false.
        if ((dirtyFlags & 0x80000L) != 0) {
            // read (vo.subsidy > 0), only reached for a non-empty subsidy
            showSubsidy = ViewDataBinding.safeUnbox(Double.valueOf(voSubsidy)) > 0.0;
        }
        String voPriceStr = null;
        if ((dirtyFlags & 0x20L) != 0 && vo != null) {
            // read vo.priceStr
            voPriceStr = vo.getPriceStr();
        }

        String priceText = null;
        int subsidyVisibility = 0;
        if ((dirtyFlags & 0xaL) != 0) {
            // read vo.newCarType ? (vo.priceStr) : (vo.saleCarEntity.couponPrice)
            String price = voIsNewCarType ? voPriceStr : voSaleCarEntityCouponPrice;
            // The badge needs a subsidy that is both non-empty and positive; for an empty subsidy,
            // showSubsidy keeps its false default. The 0x20000 and 0x10000 bits record the outcome
            // in the local flags.
            showSubsidy = voSubsidyIsNotEmpty && showSubsidy;
            if((dirtyFlags & 0xaL) != 0) {
                if(showSubsidy) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            // decimalPointPrice receives the chosen price, which may be null, together with the
            // missing-price hint string as its second argument.
            priceText = Transformation.decimalPointPrice(price, mboundView10.getResources().getString(R.string.app_hint_missing_price));
            // INVISIBLE rather than GONE keeps the badge's space in the layout.
            subsidyVisibility = showSubsidy ? View.VISIBLE : View.INVISIBLE;
        }

        if ((dirtyFlags & 0x8L) != 0) {
            // The click listener is installed only on a full refresh, and the three trailing nulls
            // are passed to setClickedWithTrack2 as they are.
            UiViewBindingKt.setClickedWithTrack2(this.mboundView1, mCallback3, null, null, null);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, priceText);
            // The image loader gets DayNightDao's failed-image id for the current theme.
            ImageLoader.adapterLoadImg5(this.mboundView2, voCarPic, DayNightDao.getLoadFailedImageId());
            this.mboundView3.setVisibility(subsidyVisibility);
            ViewBindingAdapter.setBackground(this.mboundView4, subsidyBgDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView5, subsidyTagDrawable);
            ViewBindingAdapter.setBackground(this.mboundView6, subsidyDrawable);
            TextViewBindingAdapter.setText(this.mboundView7, voSubsidyStr);
            TextViewBindingAdapter.setText(this.vCarNameTV, carNameText);
            // Chip text and background colours switch with night mode on every bind that mask 0xa
            // covers.
            ContentBindingKt.flexboxBinding(this.vFlexboxLayout, voAttrList, DayNightDao.isNight() ? R.color.c999999 : R.color.c666666,9.0f, DayNightDao.isNight() ? R.color.c26262a : R.color.bg_f7f7f7 ,2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Both fields are read at click time, so the latest vo is passed even if it changed after
        // the listener was set. With no interact, the tap is dropped, while a null vo is still
        // passed.
        SaleMainItemVO2 vo = mVo;
        SaleMainItemItemInteract itemInteract = mItemInteract;
        if (itemInteract != null) {
            itemInteract.onItemClick(vo);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
