/*
 * Contract between the mall sub-tab presenter and its view. The presenter starts top-info and
 * paged list loads. The view receives results, the next-page flag and errors, and each paged
 * callback carries the page number it refers to.
 */
package com.ralrarix.motorfans.modules.mall.main

import android.annotation.SuppressLint
import com.zenderen.android.mvp.IBasePresenter
import com.zenderen.android.mvp.ICommonView
import com.zenderen.base.LoadMoreSupport
import com.ralrarix.motorfans.api.mall.dto.MallSubMergeEntity
import com.ralrarix.motorfans.business.bean.AdInfoBean
import com.ralrarix.motorfans.entity.mall.MallItemEntity

interface SubContract {
    interface Presenter : IBasePresenter<View> {
        /*next page*/
        fun fetchSubList()

        /*zip 首页的信息（一部分）*/
        @SuppressLint("CheckResult")
        fun zipFetchTopInfo()
    }

    interface View : ICommonView {
        fun getLoadMore(): LoadMoreSupport?
        fun setLoadMore(loadMore: LoadMoreSupport?)

        fun displayTopInfo(entity: MallSubMergeEntity?)
        fun displayComplexBanner(list: List<AdInfoBean>?)
        fun displaySmallBanner(list: List<AdInfoBean>?)
        fun displayMallList(list: List<MallItemEntity>, page: Int)
        /**
         * page is the page just loaded; haveNextPage tells whether a further page exists.
         */
        fun haveNextPage(page: Int, haveNextPage: Boolean)

        fun error(page: Int)

    }
}
