/*
 * Loads two paged lists of cars for sale from one search endpoint: cars tied to a brand or goods
 * id, and cars in a similar price band. Construction picks the selected city from the intent or
 * the cached device location, and every query sends that city. Both lists share one page counter,
 * which the caller advances with addPage. Each response goes to the view with the page it was
 * requested for.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.brand

import com.amap.api.maps.model.LatLng
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.mvp.BasePresenter
import com.ralrarix.motorfans.api.carport.sale.NewCarSaleApi
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.carbarn.sale.SaleListDto
import com.ralrarix.motorfans.modules.home.moment.bean.LatAndLonEntity
import com.ralrarix.motorfans.util.LocationManager

class BrandRelatedPresenter(
    view: BrandRelatedContract.View,
    intentLocation: LatAndLonEntity? = null,
    val minPrice: String?, val maxPrice: String?, val brandId: String?, private val goodId: String? = null
) : BasePresenter<BrandRelatedContract.View>(view), BrandRelatedContract.Presenter {

    companion object {
        const val REQUEST_TYPE_BRAND = 0
        const val REQUEST_TYPE_SAME = 1
    }

    /**
     * fetchSamePriceList switches this to REQUEST_TYPE_SAME, and nothing in this class sets it
     * back.
     */
    var requestType = REQUEST_TYPE_BRAND
    /**
     * Copied from the location cache at construction; selectLocation is the copy that city changes
     * edit and that queries send.
     */
    var actionLocation = LatAndLonEntity()
    var selectLocation = LatAndLonEntity()
    /**
     * Starts at 1; fetches read it but never advance it.
     */
    var page: Int = 1

    private fun buildQueryParams(): MutableMap<String, String> {

        return mutableMapOf<String, String>().apply {
            this["limit"] = "20"

            // A null city or province falls back to the default city info, but an empty string is
            // sent as it is.
            this["cityName"] = selectLocation.city ?: LatAndLonEntity.getDefaultCityInfo().city
            this["provinceName"] = selectLocation.province
                ?: LatAndLonEntity.getDefaultCityInfo().province
            this["page"] = page.toString()
        }
    }

    fun addPage() {
        this.page = this.page + 1
    }

    override fun fetchBrandRelatedList() {
        val queryParams = buildQueryParams()
        // Captured before the async call, so a later addPage or reset cannot change which page the
        // result is matched to.
        val requestPage = page
        // goodsId is sent only when non-empty, while brandId is sent whenever it is non-null.
        if (!goodId.isNullOrEmpty()) {
            queryParams["goodsId"] = goodId
        }

        brandId?.let {
            queryParams["brandId"] = it
        }
        addDisposable(
            NewCarSaleApi.Factory.getApi().getNewSaleSearchListV2(queryParams)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<SaleListDto>() {
                    override fun onFailure(e: RetrofitException?) {
                        super.onFailure(e)
                        // The page captured when the request was built is reported.
                        view.displayBrandRelatedError(requestPage)
                    }

                    override fun onSuccess(data: SaleListDto?) {
                        super.onSuccess(data)
                        // A null body reaches neither the list callback nor the error callback.
                        data?.apply {
                            view.displayBrandRelatedList(requestPage, list)
                        }
                    }
                }))
    }

    override fun fetchSamePriceList() {

        // Only the first same-price fetch after brand paging restarts at page 1; later calls keep
        // the current page.
        if (requestType == REQUEST_TYPE_BRAND) {
            this.page = 1
        }

        this.requestType = REQUEST_TYPE_SAME
        val queryParams = buildQueryParams()
        val requestPage = page
        // The band is widened by 20% each way, so min and max "100" send goodMinPrice "80.0" and
        // goodMaxPrice "120.0"; a null or empty bound is left out.
        this.minPrice?.takeIf { it.isNotEmpty() }?.let {
            queryParams["goodMinPrice"] = (it.toDouble() * 0.8).toString()
        }

        this.maxPrice?.takeIf { it.isNotEmpty() }?.let {
            queryParams["goodMaxPrice"] = (it.toDouble() * 1.2).toString()
        }
        // This leaves the current goods out of its own same-price list, and it is added even when
        // goodId is empty.
        goodId?.let { queryParams["filterGoodsId"] = it }

        addDisposable(
            NewCarSaleApi.Factory.getApi().getNewSaleSearchListV2(queryParams)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<SaleListDto>() {
                    override fun onFailure(e: RetrofitException?) {
                        super.onFailure(e)
                        view.displaySamePriceError(requestPage)
                    }

                    override fun onSuccess(data: SaleListDto?) {
                        super.onSuccess(data)
                        data?.apply {
                            view.displaySamePriceList(requestPage, list)
                        }
                    }
                }))
    }

    init {
        //region 带已选住城市信息过来
        LocationManager.getInstance().locationCache.apply {
            actionLocation.city = cityName
            actionLocation.province = province
            actionLocation.lat = latitude
            actionLocation.lon = longitude

            // The intent location is used only when it has a non-empty city; in either case the
            // view is shown the chosen city.
            if (intentLocation == null || intentLocation.city.isNullOrEmpty()) {
                selectLocation.city = cityName
                selectLocation.province = province
                selectLocation.lat = latitude
                selectLocation.lon = longitude
                view.displayCityInfo(selectLocation.city)
            } else {
                selectLocation.city = intentLocation.city
                selectLocation.province = intentLocation.province
                selectLocation.lat = intentLocation.lat
                selectLocation.lon = intentLocation.lon
                view.displayCityInfo(selectLocation.city)
            }

        }
        //endregion
    }

    /**
     * Changing city always reloads the brand-related list from page 1, whatever requestType holds;
     * a null cityLatLng keeps the old coordinates.
     */
    fun resetDataByCityChanged(province: String, city: String, cityLatLng: LatLng?) {
        selectLocation.city = city
        selectLocation.province = province
        cityLatLng?.apply {
            selectLocation.lon = cityLatLng.longitude
            selectLocation.lat = cityLatLng.latitude
        }
        this.page = 1
        fetchBrandRelatedList()
    }
}
