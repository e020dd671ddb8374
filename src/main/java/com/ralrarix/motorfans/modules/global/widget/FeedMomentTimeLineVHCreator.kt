/*
 * Builds the time-line cells of a person's moments. createViewHolder inflates a cell, setData
 * fills its day and month texts from a FeedMomentTimeLineVO2, and a tap on the cell hands that
 * moment's id and type to the item interact, which every cell of this creator shares.
 */
package com.ralrarix.motorfans.modules.global.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.BuryPointContextWrapper

/**
 * The day of a moment on a person's time line (day of month, month); a tap opens the moment.
 */
class FeedMomentTimeLineVHCreator(
    private val itemInteract: BaseFeedMomentItemInteract?,
    private val parentContext: BuryPointContextWrapper?
) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<FeedMomentTimeLineVO2> {
        return TimeLineVH(LayoutInflater.from(parent.context).inflate(R.layout.app_vh_feed_moment_time_line, parent, false))
    }

    private inner class TimeLineVH(view: View) : AbsViewHolder2<FeedMomentTimeLineVO2>(view) {
        private val day: TextView = view.findViewById(R.id.feed_moment_time_line_day)
        private val month: TextView = view.findViewById(R.id.feed_moment_time_line_month)
        private var mData: FeedMomentTimeLineVO2? = null

        /**
         * Set once per cell, the listener reads mData only at tap time, so a reused cell opens the
         * moment bound last. Before any bind, or with no interact, a tap does nothing.
         */
        init {
            view.setOnClickListener { mData?.let { itemInteract?.navigate2Detail(it.momentId, it.type) } }
        }

        override fun bindViews() {
        }

        override fun setData(data: FeedMomentTimeLineVO2?) {
            mData = data
            day.text = data?.dayText
            month.text = data?.monthText
        }
    }
}
