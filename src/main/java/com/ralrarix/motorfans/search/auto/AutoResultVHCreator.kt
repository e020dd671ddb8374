/*
 * Builds the row for a direct answer, showing its name and the label of its kind. A tap on the
 * label and a tap on the rest of the row go to the two different interact callbacks.
 */
package com.ralrarix.motorfans.search.auto

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.ViewHolderCreator

/** A direct answer of a search: its name and the label of its kind (e.g. 车型直达). */
class AutoResultVHCreator(private val itemInteract: AutoResultItemInteract?) : ViewHolderCreator() {
    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<AutoResultVO2> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_auto_result, parent, false)
        return object : AbsViewHolder2<AutoResultVO2>(view) {
            private val name: TextView = view.findViewById(R.id.auto_result_name)
            private val type: TextView = view.findViewById(R.id.auto_result_type)
            // Set by setData and read by both listeners, so one pair of listeners serves whatever
            // item a recycled holder shows.
            private var data: AutoResultVO2? = null

            init {
                // The label has its own listener, so a tap on it reports onDirectClick and not the
                // row's onItemClick.
                type.setOnClickListener { data?.let { itemInteract?.onDirectClick(it) } }
                // A row with no name is reported with an empty string as the word.
                view.setOnClickListener { data?.let { itemInteract?.onItemClick(it.name ?: "", it) } }
            }

            override fun setData(data: AutoResultVO2) {
                this.data = data
                name.text = data.name
                type.text = data.typeName
            }
        }
    }
}
