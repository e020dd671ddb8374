/*
 * Reuses the coupon steps layout for the fixed-price car. The steps come from a different array
 * and are numbered the same way. The rules link is hidden, and only the whole-row tap is
 * forwarded.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.widget

import android.view.View
import android.widget.TextView
import com.ralrarix.motorfans.R

/** The reservation steps of a fixed-price car (the coupon steps' row, other steps, no rules link). */
class SaleDetailProcessVHCreator(private val itemInteract: SaleDetailProcessItemInteract?) :
    SaleRowVHCreator<SaleDetailProcessVO2>(R.layout.app_vh_sale_coupon_process) {

    override fun bind(itemView: View, data: SaleDetailProcessVO2) {
        val steps = itemView.resources.getStringArray(R.array.sale_detail_process)
        itemView.findViewById<TextView>(R.id.vh_sale_coupon_process_steps).text =
            steps.mapIndexed { index, step -> "${index + 1}. $step" }.joinToString("\n")
        // The shared layout contains the rules link, which only the coupon row uses, so it is
        // hidden on every bind.
        itemView.findViewById<View>(R.id.vh_sale_coupon_process_rule).visibility = View.GONE
        itemView.setOnClickListener { itemInteract?.onProcessItemClick() }
    }
}
