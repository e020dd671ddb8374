/*
 * Binds the coupon steps row: the steps come from a string array resource and are numbered into
 * one multi-line text. Taps on the row and on the rules link go to the optional interact, and with
 * a null interact both taps do nothing.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.widget

import android.view.View
import android.widget.TextView
import com.ralrarix.motorfans.R

/** The buying steps of a coupon, one under the other, and the link to the subsidy rules. */
class SaleCouponProcessVHCreator(private val itemInteract: SaleCouponProcessItemInteract?) :
    SaleRowVHCreator<SaleCouponProcessVO2>(R.layout.app_vh_sale_coupon_process) {

    override fun bind(itemView: View, data: SaleCouponProcessVO2) {
        val steps = itemView.resources.getStringArray(R.array.sale_coupon_process)
        // Steps [a, b] become "1. a" and "2. b" on two lines; an empty array gives an empty text.
        itemView.findViewById<TextView>(R.id.vh_sale_coupon_process_steps).text =
            steps.mapIndexed { index, step -> "${index + 1}. $step" }.joinToString("\n")
        itemView.setOnClickListener { itemInteract?.onProcessItemClick() }
        itemView.findViewById<View>(R.id.vh_sale_coupon_process_rule).setOnClickListener { itemInteract?.navigate2SubsidyActivity() }
    }
}
