package com.ralrarix.motorfans.modules.carbarn.widget

/** A tap on a dealer's subsidy coupon. */
interface CouponShopItemInteract {
    fun onClickCoupon(item: CouponShopVO2)
}
