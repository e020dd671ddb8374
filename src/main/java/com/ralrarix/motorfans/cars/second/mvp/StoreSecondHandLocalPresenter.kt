/*
 * Fetches one page of local-area second-hand motors for a store list and forwards the result or a
 * failure to the view. The presenter creates its own recycler data set and passes it to the view
 * during construction, so the view holds it before any fetch is made.
 */
package com.ralrarix.motorfans.cars.second.mvp

import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.mvp.BasePresenter
import com.ralrarix.motorfans.api.carport.goods.GoodsApi
import com.ralrarix.motorfans.entity.car.SecondHandMotorEntity
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.global.OnRetryClickListener
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet

class StoreSecondHandLocalPresenter(view: StoreSecondHandAreasContract.View) :
        BasePresenter<StoreSecondHandAreasContract.View>(view),
        StoreSecondHandAreasContract.Presenter {

    /**
     * Owned by this presenter. The view receives this same instance in init.
     */
    private val dataSet = PandoraRealRvDataSet<DataSet.Data<*, *>>(Pandora.real())

    init {
        // Runs inside the constructor, so the view's onDataSetInit is called before the presenter
        // is fully constructed.
        view.onDataSetInit(dataSet)
    }

    override fun fetchSecondHandMotors(page: Int, goodId: String, cityName: String, provinceName: String, retryClickListener: OnRetryClickListener) {
        // Requests a fixed 20 items for the given page.
        val disposable = GoodsApi.Factory.getApi().fetchSecondHandMotorsOfLocal(goodId, page, 20, cityName, provinceName)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<List<SecondHandMotorEntity>>() {
                    override fun onSuccess(data: List<SecondHandMotorEntity>?) {
                        super.onSuccess(data)
                        view?.onDataSuccess(data)
                    }

                    override fun onFailure(e: RetrofitException?) {
                        super.onFailure(e)
                        // A failure ends the request with a single onDataFailure call. No retry is
                        // started here.
                        view?.onDataFailure()
                    }
                })
        addDisposable(disposable)
    }


}
