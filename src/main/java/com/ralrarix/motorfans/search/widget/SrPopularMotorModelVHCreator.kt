/*
 * Shows a brand's popular models as picture-and-name cells in the shared app_vh_sr_cells layout.
 * It reports a tapped cell's index, together with the whole item, to an optional ItemInteract.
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

/** The brand's popular models side by side; a tap on one tells the interact (with the model's index). */
class SrPopularMotorModelVHCreator(private val itemInteract: ItemInteract?) : ViewHolderCreator() {

    fun interface ItemInteract {
        fun onModelClick(position: Int, vo: SrPopularMotorModelVO2)
    }

    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<SrPopularMotorModelVO2> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_sr_cells, parent, false)
        return Holder(view, itemInteract)
    }

    class Holder(itemView: View, private val itemInteract: ItemInteract?) : AbsViewHolder2<SrPopularMotorModelVO2>(itemView) {
        private val cells: LinearLayout = itemView.findViewById(R.id.ll_sr_cells)

        init {
            // The heading is the same for every row of this kind, so it is set once when the
            // holder is made.
            itemView.findViewById<TextView>(R.id.tv_sr_cells_title).setText(R.string.search_popular_models)
        }

        override fun setData(data: SrPopularMotorModelVO2?) {
            // Null data gives an empty list and no cells; otherwise cell i shows model i's goodPic
            // and goodName, so with three models a tap on the third reports index 2, which points
            // into models().
            val models = data?.models() ?: emptyList()
            cells.fillLogoNameCells(models.map { it.goodPic to it.goodName }) { index ->
                data?.let { itemInteract?.onModelClick(index, it) }
            }
        }
    }
}
