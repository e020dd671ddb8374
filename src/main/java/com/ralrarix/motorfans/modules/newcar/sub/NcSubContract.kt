/*
 * Declares the MVP contract for the sale sub list. The presenter fetches a filtered search list
 * and a recommended list. It reports back through the view's display, empty and error callbacks,
 * some of which take a page number, and through a toast of the filtered count. The view also
 * exposes its data set and optional load-more support.
 */
package com.ralrarix.motorfans.modules.newcar.sub

import com.zenderen.android.mvp.IBasePresenter
import com.zenderen.android.mvp.ICommonView
import com.zenderen.base.LoadMoreSupport
import com.ralrarix.motorfans.modules.carbarn.bean.SaleCarEntity

interface NcSubContract {

    interface View : ICommonView {
        var subDataSet: NcSubDataSet

        var loadMore: LoadMoreSupport?

        fun errorFilterSearch(page: Int)

        fun errorRecommendSearch(page: Int)

        fun displayRecommendTitle()

        fun displayFilterList(list: List<SaleCarEntity>)

        fun displayRecommendList(list: List<SaleCarEntity>)

        fun emptyFilterList()

        fun emptyRecommendList(page: Int)

        fun toastFilterCnt(cnt: Int)
    }

    interface Presenter : IBasePresenter<NcSubContract.View> {
        /**
         * 筛选列表请求
         */
        fun fetchSearchList()

        /**
         * 推荐列表请求
         */
        fun fetchRecommendList()

    }
}
