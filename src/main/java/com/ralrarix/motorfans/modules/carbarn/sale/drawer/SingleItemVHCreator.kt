package com.ralrarix.motorfans.modules.carbarn.sale.drawer

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.ViewHolderCreator

/**
 * A drawer choice as a chip, drawn as chosen while it is. A tap on a type turns it on or off; a
 * tap on a brand chooses it (one brand at a time: tapping the chosen one keeps it). Without an
 * interact (the empty line) taps do nothing.
 */
class SingleItemVHCreator(private val itemInteract: SingleItemItemInteract?) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<SingleItemVO2> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_sale_drawer_single_item, parent, false)
        return object : AbsViewHolder2<SingleItemVO2>(view) {
            private val text: TextView = view.findViewById(R.id.sale_drawer_single_item_text)
            private var data: SingleItemVO2? = null

            init {
                view.setOnClickListener {
                    val vo = data ?: return@setOnClickListener
                    val interact = itemInteract ?: return@setOnClickListener
                    vo.selected = vo is SingleItemVO2.BrandImpl || !vo.selected
                    text.isSelected = vo.selected
                    interact.itemClick(vo.selected, vo, adapterPosition)
                }
            }

            override fun setData(data: SingleItemVO2) {
                this.data = data
                text.text = data.name
                text.isSelected = data.selected
            }
        }
    }
}
