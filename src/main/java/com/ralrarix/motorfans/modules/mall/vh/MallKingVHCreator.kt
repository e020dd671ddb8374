package com.ralrarix.motorfans.modules.mall.vh

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.BuryPointContextWrapper

/**
 * Makes the icon row of a shop tab (icon over name, five to a line); a tap goes to [itemInteract].
 * [parentContext] is the list's bury-point context (the row reports no points of its own).
 */
class MallKingVHCreator(
        private val itemInteract: MallKingItemInteract?,
        parentContext: BuryPointContextWrapper
) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<MallKingVO2> {
        val grid = RecyclerView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutManager = GridLayoutManager(parent.context, 5)
            isNestedScrollingEnabled = false
        }
        return object : AbsViewHolder2<MallKingVO2>(grid) {
            override fun setData(data: MallKingVO2?) {
                grid.adapter = MallIconCellAdapter(data?.kingList.orEmpty(), { it.icon }, { it.name }) {
                    itemInteract?.onItemClick(it)
                }
            }
        }
    }
}
