/*
 * Defines how the booking-result screen and its presenter talk to each other. The presenter loads
 * recommendation pages. The view mounts the data set and appends each page's cars.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.subscribe

import com.zenderen.android.mvp.IBasePresenter
import com.zenderen.android.mvp.ICommonView
import com.zenderen.base.LoadMoreSupport
import com.ralrarix.motorfans.modules.carbarn.bean.SaleCarEntity
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet

interface SubscribeResultContract {
    interface View : ICommonView {
        /**
         * On page 1, a non-empty list adds a section title before the car rows.
         */
        fun displaySamePriceCarList(
            mDataSet: PandoraRealRvDataSet<DataSet.Data<*, *>>,
            page: Int,
            list: List<SaleCarEntity>?
        )


        fun displaySameCarListError()

        fun mountDataResource(mDataSet: PandoraRealRvDataSet<DataSet.Data<*, *>>)

        /**
         * Set by the view when it mounts the data set. It is null until then.
         */
        var loadMoreSupport: LoadMoreSupport?
    }

    interface Presenter : IBasePresenter<View> {
        /**
         * Every call loads the next page, including calls made from load-more.
         */
        fun getRecommendList()
    }
}
