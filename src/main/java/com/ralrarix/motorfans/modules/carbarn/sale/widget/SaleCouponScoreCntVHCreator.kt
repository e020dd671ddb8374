/*
 * Fills the owners' score row from a nullable MotorScore. bind hands the VO's score to bindRow,
 * which sets the overall score and count texts and then rebuilds one inflated label per score
 * item. bindRow is internal, so code in the same module can call it on any view that has these
 * ids.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.widget

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.cars.vo.MotorScore

/** The owners' score: overall score and count, then one label per score item (tap: that item). */
class SaleCouponScoreCntVHCreator(private val itemInteract: SaleCouponScoreCntItemInteract?) :
    SaleRowVHCreator<SaleCouponScoreCntVO2>(R.layout.app_vh_sale_coupon_score_cnt) {

    override fun bind(itemView: View, data: SaleCouponScoreCntVO2) {
        bindRow(itemView, data.motorScore)
    }

    internal fun bindRow(itemView: View, score: MotorScore?) {
        val context = itemView.context
        itemView.findViewById<TextView>(R.id.vh_sale_score_value).text =
            if (score?.score.isNullOrEmpty()) context.getString(R.string.sale_score_none) else score!!.score
        itemView.findViewById<TextView>(R.id.vh_sale_score_count).text =
            context.getString(R.string.sale_score_count, score?.count ?: 0)
        val labels: LinearLayout = itemView.findViewById(R.id.vh_sale_score_labels)
        // The row view can be bound again, and without this clear the labels of an earlier binding
        // would pile up next to the new ones.
        labels.removeAllViews()
        val inflater = LayoutInflater.from(context)
        score?.details?.forEach { item ->
            val label = inflater.inflate(R.layout.app_vh_sale_score_label, labels, false) as TextView
            // A name "A" with score "4.5" gives "A 4.5"; a null part is printed as "null" by the
            // string template.
            val tag = "${item.name} ${item.score}"
            label.text = tag
            // A null item name is reported as an empty tag.
            label.setOnClickListener { itemInteract?.onTrackLabelInfoClick(item.name ?: "") }
            labels.addView(label)
        }
        itemView.setOnClickListener { itemInteract?.onTrackSectionItemClick() }
    }
}
