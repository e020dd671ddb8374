/*
 * Binds the coupon page's score row through a SaleCouponScoreCntVHCreator that shares this
 * creator's interact, then adds the first owner comment beneath it with its own tap.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.widget

import android.view.View
import android.widget.TextView
import com.ralrarix.motorfans.R

/** The score row of the coupon page plus the first owner comment (tap: onTrackScoreItemClick). */
class SaleDetailScoreCntVHCreator(private val itemInteract: SaleDetailScoreCntItemInteract?) :
    SaleRowVHCreator<SaleDetailScoreCntVO2>(R.layout.app_vh_sale_coupon_score_cnt) {

    private val scoreRow = SaleCouponScoreCntVHCreator(itemInteract)

    override fun bind(itemView: View, data: SaleDetailScoreCntVO2) {
        scoreRow.bindRow(itemView, data.motorScore)
        val commentTV: TextView = itemView.findViewById(R.id.vh_sale_score_comment)
        val comment = data.comment
        commentTV.text = comment?.itemDto?.content ?: ""
        // With no comment the text is blank and the line is GONE, so the listener set next cannot
        // receive a tap for it.
        commentTV.visibility = if (comment == null) View.GONE else View.VISIBLE
        commentTV.setOnClickListener { itemInteract?.onTrackScoreItemClick(comment) }
    }
}
