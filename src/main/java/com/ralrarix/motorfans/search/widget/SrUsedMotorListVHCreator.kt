/*
 * Shows the number of a brand's used motors from an SrUsedMotorListVO2 and passes the bound item
 * to an optional ItemInteract when the row is tapped.
 */
package com.ralrarix.motorfans.search.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.ViewHolderCreator

/** "N used motors of the brand": a tap tells the interact. */
class SrUsedMotorListVHCreator(private val itemInteract: ItemInteract?) : ViewHolderCreator() {

    fun interface ItemInteract {
        fun onUsedMotorListClick(vo: SrUsedMotorListVO2)
    }

    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<SrUsedMotorListVO2> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_sr_used_motor_list, parent, false)
        return Holder(view, itemInteract)
    }

    class Holder(itemView: View, private val itemInteract: ItemInteract?) : AbsViewHolder2<SrUsedMotorListVO2>(itemView) {
        private val text: TextView = itemView.findViewById(R.id.tv_sr_used_motor_count)
        private var data: SrUsedMotorListVO2? = null

        init {
            // Before any binding, or with no interact, a tap does nothing.
            itemView.setOnClickListener { data?.let { itemInteract?.onUsedMotorListClick(it) } }
        }

        override fun setData(data: SrUsedMotorListVO2?) {
            this.data = data
            // The brand name and the count fill search_used_motor_count in that order, e.g. "X"
            // and "12"; carNum is already text, and null data gives "" and "0".
            text.text = itemView.context.getString(R.string.search_used_motor_count, data?.brandName() ?: "", data?.carNum() ?: "0")
        }
    }
}
