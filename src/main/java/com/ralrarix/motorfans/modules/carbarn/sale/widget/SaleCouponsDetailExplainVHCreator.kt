/*
 * Renders the explanation row from a mutable VO: the dealer line, then the question rows rebuilt
 * in a container, then the toggle. The open state lives on the VO. A toggle tap flips it, rebinds
 * the same view in place and only then reports the new state to the optional interact.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.widget

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ralrarix.motorfans.R

/** The coupon's questions and answers; the toggle opens or folds them. */
class SaleCouponsDetailExplainVHCreator(private val itemInteract: SaleCouponsDetailExplainItemInteract?) :
    SaleRowVHCreator<SaleCouponsDetailExplainVO2>(R.layout.app_vh_sale_coupons_explain) {

    override fun bind(itemView: View, data: SaleCouponsDetailExplainVO2) {
        bindRow(itemView, data)
    }

    internal fun bindRow(itemView: View, data: SaleCouponsDetailExplainVO2) {
        val context = itemView.context
        val shopTV: TextView = itemView.findViewById(R.id.vh_sale_explain_shop)
        shopTV.text = data.shop?.shopName?.let { context.getString(R.string.sale_explain_shop, it) } ?: ""
        // The dealer line is hidden only when there is no dealer; a dealer with a null name stays
        // visible with empty text.
        shopTV.visibility = if (data.shop == null) View.GONE else View.VISIBLE
        val container: LinearLayout = itemView.findViewById(R.id.vh_sale_explain_items)
        container.removeAllViews()
        // Folded shows at most FOLDED_COUNT items: with 5 items and a count of 2, two rows show
        // until opened; with 1 item, that one row shows.
        val shown = if (data.isOpen) data.items else data.items.take(SaleCouponsDetailExplainVO2.FOLDED_COUNT)
        val inflater = LayoutInflater.from(context)
        for (item in shown) {
            val row = inflater.inflate(R.layout.app_vh_sale_coupons_explain_item, container, false)
            row.findViewById<TextView>(R.id.vh_sale_explain_item_title).text = item.title
            row.findViewById<TextView>(R.id.vh_sale_explain_item_content).text = item.content
            container.addView(row)
        }
        val toggle: TextView = itemView.findViewById(R.id.vh_sale_explain_toggle)
        // The toggle only appears when folding hides something, that is, with more items than
        // FOLDED_COUNT.
        toggle.visibility = if (data.items.size > SaleCouponsDetailExplainVO2.FOLDED_COUNT) View.VISIBLE else View.GONE
        toggle.setText(if (data.isOpen) R.string.sale_explain_fold else R.string.sale_explain_open)
        toggle.setOnClickListener {
            // The flag changes before the rebind so the rebind draws the new state, and it stays
            // on the VO for later bindings.
            data.isOpen = !data.isOpen
            bindRow(itemView, data)
            itemInteract?.onStateChangeClickListener(data.isOpen)
        }
    }
}
