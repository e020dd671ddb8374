/*
 * Drives a coupon detail screen for one car, keeping two locations: the city the user picked
 * (selectLocationInfo) and the device position (actionLocationInfo). Both start from
 * LocationManager's location cache in init, and a stored NearLocationPO of type "1" overrides that
 * cache first. locationCheck or actionLocation gets a position, or fails, and then calls
 * getTradeCouponDetail. A successful detail load stores saleDetailEntity, clears the distance
 * cache and then fetches the same-price car list and the score comments. The shared fields page,
 * itemId and shopId are read by later requests, the share link and tracking.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.coupons

import android.util.Pair
import com.amap.api.location.AMapLocation
import com.amap.api.maps.model.LatLng
import com.zenderen.android.http.Result
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.mvp.BasePresenter
import com.zenderen.android.util.ApplicationContext
import com.fenrovio.libcustomerservice.CusServiceManager
import com.fenrovio.libdataanalysis.ctr.CtrBuilder
import com.fenrovio.libdataanalysis.ctr.CtrRecyclerPresenter
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.api.carport.sale.NewCarSaleApi
import com.ralrarix.motorfans.burylog.BuryPointFactory
import com.ralrarix.motorfans.cars.api.CarportApiManager
import com.ralrarix.motorfans.cars.vo.MotorScore
import com.ralrarix.motorfans.common.ui.share.More
import com.ralrarix.motorfans.common.ui.share.ShareUtil
import com.ralrarix.motorfans.common.utils.PhoneUtil
import com.ralrarix.motorfans.common.utils.Utility
import com.ralrarix.motorfans.entity.base.LocationCache
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.map.LocationPermissionDialog
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.carbarn.bean.SaleDetailEntity
import com.ralrarix.motorfans.modules.carbarn.bean.SaleShopEntity
import com.ralrarix.motorfans.modules.carbarn.sale.SaleListDto
import com.ralrarix.motorfans.modules.home.moment.bean.LatAndLonEntity
import com.ralrarix.motorfans.modules.home.near.NearLocationPO
import com.ralrarix.motorfans.util.LocationManager
import com.ralrarix.motorfans.util.Transformation
import com.ralrarix.motorfans.util.URLEncoderHttp
import com.ralrarix.motorfans.util.callback.GetLocationListener
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.ProductDetail
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import org.litepal.LitePal
import osp.leobert.android.tracker.BuryPoint
import osp.leobert.android.tracker.BuryPointContextWrapper

/**
 * carId is the goods id sent to the detail request and to each retry. A non-null
 * intentLatAndLonEntity becomes selectLocationInfo as the same object, so city changes write into
 * it.
 */
class CouponsPresenter(val carId: String, var itemId: String?, val intentLatAndLonEntity: LatAndLonEntity?, view: View) : BasePresenter<View>(view), Presenter {
    var saleDetailEntity: SaleDetailEntity? = null
    /**
     * User-chosen city and province; they fill cityName/provinceName in the detail and list
     * requests and appear in share links.
     */
    var selectLocationInfo: LatAndLonEntity?
    var actionLocationInfo: LatAndLonEntity?
    var page = 1
    /**
     * Set only by cacheAgencyCtrItem; the share tracking sends an empty string while it is null.
     */
    private var shopId: String? = null

    val locationCache: LocationCache

    /**
     * Backing store for minMaxDistance; null means it must be rebuilt on the next read.
     */
    private var minMaxDistanceCache: Array<String?>? = null

    /**
     * A null part is written into the URL as the text "null", for example currentLon=null before
     * any position exists.
     */
    private fun buildCarDetailUrl(): String {
        return "https://wap.app.example" + "/car-detail" + "?carId=" + saleDetailEntity?.carId + "&provinceName=" + selectLocationInfo?.province +
            "&currentLon=" + actionLocationInfo?.lon + "&currentLat=" + actionLocationInfo?.lat + "&currentCityName=" + actionLocationInfo?.city
    }

    /**
     * Does nothing until a detail is loaded. The consult source gets the raw URL, while the
     * product card gets a UTF-8 encoded copy and a price note that falls back to a fixed text when
     * there is no price.
     */
    fun actionCustomer() {
        saleDetailEntity?.apply {
            val consultSource = ConsultSource(buildCarDetailUrl(), goodsName, "")
            consultSource.productDetail = ProductDetail.Builder()
                .setTitle(goodsName)
                .setDesc("")
                .setUrl(URLEncoderHttp.encode(buildCarDetailUrl(), Charsets.UTF_8.toString()))
                .setPicture(appImage.imgUrl)
                .setNote(Transformation.decimalPointPrice(goodPrice, "暂无价格"))
                .setShow(1)
                .build()

            CusServiceManager.openMotorChatActivity(view.attachedContext, consultSource)
        }


    }

    /**
     * A denied permission still loads the detail through notifyLocationFailed, using the cached
     * position. A granted permission asks for one fix, and that fix ends in the same detail load.
     */
    override fun actionLocation() {
        AndPermission.with(view.attachedContext)
            .runtime().permission(Permission.Group.LOCATION)
            .onGranted { permissions ->
                LocationManager.getInstance()
                    .getLocationOnce(object : GetLocationListener() {
                        override fun onFailed(errCode: Int) {
                            super.onFailed(errCode)
                            notifyLocationFailed()
                        }

                        override fun onLocationResult(mapLocation: AMapLocation?) {
                            locationSuccess = true
                            notifyLocationSuccess(mapLocation)
                        }
                    })
            }
            .onDenied { permissions ->
                notifyLocationFailed()
            }.start()
    }


    /**
     * Records the shop for share tracking and caches one CTR item with exposure time "1" and click
     * time "0". A null entity leaves shopId null.
     */
    fun cacheAgencyCtrItem(saleShopEntity: SaleShopEntity?) {
        shopId = saleShopEntity?.shopId
        val builder = CtrBuilder()
            .setRealityId(saleShopEntity?.shopId)
            .setGoodsId(carId)
            .setRealityType("coupon_detail")
            .setExpTime("1")
            .setClickTime("0")
            .setPageId("P_XCG0387")
            .setEventId("A_XCG0387002223")

        val list = arrayListOf(builder)
        CtrRecyclerPresenter.singleCacheCtrItems(list)
    }

    /**
     * An unlogged user is sent to login and nothing is requested. Otherwise the server checks for
     * a conflicting benefit at the same shop, and only a success opens the confirm page.
     */
    override fun checkSubmitStatus(selectShopEntity: SaleShopEntity, saleDetailEntity: SaleDetailEntity?) {
        if (!Utility.checkHasLogin()) {
            Utility.startLogin(view.attachedContext)
            return
        }
        view?.showLoadingDialog()
        val map: MutableMap<String, String> = mutableMapOf()
        map["shopId"] = selectShopEntity.shopId
        map["uid"] = IUserInfoHolder.userInfo.uid.toString()
        map["type"] = "1"
        map["goodsId"] = saleDetailEntity?.goodsId.toString()
        NewCarSaleApi.Factory.getApi().isBuySameShopCoupon(map)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<String>() {

                    override fun onFailure(e: RetrofitException?) {
                        super.onFailure(e)
                        view?.dismissLoadingDialog()
                    }

                    // Result codes 10036 and 10037 each show their own confirm warning; other
                    // codes only get the base handling.
                    override fun onFailureCode(resultCode: Int, result: Result<String>?) {
                        super.onFailureCode(resultCode, result)
                        when (resultCode) {
                            10036 -> {
                                view?.showWarningDialog("你当前已在同一商家购买了“示例补贴”权益，预约“一口价”权益将视为自动放弃示例补贴权益，是否继续预约")
                            }
                            10037 -> {
                                view?.showWarningDialog("你当前已在同一商家预约了“一口价”权益，购买“示例补贴”优惠券将视为自动放弃一口价权益，是否继续预约")
                            }
                        }
                    }

                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        view?.dismissLoadingDialog()
                        view.toSaleCarConfirmPage()
                    }


                    // True only for the two codes handled in onFailureCode, which marks them as
                    // intercepted for CommonRetrofitSubscriber.
                    override fun needInterceptFailureMsg(resultCode: Int): Boolean {
                        if (resultCode == 10036 || resultCode == 10037) {
                            return true
                        }
                        return false
                    }

                })
                ?.run { addDisposable(this) }
    }

    /**
     * A null score is ignored, and failures get only the base handling.
     */
    override fun fetchMotorComments(goodId: String) {
        CarportApiManager.getApi().getMotorScore(goodId)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<MotorScore?>() {
                    override fun onFailure(e: RetrofitException?) {
                        super.onFailure(e)
                    }

                    override fun onSuccess(data: MotorScore?) {
                        super.onSuccess(data)
                        data?.let { data1 ->
                            view?.displayScoreCommentList(data1, null)
                        }
                    }
                })
                ?.run { addDisposable(this) }
    }

    /**
     * Returns at once while saleDetailEntity is null, so it only makes sense after a detail load.
     * The price window is 80% to 120% of intGoodPrice(): 100000 gives "80000.0" and "120000.0".
     * The ids value is a one-element JSON array string.
     */
    override fun fetchSaleCarList() {
        saleDetailEntity?.apply {
            val map: MutableMap<String, String> = mutableMapOf()
            selectLocationInfo?.apply {
                map["cityName"] = city
                map["provinceName"] = province
            }
            map["page"] = page.toString()
            map["limit"] = "20"
            val goodMinPrice = (intGoodPrice() * 0.8).toString()
            val goodMaxPrice = (intGoodPrice() * 1.2).toString()
            map["goodMinPrice"] = goodMinPrice
            map["goodMaxPrice"] = goodMaxPrice
            map["ids"] = "[\"" + itemId + "\"]"
            map["type"] = "2"
            NewCarSaleApi.Factory.getApi().getNewSaleSearchListV2(map)
                    .compose(RxSchedulers.applyFlowableIo())
                    .subscribeWith(object : CommonRetrofitSubscriber<SaleListDto>() {
                        override fun onFailure(e: RetrofitException?) {
                            super.onFailure(e)
                            view?.dismissStateView()
                            view?.displaySameCarListError()
                        }

                        override fun onSuccess(data: SaleListDto?) {
                            super.onSuccess(data)
                            view?.dismissStateView()
                            view?.displaySamePriceCarList(page, data?.list)
                            // Incremented only on success, so a failed page is asked for again
                            // with the same number.
                            page++
                        }
                    })
                    ?.run { addDisposable(this) }
        }
    }

    //优惠券详情接口
    override fun getTradeCouponDetail(carId: String) {
        // cityName and provinceName are left out when selectLocationInfo is null. A missing
        // position sends lon and lat as the text "null".
        val map: MutableMap<String, String> = mutableMapOf()
        selectLocationInfo?.apply {
            map["cityName"] = city
            map["provinceName"] = province
        }
        map["goodsId"] = carId
        map["lon"] = actionLocationInfo?.lon.toString()
        map["lat"] = actionLocationInfo?.lat.toString()
        itemId?.apply { map["itemId"] = this }
        NewCarSaleApi.Factory.getApi().getTradeCouponDetail(map)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<SaleDetailEntity?>() {
                    override fun onFailure(e: RetrofitException?) {
                        super.onFailure(e)
                        view?.dismissLoadingDialog()
                        // The retry listener repeats this same request with the same carId.
                        view?.showErrorView(RetryClickListener(this@CouponsPresenter, carId))
                    }

                    override fun onSuccess(data: SaleDetailEntity?) {
                        super.onSuccess(data)
                        saleDetailEntity = data
                        // Cleared here so minMaxDistance is rebuilt from the new shop list and
                        // does not keep the previous detail's values.
                        minMaxDistanceCache = null
                        view?.displayCarDetail(data)
                        view?.dismissLoadingDialog()
                        // Runs after saleDetailEntity is assigned, because fetchSaleCarList
                        // returns early without it. A null result therefore loads no list.
                        fetchSaleCarList()
                        data?.apply {
                            // Later reloads send the item id taken from the returned detail.
                            this@CouponsPresenter.itemId = data.itemId
                            fetchMotorComments(carId)
                        }
                    }

                })
                ?.run { addDisposable(this) }
    }

    // [nearest distance, farthest distance, nearest shop's subsidy, farthest shop's subsidy], computed once per detail load
    val minMaxDistance: Array<String?>?
        get() {
            // Built on first read and returned as is until the detail reloads. If saleDetailEntity is still
            // null then, the cache keeps null distances and empty subsidies.
            minMaxDistanceCache?.let { return it }
            minMaxDistanceCache = arrayOfNulls(4)
            var minSubsidy = ""
            var minDistance: String? = null
            var maxDistance: String? = null
            var maxSubsidy = ""
            saleDetailEntity?.shopList?.let { shopList ->
                for (shopEntity in shopList) {
                    // Shops without a distance are skipped. The strict comparisons below keep the
                    // first shop when two distances tie.
                    val distance = shopEntity.distance ?: continue
                    if (minDistance == null || (minDistance?.toDouble() ?: 0.0) > distance.toDouble()) {
                        minSubsidy = shopEntity.subsidy
                        minDistance = distance
                    }
                    if (maxDistance == null || (maxDistance?.toDouble() ?: 0.0) < distance.toDouble()) {
                        maxSubsidy = shopEntity.subsidy
                        maxDistance = distance
                    }
                }
            }
            minMaxDistanceCache?.apply {
                this[0] = minDistance
                this[1] = maxDistance
                this[2] = minSubsidy
                this[3] = maxSubsidy
            }
            return minMaxDistanceCache
        }

    /**
     * Ids that are not integers are skipped, so ["12","x","7"] gives [12, 7]. The list is empty
     * when there is no detail or carIds is empty.
     */
    fun intIdList(): ArrayList<Int> {
        val list: ArrayList<Int> = arrayListOf()
        saleDetailEntity?.carIds?.takeIf { it.isNotEmpty() }?.apply {
            for (id in this) {
                try {
                    val intId: Int = id.toInt()
                    list.add(intId)
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
            }
        }

        return list
    }


    /**
     * With GPS off, confirming opens location settings with request code 1002, and closing loads
     * the detail with the cached position. With GPS on, the location request starts at once.
     */
    override fun locationCheck() {
        if (!PhoneUtil.isGpsOpen(view.attachedContext)) {
            LocationPermissionDialog(view.attachedContext, 1002, 2)
                .run {
                    setClickBridge(object : LocationPermissionDialog.IClickBridge {
                        override fun onConfirmClick() {
                            // Throws if no activity can be found for the view's context.
                            PhoneUtil.openLocationSettingActivity(ApplicationContext.getActivityContext(view.attachedContext)!!, 1002)
                        }
                    })

                    setCloseBridge(object : LocationPermissionDialog.ICloseBridge {
                        override fun onCloseClick() {
                            notifyLocationFailed()
                        }
                    })
                    setHintInfo(view.attachedContext.resources.getString(R.string.hint_sale_gps))
                    this
                }
                .show()
        } else {
            actionLocation()
        }
    }


    init {
        // The cache object LocationManager returns is changed in place below, so the stored
        // location also reaches other readers of that cache.
        locationCache = LocationManager.getInstance().locationCache
        val locationCache = LocationManager.getInstance().locationCache
        // Only the first row with type "1" is used. With no rows, the cache keeps its current
        // values.
        val nearLocationPOList = LitePal.where("type = ?", "1").find(NearLocationPO::class.java)
        if (nearLocationPOList.isNotEmpty()) {
            locationCache.cityName = nearLocationPOList[0].cityName
            locationCache.province = nearLocationPOList[0].provinceName
            locationCache.latitude = nearLocationPOList[0].latitude
            locationCache.longitude = nearLocationPOList[0].longitude
        }
        // Without an intent location, the selected city starts as a fresh copy of the cached
        // location. Otherwise the intent object itself is used.
        if (intentLatAndLonEntity == null) {
            selectLocationInfo = LatAndLonEntity()
            selectLocationInfo?.city = locationCache.cityName
            selectLocationInfo?.province = locationCache.province
            selectLocationInfo?.lat = locationCache.latitude
            selectLocationInfo?.lon = locationCache.longitude
        } else {
            selectLocationInfo = intentLatAndLonEntity
        }
        // The device position always starts from the cache, whatever location the intent passes.
        actionLocationInfo = LatAndLonEntity()
        actionLocationInfo?.city = locationCache.cityName
        actionLocationInfo?.province = locationCache.province
        actionLocationInfo?.lat = locationCache.latitude
        actionLocationInfo?.lon = locationCache.longitude
    }

    /**
     * Set true only in the location callback.
     */
    var locationSuccess = false;

    /**
     * Loads the detail with whatever actionLocationInfo currently holds.
     */
    fun notifyLocationFailed() {
        getTradeCouponDetail(carId)
    }

    /**
     * A null mapLocation sets city and province to null but keeps the previous lon and lat.
     */
    fun notifyLocationSuccess(mapLocation: AMapLocation?) {
        actionLocationInfo?.let {
            it.city = mapLocation?.city
            it.province = mapLocation?.province
            mapLocation?.run {
                it.lon = longitude
                it.lat = latitude
            }
        }
        getTradeCouponDetail(carId)
    }

    /**
     * A null cityLatLng keeps the old coordinates. page is reset so the reload's list starts from
     * page 1.
     */
    fun resetDataByCityChanged(province: String, city: String, cityLatLng: LatLng?) {
        view?.showLoadingDialog()
        selectLocationInfo?.apply {
            this.city = city
            this.province = province
            cityLatLng?.run {
                this@apply.lon = longitude
                this@apply.lat = latitude
            }
        }
        page = 1
        getTradeCouponDetail(carId)
    }

    /**
     * Does nothing before a detail loads. The link puts the raw itemId in the path and the encoded
     * itemId in the query, and null locations appear in it as "null".
     */
    @Throws(UnsupportedEncodingException::class)
    fun startShare() {
        saleDetailEntity?.apply {
            val encodedItemId = URLEncoder.encode(itemId, "UTF-8")
            val shareImageName = shareImage
            val url = "https://wap.app.example/coupon-detail/$goodsId/$itemId?goodId=${goodsId}&itemId=${encodedItemId}&cityName=${selectLocationInfo?.city}&provinceName=${selectLocationInfo?.province}&currentLon=${actionLocationInfo?.lon}&currentLat=${actionLocationInfo?.lat}&currentCityName=${actionLocationInfo?.city}"
            val more = More.of(
                    More.ShareConfig(
                            "$goodsName 购车示例补贴${firstShopSubsidy()}元",
                            "无需告知4s店，到店自由议价，与店内优惠同享",
                            shareImageName,
                            url,
                            null,
                            0
                    ),
                    object : BuryPointContextWrapper() {
                        // Supplies the share context only for the share point; every other key
                        // gets null.
                        override fun createContextDataInternal(pointKey: String?): MutableList<Pair<String, String?>>? {
                            return when (pointKey) {
                                "S_00000000000116" ->
                                    return ShareUtil.shareInfo(saleDetailEntity?.goodsId
                                            ?: "", "coupon_detail", "shop", this@CouponsPresenter.shopId ?: "")
                                else -> null
                            }
                        }

                        // Maps the dialog's share event to the single share point that
                        // createContextDataInternal fills.
                        override fun transferKeyInternal(original: String?): MutableSet<BuryPoint> {
                            return when (original) {
                                "MoreDialog_transfer_share" ->
                                    return mutableSetOf(BuryPointFactory.normal("S_00000000000116"))
                                else -> super.transferKeyInternal(original)
                            }
                        }
                    }
            )
            // Needs an activity context, which is looked up from the view's context.
            more.show(ApplicationContext.getActivityContext(view.attachedContext))

        }

    }


}
