/*
 * Builds the sale-car query once, at construction, and then requests one page per fetch call. The
 * page counter starts at 1 and only the view advances it, through setMPage after a non-empty
 * result. fetchNewCarSamePriceList copies the counter into the query before each request. Results
 * reach Contract.View on success or failure together with the current page, and each subscription
 * is registered with addDisposable.
 */
package com.ralrarix.motorfans.modules.carbarn.detail.index.more

import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.mvp.BasePresenter
import com.ralrarix.motorfans.api.carport.sale.NewCarSaleApi
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.carbarn.compare.result.entity.CarDetailEntity
import com.ralrarix.motorfans.modules.carbarn.detail.bean.GetDiscountCarResponse
import com.ralrarix.motorfans.modules.home.moment.bean.LatAndLonEntity
import com.ralrarix.motorfans.util.LocationManager

class MotorMoreSameNewCarPresenter(view:Contract.View,carDetailEntity: CarDetailEntity,selectLocationInfo: LatAndLonEntity?,provinceCode:String?,goodType:String?):BasePresenter<Contract.View>(view),Contract.Presenter {

    val params:MutableMap<String,String> = mutableMapOf()

    private var page = 1

    fun getMPage():Int{
        return page
    }

    fun setMPage(page:Int){
        this.page = page
    }

    init {
            // Without a selected location, city and province fall back to LatAndLonEntity's
            // default city info.
            params["cityName"] = selectLocationInfo?.city ?: LatAndLonEntity.getDefaultCityInfo().city
            params["provinceName"] = selectLocationInfo?.province?:LatAndLonEntity.getDefaultCityInfo().province
            params["page"] = "1"
            params["limit"] = "20"
            params["type"] = "2"
            // The price window is 70% to 130% of the car's prices, e.g. a minimum of 10000 and a
            // maximum of 20000 give 7000.0 and 26000.0.
            params["goodMinPrice"] = (carDetailEntity.intMinPrice()*0.7).toString()
            params["goodMaxPrice"] = (carDetailEntity.intMaxPrice() *1.3).toString()
            params["filterGoodsId"] = carDetailEntity.goodId.toString()
            params["goodsId"] = carDetailEntity.goodId.toString()
            params["goodType"] = goodType ?:""
            // Coordinates come from LocationManager's cache at construction, not from the selected
            // location, and later fetches don't refresh them.
            params["lat"] = LocationManager.getInstance().locationCache.latitude.toString()
            params["lon"] = LocationManager.getInstance().locationCache.longitude.toString()
            // A null or empty code leaves provinceCode out of the query.
            if (provinceCode != null && provinceCode.isNotEmpty()) {
                params["provinceCode"] = provinceCode
            }
    }


    override fun fetchNewCarSamePriceList() {
        // Replaces the "1" set in init with the current counter on every call.
        params["page"] = page.toString()
        val subscriber = NewCarSaleApi.Factory.getApi().getTabList(params)
            .compose(RxSchedulers.applyFlowableIo())
            .subscribeWith(object : CommonRetrofitSubscriber<GetDiscountCarResponse>(){
                override fun onFailure(e: RetrofitException?) {
                    super.onFailure(e)
                    view.displaySaleCarError(getMPage())
                }

                override fun onSuccess(data: GetDiscountCarResponse?) {
                    super.onSuccess(data)
                    view.displaySaleCarList(getMPage(),data?.couponList)
                }

            })
        subscriber?.let { addDisposable(it) }
    }
}
