/*
 * Binds the subsidy-description dialog layout to a SkuInfoEntity. The constructor resolves 26 view
 * slots, hands most of them to the parent binding, keeps seven more as fields and marks everything
 * dirty. setVo stores the entity, sets dirty bit 0x2 and schedules a rebind, while invalidateAll
 * sets bit 0x4. executeBindings takes and clears the bits under the object lock. It refreshes the
 * price texts and coupon visibility when either bit is set, and applies the fixed shape
 * backgrounds only on bit 0x4.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.R;

public class DialogMallSubsidyDescripionBindingImpl extends DialogMallSubsidyDescripionBinding  {

    /**
     * No included layouts, so mapBindings has no child bindings to create.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; views found by id take slots 13 to 25, after
     * slots 0 to 12, which are filled by views the layout tags for binding.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // 静态初始化函数
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close_btn, 13);
        sViewsWithIds.put(R.id.con_layout1, 14);
        sViewsWithIds.put(R.id.line2, 15);
        sViewsWithIds.put(R.id.con_layout2, 16);
        sViewsWithIds.put(R.id.icon1, 17);
        sViewsWithIds.put(R.id.tv1, 18);
        sViewsWithIds.put(R.id.content1, 19);
        sViewsWithIds.put(R.id.icon2, 20);
        sViewsWithIds.put(R.id.tv2, 21);
        sViewsWithIds.put(R.id.content2, 22);
        sViewsWithIds.put(R.id.icon3, 23);
        sViewsWithIds.put(R.id.tv3, 24);
        sViewsWithIds.put(R.id.detailBtn, 25);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llSubsidyBox;
    /**
     * Slot 10; it only gets a pill-shaped solid background, with no text bound here.
     */
    @NonNull
    public final android.widget.TextView tvJdBadge;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clSubsidyTip;
    /**
     * Slot 2; its text comes from hintRealPriceNew().
     */
    @NonNull
    public final android.widget.TextView tvReturnPrice;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clStrokeContainer;
    /**
     * Slot 7; shown only while intCouponPrice() is above zero, the same rule as line1 and
     * shopVoucher.
     */
    @NonNull
    public final android.widget.TextView tvCouponHint;
    /**
     * Slot 8; shows getTaobaoOrJd() and gets the same pill background as tvJdBadge.
     */
    @NonNull
    public final android.widget.TextView tvPlatformTag;

    /**
     * mapBindings walks the root view tree once and fills a 26-element array (slots 0 to 25),
     * which the next constructor unpacks.
     */
    public DialogMallSubsidyDescripionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must match the parent constructor's parameter order; a view of the wrong class in
     * a slot throws ClassCastException here. The 0 means no observable local fields are watched.
     */
    public DialogMallSubsidyDescripionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the binding tags that mapBindings used to locate these views, now that they are
        // held in fields.
        this.line1.setTag(null);
        this.llSubsidyBox = (android.widget.LinearLayout) bindings[1];
        this.llSubsidyBox.setTag(null);
        this.tvJdBadge = (android.widget.TextView) bindings[10];
        this.tvJdBadge.setTag(null);
        this.clSubsidyTip = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
        this.clSubsidyTip.setTag(null);
        this.tvReturnPrice = (android.widget.TextView) bindings[2];
        this.tvReturnPrice.setTag(null);
        this.clStrokeContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.clStrokeContainer.setTag(null);
        this.tvCouponHint = (android.widget.TextView) bindings[7];
        this.tvCouponHint.setTag(null);
        this.tvPlatformTag = (android.widget.TextView) bindings[8];
        this.tvPlatformTag.setTag(null);
        this.originalPrice.setTag(null);
        this.shopVoucher.setTag(null);
        this.subsidyPrice.setTag(null);
        this.vContainer.setTag(null);
        this.vPromiseTV.setTag(null);
        // Ties the root view to this binding so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // Replaces the all-ones initial mDirtyFlags with 0x4, so the first pass fills both the
        // texts and the backgrounds.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs; 0x4 alone already selects every block in executeBindings,
        // because 0x4 & 0x6 and 0x4 & 0x4 are both non-zero.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no child bindings to ask, so any pending bit is the whole answer.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable ids 58 and 123. Any other id stores nothing and returns false. An
     * object of the wrong type throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (58 == variableId) {
            setItemInteract((com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailSkuPropItemInteract) variable);
        }
        else if (123 == variableId) {
            setVo((com.ralrarix.motorfans.modules.mall.detail.bean.SkuInfoEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemInteract(@Nullable com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailSkuPropItemInteract ItemInteract) {
        // Only stores the value; it sets no dirty bit and requests no rebind, so no view is
        // refreshed by this call.
        this.mItemInteract = ItemInteract;
    }
    @Override
    public void setVo(@Nullable com.ralrarix.motorfans.modules.mall.detail.bean.SkuInfoEntity Vo) {
        // Null is allowed: executeBindings then sets every bound text to null and hides the coupon
        // views.
        this.mVo = Vo;
        synchronized(this) {
            // Bit 0x2 reruns the text and visibility block but not the backgrounds, since 0x2 &
            // 0x4 is 0.
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id as the vo branch in setVariable, so observers of this binding learn
        // that vo changed.
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a setVo from another thread during this pass sets a
        // bit kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vVisibility = 0;
        java.lang.CharSequence vHintReturnPrice = null;
        java.lang.CharSequence vHintCouponPrice = null;
        java.lang.String vBuyBtnText = null;
        java.lang.String vTaobaoOrJd = null;
        int vIntCouponPrice = 0;
        com.ralrarix.motorfans.modules.mall.detail.bean.SkuInfoEntity vVo = mVo;
        java.lang.CharSequence vHintRealBPriceNew = null;
        java.lang.CharSequence vHintRealPriceNew = null;

        // True after setVo (0x2) or invalidateAll (0x4). For example, after setVo alone,
        // dirtyFlags is 0x2, and 0x2 & 0x6 = 0x2.
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null vo, every text stays null and vIntCouponPrice stays 0, so the coupon
            // views come out GONE.
            if (vVo != null) {
                // read vo.hintReturnPrice
                vHintReturnPrice = vVo.hintReturnPriceNew();
                // read vo.hintCouponPrice
                vHintCouponPrice = vVo.hintCouponPriceNew();
                // read vo.intCouponPrice
                vIntCouponPrice = vVo.intCouponPrice();
                // read vo.hintRealBPrice
                vHintRealBPriceNew = vVo.hintRealBPriceNew();
                // read vo.buyBtnText
                vBuyBtnText = vVo.buyBtnText();
                // read vo.getTaobaoOrJd
                vTaobaoOrJd = vVo.getTaobaoOrJd();
                // read vo.hintRealPriceNew()
                vHintRealPriceNew = vVo.hintRealPriceNew();
            }


            // read vo.intCouponPrice > 0
            boolean vIntCouponPriceInt02 = (vIntCouponPrice) > (0);
        if((dirtyFlags & 0x6L) != 0) {
            if(vIntCouponPriceInt02) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


        // read vo.intCouponPrice > 0 ? View.VISIBLE: View.GONE
        vVisibility = ((vIntCouponPriceInt02) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // One visibility value drives line1, tvCouponHint and shopVoucher together. For example,
        // intCouponPrice 5 shows all three, while 0 or any negative value hides them with GONE,
        // which takes no layout space.
        if ((dirtyFlags & 0x6L) != 0) {
            this.line1.setVisibility(vVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReturnPrice, vHintRealPriceNew);
            this.tvCouponHint.setVisibility(vVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlatformTag, vTaobaoOrJd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originalPrice, vHintRealBPriceNew);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopVoucher, vHintCouponPrice);
            this.shopVoucher.setVisibility(vVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subsidyPrice, vHintReturnPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vPromiseTV, vBuyBtnText);
        }
        // Set only on the first bind or after invalidateAll, because these shapes do not depend on
        // vo.
        if ((dirtyFlags & 0x4L) != 0) {

            // Rounded corner of 6 with a stroke of width "2" in the given color string; the six
            // trailing nulls leave the call's other optional arguments unset.
            osp.leobert.android.davinci.DaVinCiExpressionKt.daVinCi(this.llSubsidyBox, osp.leobert.android.davinci.DaVinCiExpression.shape().corner(6).stroke("2","#302E2E"), null, null, null, null, null, null);
            osp.leobert.android.davinci.DaVinCiExpressionKt.daVinCi(this.tvJdBadge, osp.leobert.android.davinci.DaVinCiExpression.shape().corner(50).solid("#302E2E"), null, null, null, null, null, null);
            osp.leobert.android.davinci.DaVinCiExpressionKt.daVinCi(this.clSubsidyTip, osp.leobert.android.davinci.DaVinCiExpression.shape().corner(10).solid("#0FFEAF38"), null, null, null, null, null, null);
            osp.leobert.android.davinci.DaVinCiExpressionKt.daVinCi(this.clStrokeContainer, osp.leobert.android.davinci.DaVinCiExpression.shape().corner(15).stroke("2","#302E2E"), null, null, null, null, null, null);
            osp.leobert.android.davinci.DaVinCiExpressionKt.daVinCi(this.tvPlatformTag, osp.leobert.android.davinci.DaVinCiExpression.shape().corner(50).solid("#302E2E"), null, null, null, null, null, null);
            // The only call that passes the corner radius as a "45dp" string instead of an int.
            osp.leobert.android.davinci.DaVinCiExpressionKt.daVinCi(this.vPromiseTV, osp.leobert.android.davinci.DaVinCiExpression.shape().corner("45dp").solid("#FE3C08"), null, null, null, null, null, null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): vo
        flag 2 (0x4L): null
        flag 3 (0x8L): vo.intCouponPrice > 0 is false
        flag 4 (0x10L): vo.intCouponPrice > 0 is true
    flag mapping end*/
}
