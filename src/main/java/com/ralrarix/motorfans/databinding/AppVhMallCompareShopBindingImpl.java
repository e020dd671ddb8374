/*
 * Binds one shop entry of a mall price comparison list and routes taps on one view to the
 * interaction handler's buy callback. It maps the layout's 14 tagged views and copies fields of
 * the shop data object into text, visibility and background shapes. Setters record which variable
 * changed as a bit in mDirtyFlags and ask for a rebind. executeBindings later takes and clears
 * those bits under the object lock and refreshes only the affected group of views. Static shapes
 * and the click listener are applied only on a full invalidation, while data-dependent views are
 * refreshed whenever the data object changes.
 */
package com.ralrarix.motorfans.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.modules.global.binding.BindingConverters;
import com.ralrarix.motorfans.modules.global.binding.UiViewBindingKt;
import com.ralrarix.motorfans.modules.mall.compare.MallCompareShopVO2;

import osp.leobert.android.davinci.DaVinCiExpression;
import osp.leobert.android.davinci.DaVinCiExpressionKt;

/**
 * Implements the click callback interface so the single OnClickListener built in the constructor
 * can call back into _internalCallbackOnClick with its source id.
 */
public class AppVhMallCompareShopBindingImpl extends AppVhMallCompareShopBinding implements com.ralrarix.motorfans.generated.callback.OnClickListener.Listener {

    /**
     * Both are null: the layout has no included layouts and no views that are found by id alone,
     * so every bound view comes from the tag-indexed array that mapBindings returns.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit meanings used below: 0x1 item interaction, 0x2 data object, 0x4 view holder, 0x8 full
     * invalidation. Starting at -1 (all bits set) keeps hasPendingBindings true until the
     * constructor's invalidateAll narrows it to 0x8.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.widget.TextView mboundView11;
    @NonNull
    public final android.widget.TextView mboundView12;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView13;
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.LinearLayout mboundView7;
    @NonNull
    public final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public AppVhMallCompareShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the number of slots that mapBindings fills, indices 0 to 13, which the second
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public AppVhMallCompareShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag that located this view in the mapped array; every mapped view
        // below gets the same treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.AppCompatImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.vMallItemEnergyTV.setTag(null);
        // Attaches this binding to the root view so a later bind call on that root can find it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.ralrarix.motorfans.generated.callback.OnClickListener(this, 1);
        // Runs last so that every view field is assigned before the first executeBindings pass
        // reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR. 0x8 alone passes both the 0xa test and
                // the 0x8 test in executeBindings, so every view is refreshed.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings instead of running it now, so several setter calls before the
        // next pass are applied together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a setter or an invalidation has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is matched here and also passed to notifyPropertyChanged by the matching setter.
        // The cast throws ClassCastException if a caller pairs an id with a value of the wrong
        // type.
        if (58 == variableId) {
            setItemInteract((com.ralrarix.motorfans.modules.mall.compare.MallCompareShopItemInteract) variable);
        }
        else if (123 == variableId) {
            setVo((com.ralrarix.motorfans.modules.mall.compare.MallCompareShopVO2) variable);
        }
        else if (118 == variableId) {
            setVh((com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id;
            // nothing is changed.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemInteract(@Nullable com.ralrarix.motorfans.modules.mall.compare.MallCompareShopItemInteract ItemInteract) {
        this.mItemInteract = ItemInteract;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so changing the handler alone redraws
            // nothing. The new value takes effect on the next tap, because the click path reads
            // the field at that moment.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public void setVh(@Nullable com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder Vh) {
        this.mVh = Vh;
        synchronized(this) {
            // Bit 0x4, like 0x1, triggers no view update; the holder is used only to get the
            // adapter position when the buy view is tapped.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    public void setVo(@Nullable com.ralrarix.motorfans.modules.mall.compare.MallCompareShopVO2 Vo) {
        this.mVo = Vo;
        synchronized(this) {
            // Bit 0x2 falls inside the 0xa mask, so a new data object refreshes every
            // data-dependent view. For example, after the first pass setVo leaves flags at 0x2.
            // Then 0x2 & 0xa = 0x2 is non-zero, while 0x2 & 0x8 = 0 skips the static shapes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change can
        // require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and clear happen under the lock, so a setter that runs during this pass
            // sets fresh bits that trigger another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once keeps one object for the whole pass, even if setVo runs in the
        // meantime.
        MallCompareShopVO2 vo = mVo;
        boolean voHasRemitAmount = false;
        String voRemitAmountIconUrl = null;
        CharSequence voShopName = null;
        String voLabelSecond = null;
        String voLabelThird = null;
        String voLabelFirst = null;
        boolean voHasCouponAmount = false;
        String voCouponAmountStr = null;
        boolean voIsDetailShopForShape = false;
        String voRemitAmountStr = null;
        boolean voIsDetailShop = false;
        CharSequence voPriceStr = null;
        DaVinCiExpression.Shape voIsDetailShopShape = null;
        // These defaults apply when vo is null: every flag is false and every text is null. As a
        // result the label views end up GONE, their texts are cleared and the container gets the
        // shape without a stroke.
        int voLabelFirstVisibility = 0;
        int voLabelSecondVisibility = 0;
        int voLabelThirdVisibility = 0;
        boolean voHasRemitAmountOrHasCouponAmount = false;

        // 0xa combines the data-object bit 0x2 and the full-invalidation bit 0x8, so this block
        // runs when either one is set.
        if ((dirtyFlags & 0xaL) != 0) {
            // A null data object leaves the defaults above in place instead of throwing.
            if (vo != null) {
                // read vo.hasRemitAmount
                voHasRemitAmount = vo.getHasRemitAmount();
                // read vo.remitAmountIconUrl
                voRemitAmountIconUrl = vo.getRemitAmountIconUrl();
                // read vo.shopName
                voShopName = vo.getShopName();
                // read vo.labelSecond
                voLabelSecond = vo.getLabelSecond();
                // read vo.labelThird
                voLabelThird = vo.getLabelThird();
                // read vo.labelFirst
                voLabelFirst = vo.getLabelFirst();
                // read vo.hasCouponAmount
                voHasCouponAmount = vo.getHasCouponAmount();
                // read vo.couponAmountStr
                voCouponAmountStr = vo.getCouponAmountStr();
                // read vo.isDetailShop
                voIsDetailShopForShape = vo.isDetailShop();
                // read vo.remitAmountStr
                voRemitAmountStr = vo.getRemitAmountStr();
                // read vo.isDetailShop
                voIsDetailShop = vo.isDetailShop();
                // read vo.priceStr
                voPriceStr = vo.getPriceStr();
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(voHasRemitAmount) {
                        // Only the local dirtyFlags copy changes here and in the similar blocks
                        // below; mDirtyFlags was already cleared, so these bits schedule no
                        // further pass.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(voIsDetailShopForShape) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // read TextUtils.isEmpty(vo.labelSecond)
            boolean voLabelSecondIsEmpty = TextUtils.isEmpty(voLabelSecond);
            // read TextUtils.isEmpty(vo.labelThird)
            boolean voLabelThirdIsEmpty = TextUtils.isEmpty(voLabelThird);
            // read TextUtils.isEmpty(vo.labelFirst)
            boolean voLabelFirstIsEmpty = TextUtils.isEmpty(voLabelFirst);
            // detail shops get a highlighted border
            voIsDetailShopShape = voIsDetailShopForShape
                    ? DaVinCiExpression.shape().corners(6, 6, 6, 6).solid("#FFFFFF").stroke("1dp", "#FF3C08")
                    : DaVinCiExpression.shape().corners(6, 6, 6, 6).solid("#FFFFFF");
            if((dirtyFlags & 0xaL) != 0) {
                if(voLabelSecondIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(voLabelThirdIsEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(voLabelFirstIsEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // read (TextUtils.isEmpty(vo.labelFirst)) ? View.GONE : View.VISIBLE
            voLabelFirstVisibility = voLabelFirstIsEmpty ? View.GONE : View.VISIBLE;
            // read (TextUtils.isEmpty(vo.labelSecond)) ? View.GONE : View.VISIBLE
            voLabelSecondVisibility = voLabelSecondIsEmpty ? View.GONE : View.VISIBLE;
            // read (TextUtils.isEmpty(vo.labelThird)) ? View.GONE : View.VISIBLE
            voLabelThirdVisibility = voLabelThirdIsEmpty ? View.GONE : View.VISIBLE;
        }
        // The combined flag drives mboundView2, so that view shows when either amount is present;
        // for example, remit false and coupon true gives true.
        if ((dirtyFlags & 0xaL) != 0) {
            // read vo.hasRemitAmount || vo.hasCouponAmount
            voHasRemitAmountOrHasCouponAmount = voHasRemitAmount ? true : voHasCouponAmount;
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            // The container shape is re-applied on every data change because its stroke depends on
            // isDetailShop.
            DaVinCiExpressionKt.daVinCi(this.mboundView0, voIsDetailShopShape, null, null, null, null, null, null);
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one, so an unchanged price causes no extra relayout.
            TextViewBindingAdapter.setText(this.mboundView1, voPriceStr);
            TextViewBindingAdapter.setText(this.mboundView10, voLabelThird);
            // A label view is GONE when its text is null or empty, so an absent label takes no
            // space.
            this.mboundView10.setVisibility(voLabelThirdVisibility);
            TextViewBindingAdapter.setText(this.mboundView11, voShopName);
            // mboundView13 appears only for the detail shop, matching the stroked border applied
            // to mboundView0.
            this.mboundView13.setVisibility(BindingConverters.booleanToVisible(voIsDetailShop));
            this.mboundView2.setVisibility(BindingConverters.booleanToVisible(voHasRemitAmountOrHasCouponAmount));
            // The icon and vMallItemEnergyTV share the hasRemitAmount flag, so the remit icon and
            // the remit text appear and disappear together.
            this.mboundView3.setVisibility(BindingConverters.booleanToVisible(voHasRemitAmount));
            // Hands the icon URL and a placeholder drawable resource to ImageLoader; the URL is
            // passed even when the icon is hidden.
            ImageLoader.adapterOriginalImage(this.mboundView3, voRemitAmountIconUrl, R.drawable.hm_mall_new_user_icon_place_holder1);
            // mboundView5 and mboundView6 share hasCouponAmount, so the two halves of the coupon
            // badge always toggle together. Their corner shapes, one rounded on the left and one
            // on the right, fit side by side.
            this.mboundView5.setVisibility(BindingConverters.booleanToVisible(voHasCouponAmount));
            TextViewBindingAdapter.setText(this.mboundView6, voCouponAmountStr);
            this.mboundView6.setVisibility(BindingConverters.booleanToVisible(voHasCouponAmount));
            // The container mboundView7 and its text mboundView8 both follow labelFirst, so an
            // empty first label hides the whole group.
            this.mboundView7.setVisibility(voLabelFirstVisibility);
            TextViewBindingAdapter.setText(this.mboundView8, voLabelFirst);
            this.mboundView8.setVisibility(voLabelFirstVisibility);
            TextViewBindingAdapter.setText(this.mboundView9, voLabelSecond);
            this.mboundView9.setVisibility(voLabelSecondVisibility);
            TextViewBindingAdapter.setText(this.vMallItemEnergyTV, voRemitAmountStr);
            this.vMallItemEnergyTV.setVisibility(BindingConverters.booleanToVisible(voHasRemitAmount));
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // The shapes in this block depend on no variable. They are applied only when bit 0x8
            // is set, that is, on the first pass after invalidateAll.
            DaVinCiExpressionKt.daVinCi(this.mboundView10, DaVinCiExpression.shape().corners(0, 6, 6, 0).stroke("1", "#CBCDD0"), null, null, null, null, null, null);
            // The buy click listener is wired here only once. It does not need rewiring because it
            // reads the handler, the data object and the holder at tap time, not at bind time.
            UiViewBindingKt.setClickedWithTrack2(this.mboundView12, this.mCallback1, null, null, null);
            DaVinCiExpressionKt.daVinCi(this.mboundView5, DaVinCiExpression.shape().corners(6, 0, 0, 6).solid("#FF3C08"), null, null, null, null, null, null);
            DaVinCiExpressionKt.daVinCi(this.mboundView6, DaVinCiExpression.shape().corners(0, 6, 6, 0).stroke("1", "#FF3C08"), null, null, null, null, null, null);
            DaVinCiExpressionKt.daVinCi(this.mboundView8, DaVinCiExpression.shape().corners(0, 6, 6, 0).stroke("1", "#CBCDD0"), null, null, null, null, null, null);
            DaVinCiExpressionKt.daVinCi(this.mboundView9, DaVinCiExpression.shape().corners(0, 6, 6, 0).stroke("1", "#CBCDD0"), null, null, null, null, null, null);
            DaVinCiExpressionKt.daVinCi(this.vMallItemEnergyTV, DaVinCiExpression.shape().corners(0, 6, 6, 0).stroke("1", "#FF2B6B"), null, null, null, null, null, null);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemInteract
        com.ralrarix.motorfans.modules.mall.compare.MallCompareShopItemInteract itemInteract = mItemInteract;
        // vo
        com.ralrarix.motorfans.modules.mall.compare.MallCompareShopVO2 vo = mVo;
        // vh
        androidx.recyclerview.widget.RecyclerView.ViewHolder vh = mVh;
        // vh != null
        boolean vhJavaLangObjectNull = false;
        // itemInteract != null
        boolean itemInteractJavaLangObjectNull = false;



        // The handler and the holder are copied into locals first, so a concurrent setter cannot
        // null them between the check and the call.
        itemInteractJavaLangObjectNull = (itemInteract) != (null);
        vhJavaLangObjectNull = (vh) != (null);
        // Both must be present, so a tap before setItemInteract and setVh have run is ignored. vo
        // may still be null and is passed through as it is.
        if ((itemInteractJavaLangObjectNull) && (vhJavaLangObjectNull)) {



            // sourceId is not checked because mCallback1 is the only callback here.
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder's position
            // is not currently known, and that value is passed on unchanged.
            itemInteract.onBuyClick(vh.getAdapterPosition(), vo);
        }
    }
}
