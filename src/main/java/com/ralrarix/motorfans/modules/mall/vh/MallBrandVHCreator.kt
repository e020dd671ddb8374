package com.ralrarix.motorfans.modules.mall.vh

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.BuryPointContextWrapper

/**
 * Makes the brand row of a shop tab (logo over name, four to a line); a tap goes to [itemInteract].
 * [parentContext] is the list's bury-point context (the row reports no points of its own).
 */
class MallBrandVHCreator(
        private val itemInteract: MallBrandItemInteract?,
        parentContext: BuryPointContextWrapper
) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<MallBrandVO2> {
        val grid = RecyclerView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutManager = GridLayoutManager(parent.context, 4)
            isNestedScrollingEnabled = false
        }
        return object : AbsViewHolder2<MallBrandVO2>(grid) {
            override fun setData(data: MallBrandVO2?) {
                grid.adapter = MallIconCellAdapter(data?.items.orEmpty(), { it.item.logo }, { it.item.brandName }) {
                    itemInteract?.onItemClick(it)
                }
            }
        }
    }
}
