/*
 * Fills a product detail header from a DetailInfoVO2. executeBindings reads the title span,
 * prices, coupon text, subsidy text, sell count and coupon-style flag from vo, writes them into
 * TextViews, and shows the coupon row only in coupon style. Two background shapes that depend on
 * no variable are drawn only on the invalidate pass. Only setVo marks views dirty; setItemInteract
 * and setVh just store their values. mDirtyFlags is shared by the setters and executeBindings and
 * is read and cleared under the instance lock.
 */
package com.ralrarix.motorfans.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.R;

import osp.leobert.android.davinci.DaVinCiExpression;
import osp.leobert.android.davinci.DaVinCiExpressionKt;

public class AppVhDetailInfoBindingImpl extends AppVhDetailInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only vCouponTagTV is found through the id table, in slot 10 of the eleven-slot array;
        // the other views fill slots 0 to 9.
        sViewsWithIds.put(R.id.vCouponTagTV, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView vCouponTagBg;
    @NonNull
    private final android.widget.TextView vSellCountTV;

    public AppVhDetailInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AppVhDetailInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 3 coupon row, 5 coupon text, 10 coupon tag, 2 energy, 6 mall sell count, 1
        // title, 9 original price, 7 price. Slots 0, 4 and 8 are kept as private fields below.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // Every view except vCouponTagTV has its tag reset to null here; vCouponTagTV was located
        // by its id.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.vCouponTagBg = (android.widget.TextView) bindings[4];
        this.vCouponTagBg.setTag(null);
        this.vSellCountTV = (android.widget.TextView) bindings[8];
        this.vSellCountTV.setTag(null);
        this.vCouponRL.setTag(null);
        this.vCouponTV.setTag(null);
        this.vMallItemEnergyTV.setTag(null);
        this.vMallSellCntTV.setTag(null);
        this.vMallTitleTV.setTag(null);
        this.vOriginPriceTV.setTag(null);
        this.vPriceTV.setTag(null);
        setRootTag(root);
        // Invalidating last makes the first pass draw both shapes and write every vo-dependent
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 narrows the all-ones start to the invalidate bit, which matches
                // both the 0x8 mask and the 0xa mask.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any dirty bit remains, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These are the same ids used elsewhere for the same names: 42 sets itemInteract, 78 sets
        // vo and 73 sets vh; any other id returns false.
        if (42 == variableId) {
            setItemInteract((com.ralrarix.motorfans.modules.mall.detail.vh.DetailInfoItemInteract) variable);
        }
        else if (78 == variableId) {
            setVo((com.ralrarix.motorfans.modules.mall.detail.vh.DetailInfoVO2) variable);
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
    public void setItemInteract(@Nullable com.ralrarix.motorfans.modules.mall.detail.vh.DetailInfoItemInteract ItemInteract) {
        // Only stores the value: no expression here reads itemInteract, so it sets no dirty bit
        // and requests no rebind.
        this.mItemInteract = ItemInteract;
    }
    @Override
    public void setVh(@Nullable com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder Vh) {
        this.mVh = Vh;
    }
    @Override
    public void setVo(@Nullable com.ralrarix.motorfans.modules.mall.detail.vh.DetailInfoVO2 Vo) {
        this.mVo = Vo;
        synchronized(this) {
            // Bit 0x2 together with the invalidate bit 0x8 forms the 0xa mask that guards every
            // vo-dependent view.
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
            // The snapshot is taken and cleared under the lock, so a setVo during this pass is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrarix.motorfans.modules.mall.detail.vh.DetailInfoVO2 vo = mVo;
        java.lang.CharSequence voHintPriceAfterCoupon = null;
        int voIsCouponStyleViewVISIBLEViewGONE = 0;
        boolean voIsCouponStyle = false;
        android.text.SpannableStringBuilder voSpanTitleInfo = null;
        java.lang.CharSequence voStrCouponInfo = null;
        java.lang.CharSequence voStrDiscountsPrice = null;
        java.lang.CharSequence voStrHaloSubsidy = null;
        java.lang.CharSequence voGetPriceStrWithoutFormat = null;
        java.lang.String voGoodBeanStrSellCnt = null;

        if ((dirtyFlags & 0xaL) != 0) {
                // voGoodBean is local to this block, and the sell count stays null when vo or its
                // goodBean is null.
                com.ralrarix.motorfans.modules.mall.detail.bean.GoodDetailBean voGoodBean = null;

                if (vo != null) {
                    // read vo.isCouponStyle
                    voIsCouponStyle = vo.isCouponStyle();
                    // read vo.getPriceStrWithoutFormat()
                    voGetPriceStrWithoutFormat = vo.getPriceStrWithoutFormat();
                    // read vo.strCouponInfo()
                    voStrCouponInfo = vo.strCouponInfo();
                    // read vo.strDiscountsPrice()
                    voStrDiscountsPrice = vo.strDiscountsPrice();
                    // read vo.hintPriceAfterCoupon()
                    voHintPriceAfterCoupon = vo.hintPriceAfterCoupon();
                    // read vo.spanTitleInfo
                    voSpanTitleInfo = vo.spanTitleInfo();
                    // read vo.strHaloSubsidy()
                    voStrHaloSubsidy = vo.strHaloSubsidy();
                    // read vo.goodBean
                    voGoodBean = vo.getGoodBean();
                }


                    if((dirtyFlags & 0xaL) != 0) {
                        // Records in the local copy which visibility branch applies: 0x20 for
                        // coupon style, 0x10 otherwise.
                        if(voIsCouponStyle) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read vo.isCouponStyle ? View.VISIBLE : View.GONE
                        voIsCouponStyleViewVISIBLEViewGONE = voIsCouponStyle ? android.view.View.VISIBLE : android.view.View.GONE;


                    if (voGoodBean != null) {
                        // read vo.goodBean.strSellCnt()
                        voGoodBeanStrSellCnt = voGoodBean.strSellCnt();
                    }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Both shapes use mirrored corner arguments and share the "@i2" value, one filled and
            // one stroked with width "1". Neither depends on a variable, so they run only on the
            // invalidate bit.
            DaVinCiExpressionKt.daVinCi(this.vCouponTagBg, DaVinCiExpression.shape().corners(6, 0, 0, 6).solid("@i2"), null, null, null, null, null, null);
            DaVinCiExpressionKt.daVinCi(this.vCouponTV, DaVinCiExpression.shape().corners(0, 6, 6, 0).stroke("1", "@i2"), null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // vSellCountTV receives hintPriceAfterCoupon, while vMallSellCntTV gets the goods
            // bean's strSellCnt.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vSellCountTV, voHintPriceAfterCoupon);
            // Example: isCouponStyle true gives VISIBLE; false, or a null vo (which leaves the
            // flag false), gives GONE and hides the whole coupon row.
            this.vCouponRL.setVisibility(voIsCouponStyleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vCouponTV, voStrCouponInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vMallItemEnergyTV, voStrHaloSubsidy);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vMallSellCntTV, voGoodBeanStrSellCnt);
            // The SpannableStringBuilder is passed as a CharSequence, so its spans reach the title
            // view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vMallTitleTV, voSpanTitleInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vOriginPriceTV, voGetPriceStrWithoutFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vPriceTV, voStrDiscountsPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): vo
        flag 3 (0x8L): null
        flag 4 (0x10L): vo.isCouponStyle() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): vo.isCouponStyle() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
