/*
 * Holds remit and coupon amounts as strings and sums them into a total formatted to two decimals.
 */
package com.ralrarix.motorfans.modules.mall.detail

import com.ralrarix.motorfans.common.utils.Utility

class MallGoTaoBaoInfoEntity(
        // 钱
        var remitAmount:String? = null,
        var couponAmount: String? = null

) {

    /**
     * Parses both strings as doubles and adds them; "10" and "2.5" give 12.5 before formatting. A
     * parse failure returns an empty string.
     */
    fun totalAmount(): String {
        return try {
            var chatAmount = if (this.remitAmount != null) java.lang.Double.valueOf(this.remitAmount) else 0.00
            // the coupon amount only counts when a remit amount is present
            if (this.remitAmount != null) {
                chatAmount += if (this.couponAmount != null) java.lang.Double.valueOf(this.couponAmount) else 0.00
            }
            return Utility.formatDouble(chatAmount, 2)
        } catch (e: java.lang.Exception) {
            ""
        }
    }
}
