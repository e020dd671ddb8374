/*
 * Fetches one page of other-area second-hand motors through a pagination-aware subscriber that is
 * given the page number and the retry listener. Page data goes to onDataSuccess, the subscriber's
 * retry dispatch becomes onDataFailure, and its always-empty case shows the empty view.
 */
package com.ralrarix.motorfans.cars.second.mvp

import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.mvp.BasePresenter
import com.ralrarix.motorfans.api.carport.goods.GoodsApi
import com.ralrarix.motorfans.entity.car.SecondHandMotorEntity
import com.ralrarix.motorfans.http.PaginationRetrofitSubscriber3
import com.ralrarix.motorfans.modules.global.OnRetryClickListener
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet

class StoreSecondHandOtherPresenter(view: StoreSecondHandAreasContract.View) :
        BasePresenter<StoreSecondHandAreasContract.View>(view),
        StoreSecondHandAreasContract.Presenter {
    override fun fetchSecondHandMotors(page: Int, goodId: String, cityName: String, provinceName: String, retryClickListener: OnRetryClickListener) {


        // Requests a fixed 20 items for the given page.
        val disposable = GoodsApi.Factory.getApi().fetchSecondHandMotorsOfOther(goodId, page, 20, cityName, provinceName)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : PaginationRetrofitSubscriber3<List<SecondHandMotorEntity>>(page, retryClickListener) {
                    // Ignores the passed listener and reports failure to the view instead.
                    override fun dispatchRetryListener(retryListener: OnRetryClickListener?) {
                        view?.onDataFailure()
                    }

                    override fun onSuccess(data: List<SecondHandMotorEntity>?) {
                        super.onSuccess(data)
                        view?.onDataSuccess(data)
                    }

                    // Shows the view's empty state instead of delivering data.
                    override fun onAlwaysEmpty() {
                        view?.showEmptyView()
                    }

                })
        addDisposable(disposable)
    }

    /**
     * Declared below the fetch method but still initialized before the init block runs, since
     * Kotlin runs property initializers and init blocks in source order.
     */
    private val dataSet = PandoraRealRvDataSet<DataSet.Data<*, *>>(Pandora.real())

    init {
        // Hands the view this presenter's data set during construction.
        view.onDataSetInit(dataSet)
    }



}
