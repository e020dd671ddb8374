/*
 * Shows an SrSubTitleVO2's title as a sub-heading and calls an optional listener with the bound
 * item when the row is tapped.
 */
package com.ralrarix.motorfans.search.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.ViewHolderCreator

/** The sub-heading row; a tap tells the listener when there is one. */
class SrSubTitleVHCreator(private val onClick: ((SrSubTitleVO2) -> Unit)?) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<SrSubTitleVO2> {
        // Reuses the section heading's layout, app_vh_search_type_section, and finds the title
        // view by R.id.item_title.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_search_type_section, parent, false)
        return Holder(view, onClick)
    }

    class Holder(itemView: View, private val onClick: ((SrSubTitleVO2) -> Unit)?) : AbsViewHolder2<SrSubTitleVO2>(itemView) {
        private val title: TextView = itemView.findViewById(R.id.item_title)
        private var data: SrSubTitleVO2? = null

        init {
            // With a null listener, or before any binding, a tap does nothing.
            itemView.setOnClickListener { data?.let { onClick?.invoke(it) } }
        }

        override fun setData(data: SrSubTitleVO2?) {
            this.data = data
            // Null data clears the title text.
            title.text = data?.title()
        }
    }
}
