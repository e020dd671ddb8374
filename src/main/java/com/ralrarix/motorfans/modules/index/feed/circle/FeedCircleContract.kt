/*
 * Contract between the circle feed presenter and its view. The presenter loads hot, recommended
 * and per-query circle content, keeps follow, praise, unread and selection state in sync, and can
 * follow selected or all circles. The view receives paging and refresh callbacks and the mounted
 * data set.
 */
package com.ralrarix.motorfans.modules.index.feed.circle

import com.zenderen.android.http.ApiParam
import com.zenderen.android.mvp.IBasePresenter
import com.zenderen.android.mvp.ICommonView
import com.ralrarix.motorfans.api.forum.dto.CircleContentQueryDto
import com.ralrarix.motorfans.modules.global.widget.rc.FeedRcItemVO2

import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet

interface FeedCircleContract {

    interface Presenter : IBasePresenter<View> {

        fun fetchHotCircles(moduleId:Int?,items:List<FeedRcItemVO2.Impl>?)

        fun fetchCircleData(queryDto: CircleContentQueryDto)

        fun fetchRecommendCircles(uid: String?, circleIds: ApiParam.MultiValue?)

        fun reloadRecommendCircles()

        fun syncUserFollowState(authorId: Int, followType: Int)

        fun syncEssayPraise(detailId: Int, praiseState: Int)
        fun handleUnreadNotify(count: Int)
        fun clearUnRead()
        fun inOnRecommendMode(): Boolean
        fun hasSelected(): Boolean

        @Deprecated("业务错了")
        fun getMarkSelectAll(): Boolean
        fun setMarkSelectAll(selectAll: Boolean)
        fun followAllCircles()
        fun followSelectedTopicsThenNext()
        fun clearAllState()
    }

    interface View : ICommonView {
        /**
         * showTail defaults to true, so callers that omit it show the list tail.
         */
        fun onLoadMoreEnd(hasMore: Boolean, showTail: Boolean = true)
        fun executeRefresh()
        val isFrontend: Boolean
        fun setLastPartId(it: Int)
        /**
         * clearNotify defaults to true, so a plain refreshEnd() call also clears the notify state.
         */
        fun refreshEnd(clearNotify: Boolean = true)
        fun onDataSetMounted(dataSet: PandoraWrapperRvDataSet<DataSet.Data<*, *>>)
    }
}
