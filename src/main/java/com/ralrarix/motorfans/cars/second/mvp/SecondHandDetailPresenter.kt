/*
 * Loads a second-hand listing's detail and its paged same-motor list for the detail screen. The
 * detail request sends the lon and lat fields, which start from the cached location and can be
 * replaced through injectLatLng before fetching. Null detail data is shown as an empty state,
 * while request failures go to separate failure callbacks.
 */
package com.ralrarix.motorfans.cars.second.mvp

import com.amap.api.maps.model.LatLng
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.mvp.BasePresenter
import com.ralrarix.motorfans.api.carport.goods.GoodsApi
import com.ralrarix.motorfans.entity.car.SecondHandDetailEntity
import com.ralrarix.motorfans.entity.car.SecondHandMotorEntity
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.util.LocationManager

class SecondHandDetailPresenter(view: SecondHandDetailContract.View) :
        BasePresenter<SecondHandDetailContract.View>(view), SecondHandDetailContract.Presenter {

    /**
     * Read from the location cache at construction. injectLatLng can overwrite it later.
     */
    var lat: Double = LocationManager.getInstance().locationCache.latLng.latitude

    var lon: Double = LocationManager.getInstance().locationCache.longitude

    fun injectLatLng(latLng: LatLng?){
        // A null argument leaves the current coordinates unchanged.
        latLng?: return

        lat = latLng.latitude
        lon = latLng.longitude
    }
    override fun fetchDetailInfo(goodId: String) {
        // Longitude is passed before latitude, both as decimal strings.
        addDisposable(GoodsApi.Factory.getApi().fetchSecondHandDetailInfo(goodId, lon.toString(), lat.toString())
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<SecondHandDetailEntity>() {
                    override fun onSuccess(data: SecondHandDetailEntity?) {
                        super.onSuccess(data)
                        // A successful response with no body is treated as an empty listing, not a
                        // failure.
                        data?: let {
                            view?.displayEmptyInfo()
                            return
                        }

                        view?.displayDetailInfoSuccess(data)
                    }

                    override fun onFailure(e: RetrofitException?) {
                        super.onFailure(e)
                        view?.displayDetailInfoFailure()
                    }
                }))
    }

    override fun fetchSameMotorList(goodId: String, secondHandId: String, page: Int) {
        addDisposable(GoodsApi.Factory.getApi().fetchSecondHandSameMotorList(goodId, page, 20, secondHandId)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<List<SecondHandMotorEntity>>() {
                    override fun onSuccess(data: List<SecondHandMotorEntity>?) {
                        super.onSuccess(data)
                        // Reports page size 20 and the returned count before the data, using 0 for
                        // a null list, so the view gets a count even when nothing is displayed.
                        view?.onLoadSuccess(20,data?.size?:0)
                        data?.let {
                            view?.displaySameMotorListSuccess(data)
                        }
                    }

                    override fun onFailure(e: RetrofitException?) {
                        super.onFailure(e)
                        view?.displaySameMotorListFailure()
                    }
                }))
    }
}
