/*
 * Builds the view holder for the sale tab's closing "see more" row. createViewHolder inflates
 * app_vh_discount_tail into the inner Holder, which shows the VO's text and forwards taps on the
 * whole row to the interact's onClick.
 */
package com.ralrarix.motorfans.modules.carbarn.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.BuryPointContextWrapper

/** The "see more" row; a tap goes to the interact. */
class DiscountTailVHCreator(
    private val itemInteract: DiscountTailItemInteract?,
    private val parentBuryPointContext: BuryPointContextWrapper
) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<DiscountTailVO2> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_discount_tail, parent, false)
        return Holder(view)
    }

    inner class Holder(itemView: View) : AbsViewHolder2<DiscountTailVO2>(itemView) {
        private val vTextTV: TextView = itemView.findViewById(R.id.vh_discount_tail_text)
        private var data: DiscountTailVO2? = null

        init {
            // The listener is set once and reads data at tap time, so a recycled row reports the
            // VO it was last bound to. Before any bind, or with a null interact, a tap does
            // nothing.
            itemView.setOnClickListener { data?.let { itemInteract?.onClick(it) } }
        }

        override fun setData(data: DiscountTailVO2) {
            this.data = data
            vTextTV.text = data.text
        }
    }
}
