/*
 * Fills the title rows of the car lists' sections. Each holder inflates app_vh_motor_index_section
 * once. setData fills the title and the "more" text from a MotorIndexSectionVO2 and keeps that
 * item, so a tap on "more" hands it to the listener given to the creator.
 */
package com.ralrarix.motorfans.modules.carbarn.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.ViewHolderCreator

/**
 * Section titles of the car lists; the "more" action shows only when the item has its text.
 */
class MotorIndexSectionVHCreator(private val itemInteract: MotorIndexSectionItemInteract?) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<MotorIndexSectionVO2> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_motor_index_section, parent, false)
        return Holder(view)
    }

    inner class Holder(itemView: View) : AbsViewHolder2<MotorIndexSectionVO2>(itemView) {
        private val vTitleTV: TextView = itemView.findViewById(R.id.vh_motor_index_section_title)
        private val vMoreTV: TextView = itemView.findViewById(R.id.vh_motor_index_section_more)
        private var data: MotorIndexSectionVO2? = null

        init {
            // Set once per holder, this reads data at tap time. A reused holder therefore reports
            // the item bound last, and passes null if it is tapped before any setData.
            vMoreTV.setOnClickListener { itemInteract?.onMoreClick(data) }
        }

        override fun setData(data: MotorIndexSectionVO2) {
            this.data = data
            vTitleTV.text = data.title
            vMoreTV.text = data.moreText
            vMoreTV.visibility = if (data.moreText.isEmpty()) View.GONE else View.VISIBLE
        }
    }
}
