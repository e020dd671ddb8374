package com.ralrarix.motorfans.modules.carbarn.sale.widget

/** Taps on the coupon's buying steps and on the link to the subsidy rules. */
interface SaleCouponProcessItemInteract {
    fun onProcessItemClick()

    fun navigate2SubsidyActivity()
}
