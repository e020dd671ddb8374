/*
 * Defines the MVP contract for a zone's recommendation list. The presenter fetches pages of
 * content for a zone ID and keeps the current page index. The view reports its zone ID and
 * receives the mounted data set, the first-page outcome, load-more completion and load-more
 * errors.
 */
package com.ralrarix.motorfans.modules.zone.recommend

import com.zenderen.android.mvp.IBasePresenter
import com.zenderen.android.mvp.ICommonView
import com.ralrarix.motorfans.modules.global.OnRetryClickListener
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet

interface RecommendHistoryContract {

    interface View : ICommonView {

        fun zoneId(): String

        fun finishLoadMore(hasMore: Boolean = true, showTail: Boolean = true)

        /**
         * The view is given the retry action itself, so it can rerun the failed load-more request
         * without knowing the page or the zone.
         */
        fun onLoadMoreError(retry: () -> Unit)

        fun finishLoading()

        /**
         * nullOrEmpty tells the view whether the first page returned no usable items.
         */
        fun onFirstPageHandled(nullOrEmpty: Boolean)

        fun onDataSetMounted(dataSet: PandoraWrapperRvDataSet<DataSet.Data<*, *>>)
    }

    interface Presenter : IBasePresenter<View> {

        /**
         * 页码
         */
        var pageIndex: Int

        /**
         * 获取推荐列表
         *
         * @param zoneId 分区ID
         */
        fun fetchContentList(zoneId: String, page: Int, limit: Int, retryListener: OnRetryClickListener)
    }
}
