package com.ralrarix.motorfans.modules.carbarn.sale.widget

/** Taps on the head of the coupon page: the picture, the coupon and the configuration. */
interface SaleCouponsImgItemInteract {
    fun onCouponContainer()

    fun onItemClick(position: Int)

    fun onSettingClick()
}
