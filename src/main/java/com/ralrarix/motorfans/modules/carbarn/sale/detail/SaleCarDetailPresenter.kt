/*
 * Drives the sale-car detail screen. It loads the car detail for the selected region and the
 * device position, then starts requests for similar cars, score and comments, and installment
 * rates, and pushes each result to the view. Two location records are kept: the selected region
 * feeds the city and province filters, and the actual position feeds lon, lat and the share link.
 * The location flow (locationCheck, actionLocation, notifyLocationFailed/Success) reloads the
 * detail after a fix, a failed fix, a denial or a dialog close. A successful load stores
 * saleDetailEntity, which share, customer service and tracking read afterward.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.detail

import android.text.TextUtils
import android.util.Pair
import com.amap.api.location.AMapLocation
import com.amap.api.maps.model.LatLng
import com.zenderen.android.http.Result
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.mvp.BasePresenter
import com.zenderen.android.util.ApplicationContext
import com.fenrovio.libcustomerservice.CusServiceManager
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.api.carport.sale.NewCarSaleApi
import com.ralrarix.motorfans.cars.api.CarportApiManager
import com.ralrarix.motorfans.cars.vo.MotorScore
import com.ralrarix.motorfans.common.ui.share.More
import com.ralrarix.motorfans.common.utils.PhoneUtil
import com.ralrarix.motorfans.common.utils.Utility
import com.ralrarix.motorfans.entity.base.LocationCache
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.http.PaginationRetrofitSubscriber5
import com.ralrarix.motorfans.map.LocationPermissionDialog
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.carbarn.bean.AliFqRateEntity
import com.ralrarix.motorfans.modules.carbarn.bean.SaleDetailEntity
import com.ralrarix.motorfans.modules.carbarn.bean.SaleShopEntity
import com.ralrarix.motorfans.modules.carbarn.sale.SaleListDto
import com.ralrarix.motorfans.modules.carbarn.score.dto.ScoreCommentItemBean
import com.ralrarix.motorfans.modules.home.moment.bean.LatAndLonEntity
import com.ralrarix.motorfans.modules.home.near.NearLocationPO
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.util.LocationManager
import com.ralrarix.motorfans.util.Transformation
import com.ralrarix.motorfans.util.URLEncoderHttp
import com.ralrarix.motorfans.util.callback.GetLocationListener
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.ProductDetail
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subscribers.DisposableSubscriber
import kotlin.text.Charsets
import org.litepal.LitePal
import osp.leobert.android.tracker.BuryPointContextWrapper

/**
 * When intentLatAndLonEntity is not null, that same object becomes the selected region, so later
 * region edits also change the caller's instance.
 */
class SaleCarDetailPresenter constructor(val carId: String, val intentLatAndLonEntity: LatAndLonEntity?, view: View) : BasePresenter<View>(view), Presenter {
    /**
     * Page of the similar-cars list to request next. It starts at 1, grows by one each time the
     * server reports another page, and goes back to 1 on a city change.
     */
    var page: Int = 1
    /**
     * Null until getTradeCarDetail succeeds. While it is null, the share-config, customer-service
     * and similar-car paths return early, and the tracking helpers send null values.
     */
    var saleDetailEntity: SaleDetailEntity? = null
    private var selectLocationInfo: LatAndLonEntity? = null//选择地区的城市经纬度
    private var actionLocationInfo: LatAndLonEntity? = null//真实定位的经纬度
    fun getSelectLocationInfo() = selectLocationInfo
    fun getActionLocationInfo() = actionLocationInfo
    val locationCache: LocationCache
    /**
     * Set to true only when a location fix arrives; nothing here resets it.
     */
    var locationSuccess = false

    init {
        // The default starts from the location manager's cached city, province and coordinates.
        locationCache = LocationManager.getInstance().locationCache
        val defaultLocation = LocationCache()
        defaultLocation.cityName = LocationManager.getInstance().locationCache.cityName
        defaultLocation.province = LocationManager.getInstance().locationCache.province
        defaultLocation.latitude = LocationManager.getInstance().locationCache.latitude
        defaultLocation.longitude = LocationManager.getInstance().locationCache.longitude

        // A stored NearLocationPO row with type 1 overrides the cache. Only the first match is
        // used, and with no rows the cached values stay.
        val listNearLocationEntity = LitePal.where("type = ?", 1.toString()).find(NearLocationPO::class.java)
        if (listNearLocationEntity.isNotEmpty()) {
            defaultLocation.cityName = listNearLocationEntity[0].cityName
            defaultLocation.province = listNearLocationEntity[0].provinceName
            defaultLocation.latitude = listNearLocationEntity[0].latitude
            defaultLocation.longitude = listNearLocationEntity[0].longitude
        }

        // Without an intent location, the selected region copies the default.
        if (intentLatAndLonEntity == null) {
            selectLocationInfo = LatAndLonEntity()
            selectLocationInfo!!.city = defaultLocation.cityName
            selectLocationInfo!!.province = defaultLocation.province
            selectLocationInfo!!.lat = defaultLocation.latitude
            selectLocationInfo!!.lon = defaultLocation.longitude
        } else {
            selectLocationInfo = intentLatAndLonEntity
        }
        // actionLocationInfo is always a separate copy of the default, so GPS updates written to
        // it never change the selected region.
        actionLocationInfo = LatAndLonEntity()
        actionLocationInfo!!.city = defaultLocation.cityName
        actionLocationInfo!!.province = defaultLocation.province
        actionLocationInfo!!.lat = defaultLocation.latitude
        actionLocationInfo!!.lon = defaultLocation.longitude
    }

    /**
     * Requests only the first comment (limit 1, page 1) and adds uid when the user is logged in.
     */
    private fun loadCommentList(goodId: String): Flowable<List<ScoreCommentItemBean?>> {
        val params = mutableMapOf<String, String>()
        if (Utility.checkHasLogin()) {
            params["uid"] = IUserInfoHolder.userInfo.uid.toString()
        }

        params["limit"] = "1"
        params["page"] = "1"

        return CarportApiManager.getApi()
            .fetchMotorModelComments(goodId, params)
            .flatMap(CommentListUnwrapper)
    }

    /**
     * The unwrapper replaces a failed score with an empty MotorScore, so the zip below still
     * receives one item.
     */
    private fun loadMotorScore(goodId: String): Flowable<MotorScore> {
        return CarportApiManager.getApi()
            .getMotorScore(goodId)
            .flatMap(MotorScoreUnwrapper)
    }

    fun fetchMotorComments(goodId: String) {
        // Both requests run on io, and the view gets score and comments together on the main
        // thread. An error in either stream ends the zip without any display.
        Flowable.zip(loadMotorScore(goodId), loadCommentList(goodId), ScoreCommentZipper)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSubscriber<kotlin.Pair<MotorScore?, List<ScoreCommentItemBean?>?>?>() {
                override fun onComplete() {
                }

                override fun onNext(t: kotlin.Pair<MotorScore?, List<ScoreCommentItemBean?>?>?) {
                    t?.let {
                        // Null comment entries are dropped before display.
                        this@SaleCarDetailPresenter.view?.displayScoreCommentList(it.first!!, t.second?.filterNotNull())
                    }
                }

                override fun onError(t: Throwable?) {

                }
            })
            .let { addDisposable(it) }
    }

    /**
     * Builds the share link from the car id, the selected province and the actual position. Each
     * nullable value is joined by string concatenation, so a missing one appears as the text null.
     */
    private fun buildShareUrl(): String {
        return StringBuilder("https://wap.app.example").append("/car-detail")
                .append("?carId=" + this.saleDetailEntity?.carId)
                .append("&provinceName=" + selectLocationInfo?.province)
                .append("&currentLon=" + actionLocationInfo?.lon)
                .append("&currentLat=" + actionLocationInfo?.lat)
                .append("&currentCityName=" + actionLocationInfo?.city).toString()
    }

    private fun buildShareConfig(): More.ShareConfig? {
        // Returns null before the detail is loaded.
        val d = saleDetailEntity ?: return null
        val s: String = buildShareUrl()
        // The description includes the subsidy amount only when firstShopSubsidy() is non-empty;
        // for example, "500" is inserted before the yuan wording.
        val des = if (d.firstShopSubsidy().isNullOrEmpty()) {
            d.goodsCarName +
                    "买车立抢补贴点击立即领取"
        } else {
            d.goodsCarName +
                    "买车立抢补贴" + d.firstShopSubsidy() + "元，点击立即领取"
        }
        return More.ShareConfig(
                "购车享补贴，更多优惠享不停", des,
                d.goodPic, s, null, 0
        )
    }

    /**
     * Does nothing until the detail is loaded. Otherwise it opens a customer-service chat whose
     * product card carries the goods name and picture, the share URL encoded as UTF-8, and a
     * formatted price with fallback text when no price exists.
     */
    override fun actionCustomer() {
        saleDetailEntity?.let {
            val customerSource = ConsultSource(buildShareUrl(), it.goodsName, "")
            customerSource.productDetail = ProductDetail.Builder()
                .setTitle(it.goodsName)
                .setDesc("")
                .setUrl(URLEncoderHttp.encode(buildShareUrl(), Charsets.UTF_8.toString()))
                .setPicture(it.appImage.imgUrl)
                .setNote(Transformation.decimalPointPrice(it.goodPrice, "暂无价格"))
                .setShow(1)
                .build()
            CusServiceManager.openMotorChatActivity(view.attachedContext, customerSource)
        }
    }

    /**
     * Asks for the location permission group, then for one fix. A fix sets locationSuccess and
     * updates the actual position. A failed fix or a denial still reloads the detail with the
     * position already held.
     */
    override fun actionLocation() {
        AndPermission.with(view.attachedContext)
            .runtime()
            .permission(Permission.Group.LOCATION)
            .onGranted {
                LocationManager.getInstance()
                    .getLocationOnce(object : GetLocationListener() {
                        override fun onFailed(errCode: Int) {
                            super.onFailed(errCode);
                            notifyLocationFailed()
                        }

                        override fun onLocationResult(mapLocation: AMapLocation?) {
                            locationSuccess = true
                            notifyLocationSuccess(mapLocation)
                        }
                    })
            }
            .onDenied { notifyLocationFailed() }
            .start()
    }

    override fun actionShare(buryPointContext: BuryPointContextWrapper) {
        // buildShareConfig returns null when the detail has not loaded, and that null is passed to
        // More.of as is.
        More.of(buildShareConfig(), buryPointContext)
            .show(ApplicationContext.getActivityContext(view.attachedContext))
    }

    /**
     * A user who is not logged in is sent to login and nothing else happens. Otherwise the server
     * is asked whether the user already holds a conflicting benefit at the chosen shop. Success
     * closes the loading dialog and opens the confirm page.
     */
    override fun checkSubmitStatus(selectShopEntity: SaleShopEntity, saleDetailEntity: SaleDetailEntity?) {
        if (!Utility.checkHasLogin()) {
            Utility.startLogin(view.attachedContext)
            return
        }
        view?.showLoadingDialog()
        val params: MutableMap<String, String> = mutableMapOf()
        params["shopId"] = selectShopEntity.shopId
        params["uid"] = IUserInfoHolder.userInfo.uid.toString()
        params["type"] = "2"
        params["goodsId"] = ""
        // With no detail entity, this sends the text null.
        params["carId"] = saleDetailEntity?.carId.toString()
        NewCarSaleApi.Factory.getApi()
            .isBuySameShopCoupon(params)
            .compose(RxSchedulers.applyFlowableIo())
            .subscribeWith(object : CommonRetrofitSubscriber<String>() {
                /**
                 * 是否拦截错误提示信息
                 * */
                override fun needInterceptFailureMsg(resultCode: Int): Boolean {
                    // Codes 10036 and 10037 are the conflict answers that onFailureCode turns into
                    // its own warning dialogs.
                    return resultCode == 10036 || resultCode == 10037
                }
                override fun onFailureCode(resultCode: Int, result: Result<String?>?) {
                    super.onFailureCode(resultCode, result)
                    if (resultCode == 10036) {
                        view?.showWarningDialog("你当前已在同一商家购买了“星河补贴”权益，预约“一口价”权益将视为自动放弃星河补贴权益，是否继续预约")
                    } else if (resultCode == 10037) {
                        view?.showWarningDialog("你当前已在同一商家预约了“一口价”权益，购买“星河补贴”优惠券将视为自动放弃一口价权益，是否继续预约")
                    }

                }

                override fun onFailure(e: RetrofitException?) {
                    super.onFailure(e)
                    view?.dismissLoadingDialog()
                }

                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    view?.dismissLoadingDialog()
                    view.toSaleCarConfirmPage()
                }
            })
            .let { addDisposable(it) }
    }

    /**
     * Failure messages are silenced by the empty showFailureMsg. On success, the rate list, which
     * may be null, goes to the view.
     */
    override fun fetchFQRateList(priceStr: String) {
        NewCarSaleApi.Factory.getApi()
            .getAliFqRateList(priceStr)
            .compose(RxSchedulers.applyFlowableIo())
            .subscribeWith(object : CommonRetrofitSubscriber<List<AliFqRateEntity>?>() {
                override fun showFailureMsg(msg: String?) {
                    // NOOP 
                }

                override fun onSuccess(data: List<AliFqRateEntity>?) {
                    super.onSuccess(data)
                    view?.disposeAliFqRateList(data)
                }
            }).let {
                addDisposable(it)
            }
    }

    /**
     * Needs a loaded detail. It sends the selected city and province, the current page with 20
     * items per page, and the item id as a one-element JSON array. When goodPrice parses above
     * zero, it also sends a price band of 80% to 120% of intGoodPrice().
     */
    override fun fetchSaleCarList() {
        if (saleDetailEntity == null) return
        val params = mutableMapOf<String, String>()
        selectLocationInfo?.let {
            params["cityName"] = it.city
            params["provinceName"] = it.province
        }
        params["page"] = page.toString()
        params["limit"] = 20.toString()
        if (!TextUtils.isEmpty(saleDetailEntity?.goodPrice)) {
            // A goodPrice that does not parse as a number leaves price at 0, so no price band is
            // sent.
            var price = 0.0
            try {
                price = saleDetailEntity?.goodPrice?.toDouble() ?: 0.0
            } catch (e: Exception) {
                // NOTHING
            }
            if (price > 0) {
                // For example, an intGoodPrice() of 10000 gives bounds of 8000 and 12000.
                params["goodMinPrice"] = ((saleDetailEntity?.intGoodPrice()!!) * 0.8).toString()
                params["goodMaxPrice"] = ((saleDetailEntity?.intGoodPrice()!!) * 1.2).toString()
            }
        }
        // For example, an itemId of 57 is sent as ["57"].
        params["ids"] = "[\"" + saleDetailEntity?.itemId + "\"]"
        NewCarSaleApi.Factory.getApi()
            .getOnePriceSearchList(params)
            .compose(RxSchedulers.applyFlowableIo())
            .subscribeWith(object : PaginationRetrofitSubscriber5<SaleListDto>() {
                override fun onSuccess(data: SaleListDto?) {
                    super.onSuccess(data)
                    view?.dismissStateView()
                    view?.displaySamePriceCarList(page, data?.list)
                }

                // page advances only when another page exists; otherwise load-more is closed for
                // good.
                override fun haveNextPage(have: Boolean) {
                    if (have) {
                        view?.getLoadMoreSupport()?.endLoadMore()
                        page += 1
                    } else {
                        view?.getLoadMoreSupport()?.setNoMore()
                    }
                }

                // A failed request also closes load-more, so no further pages are requested until
                // the list reloads.
                override fun onFailure(e: RetrofitException?) {
                    super.onFailure(e)
                    view?.dismissStateView()
                    view?.getLoadMoreSupport()?.setNoMore()
                }
            }).let {
                addDisposable(it)
            }
    }

    /**
     * Reloads the whole detail for the selected region and the actual position. Success stores the
     * entity and starts the similar-car, comment and rate requests. Failure shows an error view
     * whose retry calls this method again with the same carId.
     */
    override fun getTradeCarDetail(carId: String) {
        val params = mutableMapOf<String, String>()
        selectLocationInfo?.let {
            params["cityName"] = it.city
            // The province is sent only when it is non-empty; an empty one is reported as a
            // tracking event instead.
            if (!TextUtils.isEmpty(it.province)) {
                params["provinceName"] = it.province
            } else {
                //埋点接口
                MotorLogManager.track("S_00000000000082",
                    Pair.create("apptype", "-3"),
                    Pair.create("code", ""),
                    Pair.create("message", "新车详情页->传递参数出错城市：" + it.city + "省" + it.province))

            }
        }
        params["carId"] = carId
        // actionLocationInfo is set in init and never reassigned, so these values are the default
        // or the last fix.
        params["lon"] = actionLocationInfo?.lon.toString()
        params["lat"] = actionLocationInfo?.lat.toString()
        NewCarSaleApi.Factory.getApi()
            .getTradeCarDetail(params)
            .compose(RxSchedulers.applyFlowableIo())
            .subscribeWith(object : CommonRetrofitSubscriber<SaleDetailEntity>() {
                override fun onSuccess(data: SaleDetailEntity?) {
                    super.onSuccess(data)
                    saleDetailEntity = data
                    view?.displayCarDetail(data)
                    view?.dismissLoadingDialog()

                    //相似车型
                    fetchSaleCarList()
                    // Comments and rates need the loaded goods id and price, so they run only for
                    // a non-null detail. fetchSaleCarList checks the stored entity itself.
                    data?.let {
                        //口碑和干货
                        fetchMotorComments(data.goodId.toString())
                        //分期费率
                        fetchFQRateList(data.goodPrice)
                    }
                }

                override fun onFailure(e: RetrofitException?) {
                    super.onFailure(e)
                    view?.dismissLoadingDialog()
                    view?.showErrorView {
                        getTradeCarDetail(carId)
                    }
                }
            }).let {
                addDisposable(it)
            }
    }

    /**
     * Common tracking pairs. Before the detail loads, car_id is the text null and the other detail
     * fields are null.
     */
    fun listCommonTrack(): ArrayList<Pair<String, String>> {
        val list = ArrayList<Pair<String, String>>()
        list.add(Pair.create("car_id", saleDetailEntity?.carId.toString()))
        list.add(Pair.create("city", selectLocationInfo?.city))
        list.add(Pair.create("subsidy", saleDetailEntity?.firstShopSubsidy()))
        list.add(Pair.create("car_price", saleDetailEntity?.goodPrice))
        list.add(Pair.create("order_price", saleDetailEntity?.handsel))
        return list
    }

    /**
     * With GPS off, this shows a dialog: confirm opens location settings with request code 1002,
     * and close reloads the detail without a fix. With GPS on, it goes straight to the permission
     * and fix flow.
     */
    override fun locationCheck() {
        if (!PhoneUtil.isGpsOpen(view.attachedContext)) {
            val locationPermissionDialog = LocationPermissionDialog(view.attachedContext, 1002, 2)
            locationPermissionDialog.setClickBridge(object : LocationPermissionDialog.IClickBridge {
                override fun onConfirmClick() {
                    PhoneUtil.openLocationSettingActivity(ApplicationContext.getActivityContext(view.attachedContext)!!, 1002)
                }
            })

            locationPermissionDialog.setCloseBridge(object : LocationPermissionDialog.ICloseBridge {
                override fun onCloseClick() {
                    notifyLocationFailed()
                }
            })

            locationPermissionDialog.setHintInfo(view.attachedContext.resources.getString(R.string.hint_sale_gps))
            locationPermissionDialog.show()

        } else {
            actionLocation()
        }
    }


    fun notifyLocationFailed() {
        // Every failure path of the location flow ends here, reloading the detail with the
        // position the presenter already holds.
        getTradeCarDetail(carId)
    }

    fun notifyLocationSuccess(mapLocation: AMapLocation?) {
        // City and province are overwritten even when mapLocation is null, which leaves them null.
        // Coordinates change only for a non-null fix.
        actionLocationInfo?.let { l ->
            l.city = mapLocation?.city
            l.province = mapLocation?.province
            if (null != mapLocation) {
                l.lon = mapLocation.longitude
                l.lat = mapLocation.latitude
            }
        }
        getTradeCarDetail(carId)
    }

    /**
     * 概述：用户选择了城市。需要刷新商家列表和车型列表
     **/
    fun resetDataByCityChanged(province: String, city: String, cityLatLng: LatLng?) {
        // Edits the selected region in place and keeps the old coordinates when cityLatLng is
        // null. It resets paging so the similar-car list restarts at page 1 after the reload.
        view?.showLoadingDialog()
        selectLocationInfo?.city = city
        selectLocationInfo?.province = province
        cityLatLng?.let { l ->
            selectLocationInfo?.lon = l.longitude
            selectLocationInfo?.lat = l.latitude
        }
        page = 1
        getTradeCarDetail(carId)
    }

    /**
     * 埋点
     * */
    fun trackCityInfoWrapper(eventId: String) {
        // location is the actual-position city and city is the selected one; the two can differ
        // after a city change.
        MotorLogManager.track(eventId,
            Pair.create("car_id", saleDetailEntity?.carId.toString()),
            Pair.create("subsidy", saleDetailEntity?.firstShopSubsidy()),
            Pair.create("car_price", saleDetailEntity?.goodPrice),
            Pair.create("location", actionLocationInfo?.city),
            Pair.create("city", selectLocationInfo?.city),
            Pair.create("order_price", saleDetailEntity?.handsel))
    }


    fun trackScoreAction() {
        // Fixed event id with goods_id added to the trackWrapper fields.
        MotorLogManager.track("A_40318001769",
            Pair.create("goods_id", saleDetailEntity?.goodId.toString()),
            Pair.create("car_id", saleDetailEntity?.carId.toString()),
            Pair.create("subsidy", saleDetailEntity?.firstShopSubsidy()),
            Pair.create("car_price", saleDetailEntity?.goodPrice))
    }

    fun trackWrapper(eventId: String) {
        MotorLogManager.track(eventId,
            Pair.create("car_id", saleDetailEntity?.carId.toString()),
            Pair.create("subsidy", saleDetailEntity?.firstShopSubsidy()),
            Pair.create("car_price", saleDetailEntity?.goodPrice))
    }
}
