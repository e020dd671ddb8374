package com.ralrarix.motorfans.modules.mall.detail.vh

import com.ralrarix.motorfans.modules.mall.detail.bean.GoodDetailBean
import com.ralrarix.motorfans.modules.mall.detail.bean.SkuInfoEntity

/** Taps on the second design's price row: coupon, its validity, the subsidy and the price hint. */
interface DetailInfoBItemInteract {
    fun navigate2Coupon()

    fun onRemitClick()

    fun subsidyDialog(entity: SkuInfoEntity?, goodBean: GoodDetailBean)

    fun couponList()
}
