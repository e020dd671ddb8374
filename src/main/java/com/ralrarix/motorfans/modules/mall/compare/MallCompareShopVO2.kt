/*
 * Turns one MallCompareBean into display-ready values for a comparison list row. Impl reads every
 * value once from the bean in its init block into vals, so later changes to the bean do not show
 * up here. Styled text is built as SpannableStringBuilder: the price line, and the shop name with
 * a source icon in front. Plain strings and the two flags drive the coupon, subsidy and label
 * views. A row reaches a view holder through setToViewHolder, and a reactive holder can be
 * attached with bindReactiveVh and detached with unbindReactiveVh.
 */
package com.ralrarix.motorfans.modules.mall.compare

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.core.content.ContextCompat

import com.zenderen.android.ui.span.ImageSpanPlus
import com.ralrarix.motorfans.MainApplication
import com.ralrarix.motorfans.entity.mall.MallItemEntity

import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.ReactiveData

interface MallCompareShopVO2 : DataSet.Data<MallCompareShopVO2, IViewHolder<MallCompareShopVO2>>, ReactiveData<MallCompareShopVO2, IViewHolder<MallCompareShopVO2>> {
    val goodId: String?
    val linkUrl: String?
    val bean: MallCompareBean

    val shopName: CharSequence?
    val priceStr: CharSequence
    val remitAmountStr: String
    val couponAmountStr: String
    val remitAmountIconUrl: String?
    val labelFirst: String?
    val labelSecond: String?
    val labelThird: String?

    val hasCouponAmount: Boolean
    val hasRemitAmount: Boolean

    val isDetailShop: Boolean

    /**
     * Passes this row to the holder; a null holder is ignored.
     */
    override fun setToViewHolder(holder: IViewHolder<MallCompareShopVO2>?) {
        holder?.setData(this)
    }

    /**
     * isDetailShop defaults to false and is only stored; no text built in init depends on it.
     */
    class Impl(override val bean: MallCompareBean, override val isDetailShop: Boolean = false) : MallCompareShopVO2 {

        override val goodId: String
        override val linkUrl: String?
        override val shopName: CharSequence
        override val priceStr: CharSequence
        override val labelFirst: String?
        override val labelSecond: String?
        override val labelThird: String?
        override val remitAmountStr: String
        override val remitAmountIconUrl: String?
        override val couponAmountStr: String
        override val hasCouponAmount: Boolean
        override val hasRemitAmount: Boolean

        private var reactiveViewHolder: IReactiveViewHolder<MallCompareShopVO2>? = null

        init {
            goodId = bean.id
            linkUrl = bean.linkUrl

            // Each flag needs a strictly positive integer amount, so a zero or negative amount
            // hides the coupon or subsidy part of the price line.
            hasCouponAmount = bean.intCouponAmount() > 0
            hasRemitAmount = bean.intRemitAmount() > 0

            // 待拼接实际售价
            priceStr = SpannableStringBuilder("到手价：").apply {
                // Each run block records the current length as start before appending, so its
                // spans cover exactly the text appended inside that block.
                run {
                    val start = length
                    append("¥")
                    setSpan(StyleSpan(Typeface.BOLD), start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                run {
                    val start = length
                    append(bean.strDiscountsPrice())
                    setSpan(StyleSpan(Typeface.BOLD), start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    // The discount price is bold and 15dp, larger than the 11dp comparison text
                    // that follows it.
                    setSpan(AbsoluteSizeSpan(15, true), start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                append(" ")
                run {
                    // The comparison prefix is picked by the bean's source checks: isCompareTB
                    // first, then isCompareJD, otherwise a generic prefix.
                    val prefix = when {
                        bean.isCompareTB() -> "(淘宝价¥"
                        bean.isCompareJD() -> "(京东价¥"
                        else -> "(原价价¥"
                    }

                    val start = length
                    append(prefix).append(bean.sellPrice)

                    // Example: sellPrice 100, coupon 10 and subsidy 5 give prefix¥100-券¥10-补贴¥5).
                    // With both amounts at zero, only prefix¥100) remains. The whole bracket gets
                    // the fixed color and 11dp size.
                    if (hasCouponAmount) {
                        append("-券¥").append(bean.intCouponAmount().toString())
                    }

                    if (hasRemitAmount) {
                        append("-补贴¥").append(bean.intRemitAmount().toString())
                    }
                    append(")")
                    setSpan(ForegroundColorSpan(Color.parseColor("#666D7F")), start, length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    setSpan(AbsoluteSizeSpan(11, true), start, length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
            // 待拼接实际售价 end.

            remitAmountStr = "¥" + bean.intRemitAmount()
            remitAmountIconUrl = bean.otherTagImg

            couponAmountStr = "¥" + bean.intCouponAmount()

            // Each label takes the title at index 0, 1 or 2 only when the list is long enough.
            // Otherwise the label is null. Example: a list of two entries fills labelFirst and
            // labelSecond and leaves labelThird null.
            labelFirst = bean.serviceInfoList.takeIf {
                !it.isNullOrEmpty()
            }?.get(0)?.title
            labelSecond = bean.serviceInfoList.takeIf {
                // Elvis binds tighter than the comparison, so this reads (size ?: 0) > 1.
                it?.size ?: 0 > 1
            }?.get(1)?.title
            labelThird = bean.serviceInfoList.takeIf {
                it?.size ?: 0 > 2
            }?.get(2)?.title

            // source icon in front of the shop name; a single space when there is no shop name
            shopName = bean.shopName?.let { name ->
                " $name".run {
                    // The leading space added to the name is the character the image span covers
                    // (range 0 to 1). The icon is drawn in its place and the name follows
                    // unchanged.
                    val iconR = MallItemEntity.getItemSourceIcon(bean.sourceType)
                    val drawable = ContextCompat.getDrawable(MainApplication.getInstance(), iconR)?.apply {
                        // The bounds are set to the drawable's intrinsic size so the span has a
                        // size to draw at.
                        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                    }
                    val span = ImageSpanPlus(drawable!!, 2)

                    SpannableStringBuilder(this).apply {
                        setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            } ?: " "

        }

        override fun bindReactiveVh(holder: IReactiveViewHolder<MallCompareShopVO2>?) {
            // Keeps the holder until unbindReactiveVh clears it, so a reference is held only while
            // bound.
            reactiveViewHolder = holder
        }

        override fun unbindReactiveVh() {
            reactiveViewHolder = null
        }
    }
}
