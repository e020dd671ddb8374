/*
 * Shows a coupon purchase page for one car: it reads the car id, coupon id, agency id and an
 * optional location from the launch intent and hands them to a CouponsPresenter. The presenter is
 * built with this activity as its View and pushes results back through the override callbacks.
 * Those callbacks fill the shared CouponsDataSet, which a RecyclerView renders through RvAdapter2
 * wrapped in load-more support. initPresenter reads carId, couponId and selectLocation, so
 * getIntentInfo must have filled them before initView runs. Scrolling drives the title bar and the
 * four-tab selection through tabPosition, and the buy flow moves through selectedShop, a login
 * check, the presenter and the web confirm page. When the user comes back from that page,
 * needReload makes onResume fetch the data again.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.coupons

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.Gravity

import androidx.annotation.Keep
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.maps.model.LatLng
import com.zenderen.android.framework.DataBindingActivity
import com.zenderen.android.util.CenterToast
import com.zenderen.android.util.OnSingleClickListener
import com.zenderen.base.HeaderFooterAdapter
import com.zenderen.base.LoadMoreSupport
import com.fenrovio.libdataanalysis.ctr.CtrRecyclerPresenter
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.burylog.carbarn.BP_CouponDetail
import com.ralrarix.motorfans.cars.vo.MotorScore
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.common.checkable.CheckableJobs
import com.ralrarix.motorfans.common.checkable.jobs.HasLoginCheckJob
import com.ralrarix.motorfans.common.ui.dialog.CommonDialog
import com.ralrarix.motorfans.common.utils.Utility
import com.ralrarix.motorfans.databinding.ActivitySaleCouponsDetailBinding
import com.ralrarix.motorfans.home.WebActivityStarter
import com.ralrarix.motorfans.modules.address.ChooseProvinceActivity
import com.ralrarix.motorfans.modules.address.mvp.ChooseProvincePresenter
import com.ralrarix.motorfans.modules.address.vovh.ChooseAddressVO2Impl
import com.ralrarix.motorfans.modules.carbarn.bean.SaleCarEntity
import com.ralrarix.motorfans.modules.carbarn.bean.SaleDetailEntity
import com.ralrarix.motorfans.modules.carbarn.bean.SaleShopEntity
import com.ralrarix.motorfans.modules.carbarn.sale.dialog.SaleCouponsBottomSheetDialog
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleCouponProcessVHCreator
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleCouponProcessVO2
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleCouponScoreCntVHCreator
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleCouponScoreCntVO2
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleCouponsAddressItemInteract
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleCouponsAddressVHCreator
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleCouponsAddressVO2
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleCouponsDetailExplainItemInteract
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleCouponsDetailExplainVHCreator
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleCouponsDetailExplainVO2
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleCouponsEmptySubsidyImgVHCreator
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleCouponsEmptySubsidyImgVO2
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleCouponsImgVHCreator
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleCouponsImgVO2
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailInfoImgItemVHCreator
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailInfoImgItemVO2
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailInfoVHCreator
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailInfoVO2
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailSamePriceTitleSectionVHCreator
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailSamePriceTitleSectionVO2
import com.ralrarix.motorfans.modules.carbarn.score.dto.ScoreCommentItemBean
import com.ralrarix.motorfans.modules.carbarn.widget.MotorHotSameNewCarVHCreator
import com.ralrarix.motorfans.modules.carbarn.widget.MotorHotSameNewCarVO2
import com.ralrarix.motorfans.modules.carbarn.widget.SaleDetailTabLayout
import com.ralrarix.motorfans.modules.global.Divider
import com.ralrarix.motorfans.modules.global.binding.ViewBindingJava
import com.ralrarix.motorfans.modules.global.binding.setSimpleColoredShapeBackground
import com.ralrarix.motorfans.modules.home.moment.bean.LatAndLonEntity
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.util.Transformation
import com.milero.log.time.TimeDataManager
import com.sankuai.waimai.router.annotation.RouterUri
import com.sankuai.waimai.router.common.DefaultUriRequest

import java.io.UnsupportedEncodingException

import kotlin.math.abs

import kotlinx.android.synthetic.main.activity_sale_coupons_detail.*

import osp.leobert.android.pandora.Pandora
import osp.leobert.android.tracker.BuryPointContextWrapper
import osp.leobert.android.tracker.pager.PagerChainTracker
import osp.leobert.android.tracker.pager.TrackedPager

/**
 * autoReport is off, so the page point is reported by hand in displayCarDetail, through
 * PagerChainTracker.manualReport, after the loaded values have been pressed in.
 */
@TrackedPager(
    pagerPoint = "P_XCG0381",
    autoReport = false
)
/**
 * This path must match the literal used by both startActivity helpers, which launch the page
 * through DefaultUriRequest and not through an explicit Intent.
 */
@RouterUri(exported = true, path = ["/new-car/coupon-detail"])
@BP_CouponDetail
class SaleCouponsDetailActivity : DataBindingActivity<ActivitySaleCouponsDetailBinding>(), View {

    /**
     * Set only by getIntentInfo and passed to the presenter once, in initPresenter. It stays null
     * on a router launch without a city. Later city changes go to
     * presenter.resetDataByCityChanged, not to this field.
     */
    private var selectLocation: LatAndLonEntity? = null

    private var extra: String? = null

    /**
     * Comes from ROUTER_ITEM_ID or KEY_INTENT_COUPON_ID and goes to the presenter unchanged. The
     * start helpers default it to an empty string, not null.
     */
    private var couponId: String? = null

    /**
     * Assigned in getIntentInfo. A router launch falls back to an empty string when goodsId is
     * missing, while the other launch path throws on a missing extra because of the !!. Reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var carId: String
    /**
     * Created in initView around the adapter and switched off at the end of initView.
     * displaySamePriceCarList switches it back on when a same-price page arrives. Because it is
     * nullable, every use goes through ?.
     */
    var loadMoreSupport: LoadMoreSupport? = null

    @JvmField
    var selectedShop: SaleShopEntity? = null

    /**
     * Set to true just before the confirm web page opens. onResume then fetches once and clears
     * it. Opening the shop dialog also clears it.
     */
    private var needReload = false
    /**
     * Read only from the router intent. It goes to dataSet, both when the detail sections are
     * built and when the default shop is chosen.
     */
    private var agencyId: String? = null

    /**
     * 下单按钮弹窗
     */
    private var shopDialog: SaleCouponsBottomSheetDialog? = null
    /**
     * Created by initPresenter from inside initView. Every callback and listener here dereferences
     * it, and onDestroy calls presenter.onDestroy without checking that it was initialised.
     */
    lateinit var presenter: CouponsPresenter
    /**
     * Built on first access with the activity context. The first access is the with(dataSet) block
     * in initView, where the view-holder creators are registered before the adapter exists.
     */
    val dataSet: CouponsDataSet by lazy { CouponsDataSet(context) }

    @Keep
    companion object {
        /**
         * The four KEY_INTENT_* keys are read only when the intent carries KEY_ROUTER as false.
         * Neither helper below sets that flag, so intents built by the helpers always take the
         * router branch.
         */
        private const val KEY_INTENT_CAR_ID = "intent_carid"
        private const val KEY_INTENT_CITY = "intent_city"
        private const val KEY_INTENT_EXT = "intent_ext"
        private const val KEY_INTENT_COUPON_ID = "intent_coupon_id"
        /**
         * Tags the ChooseProvinceActivity launch, so that onActivityResult can pick out the
         * province and city result.
         */
        private const val REQUEST_CODE_CHOOSE_PROVINCE = 1001
        /**
         * These are the router extra names, written by the helpers and read back in getIntentInfo.
         * lat and lon travel as strings and are parsed back to Double there.
         */
        const val ROUTER_GOODS_ID = "goodsId"
        const val ROUTER_AGENCY_ID = "agencyId"
        const val ROUTER_ITEM_ID = "itemId"
        const val ROUTER_INTENT_CITY = "city"
        const val ROUTER_INTENT_PROVINCE = "province"
        const val ROUTER_INTENT_LAT = "lat"
        const val ROUTER_INTENT_LON = "lon"

        //默认是router
        private const val KEY_ROUTER = "router"
        /**
         * This lives in the companion, so it is shared by every instance of the page. Each
         * getIntentInfo overwrites it from its own intent, and the default is true.
         */
        private var isRouterLaunch = true

        /**
         * Sends every location field as a nullable string. Passing a null entity gives a null
         * city, so getIntentInfo leaves selectLocation null. When the entity's lat or lon is null,
         * toString produces the text "null", which later fails to parse and falls back to the
         * default city coordinates.
         */
        fun startActivity(
            context: Context,
            carId: String,
            selectLatAndLonEntity: LatAndLonEntity? = LatAndLonEntity.getDefaultCityInfo(),
            couponId: String? = ""
        ) {
            DefaultUriRequest(context, "/new-car/coupon-detail")
                .putExtra(ROUTER_GOODS_ID, carId)
                .putExtra(ROUTER_ITEM_ID, couponId)
                .putExtra(ROUTER_INTENT_CITY, selectLatAndLonEntity?.city)
                .putExtra(ROUTER_INTENT_PROVINCE, selectLatAndLonEntity?.province)
                .putExtra(ROUTER_INTENT_LON, selectLatAndLonEntity?.lon.toString())
                .putExtra(ROUTER_INTENT_LAT, selectLatAndLonEntity?.lat.toString())
                .start()
        }

        /**
         * Builds the same request as startActivity plus ROUTER_AGENCY_ID. agencyId defaults to an
         * empty string, and dataSet later uses it to choose which shop is shown by default.
         */
        fun startActivityWithAgencyId(
            context: Context,
            carId: String,
            selectLatAndLonEntity: LatAndLonEntity? = LatAndLonEntity.getDefaultCityInfo(),
            couponId: String? = "",
            agencyId: String? = ""
        ) {
            DefaultUriRequest(context, "/new-car/coupon-detail")
                .putExtra(ROUTER_GOODS_ID, carId)
                .putExtra(ROUTER_ITEM_ID, couponId)
                .putExtra(ROUTER_INTENT_CITY, selectLatAndLonEntity?.city)
                .putExtra(ROUTER_INTENT_PROVINCE, selectLatAndLonEntity?.province)
                .putExtra(ROUTER_INTENT_LON, selectLatAndLonEntity?.lon.toString())
                .putExtra(ROUTER_INTENT_LAT, selectLatAndLonEntity?.lat.toString())
                .putExtra(ROUTER_AGENCY_ID, agencyId)
                .start()
        }
    }

    /**
     * 展示选择经销商的dialog
     */
    private fun showShopSelectDialog() {
        // saleDetailEntity is null until the presenter has delivered the detail, so a tap before
        // loading ends in the toast below.
        val shopList = presenter.saleDetailEntity?.shopList
        // With no shops the method shows the toast and returns early. No dialog is built,
        // needReload keeps its value, and the P_XCG0387 event is not logged.
        if (null == shopList || shopList.isEmpty()) {
            CenterToast.showToast("当前城市不在活动范围")
            return
        }

        // The dialog is reused until a city change sets shopDialog back to null. A reused dialog
        // keeps the prices and city names it was built with, and show(selectedShop) passes in the
        // current choice.
        if (null != shopDialog) {
            shopDialog!!.show(selectedShop)
        } else {
            // Captures the coupon price, the detail entity and both city names at the moment of
            // construction. That is why displayCityChangeDialog drops the dialog, so it can be
            // rebuilt for the new city.
            shopDialog = SaleCouponsBottomSheetDialog(
                context,
                presenter.saleDetailEntity?.couponPrice,
                presenter.saleDetailEntity,
                presenter.selectLocationInfo?.city,
                presenter.actionLocationInfo?.city
            )
            // The first lambda receives a shop and a duration and only logs D_XCG0387. The
            // trailing lambda receives the picked shop and updates the page state.
            shopDialog!!.addCallBack({ entity: SaleShopEntity?, duration: Long? ->
                // 当前显示的地理位置，和邻近的品牌区间
                val minMaxDistance = presenter.minMaxDistance
                // Slots 0 to 3 of minMaxDistance are logged as min and max distance and then min
                // and max subsidy. When the presenter has no list, all four values are logged as
                // null.
                MotorLogManager.track(
                    "D_XCG0387",
                    Pair.create("duration", duration?.toString()),
                    Pair.create("goodsId", carId),
                    Pair.create("location", presenter.actionLocationInfo?.city),
                    Pair.create("city", presenter.selectLocationInfo?.city),
                    Pair.create("minDistance", minMaxDistance?.get(0)),
                    Pair.create("maxDistance", minMaxDistance?.get(1)),
                    Pair.create("minDstSubsidy", minMaxDistance?.get(2)),
                    Pair.create("maxDstSubsidy", minMaxDistance?.get(3)),
                )
            }) { entity: SaleShopEntity? ->
                if (null != entity) {
                    // A null pick is ignored. selectedShop is set before notifyShopChanged and
                    // before the tracking call, so both of them see the new shop.
                    selectedShop = entity
                    // A missing selected city is passed as an empty string, because
                    // notifyShopChanged takes a non-null city name.
                    dataSet.notifyShopChanged(presenter.selectLocationInfo?.city ?: "", entity)
                    // 选择了新的经销商，点击“立即下单”
                    MotorLogManager.track(
                        "A_XCG0381002215",
                        Pair.create("goodsId", carId),
                        Pair.create("shopId", selectedShop?.shopId),
                        Pair.create("location", presenter.actionLocationInfo?.city),
                        Pair.create("city", presenter.selectLocationInfo?.city),
                        Pair.create("distance", selectedShop?.distance),
                        Pair.create("subsidy", selectedShop?.subsidy),
                        Pair.create("order_price", presenter.saleDetailEntity?.couponPrice)
                    )
                }
            }
            // A newly built dialog is shown only after both callbacks are attached, so the first
            // pick is already handled.
            shopDialog!!.show(selectedShop)
        }
        // Clears any pending reload, so that onResume will not fetch the detail again while the
        // user is choosing a shop.
        needReload = false
        // Read again here, so the page event logs the presenter's current four-slot list along
        // with the size of the shop list.
        val minMaxDistance = presenter.minMaxDistance
        MotorLogManager.track(
            "P_XCG0387",
            Pair.create("goodsId", carId),
            Pair.create("location", presenter.actionLocationInfo?.city),
            Pair.create("city", presenter.selectLocationInfo?.city),
            Pair.create("minDistance", minMaxDistance?.get(0)),
            Pair.create("maxDistance", minMaxDistance?.get(1)),
            Pair.create("minDstSubsidy", minMaxDistance?.get(2)),
            Pair.create("maxDstSubsidy", minMaxDistance?.get(3)),
            Pair.create("lenList", presenter.saleDetailEntity?.shopList?.size.toString())
        )
    }

    /**
     * Resets load-more paging and discards the cached shop dialog, so the next open rebuilds it
     * with the new city. Then it asks the presenter to reload with the new province, city and
     * coordinates.
     */
    private fun displayCityChangeDialog(province: String, city: String, cityLatLng: LatLng?) {
        if (city == presenter.actionLocationInfo?.city) {
            loadMoreSupport?.reset()
            shopDialog = null
            presenter.resetDataByCityChanged(province, city, cityLatLng)
            return
        }
        loadMoreSupport?.reset()
        shopDialog = null
        presenter.resetDataByCityChanged(province, city, cityLatLng)
    }

    /**
     * ratio comes from onScrolled and is clamped to the range 0 to 1. Above 0.5 the bar turns
     * opaque and shows the tabs, and the list gains a 44dp top padding so its rows start below the
     * bar. The padding checks stop setPadding from being called on every scroll frame.
     */
    private fun updateTitleBarByRatio(ratio: Float) {
        if (ratio > 0.5) {
            vTitleBar.setBackgroundResource(R.color.primary_bg_dark)
            vTitleTV.visibility = android.view.View.VISIBLE
            if (recyclerView.paddingTop == 0) {
                recyclerView.setPadding(0, ViewBindingJava.dp2px(44), 0, 0)
            }
        } else {
            vTitleBar.setBackgroundResource(R.color.transparent)
            vTitleTV.visibility = android.view.View.GONE
            if (recyclerView.paddingTop > 0) {
                recyclerView.setPadding(0, 0, 0, 0)
            }
        }
    }

    /**
     * Returns a new SaleCouponsBuryPointContext on every call.
     */
    override fun createBuryPointContext(): BuryPointContextWrapper {
        return SaleCouponsBuryPointContext()
    }

    override fun bindBuryPointContext() {

    }

    /**
     * Holds the adapter positions where the sections for the tabs 商品, 说明, 详情 and 推荐 begin. The
     * first three are fixed. onScrolled uses all four as thresholds, and onTabClick uses them as
     * scroll targets.
     */
    var tabPosition = arrayOf(0, 3, 4, 6)
    /**
     * A null detail is ignored completely, so the list, the button and the tracking all keep their
     * previous state.
     */
    override fun displayCarDetail(carDetail: SaleDetailEntity?) {
        carDetail?.apply {
            // Every call restarts tabPosition[3] from 6 and adds the count reported by this
            // callback, so the "推荐" start is recomputed on each reload.
            tabPosition[3] = 6
            // The callback's third value is added to the start of the last tab. For example, if it
            // fires once with pos 5, tabPosition[3] becomes 11. If it fires twice, with 2 and then
            // 3, the result is also 11.
            dataSet.addSaleDetailInfo(
                presenter.selectLocationInfo?.city ?: "",
                presenter.actionLocationInfo?.city ?: "",
                this@SaleCouponsDetailActivity.agencyId,
                carDetail
            ) { _, _, pos ->
                // 队尾默认有一个推荐列表的标题，正常来说顺移
                tabPosition[3] += pos
            }
            // Rebuilds every row. The item animator is null, so the full refresh runs without
            // change animations.
            recyclerView.adapter?.notifyDataSetChanged()

            // Without shops the button is greyed out and says the city is outside the event. It
            // still has its click listener, which then depends on whatever default shop dataSet
            // returns.
            if (shopList.isNullOrEmpty()) {
                vSelectShopTV.setSimpleColoredShapeBackground(
                    R.color.cf1f3f6_c2e2e33,
                    listOf(45)
                )
                vSelectShopTV.text = "当前城市不在活动范围"
                vSelectShopTV.setTextColor(resources.getColor(R.color.th19_d))
            } else {
                vSelectShopTV.setBackgroundResource(R.drawable.shape_gradient_ff653c_to_ff3c08_radius_45)
                // The price shown on the button comes from couponPrice, formatted by
                // Transformation.decimalPointPrice.
                vSelectShopTV.text ="立即购买 ${Transformation.decimalPointPrice(couponPrice)}"
                vSelectShopTV.setTextColor(resources.getColor(R.color.white))
                // 有经销商时，缓存第一个经销商的轮训物料
                shopList?.apply {
                    // Only the first shop's CTR item is cached. get(0) is reached only in this
                    // branch, where the list is known to be non-empty.
                    presenter.cacheAgencyCtrItem(get(0))
                }
            }
            // Jumps back to the top, so the title bar and the selected tab are recomputed from row
            // 0 for the new data.
            recyclerView.scrollToPosition(0)
            // Replaces any shop picked earlier with dataSet's default for this detail and
            // agencyId. It must run before the tracking below, which reads selectedShop's subsidy
            // and falls back to "0".
            selectedShop = dataSet.getDefaultDisplayAgencyInfo(this, this@SaleCouponsDetailActivity.agencyId)
            //载入真实数据的时候,进行一次柱显
            PagerChainTracker.pressData(
                this@SaleCouponsDetailActivity,
                mutableListOf(
                    Pair.create("goods_id", this@SaleCouponsDetailActivity.carId),
                    Pair.create("subsidy", selectedShop?.subsidy ?: "0"),
                    Pair.create("car_price", goodPrice),
                    Pair.create(
                        "tag",
                        if (shopList.isNullOrEmpty()) "暂无现车" else "有在售车"
                    ),
                    Pair.create("location", presenter.actionLocationInfo?.city),
                    Pair.create("city", presenter.selectLocationInfo?.city),
                    Pair.create("order_price", couponPrice),
                    Pair.create("item_id", itemId)
                )
            )
            // Sends the page point with the values pressed above. This runs on every detail load,
            // reloads included, because autoReport is off.
            PagerChainTracker.manualReport()
            val localLogManager = TimeDataManager.getInstance()
            // Records the same fields as the pager report under P_XCG0381, except item_id.
            localLogManager.setTimePointData(
                context,
                "P_XCG0381",
                Pair.create("goods_id", this@SaleCouponsDetailActivity.carId),
                Pair.create("subsidy", selectedShop?.subsidy ?: "0"),
                Pair.create("car_price", goodPrice),
                Pair.create(
                    "tag",
                    if (shopList.isNullOrEmpty()) "暂无现车" else "有在售车"
                ),
                Pair.create("location", presenter.actionLocationInfo?.city),
                Pair.create("city", presenter.selectLocationInfo?.city),
                Pair.create("order_price", couponPrice)
            )
        }
    }

    private var isFirstLocationCheck = true
    override fun displayModifyActionLocationDialog() {
        if (presenter.actionLocationInfo?.city != presenter.selectLocationInfo?.city && isFirstLocationCheck) {
            isFirstLocationCheck = false
        } else {
            isFirstLocationCheck = false
        }
    }

    /**
     * Marks load-more as having no more pages, so the footer stops asking the presenter after a
     * failed fetch.
     */
    override fun displaySameCarListError() {
        loadMoreSupport?.setNoMore()
    }

    /**
     * The first page of results switches load-more on. An empty or null page ends paging.
     * Otherwise the cars are added to dataSet for that page number, and the loading footer is
     * released for the next request.
     */
    override fun displaySamePriceCarList(page: Int, data: List<SaleCarEntity>?) {
        loadMoreSupport?.enable(true)
        if (null == data || data.isEmpty()) {
            loadMoreSupport?.setNoMore()
        } else {
            dataSet.addCarList(page, data)
            loadMoreSupport?.endLoadMore()
        }
    }

    override fun displayScoreCommentList(
        motorScore: MotorScore,
        scoreComments: List<ScoreCommentItemBean>?
    ) {
        // Hands the score and its comments straight to dataSet, which builds the matching rows.
        dataSet.addScoreCommentList(motorScore, scoreComments)
    }

    /**
     * Accepts two launch shapes. Router launches carry flat string extras. The other shape carries
     * a Parcelable location and the KEY_INTENT_* keys.
     */
    override fun getIntentInfo() {
        super.getIntentInfo()
        intent.apply {
            // Defaults to true, so an intent without KEY_ROUTER, such as one built by the helpers,
            // is read as a router launch.
            isRouterLaunch = getBooleanExtra(KEY_ROUTER, true)
            if (isRouterLaunch) {
                // A missing goodsId becomes an empty string instead of a crash, and the presenter
                // then receives that empty id.
                carId = intent.getStringExtra(ROUTER_GOODS_ID) ?: ""
                couponId = getStringExtra(ROUTER_ITEM_ID)
                agencyId = getStringExtra(ROUTER_AGENCY_ID)
                val city: String? = intent.getStringExtra(ROUTER_INTENT_CITY)
                val province: String? = intent.getStringExtra(ROUTER_INTENT_PROVINCE)
                val lat: String? = intent.getStringExtra(ROUTER_INTENT_LAT)
                val lon: String? = intent.getStringExtra(ROUTER_INTENT_LON)
                // A location is built only when a city name is present. Otherwise selectLocation
                // stays null, and the presenter is created without one.
                if(!city.isNullOrEmpty()){
                    selectLocation = LatAndLonEntity().also {
                        it.city = city
                        it.province = province
                        try {
                            it.lat = lat!!.toDouble()
                            it.lon = lon!!.toDouble()
                        } catch (e: Exception) {
                            it.lat = LatAndLonEntity.getDefaultCityInfo().lat
                            it.lon = LatAndLonEntity.getDefaultCityInfo().lon
                        }
                    }
                }
            } else {
                // On this path the car id is required, because the !! throws if the extra is
                // absent. The location is read as a Parcelable.
                carId = getStringExtra(KEY_INTENT_CAR_ID)!!
                selectLocation = getParcelableExtra(KEY_INTENT_CITY)
                extra = getStringExtra(KEY_INTENT_EXT)
                couponId = getStringExtra(KEY_INTENT_COUPON_ID)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Shows the loading state and starts the presenter flow. Its results come back later
        // through the View callbacks above.
        showLoadingView()
        presenter.locationCheck()
    }

    override fun initListener() {
        // Each load-more request asks the presenter for the next same-price page. The presenter
        // keeps the page count, and onResume resets it to 1.
        loadMoreSupport?.setOnLoadMoreListener(object : LoadMoreSupport.OnLoadMoreListener {
            override fun onLoadMore() {
                presenter.fetchSaleCarList()
            }
        })

        // One listener does three jobs: it logs the settled tab when scrolling stops, fades the
        // title bar, and moves the tab highlight.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Converted once when the listener is created, and used as the scroll distance over
            // which the title bar goes from transparent to opaque.
            val dp300 = Utility.dip2px(300f)

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Logs the tab that is current when scrolling stops, with type "0". The tab-click
                // handler logs the same event ids with type "1".
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 页面滑动结束之后
                    when (vTitleTV.selectPosition) {
                        0 -> {
                            MotorLogManager.track(
                                "A_XCG0381002254",
                                Pair.create("tag", "商品"),
                                Pair.create("goodsId", carId),
                                Pair.create(
                                    "location",
                                    presenter.actionLocationInfo?.city
                                ),
                                Pair.create(
                                    "city",
                                    presenter.selectLocationInfo?.city
                                ),
                                Pair.create(
                                    "order_price",
                                    presenter.saleDetailEntity?.couponPrice
                                ),
                                Pair.create("subsidy", selectedShop?.subsidy),
                                Pair.create("type", "0")
                            )
                        }
                        1 -> {
                            MotorLogManager.track(
                                "A_XCG0381002255",
                                Pair.create("tag", "说明"),
                                Pair.create("goodsId", carId),
                                Pair.create(
                                    "location",
                                    presenter.actionLocationInfo?.city
                                ),
                                Pair.create(
                                    "city",
                                    presenter.selectLocationInfo?.city
                                ),
                                Pair.create(
                                    "order_price",
                                    presenter.saleDetailEntity?.couponPrice
                                ),
                                Pair.create("subsidy", selectedShop?.subsidy),
                                Pair.create("type", "0")
                            )
                        }
                        2 -> {
                            MotorLogManager.track(
                                "A_XCG0381002256",
                                Pair.create("tag", "详情"),
                                Pair.create("goodsId", carId),
                                Pair.create(
                                    "location",
                                    presenter.actionLocationInfo?.city
                                ),
                                Pair.create(
                                    "city",
                                    presenter.selectLocationInfo?.city
                                ),
                                Pair.create(
                                    "order_price",
                                    presenter.saleDetailEntity?.couponPrice
                                ),
                                Pair.create("subsidy", selectedShop?.subsidy),
                                Pair.create("type", "0")
                            )
                        }
                        3 -> {
                            MotorLogManager.track(
                                "A_XCG0381002257",
                                Pair.create("tag", "推荐"),
                                Pair.create("goodsId", carId),
                                Pair.create(
                                    "location",
                                    presenter.actionLocationInfo?.city
                                ),
                                Pair.create(
                                    "city",
                                    presenter.selectLocationInfo?.city
                                ),
                                Pair.create(
                                    "order_price",
                                    presenter.saleDetailEntity?.couponPrice
                                ),
                                Pair.create("subsidy", selectedShop?.subsidy),
                                Pair.create("type", "0")
                            )
                        }
                        else -> {

                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // 更新TitleBar
                val itemView: android.view.View? =
                    recyclerView.layoutManager?.findViewByPosition(0)
                // LinearLayoutManager returns null once row 0 is no longer laid out, so after
                // scrolling far the bar keeps its last state, and that state is opaque.
                if (null != itemView) {
                    val top = abs(itemView.top)
                    // For example, if dp300 is 900px and row 0 is 450px above the top, ratio is
                    // 0.5, so the bar is still transparent. At 600px the ratio is about 0.67 and
                    // the bar turns opaque.
                    var ratio = top / dp300.toFloat()
                    ratio = if (ratio > 1) 1f else ratio
                    updateTitleBarByRatio(ratio)
                }

                // 当前是否已经滚动到了推荐处
                val layoutManager: LinearLayoutManager =
                    recyclerView.layoutManager as LinearLayoutManager
                // The checks go from the last tab down, so the highest threshold reached wins.
                // With tabPosition of 0, 3, 4 and 11, position 7 selects tab 2 and position 11
                // selects tab 3.
                val pos = layoutManager.findFirstVisibleItemPosition()
                if (pos >= tabPosition[3]) {
                    vTitleTV.tabSelection(3)
                } else if (pos >= tabPosition[2]) {
                    vTitleTV.tabSelection(2)
                } else if (pos >= tabPosition[1]) {
                    vTitleTV.tabSelection(1)
                } else {
                    vTitleTV.tabSelection(0)
                }
            }
        })

        // Asks for confirmation first. Only a tap on the positive button logs A_XCG0381002222 and
        // dials the number shown in the dialog.
        vTelTV.setOnClickListener {
            val dialog: CommonDialog = CommonDialog.Builder(context)
                .content("000-00000000")
                .negative("取消", CommonDialog.CancelDialogListener())
                .positive(
                    "呼叫",
                    object: CommonDialog.OnPositiveClickedListener {
                        override fun onPositiveClicked(dialog: CommonDialog?, view: android.view.View?) {
                            MotorLogManager.track(
                                "A_XCG0381002222",
                                Pair.create("goods_id", carId),
                                Pair.create("distance", selectedShop?.distance),
                                Pair.create("location", presenter.actionLocationInfo?.city),
                                Pair.create("city", presenter.selectLocationInfo?.city),
                                Pair.create("subsidy", selectedShop?.subsidy ?: "0"),
                                Pair.create("car_price", presenter.saleDetailEntity?.goodPrice)
                            )
                            Utility.makePhoneCall(
                                context,
                                "000-00000000"
                            )
                        }
                    }
                ).build()
            dialog.show()
            dialog.setContentGravity(Gravity.CENTER)
        }

        vCustomerTV.setOnClickListener {
            // presenter.actionCustomer runs only after the login check passes. The tracking call
            // below runs on every tap, whether or not the user is logged in.
            CheckableJobs.getInstance()
                .next(HasLoginCheckJob(context, true))
                .onAllCheckLegal(object : CheckableJobs.OnAllCheckLegalListener {
                    override fun onAllCheckLegal() {
                        presenter.actionCustomer()
                    }
                })
                .start()
            MotorLogManager.track(
                "A_XCG0381002221",
                Pair.create("goods_id", carId),
                Pair.create("distance", selectedShop?.distance),
                Pair.create("location", presenter.actionLocationInfo?.city),
                Pair.create("city", presenter.selectLocationInfo?.city),
                Pair.create("subsidy", selectedShop?.subsidy ?: "0"),
                Pair.create("car_price", presenter.saleDetailEntity?.goodPrice)
            )
        }
        // Closes the page, and onDestroy then tells the presenter to release its work.
        vBackIV.setOnClickListener { finish() }
        vShareIV.setOnClickListener(object : OnSingleClickListener() {
            @Throws(UnsupportedEncodingException::class)
            override fun onClicked(v: android.view.View?) {
                // Sharing is handled entirely by presenter.startShare, and this click does no
                // logging.
                presenter.startShare()
            }
        })
        // 购买前先校验登录，再校验提交状态
        vSelectShopTV.setOnClickListener { v: android.view.View? ->

            CheckableJobs.getInstance()
                .next(HasLoginCheckJob(context, true))
                .onAllCheckLegal(object : CheckableJobs.OnAllCheckLegalListener {
                    // After login, a submit check runs only when a shop is selected. With no shop,
                    // the tap only logs A_XCG0337002216.
                    override fun onAllCheckLegal() {
                        selectedShop?.apply {
                            presenter.checkSubmitStatus(this,presenter.saleDetailEntity)
                        }
                    }
                })
                .start()
            MotorLogManager.track(
                "A_XCG0337002216",
                Pair.create("shop_id", selectedShop?.shopId),
                Pair.create("car_id", carId),
                Pair.create("distance", selectedShop?.distance),
                Pair.create("location", presenter.actionLocationInfo?.city),
                Pair.create("city", presenter.selectLocationInfo?.city),
                Pair.create("subsidy", selectedShop?.subsidy ?: "0")
            )
        }

        // tab点击事件
        vTitleTV.setOnTabClickListener(object : SaleDetailTabLayout.OnTabClickListener {
            // Scrolls only when the tab's start position is below dataSet.count. Tab 0 goes to the
            // very top, and the other tabs stop 10dp earlier. For example, if tabPosition[3] is 11
            // and count is 9, nothing scrolls but the event is still logged.
            override fun onTabClick(index: Int) {
                if (tabPosition[index] < dataSet.count) {
                    if (index == 0) {
                        (recyclerView.layoutManager as LinearLayoutManager)
                            .scrollToPositionWithOffset(0, 0)
                    } else {
                        (recyclerView.layoutManager as LinearLayoutManager)
                            .scrollToPositionWithOffset(tabPosition[index], -ViewBindingJava.dp2px(10))
                    }
                }
                when (index) {
                    0 ->
                        MotorLogManager.track(
                            "A_XCG0381002254",
                            Pair.create("tag", "商品"),
                            Pair.create("goodsId", carId),
                            Pair.create(
                                "location",
                                presenter.actionLocationInfo?.city
                            ),
                            Pair.create(
                                "city",
                                presenter.selectLocationInfo?.city
                            ),
                            Pair.create(
                                "order_price",
                                presenter.saleDetailEntity?.couponPrice
                            ),
                            Pair.create("subsidy", selectedShop?.subsidy),
                            Pair.create("type", "1")
                        )
                    1 ->
                        MotorLogManager.track(
                            "A_XCG0381002255",
                            Pair.create("tag", "说明"),
                            Pair.create("goodsId", carId),
                            Pair.create(
                                "location",
                                presenter.actionLocationInfo?.city
                            ),
                            Pair.create(
                                "city",
                                presenter.selectLocationInfo?.city
                            ),
                            Pair.create(
                                "order_price",
                                presenter.saleDetailEntity?.couponPrice
                            ),
                            Pair.create("subsidy", selectedShop?.subsidy),
                            Pair.create("type", "1")
                        )
                    2 ->
                        MotorLogManager.track(
                            "A_XCG0381002256",
                            Pair.create("tag", "详情"),
                            Pair.create("goodsId", carId),
                            Pair.create(
                                "location",
                                presenter.actionLocationInfo?.city
                            ),
                            Pair.create(
                                "city",
                                presenter.selectLocationInfo?.city
                            ),
                            Pair.create(
                                "order_price",
                                presenter.saleDetailEntity?.couponPrice
                            ),
                            Pair.create("subsidy", selectedShop?.subsidy),
                            Pair.create("type", "1")
                        )
                    3 ->
                        MotorLogManager.track(
                            "A_XCG0381002257",
                            Pair.create("tag", "推荐"),
                            Pair.create("goodsId", carId),
                            Pair.create(
                                "location",
                                presenter.actionLocationInfo?.city
                            ),
                            Pair.create(
                                "city",
                                presenter.selectLocationInfo?.city
                            ),
                            Pair.create(
                                "order_price",
                                presenter.saleDetailEntity?.couponPrice
                            ),
                            Pair.create("subsidy", selectedShop?.subsidy),
                            Pair.create("type", "1")
                        )
                    else -> {}
                }
            }
        })
    }

    /**
     * Called from initView. It passes the values that getIntentInfo read, with this activity as
     * the presenter's view.
     */
    override fun initPresenter() {
        presenter = CouponsPresenter(
            carId,
            couponId,
            selectLocation,
            this
        )
    }

    override fun setContentViewId(): Int {
        return R.layout.activity_sale_coupons_detail
    }

    /**
     * The presenter is created first, because the row listeners and the divider rules registered
     * below refer to presenter and dataSet.
     */
    override fun initView() {
        initPresenter()
        binding?.vTitleTV?.setTitleInfo("商品", "说明", "详情", "推荐")

        // Each registerDVRelation links a VO Impl class to the creator of its view holder. All of
        // them are registered before RvAdapter2 is built from dataSet below.
        with(dataSet) {
            // 条目注册-轮播图
            registerDVRelation(
                SaleCouponsImgVO2.Impl::class.java, SaleCouponsImgVHCreator(
                    SaleCouponsImgListener(
                        dataSet,
                        this@SaleCouponsDetailActivity
                    )
                )
            )
            // 条目注册-空轮播图
            registerDVRelation(
                SaleCouponsEmptySubsidyImgVO2.Impl::class.java, SaleCouponsEmptySubsidyImgVHCreator(
                    SaleCouponsEmptySubsidyListener(
                        dataSet,
                        this@SaleCouponsDetailActivity
                    )
                )
            )

            // 条目注册-定位信息
            registerDVRelation(
                SaleCouponsAddressVO2.Impl::class.java, SaleCouponsAddressVHCreator(
                    object : SaleCouponsAddressItemInteract {
                        // Logs the current city and then opens ChooseProvinceActivity for a
                        // result. onActivityResult receives that result under
                        // REQUEST_CODE_CHOOSE_PROVINCE.
                        override fun onCityItemClick(currentCity: String) {
                            MotorLogManager.track(
                                "A_40137001763",
                                Pair("currentCity", presenter.selectLocationInfo?.city),
                                Pair("pageId", "P_XCG0381")
                            )
                            ChooseProvinceActivity.newInstance(
                                this@SaleCouponsDetailActivity,
                                REQUEST_CODE_CHOOSE_PROVINCE,
                                false
                            )
                        }

                        // The dialog does not block, so the tracking call right after it logs the
                        // shop that was selected before this tap, not the one the user picks next.
                        override fun onShopItemClick(vo: SaleCouponsAddressVO2) {
                            showShopSelectDialog()
                            // 选择了新的经销商
                            MotorLogManager.track(
                                "A_XCG0381002196",
                                Pair.create("shopId", selectedShop?.shopId),
                                Pair.create("city", presenter.selectLocationInfo?.city),
                                Pair.create("location", presenter.actionLocationInfo?.city),
                                Pair.create("goodsId", carId)
                            )
                        }
                    }
                )
            )

            // 条目注册-基础信息
            registerDVRelation(
                SaleDetailInfoVO2.Impl::class.java, SaleDetailInfoVHCreator(
                    SaleDetailInfoListener(
                        dataSet,
                        this@SaleCouponsDetailActivity
                    )
                )
            )
            // 条目注册-基础信息-外观
            registerDVRelation(
                SaleDetailInfoImgItemVO2.Impl::class.java, SaleDetailInfoImgItemVHCreator(
                    SaleDetailInfoImgItemListener()
                )
            )
            // 条目注册 优惠券购买流程
            registerDVRelation(
                SaleCouponProcessVO2.Impl::class.java, SaleCouponProcessVHCreator(
                    SaleCouponProcessListener(
                        dataSet,
                        this@SaleCouponsDetailActivity
                    )
                )
            )
            // 条目注册 优惠券购买获取说明
            registerDVRelation(
                SaleCouponsDetailExplainVO2.Impl::class.java, SaleCouponsDetailExplainVHCreator(
                    object : SaleCouponsDetailExplainItemInteract {
                        // Collapsing the explanation scrolls to adapter position 3, the same value
                        // as tabPosition[1]. Expanding it only logs.
                        override fun onStateChangeClickListener(isOpen: Boolean) {
                            // 收起则滚动到获取优惠券说明
                            if (!isOpen) {
                                recyclerView.scrollToPosition(3)
                            } else {
                                MotorLogManager.track(
                                    "A_XCG0381002197",
                                    Pair.create("goodsId", carId),
                                    Pair.create(
                                        "subsidy",
                                        selectedShop?.subsidy ?: "0"
                                    ),
                                    Pair.create(
                                        "car_price",
                                        presenter.saleDetailEntity?.goodPrice
                                    ),
                                    Pair.create(
                                        "order_price",
                                        presenter.saleDetailEntity?.couponPrice
                                    )
                                )
                            }
                        }
                    }
                )
            )
            // 条目注册-评分
            registerDVRelation(
                SaleCouponScoreCntVO2.Impl::class.java, SaleCouponScoreCntVHCreator(
                    SaleCouponScoreCntListener(dataSet, this@SaleCouponsDetailActivity)
                )
            )
            // 条目注册-热销同款 section
            registerDVRelation(
                MotorHotSameNewCarVO2.Impl::class.java, MotorHotSameNewCarVHCreator(
                    MotorHotSameNewCarListener(dataSet, this@SaleCouponsDetailActivity)
                )
            )
            // 条目注册-同价位车 section
            registerDVRelation(
                SaleDetailSamePriceTitleSectionVO2.Impl::class.java,
                SaleDetailSamePriceTitleSectionVHCreator()
            )
        }

        // The adapters form a chain: RvAdapter2 reads dataSet, HeaderFooterAdapter wraps it for
        // the load-more footer, and the RecyclerView is given that outer adapter from
        // loadMoreSupport.
        val adapter = RvAdapter2(dataSet)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // With no item animator, the notifyDataSetChanged and load-more updates appear without
        // change animations.
        recyclerView.itemAnimator = null
        loadMoreSupport = LoadMoreSupport.attachedTo(recyclerView)
            .withAdapter(HeaderFooterAdapter(adapter))

        // Binds the inner Pandora data set to RvAdapter2, so changes made through dataSet reach
        // the adapter.
        Pandora.bind2RecyclerViewAdapter(dataSet.dataSet, adapter)


        recyclerView.adapter = loadMoreSupport?.adapter
        // The general divider is left out for hot-same-new-car rows, for the same-price title, for
        // appearance image rows, and for the row just before an appearance image.
        recyclerView.addItemDecoration(
            Divider.generalRvDividerPlus(
                context,
                1,
                R.drawable.divider_bh3_8dp,
                object : Divider.IgnoreDelegate {
                    override fun isIgnore(position: Int): Boolean {
                        return when {
                            // 热销同款-特价新车
                            dataSet.getDataByIndex(position) is MotorHotSameNewCarVO2.Impl -> true
                            // 同价位标题
                            dataSet.getDataByIndex(position) is SaleDetailSamePriceTitleSectionVO2.Impl-> true
                            // 基础信息-外观图前面的
                            dataSet.getDataByIndex(position + 1) is SaleDetailInfoImgItemVO2.Impl -> true
                            // 基础信息-外观图
                            dataSet.getDataByIndex(position) is SaleDetailInfoImgItemVO2.Impl -> true
                            // 最后一个的不加
                            position == dataSet.count -> true
                            else -> false
                        }
                    }
                }
            )
        )

        // This second divider is drawn only under MotorHotSameNewCarVO2 rows, which are exactly
        // the rows the first divider skips.
        recyclerView.addItemDecoration(
            Divider.generalRvDividerM14(
                context,
                1,
                object : Divider.IgnoreDelegate {
                    override fun isIgnore(position: Int): Boolean {
                        return when {
                            dataSet.getDataByIndex(position) !is MotorHotSameNewCarVO2.Impl -> true
                            else -> false
                        }
                    }
                }
            )
        )

        // Load-more stays off until displaySamePriceCarList receives its first page.
        loadMoreSupport?.enable(false)
    }

    /**
     * Only a province chooser result with data is handled. The analysed pair holds the province
     * first and the city second.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE_CHOOSE_PROVINCE && null != data) {
            val result =
                ChooseProvincePresenter.ResultAnalysis.analysis(data)
            if (null != result) {
                val citySelect = result.second as ChooseAddressVO2Impl
                val provinceSelect = result.first as ChooseAddressVO2Impl
                // Choosing the city that is already selected returns early, so nothing reloads and
                // the cached shop dialog is kept.
                if (presenter.selectLocationInfo?.city == citySelect.name) {
                    // 修改后与当前经销商城市一致
                    return
                }
                displayCityChangeDialog(provinceSelect.name, citySelect.name, citySelect.latLng)
            }
        }
    }

    override fun onDestroy() {
        // The presenter is told before super.onDestroy, while the view it calls back into still
        // exists.
        presenter.onDestroy()
        super.onDestroy()
    }

    // CTR-Click-tracker: 触发上报
    override fun onPause() {
        super.onPause()
        // Uploads the CTR click data on every pause, which includes leaving for the confirm page.
        CtrRecyclerPresenter.triggerUpload()
    }

    override fun onResume() {
        super.onResume()
        // needReload is set when the confirm page opens. On return, the detail is fetched again,
        // the same-price paging restarts at page 1, and the flag is cleared so the reload happens
        // only once.
        if (needReload) {
            //这里刷新一下是否去处理活动
            showLoadingDialog()
            presenter.getTradeCouponDetail(carId)
            //重置数据
            presenter.page = 1
            loadMoreSupport?.reset()
            needReload = false
        }
    }

    /**
     * The negative button only closes the dialog. The positive button continues the purchase
     * through toSaleCarConfirmPage.
     */
    override fun showWarningDialog(tipsStr: String) {
        val commonDialog = CommonDialog.newBuilder(context)
            .content(tipsStr)
            .negative("我再想想", CommonDialog.WarningCancelListener())
            .positive(
                "继续购买"
            ) { _, _ -> toSaleCarConfirmPage() }
            .build()

        commonDialog.showDialog()
    }

    /**
     * Does nothing without a selected shop. needReload is set before the web page starts, so
     * onResume refreshes the detail when the user returns.
     */
    override fun toSaleCarConfirmPage() {
        // 代理商存在，跳转h5
        if (null != selectedShop) {
            needReload = true
            WebActivityStarter.startCouponConfirm(
                context,
                selectedShop!!,
                presenter.actionLocationInfo?.city
            )
        }
    }

}
