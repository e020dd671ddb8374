package com.ralrarix.motorfans.modules.rentalmotor.api.bean

import com.zenderen.android.util.CommonUtil

/**
 * The price of a rental for the chosen days, in yuan as the server sends it: the total at the day
 * prices, the price to pay after the discount, and the discount.
 */
class RentalPriceBean {
    var totalPrice: String? = null
    var discountPrice: String? = null
    var discount: String? = null

    fun totalPriceDouble(): Double = CommonUtil.toDouble(totalPrice, 0.0)

    fun discountPriceDouble(): Double = CommonUtil.toDouble(discountPrice, 0.0)
}
