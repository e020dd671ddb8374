/*
 * Builds a nearby-listing request around one car's price, fetches it through NewCarSaleApi and
 * sends the result to the view. Init copies the cached city, province and coordinates into
 * selectLocationInfo and sets page to 1. getCouponList does not use that field: it reads
 * KCarLocationCache again and takes coordinates from LocationManager. Any failure shows an error
 * view whose retry reruns the same call. On success the type argument decides whether shop and
 * coupon lists or trade lists are displayed.
 */
package com.ralrarix.motorfans.modules.carbarn.detail.discount

import com.zenderen.android.http.Result
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.mvp.BasePresenter
import com.zenderen.android.ui.StateView
import com.ralrarix.motorfans.api.carport.sale.NewCarSaleApi
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.carbarn.KCarLocationCache
import com.ralrarix.motorfans.modules.carbarn.compare.result.entity.CarDetailEntity
import com.ralrarix.motorfans.modules.carbarn.detail.bean.GetDiscountCarResponse
import com.ralrarix.motorfans.modules.carbarn.sale.SaleRequestType
import com.ralrarix.motorfans.modules.home.moment.bean.LatAndLonEntity
import com.ralrarix.motorfans.util.LocationManager

class UsedMotorSubPresenter( view : Contract.View, val goodType : String?) : BasePresenter<Contract.View>(view), Contract.Presenter {

    /**
     * Set to 1 in init; no code in this class changes it after that.
     */
    var page: Int

    /**
     * Filled once in init. If the cache returns null, every field of this object is null, but the
     * object itself is still non-null.
     */
    private var selectLocationInfo: LatAndLonEntity?

    fun getSelectLocationInfo() = selectLocationInfo

    init {
        selectLocationInfo = LatAndLonEntity()
        selectLocationInfo?.city = KCarLocationCache.getLocationCache()?.cityName
        selectLocationInfo?.lat = KCarLocationCache.getLocationCache()?.latitude
        selectLocationInfo?.lon = KCarLocationCache.getLocationCache()?.longitude
        selectLocationInfo?.province = KCarLocationCache.getLocationCache()?.provinceName
        page = 1
    }

    /**
     * The price window is widened around the car's own prices. For example, a maxPrice of 10000
     * sends 13000.0, and a minPrice of 10000 sends 7000.0.
     */
    override fun getCouponList(carDetailEntity: CarDetailEntity, @SaleRequestType type: String) {
        val locationCache = KCarLocationCache.getLocationCache()
        val params = mutableMapOf<String, String>().apply {
            put("goodsId", carDetailEntity.goodId.toString())
            // Without a cache entry, the cityName and provinceName keys are left out entirely
            // instead of being sent empty.
            if(locationCache != null) {
                put("cityName", locationCache.cityName)
                put("provinceName", locationCache.provinceName)
            }
            // price range widened around the car's own price
            try {
                put("goodMaxPrice", (carDetailEntity.maxPrice.toDouble() * 1.3).toString())
                put("goodMinPrice", (carDetailEntity.minPrice.toDouble() * 0.7).toString())
            } catch (e : Exception) {
                // If either conversion throws, both bounds are replaced by empty strings. This
                // includes a max bound that was already put.
                put("goodMaxPrice", "")
                put("goodMinPrice", "")
            }
            put("type", type)
            // A null goodType is sent as an empty string.
            put("goodType", goodType ?: "")
            // These coordinates come from LocationManager, not KCarLocationCache, so they can
            // disagree with the city and province above.
            put("lat", LocationManager.getInstance().locationCache.latitude.toString())
            put("lon", LocationManager.getInstance().locationCache.longitude.toString())
        }
        addDisposable(
            NewCarSaleApi.Factory.getApi().getTabList(params).compose(RxSchedulers.applyFlowableIo())
            .subscribeWith(object :CommonRetrofitSubscriber<GetDiscountCarResponse>(){
                override fun onFailure(e: RetrofitException?) {
                    super.onFailure(e)
                    if(view == null) return
                    // Retry passes the same entity and type. The parameters are rebuilt from
                    // whatever the caches hold at that moment.
                    view!!.showErrorView(StateView.OnRetryClickListener {
                        this@UsedMotorSubPresenter.getCouponList(carDetailEntity, type)
                    })
                }

                // This path handles a response that arrived with a failing result code. It offers
                // the same retry as a transport failure.
                override fun onFailureCode(resultCode: Int, result: Result<GetDiscountCarResponse>?) {
                    super.onFailureCode(resultCode, result)
                    view?.showErrorView(StateView.OnRetryClickListener {
                        this@UsedMotorSubPresenter.getCouponList(carDetailEntity, type)
                    })
                }

                override fun onSuccess(response: GetDiscountCarResponse?) {
                    super.onSuccess(response)
                    // The state view is dismissed before either branch runs, so it is also cleared
                    // when no data is shown.
                    view?.dismissStateView()
                    // type "2" shows shops and coupons, other types show trade lists
                    if(type == "2") {
                        // No-data appears only when both lists are null or empty. For example, 0
                        // shops and 3 coupons still displays both lists, and the shop list is
                        // empty.
                        if((response?.shopList?.size  ?: 0) + (response?.couponList?.size ?: 0) == 0) {
                            view?.displayNoData()
                        } else {
                            view?.run {
                                displayShopList(response?.shopList)
                                displayCouponList(response?.couponList)
                                showTail()
                            }
                        }
                    } else {
                        if((response?.tradeList?.size  ?: 0) + (response?.tradeSimilarList?.size ?: 0) == 0) {
                            view?.displayNoData()
                        } else {
                            view?.run {
                                displayTradeList(response?.tradeList)
                                displayTradeSimilarListList(response?.tradeSimilarList)
                                showTail()
                            }
                        }
                    }
                }
            }))
    }
}
