/*
 * Builds sort-order rows for the sort popup: setData keeps the bound item in the holder and paints
 * it, and the click listener, attached once at creation, reports that item and the holder's
 * position at the moment of the tap to SaleMainSortItemItemInteract.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.widget

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.ViewHolderCreator

/**
 * A sort order line: its name, red with a tick when chosen.
 */
class SaleMainSortItemVHCreator(private val itemInteract: SaleMainSortItemItemInteract?) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<SaleMainSortItemVO2> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_sale_main_sort_item, parent, false)
        return object : AbsViewHolder2<SaleMainSortItemVO2>(view) {
            private val nameTV: TextView = view.findViewById(R.id.tv_sort_name)
            private val tickTV: TextView = view.findViewById(R.id.tv_sort_tick)
            // This is the last bound item; until the first setData it is null and a tap does
            // nothing.
            private var vo: SaleMainSortItemVO2? = null

            init {
                view.setOnClickListener { vo?.let { itemInteract?.onItemClick(it, adapterPosition) } }
            }

            override fun setData(data: SaleMainSortItemVO2) {
                vo = data
                nameTV.text = data.name
                // The chosen order gets the same red that SaleMainFilterView gives highlighted
                // tabs, and the others get its plain-tab colour.
                nameTV.setTextColor(if (data.select) Color.parseColor("#FFFF3C08") else Color.parseColor("#FF333333"))
                tickTV.visibility = if (data.select) android.view.View.VISIBLE else android.view.View.GONE
            }
        }
    }
}
