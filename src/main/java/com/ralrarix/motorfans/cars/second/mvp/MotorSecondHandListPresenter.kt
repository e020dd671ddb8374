/*
 * Loads second-hand motors in two chained requests: the local-area page first, then the other-area
 * page for the same arguments once the first ends with success or error. Results reach the view
 * through separate callbacks, and onDataComplete marks the end of the second request. Each
 * subscription goes to addDisposable so the base presenter can release it.
 */
package com.ralrarix.motorfans.cars.second.mvp

import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.mvp.BasePresenter
import com.ralrarix.motorfans.api.carport.goods.GoodsApi
import com.ralrarix.motorfans.entity.car.SecondHandMotorEntity
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber

class MotorSecondHandListPresenter(view: MotorSecondHandListContract.View):
        BasePresenter<MotorSecondHandListContract.View>(view), MotorSecondHandListContract.Presenter{

    override fun fetchSecondHandLocalMotors(page: Int, goodId: String, cityName: String, provinceName: String) {
        // Requests 20 items per page. Because the follow-up fetch runs in doOnTerminate, a failed
        // local request still loads the other areas.
        val disposable = GoodsApi.Factory.getApi().fetchSecondHandMotorsOfLocal(goodId, page, 20, cityName, provinceName)
                .compose(RxSchedulers.applyFlowableIo())
                .doOnTerminate {
                    // local list finished, continue with the other areas
                    fetchSecondHandOtherMotors(page, goodId,
                            cityName, provinceName)
                }
                .subscribeWith(object : CommonRetrofitSubscriber<List<SecondHandMotorEntity>>(){
                    override fun onSuccess(data: List<SecondHandMotorEntity>?) {
                        super.onSuccess(data)
                        view?.onLocalDataSuccess(data)
                    }
                })
        addDisposable(disposable)
    }

    override fun fetchSecondHandOtherMotors(page: Int, goodId: String, cityName: String, provinceName: String) {
        val disposable = GoodsApi.Factory.getApi().fetchSecondHandMotorsOfOther(goodId, page, 20, cityName, provinceName)
                .compose(RxSchedulers.applyFlowableIo())
                .doOnTerminate {
                    // Fires after completion or error, so the view hears of the end in both cases.
                    view?.onDataComplete()
                }
                .subscribeWith(object :CommonRetrofitSubscriber<List<SecondHandMotorEntity>>(){
                    override fun onSuccess(data: List<SecondHandMotorEntity>?) {
                        super.onSuccess(data)
                        view?.onOtherDataSuccess(data)
                    }

                })
        addDisposable(disposable)
    }
}
