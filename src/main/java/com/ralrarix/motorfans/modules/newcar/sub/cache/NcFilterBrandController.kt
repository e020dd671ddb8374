package com.ralrarix.motorfans.modules.newcar.sub.cache

import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.carbarn.compare.brand.entity.CarBrand
import com.ralrarix.motorfans.modules.carbarn.sale.SaleRequestType
import com.ralrarix.motorfans.modules.carbarn.source.CarportHomeApiManager
import io.reactivex.disposables.Disposable

/**
 * The brands that sell new cars of a list type in a city (for the brand pop-up and the filter
 * drawer). Answers are kept per city, province and type, so the same query is asked only once; a
 * new query replaces one still running. The callback gets the brands (null when the query failed).
 */
class NcFilterBrandController {

    private var callBack: ((List<CarBrand>?) -> Unit)? = null
    private var running: Disposable? = null

    fun setOnBrandListCallBack(callBack: (List<CarBrand>?) -> Unit) {
        this.callBack = callBack
    }

    fun queryBrandList(cityName: String?, provinceName: String?, @SaleRequestType type: String) {
        val key = "$provinceName|$cityName|$type"
        cache[key]?.let {
            running?.dispose()
            callBack?.invoke(it)
            return
        }
        running?.dispose()
        val params = HashMap<String, String>()
        cityName?.let { params["cityName"] = it }
        provinceName?.let { params["provinceName"] = it }
        params["type"] = type
        running = CarportHomeApiManager.getApi()
                .queryNewCarExpandsBrand(params)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<List<CarBrand>>() {
                    override fun onSuccess(data: List<CarBrand>?) {
                        super.onSuccess(data)
                        val brands = data ?: emptyList()
                        cache[key] = brands
                        callBack?.invoke(brands)
                    }

                    override fun onFailure(e: RetrofitException?) {
                        super.onFailure(e)
                        callBack?.invoke(null)
                    }
                })
    }

    fun onDestroy() {
        running?.dispose()
        callBack = null
    }

    companion object {
        private val cache = HashMap<String, List<CarBrand>>()
    }
}
