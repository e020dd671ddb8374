/*
 * Inflates one entry row per holder and keeps the current entry in selectIndex, which every holder
 * made by this creator shares. A tap sets selectIndex to the holder's position, tracks the tap
 * with the entry's name, then calls the interact. A holder reads selectIndex only in setData, so
 * the entry that was current before keeps its look until its row is bound again, for example after
 * the adapter is notified.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.drawer

import android.util.Pair
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.BuryPoint
import osp.leobert.android.tracker.BuryPointContextWrapper

/**
 * The drawer's section index: the entry at selectIndex is drawn as current; a tap makes the tapped
 * entry current and hands its index to the interact (tracked in the given context).
 */
class SaleDrawerTitleTipsVHCreator(private val itemInteract: SaleDrawerTitleTipsItemInteract?,
                                   private val parentContext: BuryPointContextWrapper) : ViewHolderCreator() {

    /**
     * The position of the current entry; the first entry is current until a tap changes it.
     */
    var selectIndex: Int = 0

    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<SaleDrawerTitleTipsVO2> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_sale_drawer_title_tips, parent, false)
        return object : AbsViewHolder2<SaleDrawerTitleTipsVO2>(view) {
            private var data: SaleDrawerTitleTipsVO2? = null

            init {
                view.setOnClickListener {
                    val vo = data ?: return@setOnClickListener
                    val index = adapterPosition
                    // adapterPosition is negative while the holder has no position, for example
                    // during a removal, and such taps are ignored.
                    if (index < 0) return@setOnClickListener
                    selectIndex = index
                    parentContext.track(BuryPoint.normal("sale_drawer_title_click"), Pair("name", vo.name))
                    itemInteract?.onItemClick(index)
                }
            }

            override fun setData(data: SaleDrawerTitleTipsVO2) {
                this.data = data
                (itemView as TextView).text = data.name
                // The row is drawn as current only when its position at bind time equals
                // selectIndex.
                itemView.isSelected = adapterPosition == selectIndex
            }
        }
    }
}
