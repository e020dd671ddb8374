/*
 * Shows the "more dealers" row for an SrMoreStoreVO2 and reports taps on it, with the row's
 * adapter position, to an optional ItemInteract.
 */
package com.ralrarix.motorfans.search.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.ViewHolderCreator

/** The "more dealers" row; a tap tells the interact. */
class SrMoreStoreVHCreator(private val itemInteract: ItemInteract?) : ViewHolderCreator() {

    fun interface ItemInteract {
        fun onMoreClick(position: Int, vo: SrMoreStoreVO2)
    }

    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<SrMoreStoreVO2> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_sr_more_store, parent, false)
        return Holder(view, itemInteract)
    }

    class Holder(itemView: View, private val itemInteract: ItemInteract?) : AbsViewHolder2<SrMoreStoreVO2>(itemView) {
        /**
         * Kept only for the click listener; setData writes nothing from it into the views.
         */
        private var data: SrMoreStoreVO2? = null

        init {
            // The position is read when the tap happens, so it is the row's place in the adapter
            // at that moment; before any binding the tap is ignored.
            itemView.setOnClickListener { data?.let { itemInteract?.onMoreClick(adapterPosition, it) } }
        }

        override fun setData(data: SrMoreStoreVO2?) {
            this.data = data
        }
    }
}
