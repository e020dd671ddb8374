package com.ralrarix.motorfans.modules.mall.detail.bean

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import java.io.Serializable

/**
 * A good of the shop in detail (Taobao/Tmall goods). Prices are decimal strings in yuan:
 * [sellPrice] is the store's price, [extendInfo] its coupon, [remitAmount] the app's subsidy
 * paid back to the wallet after the order is confirmed.
 */
class GoodDetailBean(
        var id: String? = null,
        var goodsName: String? = null,
        var goodsPrice: String? = null,
        var sellPrice: String? = null,
        var extendInfo: CouponInfo? = null,
        @get:JvmName("remitAmountValue")
        var remitAmount: String? = null,
        var remitEnergy: Int = 0,
        var sourceType: String? = null,
        var rotationImg: List<RotationImage>? = null,
        var videoInfo: MallVideoInfo? = null,
        var baseServiceInfo: String? = null,
        var goodsDesc: String? = null,
        var linkUrl: String? = null,
        var buttonText: String = "立即购买",
        @get:JvmName("energyUsedExplainWhiteValue")
        var energyUsedExplainWhite: String? = null,
        @get:JvmName("energyUsedExplainBlackValue")
        var energyUsedExplainBlack: String? = null,
        var liveReturnEnergyScale: String? = null,
        var sellCnt: Int = 0
) : Serializable {

    /** The services the store promises (loaded apart from the detail). */
    var serviceList: List<MallServiceEntity>? = null

    /** A picture of the good: 600px for the pager, the original for the full view. */
    class RotationImage(
            var imgUrl: String? = null,
            var imgUrl600: String? = null,
            var imgOrgUrl: String? = null
    ) : Serializable

    fun getRemitAmount(): String? = remitAmount

    fun getEnergyUsedExplainWhite(): String? = energyUsedExplainWhite

    fun getEnergyUsedExplainBlack(): String? = energyUsedExplainBlack

    private fun couponAmount(): Double = MallPrice.toDouble(extendInfo?.couponAmount)

    /** The subsidy, e.g. "5" or "5.5". */
    fun strRemitAmount(): String = MallPrice.format(MallPrice.toDouble(remitAmount))

    /** What the buyer pays in the store: its price less the coupon. */
    fun strTaoBaoPrice(): String = MallPrice.format(MallPrice.toDouble(sellPrice) - couponAmount())

    /** What the buyer pays in the end: the store's price less the coupon and the subsidy. */
    fun strDiscountsPrice(): String =
            MallPrice.format(MallPrice.toDouble(sellPrice) - couponAmount() - MallPrice.toDouble(remitAmount))

    fun spanDiscountsPrice(): CharSequence {
        val builder = SpannableStringBuilder("¥")
        builder.append(strDiscountsPrice())
        builder.setSpan(RelativeSizeSpan(0.6f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return builder
    }

    fun hintRealPrice(): String = "补贴后到手价¥" + strDiscountsPrice()

    fun strSellCnt(): String = if (sellCnt >= 10000) "已售${MallPrice.format(sellCnt / 1000 / 10.0)}万" else "已售$sellCnt"

    /** The energy multiple the live room pays back on this good; 0 when none. */
    fun doubleLiveReturnEnergyScale(): Double = MallPrice.toDouble(liveReturnEnergyScale)

    fun firstImage(): String? = rotationImg?.firstOrNull()?.imgUrl ?: rotationImg?.firstOrNull()?.imgUrl600
}
