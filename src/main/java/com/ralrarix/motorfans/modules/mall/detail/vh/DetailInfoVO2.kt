/*
 * Supplies the display values for the product detail info row: a DetailInfoVO2 is handed to a view
 * holder through setToViewHolder, and the layout reads its title, price, coupon and subsidy text
 * from it. Impl derives almost every value on each read from goodBean. Several members switch to
 * skuInfoEntity when one is set, so assigning skuInfoEntity changes what they return on the next
 * read. A reactive view holder is held between bindReactiveVh and unbindReactiveVh, and property
 * changes raised on the private observable reach it only during that window.
 */
package com.ralrarix.motorfans.modules.mall.detail.vh

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import com.zenderen.android.ui.span.ImageSpanPlus
import com.zenderen.android.util.ApplicationContext
import com.zenderen.android.util.TimeUtil
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.common.utils.Utility
import com.ralrarix.motorfans.entity.mall.MallItemEntity
import com.ralrarix.motorfans.modules.mall.detail.bean.CouponInfo
import com.ralrarix.motorfans.modules.mall.detail.bean.GoodDetailBean
import com.ralrarix.motorfans.modules.mall.detail.bean.SkuInfoEntity
import com.ralrarix.motorfans.spdao.DayNightDao
import com.ralrarix.motorfans.util.Transformation
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.ReactiveData

interface DetailInfoVO2 : DataSet.Data<DetailInfoVO2, AbsViewHolder2<DetailInfoVO2>>
        , ReactiveData<DetailInfoVO2, AbsViewHolder2<DetailInfoVO2>> {

    var goodBean: GoodDetailBean

    /**
     * When null, the SKU-sensitive members below take their values from goodBean; when set, from
     * this entity.
     */
    var skuInfoEntity: SkuInfoEntity?

    val infoImage:String?

    var goodName: String

    val goodEnergy: String

    val couponStart2EndTimeInfo:String

    val extendInfo: CouponInfo?

    val goodPrice: CharSequence

    /**
     * A null holder is ignored; otherwise the holder receives this object as its data.
     */
    override fun setToViewHolder(viewHolder: AbsViewHolder2<DetailInfoVO2>?) {
        viewHolder?.setData(this)
    }

    fun spanTitleInfo(): SpannableStringBuilder

    val priceStrWithoutFormat: CharSequence

    /**
     *    券的金额信息
     */
    fun strCouponInfo(): CharSequence

    fun strDiscountsPrice(): CharSequence

    fun strHaloSubsidy(): CharSequence

    /**
     *    券后XXX底价
     */
    fun hintPriceAfterCoupon(): String

    /**
     *   是否是券模式样式
     */
    val isCouponStyle: Boolean

    class Impl(goodBean: GoodDetailBean
               , skuInfoEntity: SkuInfoEntity?
               , goodName: String )
        : DetailInfoVO2 {

        override var goodBean: GoodDetailBean = goodBean

        override var goodName: String = goodName

        override var skuInfoEntity: SkuInfoEntity? = skuInfoEntity

        /**
         * Set by bindReactiveVh and cleared by unbindReactiveVh; while it is null, property change
         * callbacks are dropped.
         */
        private var viewHolder: IReactiveViewHolder<DetailInfoVO2>? = null

        private val observable: BaseObservable = BaseObservable().apply {
            this.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // A null sender is replaced by the observable itself, and the data passed is
                    // always this Impl, so the holder knows which item changed.
                    viewHolder?.onPropertyChanged(sender ?: this@apply, this@Impl, propertyId)
                }

            })
        }

        /**
         * Builds "¥" followed by the sell price, with the symbol shrunk and bolded; a null
         * sellPrice yields just "¥".
         */
        private fun getPriceStr(): CharSequence {
            val spanBuilder = SpannableStringBuilder()
            val start = 0
            val symbol = "¥"
            spanBuilder.append(symbol)
            val len = symbol.length
            var priceStr = goodBean.sellPrice ?: ""
            // A trailing ".0" is removed, so a sellPrice of "99.0" is shown as "¥99".
            if (priceStr.endsWith(".0")) {
                priceStr = priceStr.replace(".0", "")
            }

            spanBuilder.append(priceStr)
            // Both spans cover only index 0, the one-character symbol, which is drawn at 46% size
            // and in bold.
            spanBuilder.setSpan(RelativeSizeSpan(0.46f), start, len, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            spanBuilder.setSpan(StyleSpan(Typeface.BOLD), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            return spanBuilder
        }

        override val infoImage: String?
            get() {
                // Picks the dark or light explanation image to match the night-mode setting, which
                // is read again on each access.
                return if (DayNightDao.isNight())
                    goodBean.getEnergyUsedExplainBlack()
                else
                    goodBean.getEnergyUsedExplainWhite()
            }

        override val couponStart2EndTimeInfo: String
            get() {
                // Empty when there is no coupon info or neither time is set; if only one time is
                // set, the missing one is formatted from 0L.
                return if (extendInfo == null || (extendInfo?.couponStartTime == null && extendInfo?.couponEndTime == null)) {
                    ""
                } else {
                    val startTime = TimeUtil.getTime(extendInfo?.couponStartTime ?: 0L)
                    startTime + "-" + TimeUtil.getTime(extendInfo?.couponEndTime ?: 0L)
                }
            }

        override val extendInfo: CouponInfo?
            get() = goodBean.extendInfo

        /**
         * Embeds goodBean.remitEnergy into a fixed label, rebuilt on each read.
         */
        override val goodEnergy: String
            get() = "返${goodBean.remitEnergy}能量"

        override fun spanTitleInfo(): SpannableStringBuilder {
            // With a source type, the leading "#" is a placeholder that the icon span covers.
            // sourceType "0" uses icon_taobao_2 and any other value its store's icon (Tmall, JD).
            return if (goodBean.sourceType.isNullOrEmpty()) {
                SpannableStringBuilder(goodName)
            } else {
                val goodTitle = "# $goodName"
                val sourceIcon: Drawable
                if (goodBean.sourceType == "0") {
                    sourceIcon = ApplicationContext.application.resources.getDrawable(R.drawable.icon_taobao_2)
                } else {
                    sourceIcon = ApplicationContext.application.resources.getDrawable(MallItemEntity.getItemSourceIcon(goodBean.sourceType))
                }

                // An ImageSpan draws its drawable within the drawable's bounds, so they are set to
                // the intrinsic size; a drawable with unset bounds has zero size.
                sourceIcon.setBounds(0, 0, sourceIcon.intrinsicWidth, sourceIcon.intrinsicHeight)
                val builder = SpannableStringBuilder(goodTitle)
                val imageSpan2 = ImageSpanPlus(sourceIcon, ImageSpan.ALIGN_CENTER)
                // The span covers only index 0, the "#", so the icon replaces that character and
                // the following space separates it from the name.
                builder.setSpan(imageSpan2, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder
            }
        }

        /**
         * Rebuilt on each read through getPriceStr, so it reflects the current goodBean.sellPrice.
         */
        override val goodPrice: CharSequence
            get() = getPriceStr()

        override val priceStrWithoutFormat: CharSequence
            get() {
                // The two amounts come from the SKU when one is selected, otherwise from the good
                // bean's formatted prices; the rest of the sentence is fixed text.
                return if (null == skuInfoEntity) {
                    "淘宝实付¥${goodBean.strTaoBaoPrice()}，确认收货16天后¥${goodBean.strRemitAmount()}补贴发放至悦骑钱包"
                } else {
                    "淘宝实付¥${skuInfoEntity?.taobaoPrice}，确认收货16天后¥${skuInfoEntity?.returnPrice}补贴发放至悦骑钱包"
                }
            }

        override fun strCouponInfo(): CharSequence {
            // Without a SKU the amount comes from the bean's coupon info, with one from its
            // couponPrice; whichever source is chosen, a null value falls through to an empty
            // string.
            if (skuInfoEntity == null) {
                if (null != extendInfo) {
                    return Transformation.getPriceStrWithSymbolNoSpace(extendInfo?.strCouponAmount(), "", 0.8f, false)
                }
            } else {
                if (null != skuInfoEntity?.couponPrice) {
                    return Transformation.getPriceStrWithSymbolNoSpace(skuInfoEntity?.couponPrice, "", 0.8f, false)
                }
            }
            return ""
        }

        override fun strDiscountsPrice(): CharSequence {
            // Without a SKU the bean builds its own span; with one, the text is "¥" plus
            // realPrice, for example "¥129", with the symbol at 93% size.
            return if (skuInfoEntity == null) {
                goodBean.spanDiscountsPrice()
            } else {
                var spanBuilder = SpannableStringBuilder()
                var start = 0
                val symbol = "¥"
                spanBuilder.append(symbol)
                val len = symbol.length
                skuInfoEntity?.let {
                    spanBuilder.append(it.realPrice)
                    spanBuilder.setSpan(RelativeSizeSpan(0.93f), start, len, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                }
                spanBuilder
            }
        }

        override fun strHaloSubsidy(): CharSequence {
            // Without a SKU, a null remit amount gives an empty string; otherwise the amount is
            // formatted to two decimals and passed to Transformation with a 0.5 factor. With a SKU
            // a missing return price falls back to 0.0, so that branch always returns text.
            if (skuInfoEntity == null) {
                val remitAmount = goodBean.getRemitAmount()
                if (remitAmount != null) {
                    return Transformation.getPriceStrWithSymbolNoSpace(Utility.formatDouble(remitAmount.toDouble(),
                            2), "", 0.5f, true)
                }
            } else {
                return Transformation.getPriceStrWithSymbolNoSpace(Utility.formatDouble(skuInfoEntity?.doubleReturnPrice()
                        ?: 0.0,
                        2), "", 0.5f, true)

            }
            return ""
        }

        /**
         * Stores the holder that property changes are forwarded to; unbindReactiveVh clears it so
         * later changes are no longer forwarded.
         */
        override fun bindReactiveVh(viewHolder: IReactiveViewHolder<DetailInfoVO2>?) {
            this.viewHolder = viewHolder
        }

        override fun unbindReactiveVh() {
            viewHolder = null
        }

        override val isCouponStyle: Boolean
            get() {
                // Without a SKU, coupon style only needs the bean to carry coupon info; with a SKU
                // it needs a positive integer coupon price, so a zero or missing price selects the
                // plain style.
                return if (null == skuInfoEntity) {
                    (goodBean.extendInfo != null)
                } else {
                    ((skuInfoEntity?.intCouponPrice() ?: 0) > 0)
                }
            }

        /**
         * Uses the same SKU-or-bean choice as the members above; a null result on the SKU side
         * becomes an empty string.
         */
        override fun hintPriceAfterCoupon(): String =
                if (skuInfoEntity == null) goodBean.hintRealPrice() else skuInfoEntity?.hintRealPrice() ?: ""

    }

}
