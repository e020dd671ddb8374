/*
 * Shows related brands as logo-and-name cells in the shared app_vh_sr_cells layout and reports the
 * tapped brand, with its index, to an optional ItemInteract.
 */
package com.ralrarix.motorfans.search.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.ViewHolderCreator

/** The related brands side by side; a tap on one tells the interact. */
class SrRelatedBrandCollectionVHCreator(private val itemInteract: ItemInteract?) : ViewHolderCreator() {

    fun interface ItemInteract {
        fun onBrandClick(position: Int, brand: SrRelatedBrandItemVO2)
    }

    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<SrRelatedBrandCollectionVO2> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_sr_cells, parent, false)
        return Holder(view, itemInteract)
    }

    class Holder(itemView: View, private val itemInteract: ItemInteract?) :
            AbsViewHolder2<SrRelatedBrandCollectionVO2>(itemView) {
        private val cells: LinearLayout = itemView.findViewById(R.id.ll_sr_cells)

        init {
            // Every row of this kind carries the same heading, so it is set once per holder rather
            // than on each binding.
            itemView.findViewById<TextView>(R.id.tv_sr_cells_title).setText(R.string.search_related_brands)
        }

        override fun setData(data: SrRelatedBrandCollectionVO2?) {
            val brands = data?.brands() ?: emptyList()
            // Unlike the popular-models row, the listener passes on the brand itself by indexing
            // the list captured at binding, so a tap on the second cell sends index 1 and
            // brands[1]; null data leaves no cells.
            cells.fillLogoNameCells(brands.map { it.brandLogo() to it.brandName() }) { index ->
                itemInteract?.onBrandClick(index, brands[index])
            }
        }
    }
}
