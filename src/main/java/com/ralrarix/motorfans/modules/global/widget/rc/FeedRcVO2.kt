package com.ralrarix.motorfans.modules.global.widget.rc

import androidx.databinding.BaseObservable
import com.ralrarix.motorfans.api.forum.bean.rc.HotCircleWidgetBean
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/**
 * The recommended-circles row of a feed: its pages (HotCircleWidgetBean each) and the cursor of
 * the server's list they came from. It notifies its cell when the contents change.
 */
interface FeedRcVO2 : DataSet.Data<FeedRcVO2, AbsViewHolder2<FeedRcVO2>> {

    override fun setToViewHolder(viewHolder: AbsViewHolder2<FeedRcVO2>?) {
        viewHolder?.setData(this)
    }

    fun getPages(): List<FeedRcPageVO2>

    fun getCursor(): Int?

    /** The row of the follow feed, filled by setContents. */
    open class Impl : BaseObservable(), FeedRcVO2 {
        private var pages: List<FeedRcPageVO2> = emptyList()
        private var cursor: Int? = null

        override fun getPages(): List<FeedRcPageVO2> = pages

        override fun getCursor(): Int? = cursor

        fun setContents(cursor: Int?, beans: List<HotCircleWidgetBean>) {
            this.cursor = cursor
            this.pages = beans.map { FeedRcPageVO2.Impl(it) }
            notifyChange()
        }

        /** Puts the new page where the old one was ("change" of one page). */
        fun replacePage(old: FeedRcPageVO2, new: FeedRcPageVO2) {
            pages = pages.map { if (it === old) new else it }
            notifyChange()
        }
    }

    /** The row as an item of a feed list (the server's answer puts it among the moments). */
    class InFeedImpl(beans: List<HotCircleWidgetBean>) : Impl() {
        init {
            setContents(null, beans)
        }
    }
}
