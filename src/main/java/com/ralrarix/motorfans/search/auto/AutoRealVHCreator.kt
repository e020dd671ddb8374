/*
 * Builds the row that offers a search for the whole typed word. It shows the auto_real_search
 * string formatted with the word and passes the word to the interact when tapped. The layout's
 * root view is cast to TextView to show that text.
 */
package com.ralrarix.motorfans.search.auto

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.ViewHolderCreator

/** The "search the word" row: 搜索“word”; a tap hands the word to the interact. */
class AutoRealVHCreator(private val itemInteract: AutoRealItemInteract?) : ViewHolderCreator() {
    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<AutoRealVO2Impl> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_auto_real, parent, false)
        return object : AbsViewHolder2<AutoRealVO2Impl>(view) {
            // The last item bound. The single click listener set in init reads it, so a recycled
            // holder reports the row it now shows.
            private var data: AutoRealVO2Impl? = null

            init {
                // Until setData has run, data is null and a tap does nothing. A null interact also
                // makes the tap do nothing.
                view.setOnClickListener { data?.let { itemInteract?.onItemClick(it.searchKey) } }
            }

            override fun setData(data: AutoRealVO2Impl) {
                this.data = data
                (itemView as TextView).text = itemView.context.getString(R.string.auto_real_search, data.searchKey)
            }
        }
    }
}
