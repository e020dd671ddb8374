/*
 * Serves the ask-price sheet through BottomAskContract.IPriceView. fetchAgencyList picks the
 * default dealers: it removes repeated shops, checks the first DEFAULT_SELECT, writes them to list
 * 0 and empties list 1. updateAskInfo sends the finished form and tells the view when it succeeds.
 * agencyParams is the dealer query also used by the chooser page, so both list the same dealers.
 * Pending requests live in disposables until onDestroy.
 */
package com.ralrarix.motorfans.cars.price

import android.util.Pair
import com.fenrovio.libdataanalysis.ctr.CtrBuilder
import com.ralrarix.motorfans.cars.constant.AskExtraConfig
import com.ralrarix.motorfans.cars.vo.Agency
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.util.LocationManager
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Loads the dealers that the ask-price sheet asks (the recommended ones of the chosen city; the
 * first [DEFAULT_SELECT] are chosen at once, kept in AskAgencyLruCache list 0) and sends the ask.
 */
class AskPriceBottomPresenter(private val view: BottomAskContract.IPriceView, private val extraConfig: AskExtraConfig) {

    private val disposables = CompositeDisposable()

    /** The sheet's exposure is reported until the sheet is shown again for the same car. */
    private var trackPPoint = true

    /**
     * Passing false silences trackPoint40021 until it is set back to true.
     */
    fun setTrackPPoint(track: Boolean) {
        trackPPoint = track
    }

    /** Reports that the sheet shows for the car (with the number of dealers found, or none yet). */
    fun trackPoint40021(count: Int?) {
        if (!trackPPoint) return
        // A null count is sent as an empty "agency_count".
        MotorLogManager.track("A_40021002289",
            Pair("car_id", extraConfig.carId ?: ""),
            Pair("agency_count", count?.toString() ?: ""))
    }

    fun fetchAgencyList() {
        disposables.add(AskApi.Factory.getInstance().getAgencyList(agencyParams(extraConfig, 1))
            .compose(RxSchedulers.applyFlowableIo())
            .subscribeWith(object : CommonRetrofitSubscriber<List<Agency>>() {
                override fun onSuccess(data: List<Agency>?) {
                    super.onSuccess(data)
                    val agencies = AskPriceAdAgencyCache.appendAdsAndDistinct(1, data).first
                    // For example, 7 dealers found leaves the first 3 checked; 2 found leaves both
                    // checked.
                    agencies.forEachIndexed { index, agency -> agency.setCheck(index < DEFAULT_SELECT) }
                    AskAgencyLruCache.cacheSelectInfo(0, agencies.filter { it.isCheck() })
                    // Emptying the nearby list means picks from an earlier load aren't asked
                    // again.
                    AskAgencyLruCache.cacheSelectInfo(1, emptyList())
                    // The count is read back from the cache, so it equals the smaller of
                    // DEFAULT_SELECT and the dealers found.
                    view.displayAgencyCnt(AskAgencyLruCache.getCacheSelectInfo(0).size, true)
                    trackPoint40021(agencies.size)
                }

                override fun onFailure(ex: RetrofitException?) {
                    super.onFailure(ex)
                    // On failure the recommended list is emptied so stale picks aren't asked; the
                    // nearby list is left as it was.
                    AskAgencyLruCache.cacheSelectInfo(0, emptyList())
                    view.displayAgencyCnt(0, true)
                }
            }))
    }

    /** The click records of the dealers chosen by default (the user never opened the chooser). */
    fun getDefaultSelectCtrData(): List<CtrBuilder> =
        AskAgencyLruCache.getCacheSelectInfo(0).mapIndexed { index, agency ->
            CtrBuilder().setRealityId(agency.shopId.toString())
                .setRealityType("query_price")
                .setPageId("P_40021")
                .setGoodsId(extraConfig.goodId)
                .setCity(extraConfig.latAndLonEntity?.city)
                .setDistance(agency.distance)
                .setLocation(index)
                .setContext(agency.context)
                .setExposure_times("1")
                .setClick_times("1")
        }

    fun updateAskInfo(params: Map<String, Any>) {
        view.showLoadingDialog()
        // Every value is turned to text with toString, because the form fields the API takes are
        // strings.
        val fields = params.mapValues { it.value.toString() }
        disposables.add(AskApi.Factory.getInstance().updateAskInfo(fields)
            .compose(RxSchedulers.applyFlowableIo())
            .subscribeWith(object : CommonRetrofitSubscriber<List<AskResultEntity>>() {
                override fun onSuccess(data: List<AskResultEntity>?) {
                    super.onSuccess(data)
                    view.dismissLoadingDialog()
                    view.notifyAskPriceSuccess()
                }

                override fun onFailure(ex: RetrofitException?) {
                    super.onFailure(ex)
                    // A failed send only closes the loading dialog; notifyAskPriceSuccess is not
                    // called.
                    view.dismissLoadingDialog()
                }
            }))
    }

    fun onDestroy() {
        // Cancels pending requests so their callbacks don't reach a view that is gone.
        disposables.clear()
    }

    companion object {
        const val DEFAULT_SELECT = 3

        /** The dealer query for the asked car in its city: category 1 recommended, 2 nearby. */
        @JvmStatic
        fun agencyParams(config: AskExtraConfig, category: Int): Map<String, String> {
            val place = config.latAndLonEntity
            val params = HashMap<String, String>()
            // A single page of up to 100 dealers is requested.
            params["rows"] = "100"
            params["page"] = "1"
            params["cityName"] = place?.city ?: ""
            // Type 1 means the chosen city, per AskApi's list of params.
            params["type"] = "1"
            params["category"] = category.toString()
            // Without a place in the config, the device's cached location is used for both
            // coordinates.
            params["lon"] = (place?.lon ?: LocationManager.getInstance().locationCache.longitude).toString()
            params["lat"] = (place?.lat ?: LocationManager.getInstance().locationCache.latitude).toString()
            // The brand and model ids are sent only when they parse to positive numbers. For
            // example, "0", "" or a non-numeric id is left out.
            if ((config.brandId?.toIntOrNull() ?: 0) > 0) params["brandId"] = config.brandId
            if ((config.goodId?.toIntOrNull() ?: 0) > 0) params["goodsId"] = config.goodId
            return params
        }
    }
}
