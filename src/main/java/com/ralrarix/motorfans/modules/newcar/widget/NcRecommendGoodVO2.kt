package com.ralrarix.motorfans.modules.newcar.widget

import com.ralrarix.motorfans.modules.carbarn.bean.SaleCarEntity

/**
 * A car of a recommended-goods card of the new-motor sale page.
 */
interface NcRecommendGoodVO2 {
    val saleCarEntity: SaleCarEntity

    /** The price shown big on the card. */
    val priceText: String

    /** The saving shown under the price ("" for none). */
    val benefitText: String

    /** A car of the subsidised list (哈罗补贴): its sale price and the subsidy. */
    class SubsidyImpl(override val saleCarEntity: SaleCarEntity) : NcRecommendGoodVO2 {
        override val priceText: String
            get() = (if (saleCarEntity.salePrice.isNullOrEmpty()) saleCarEntity.goodPrice else saleCarEntity.salePrice) ?: ""
        override val benefitText: String
            get() = if (saleCarEntity.subsidy.isNullOrEmpty()) "" else "补贴${saleCarEntity.subsidy}元"
    }

    /** A car of the fixed-price list (一口价): that price against the guide price. */
    class BargainImpl(override val saleCarEntity: SaleCarEntity) : NcRecommendGoodVO2 {
        override val priceText: String
            get() = (if (saleCarEntity.salePrice.isNullOrEmpty()) saleCarEntity.goodPrice else saleCarEntity.salePrice) ?: ""
        override val benefitText: String
            get() = if (saleCarEntity.goodPrice.isNullOrEmpty()) "" else "指导价${saleCarEntity.goodPrice}"
    }
}
