package com.ralrarix.motorfans.modules.mall.detail.bean

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import com.ralrarix.motorfans.entity.base.CommentEntity
import com.ralrarix.motorfans.modules.mine.history.cache.MallHistoryBean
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

    /** JD goods: the default SKU, the store, the size chart, the first comments and the subsidy's rules. */
    var skuId: String? = null
    var shopId: String? = null
    var shopName: String? = null
    var shopLogo: String? = null
    var sizeExplainUrl: String? = null
    var commentInfos: ArrayList<CommentEntity>? = null
    var ruleDescription: String? = null

    /** The SKU summary the SKU-select row shows. */
    var propInfo: MallPropInfoEntity? = null

    /** JD goods: the pictures of the media pager and the description's pictures (comma-separated urls). */
    var rotationImageInfo: List<RotationImage>? = null
    var goodsDescImg: String? = null

    /** The good's first picture (JD or Taobao pictures). */
    val firstImg: String?
        get() = rotationImageInfo?.firstOrNull()?.imgUrl ?: firstImage()

    /** What the buyer pays in the end, without the sign. */
    fun strHandPrice(): String = strDiscountsPrice()

    /** The entry of the shop's browsing history for this good. */
    fun goodBeanToMallHistoryBean(): MallHistoryBean =
            MallHistoryBean(id, goodsName, firstImg, strHandPrice(), sourceType, System.currentTimeMillis())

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

    fun spanDiscountsPrice(): CharSequence = spanDiscountsPrice(0.6f)

    /** "¥" and the price paid in the end, the sign at [symbolRatio] of the size. */
    fun spanDiscountsPrice(symbolRatio: Float): CharSequence {
        val builder = SpannableStringBuilder("¥")
        builder.append(strDiscountsPrice())
        builder.setSpan(RelativeSizeSpan(symbolRatio), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return builder
    }

    /** The app's subsidy in yuan. */
    fun doubleRemitAmount(): Double = MallPrice.toDouble(remitAmount)

    fun hintRealPrice(): String = "补贴后到手价¥" + strDiscountsPrice()

    fun strSellCnt(): String = if (sellCnt >= 10000) "已售${MallPrice.format(sellCnt / 1000 / 10.0)}万" else "已售$sellCnt"

    /** The energy multiple the live room pays back on this good; 0 when none. */
    fun doubleLiveReturnEnergyScale(): Double = MallPrice.toDouble(liveReturnEnergyScale)

    fun firstImage(): String? = rotationImg?.firstOrNull()?.imgUrl ?: rotationImg?.firstOrNull()?.imgUrl600
}
