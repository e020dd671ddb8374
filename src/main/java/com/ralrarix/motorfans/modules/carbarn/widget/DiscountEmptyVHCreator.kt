/*
 * Builds the view holder for the sale tab's empty-section row. createViewHolder inflates
 * app_vh_discount_empty into the inner Holder, which finds its one text view once and, on each
 * bind, shows the VO's message.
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

/** The "nothing here" row of a section of the sale tab. */
class DiscountEmptyVHCreator(
    private val itemInteract: DiscountEmptyItemInteract?,
    private val parentBuryPointContext: BuryPointContextWrapper
) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<DiscountEmptyVO2> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_discount_empty, parent, false)
        return Holder(view)
    }

    inner class Holder(itemView: View) : AbsViewHolder2<DiscountEmptyVO2>(itemView) {
        private val vMsgTV: TextView = itemView.findViewById(R.id.vh_discount_empty_msg)

        override fun setData(data: DiscountEmptyVO2) {
            // The message is copied as is; the VO carries the wording for each section.
            vMsgTV.text = data.msg
        }
    }
}
