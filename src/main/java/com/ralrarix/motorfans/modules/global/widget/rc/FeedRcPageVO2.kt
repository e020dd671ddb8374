package com.ralrarix.motorfans.modules.global.widget.rc

import com.ralrarix.motorfans.api.forum.bean.rc.HotCircleWidgetBean

/** A page of the recommended-circles row: a title and its circles. */
interface FeedRcPageVO2 {
    fun getTitle(): String?
    fun getItems(): List<FeedRcItemVO2.Impl>

    class Impl(val bean: HotCircleWidgetBean) : FeedRcPageVO2 {
        private val items: List<FeedRcItemVO2.Impl> = bean.circleList.orEmpty().map { FeedRcItemVO2.Impl(it) }
        override fun getTitle(): String? = bean.title
        override fun getItems(): List<FeedRcItemVO2.Impl> = items
    }
}
