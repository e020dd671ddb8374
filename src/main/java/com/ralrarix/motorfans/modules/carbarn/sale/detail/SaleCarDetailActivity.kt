/*
 * Shows the sale detail page for one new car. The presenter loads the car, location and shop data
 * and calls back into this view, which fills SaleDetailDataSet and refreshes a RecyclerView whose
 * adapter is wrapped by a load-more footer. Startup runs in this order: getIntentInfo reads the
 * car id and city from router extras or plain extras, initView builds the presenter and registers
 * each item type with its click handlers, and initData starts the presenter's location check. The
 * selected shop is held here and copied into the first image item; ordering goes through login and
 * stock checks, then a shop sheet or the presenter's submit check. Scroll position drives the
 * title bar state and which of three tabs is highlighted, using the item indices in tabPosition.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.Keep
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.model.LatLng
import com.zenderen.android.framework.DataBindingActivity
import com.zenderen.android.ui.StateView
import com.zenderen.android.util.CenterToast
import com.zenderen.base.HeaderFooterAdapter
import com.zenderen.base.LoadMoreSupport
import com.ralrarix.motorfans.MTMainActivity
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.burylog.BuryPointFactory
import com.ralrarix.motorfans.burylog.carbarn.BP_SaleCarDetail
import com.ralrarix.motorfans.cars.MotorDetailActivity2
import com.ralrarix.motorfans.cars.vo.MotorScore
import com.ralrarix.motorfans.cars.vovh.ScoreDisplayItemVO2
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.common.checkable.CheckableJobs
import com.ralrarix.motorfans.common.checkable.jobs.HasLoginCheckJob
import com.ralrarix.motorfans.common.ui.dialog.CommonDialog
import com.ralrarix.motorfans.common.ui.share.ShareUtil
import com.ralrarix.motorfans.common.utils.ActivityCollector
import com.ralrarix.motorfans.common.utils.Utility
import com.ralrarix.motorfans.databinding.ActivitySaleCarDetailBinding
import com.ralrarix.motorfans.home.WebActivityStarter
import com.ralrarix.motorfans.modules.address.ChooseProvinceActivity
import com.ralrarix.motorfans.modules.address.mvp.ChooseProvincePresenter
import com.ralrarix.motorfans.modules.carbarn.bean.AliFqRateEntity
import com.ralrarix.motorfans.modules.carbarn.bean.SaleCarEntity
import com.ralrarix.motorfans.modules.carbarn.bean.SaleColorEntity
import com.ralrarix.motorfans.modules.carbarn.bean.SaleDetailEntity
import com.ralrarix.motorfans.modules.carbarn.bean.SaleShopEntity
import com.ralrarix.motorfans.modules.carbarn.sale.dialog.SaleSelectShopInfoBottomSheetDialog
import com.ralrarix.motorfans.modules.carbarn.sale.dialog.SaleYKJBottomSheetDialog
import com.ralrarix.motorfans.modules.carbarn.sale.subscribe.SubscribeSaleCarActivity
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleCarDetailExplainItemInteract
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleCarDetailExplainVHCreator
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleCarDetailExplainVO2
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleCouponsAddressItemInteract
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleCouponsAddressVHCreator
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleCouponsAddressVO2
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailImgItemInteract
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailImgVHCreator
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailImgVO2
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailInfoImgItemInteract
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailInfoImgItemVHCreator
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailInfoImgItemVO2
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailInfoItemInteract
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailInfoVHCreator
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailInfoVO2
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailPickAddressItemInteract
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailPickAddressVHCreator
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailPickAddressVO2
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailProcessItemInteract
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailProcessVHCreator
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailProcessVO2
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailSamePriceTitleSectionVHCreator
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailSamePriceTitleSectionVO2
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailScoreCntItemInteract
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailScoreCntVHCreator
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailScoreCntVO2
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailSubsidyItemInteract
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailSubsidyVHCreator
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailSubsidyVO2
import com.ralrarix.motorfans.modules.carbarn.score.dto.ScoreCommentItemBean
import com.ralrarix.motorfans.modules.carbarn.widget.MotorHotSameNewCarItemInteract
import com.ralrarix.motorfans.modules.carbarn.widget.MotorHotSameNewCarVHCreator
import com.ralrarix.motorfans.modules.carbarn.widget.MotorHotSameNewCarVO2
import com.ralrarix.motorfans.modules.carbarn.widget.SaleDetailTabLayout
import com.ralrarix.motorfans.modules.global.Divider
import com.ralrarix.motorfans.modules.global.binding.ViewBindingJava
import com.ralrarix.motorfans.modules.home.moment.bean.LatAndLonEntity
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.kotlin.extension.toActivity
import com.milero.log.time.TimeDataManager
import com.sankuai.waimai.router.annotation.RouterUri
import com.sankuai.waimai.router.common.DefaultUriRequest
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.tracker.BuryPoint
import osp.leobert.android.tracker.BuryPointContextWrapper
import osp.leobert.android.tracker.pager.PagerChainTracker
import osp.leobert.android.tracker.pager.TrackedPager
import org.json.JSONObject
import kotlin.math.abs

/**
 * 新车售卖详情界面
 */
@RouterUri(path = ["/new-car/detail"], exported = true)
@TrackedPager(autoReport = false, pagerPoint = "P_40318")
@BP_SaleCarDetail
class SaleCarDetailActivity : DataBindingActivity<ActivitySaleCarDetailBinding?>(),
    View {
    /**
     * Assigned in getIntentInfo from router or plain extras, with an empty string when absent.
     * initPresenter and the share bury-point data both read it, so it must be set before either
     * runs.
     */
    lateinit var carId: String
    /**
     * Created in initPresenter and also reached through saleCarDetailPresenter. It is null until
     * initView has run, so every use is written null-safe.
     */
    private var presenter: SaleCarDetailPresenter? = null
    /**
     * Footer load-more helper created in initView. It starts disabled, is enabled when a page of
     * same-price cars arrives, and is reset on a city change or a reload after ordering.
     */
    private var loadMoreSupport: LoadMoreSupport? = null
    /**
     * Starting location handed to the presenter. It stays null when the router path gives no city,
     * or when the plain path carries no parcelable city.
     */
    private var location: LatAndLonEntity? = null
    /**
     * Read from INTENT_EXT on the plain, non-router intent path only.
     */
    private var extra: String? = null
    /**
     * Set to true just before the order confirm page opens, so onResume reloads the detail when
     * the user comes back. onResume then clears it again.
     */
    var needRefreshDataInfoWhenActionOrder = false
    /**
     * Instalment rate list handed over by disposeAliFqRateList. It reaches the shop sheet only
     * when that sheet is built, so a later update reaches only a newly built sheet.
     */
    private var fqRateList: List<AliFqRateEntity>? = null
    /**
     * Cached shop selection sheet that is reused on later opens. It is cleared after an order is
     * opened and on a city change, so the next open rebuilds it with the current city and shop
     * data.
     */
    private var shopSelectDialog: SaleSelectShopInfoBottomSheetDialog? = null

    /**
     * Shop whose price, subsidy and stock are shown in the first image item. It defaults to the
     * first shop of each loaded detail, can be replaced from the coupon sheet, and is required by
     * toSaleCarConfirmPage and submitOrder(false).
     */
    private var selectedShop: SaleShopEntity? = null

    /**
     * 获取Adapter的数据集
     */
    val dataSet: SaleDetailDataSet by lazy {
        // Built on first access with the activity context. initView registers the item types on it
        // before wrapping it in the adapter.
        SaleDetailDataSet(context)
    }

    /**
     * Adapter indices where tabs 0, 1 and 2 begin. The scroll listener compares the first visible
     * position with them, and tab clicks scroll to them. With the defaults, positions 1 to 3
     * highlight tab 1 and position 4 onward highlights tab 2.
     */
    var tabPosition: Array<Int> = arrayOf(0, 1, 4)
    /**
     * Cleared by displayModifyActionLocationDialog, which displayCarDetail calls after each load.
     */
    private var modifyLocationPending = true

    /**
     * Maps the share menu's transfer key to a fixed share point. It also supplies that point's
     * data: the car's share info plus this page id. Any other key falls through to the base
     * wrapper's mapping, and gets no data.
     */
    override fun createBuryPointContext(): BuryPointContextWrapper {
        return object : BuryPointContextWrapper() {
            override fun transferKeyInternal(original: String?): Set<BuryPoint> {
                return when (original) {
                    "MoreDialog_transfer_share" -> mutableSetOf(
                        BuryPointFactory.normal(
                            "S_00000000000116"
                        )
                    )

                    else -> super.transferKeyInternal(original)
                }
            }

            override fun createContextDataInternal(pointKey: String?): List<Pair<String, String>> {
                return when (pointKey) {
                    "MoreDialog_transfer_share" -> ShareUtil.shareInfo(
                        carId,
                        "newcar_detail"
                    )
                        .apply {
                            // The page id is appended to the list returned by ShareUtil.shareInfo,
                            // so that list has to support add.
                            add(Pair.create("pageId", "P_40318"))
                        }

                    else -> emptyList()
                }
            }

        }
    }

    override fun bindBuryPointContext() {}
    override fun decorRootView(decView: android.view.View?): android.view.View {
        val decRootView = super.decorRootView(decView)
        // Binds the state view to the status container inside the decorated root before that root
        // is returned.
        stateView = StateView.bind(decRootView.findViewById<ViewGroup>(R.id.fl_c_status_view))
        return decRootView
    }

    /**
     * Public accessor over presenter used inside the listeners. Reading it at click time picks up
     * whichever presenter is current then, not the one present when the listener was made.
     */
    var saleCarDetailPresenter: SaleCarDetailPresenter?
        get() = presenter
        set(value) {
            presenter = value
        }

    /**
     * 显示下单弹出
     */
    override fun displayBottomShopSelectDialog() {
        // Nothing is shown before the presenter exists. A cached sheet is shown again as is, so
        // the cities and rate list it was built with stay in effect until shopSelectDialog is
        // cleared.
        val presenter = saleCarDetailPresenter
        presenter ?: return
        if (shopSelectDialog != null) {
            shopSelectDialog!!.show()
        } else {
            // The fifth argument tells the sheet whether the chosen city equals the current
            // location's city. When both cities are null, that also counts as equal.
            shopSelectDialog = SaleSelectShopInfoBottomSheetDialog(
                context,
                presenter.saleDetailEntity,
                presenter.getSelectLocationInfo()?.city ?: "",
                presenter.getActionLocationInfo()?.city ?: "",
                presenter.getSelectLocationInfo()?.city == presenter.getActionLocationInfo()?.city,
                fqRateList
            )
            shopSelectDialog?.setCallBackListener(object :
                SaleSelectShopInfoBottomSheetDialog.CallBackListener {
                override fun closeCallBack(
                    selectStr: String,
                    saleShopEntity: SaleShopEntity?,
                    saleColorEntity: SaleColorEntity?
                ) {
                    // Closing the sheet with the selection text already shown skips the data set
                    // update, so there is no needless refresh.
                    if (selectStr == dataSet.selectStr) {
                        return
                    }
                    dataSet.selectStr = selectStr
                    dataSet.updateSelectInfo(selectStr)
                }

                override fun openOrderCallBack(
                    saleShopEntity: SaleShopEntity?,
                    saleColorEntity: SaleColorEntity?,
                    selectFqRateEntity: AliFqRateEntity?
                ) {
                    val presenter1 = saleCarDetailPresenter ?: return
                    // Marked before leaving, so onResume refetches the detail and restarts paging
                    // on return.
                    needRefreshDataInfoWhenActionOrder = true
                    WebActivityStarter.startCarSaleOrderConfirm(
                        context,
                        presenter1.carId,
                        presenter1.getSelectLocationInfo()?.city,
                        presenter1.getActionLocationInfo()?.city,
                        saleShopEntity,
                        saleColorEntity,
                        selectFqRateEntity
                    )
                    // Dropped so the next open builds a fresh sheet rather than showing the one
                    // that already led to an order.
                    shopSelectDialog = null
                }
            })
            shopSelectDialog?.show()
        }
        // This runs right after show, before any user action. Only openOrderCallBack, which fires
        // later, leaves the flag set for onResume.
        needRefreshDataInfoWhenActionOrder = false
    }

    /**
     * Scrolls to the top and, when the detail is present, rebuilds the data set for the chosen and
     * current cities. It then updates the order button, picks the default shop and pushes that
     * shop's numbers into the header image item. Page tracking below runs even when the detail is
     * null, with empty or null fields.
     */
    override fun displayCarDetail(saleDetailEntity: SaleDetailEntity?) {
        findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(0)
        if (saleDetailEntity != null) {
            dataSet.addSaleDetailInfo(
                saleCarDetailPresenter?.getSelectLocationInfo()?.city ?: "",
                saleCarDetailPresenter?.getActionLocationInfo()?.city ?: "",
                saleDetailEntity
            )
            displayOrderBtnInfo()
            // Forces a full rebind of the RecyclerView's current adapter once the data set has
            // been refilled.
            findViewById<RecyclerView>(R.id.recyclerView).adapter?.notifyDataSetChanged()
            // Example: a detail with shops [A, B] selects A. A null or empty list sets null, so
            // updateSelectedShopInfo marks the header item as having no price.
            selectedShop = when {
                saleDetailEntity.shopList.isNullOrEmpty() -> null
                else -> saleDetailEntity.shopList!![0]
            }
            updateSelectedShopInfo()
        }
        displayModifyActionLocationDialog()
        // Page data is pressed into the pager tracker and reported by hand, because the
        // TrackedPager annotation turns automatic reporting off. Missing fields become empty
        // strings here.
        PagerChainTracker.pressData(
            this@SaleCarDetailActivity,
            mutableListOf(
                Pair.create("car_id", saleCarDetailPresenter?.saleDetailEntity?.let { it.carId.toString() } ?: ""),
                Pair.create("subsidy", saleCarDetailPresenter?.saleDetailEntity?.firstShopSubsidy() ?: ""),
                Pair.create("car_price", saleCarDetailPresenter?.saleDetailEntity?.goodPrice ?: ""),
                Pair.create("tag", if (presenter?.saleDetailEntity?.shopList.isNullOrEmpty()) "暂无现车" else "有在售车"),
                Pair.create("location", saleCarDetailPresenter?.getActionLocationInfo()?.city ?: ""),
                Pair.create("city", saleCarDetailPresenter?.getSelectLocationInfo()?.city ?: ""),
                Pair.create("item_id", saleCarDetailPresenter?.saleDetailEntity?.itemId ?: ""),
            )
        )
        PagerChainTracker.manualReport()

        // The same fields are stored as time-point data for this page id. Here missing values stay
        // null, and car_id becomes the text null when there is no detail, because toString is
        // called on a nullable value.
        TimeDataManager.getInstance().setTimePointData(
            context, "P_40318",
            Pair.create("car_id", saleCarDetailPresenter?.saleDetailEntity?.carId.toString()),
            Pair.create("subsidy", saleCarDetailPresenter?.saleDetailEntity?.firstShopSubsidy()),
            Pair.create("car_price", saleCarDetailPresenter?.saleDetailEntity?.goodPrice),
            Pair.create("tag", (if (presenter?.saleDetailEntity?.shopList.isNullOrEmpty()) "暂无现车" else "有在售车")),
            Pair.create("location", presenter?.getActionLocationInfo()?.city),
            Pair.create("city", saleCarDetailPresenter?.getSelectLocationInfo()?.city)
        )
    }

    /**
     * Shows no dialog. It resets paging, drops the cached shop sheet so it is rebuilt for the new
     * city, and lets the presenter reload data for the new province, city and coordinates.
     */
    override fun displayCityChangeDialog(province: String, city: String, latLng: LatLng?) {
        val presenter = saleCarDetailPresenter
        presenter ?: return
        loadMoreSupport?.reset()
        shopSelectDialog = null
        presenter.resetDataByCityChanged(province, city, latLng)
    }

    /**
     * 重置切换位置后的提示标记
     */
    override fun displayModifyActionLocationDialog() {
        val presenter = saleCarDetailPresenter
        presenter ?: return
        if (presenter.getActionLocationInfo()?.city != presenter.getSelectLocationInfo()?.city && modifyLocationPending) {
            modifyLocationPending = false
        } else {
            modifyLocationPending = false
        }
    }

    /**
     * 显示下单按钮的相关信息
     */
    override fun displayOrderBtnInfo() {
        val presenter = saleCarDetailPresenter
        presenter ?: return
        // With no shops in the chosen city, the order button shows the no-stock text and the
        // special background. Otherwise it shows the free booking text on the gradient background.
        if (presenter.saleDetailEntity?.shopList.isNullOrEmpty()) {
            findViewById<TextView>(R.id.vSelectShopTV).setText("暂无现车")
            findViewById<TextView>(R.id.vSelectShopTV).setBackgroundResource(com.ralrarix.motorfans.R.drawable.bg_sale_detail_special)
        } else {
            findViewById<TextView>(R.id.vSelectShopTV).setText("免费预约名额")
            findViewById<TextView>(R.id.vSelectShopTV).setBackgroundResource(com.ralrarix.motorfans.R.drawable.shape_gradient_ff653c_to_ff3c08_radius_45)
        }
    }

    /**
     * 显示相同价格车型列表错误
     */
    override fun displaySameCarListError() {
        // A failed page of same-price cars marks the footer as having no more pages, so scrolling
        // stops asking for more.
        if (null != loadMoreSupport) {
            loadMoreSupport?.setNoMore()
        }
    }

    /**
     * 显示相同价格车型
     */
    override fun displaySamePriceCarList(currentPage: Int, trandCarList: List<SaleCarEntity>?) {
        // Each successful page turns load-more on, since initView starts with it disabled. A null
        // list still enables it but adds nothing to the data set.
        if (null != loadMoreSupport) {
            loadMoreSupport?.enable(true)
        }
        if (trandCarList != null) {
            dataSet.addCarList(currentPage, trandCarList)
        }
    }

    /**
     * 显示拨打客户电话弹出
     */
    override fun displayTelPhoneDialog() {
        // Confirm dialog for calling the service line. Cancel only dismisses the dialog, and the
        // call button dials the same number as the content text.
        val commonDialog = CommonDialog.Builder(context)
            .content("0000-00000000")
            .negative("取消", object : CommonDialog.OnNegativeClickedListener {
                override fun onNegativeClicked(dialog: CommonDialog, negativeBtn: android.view.View) {
                    dialog.dismissDialog()
                }
            })
            .positive("呼叫", object : CommonDialog.OnPositiveClickedListener {
                override fun onPositiveClicked(dialog: CommonDialog?, positiveBtn: android.view.View?) {
                    Utility.makePhoneCall(context, "0000-00000000")
                }
            }).build()
        commonDialog.show()
        commonDialog.setContentGravity(Gravity.CENTER)
    }

    /**
     * 处理支付宝分期利率
     */
    override fun disposeAliFqRateList(aliFqBeanList: List<AliFqRateEntity>?) {
        fqRateList = aliFqBeanList
    }

    override fun finish() {
        super.finish()
        // Starts the main activity when it is not alive, so closing this page still leaves the
        // app's home in place.
        if (!ActivityCollector.isActivityExist(MTMainActivity::class.java)) {
            startActivity(Intent(this, MTMainActivity::class.java))
        }
        super.finish()
    }

    override fun getIntentInfo() {
        super.getIntentInfo()
        // ROUTER_KEY defaults to true, and startActivity in this class never sets it. So such
        // intents, and any other intent that lacks the key, are read through the router keys; only
        // an intent that sets it to false uses the plain keys.
        isFromRouter = intent.getBooleanExtra(ROUTER_KEY, true)
        if (isFromRouter) {
            carId = intent.getStringExtra(ROUTER_CAR_ID) ?: ""
            val city = intent.getStringExtra(ROUTER_INTENT_CITY)
            val province = intent.getStringExtra(ROUTER_INTENT_PROVINCE)
            val lat = intent.getStringExtra(ROUTER_INTENT_LAT)
            val lon = intent.getStringExtra(ROUTER_INTENT_LON)
            // A location is built only when a city is given. Otherwise location stays null and the
            // presenter starts without one.
            if (!city.isNullOrEmpty()) {
                location = LatAndLonEntity().also {
                    it.city = city
                    it.province = province
                    // Coordinates arrive as text. A missing value throws on the !! and text that
                    // is not a number throws on parsing; both are caught, and the default city's
                    // coordinates are used while the given city and province are kept.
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
            carId = intent.getStringExtra(INTENT_CAR_ID) ?: ""
            // The plain path expects a parcelable LatAndLonEntity, and location stays null when
            // none is attached.
            location = intent.getParcelableExtra(INTENT_CITY)
            extra = intent.getStringExtra(INTENT_EXT)
        }

        /*
        数据异常,直接推出
         */
        if (carId.isEmpty()) {
            // Without a car id the page shows a toast and closes, since nothing can be loaded.
            CenterToast.showToast("未配置车辆信息")
            finish()
        }
    }

    override fun getLoadMoreSupport(): LoadMoreSupport? {
        return loadMoreSupport
    }

    /**
     * 处理订单点击逻辑
     */
    private fun handleOrderClick(isTrack: Boolean = false) {
        val isNull = presenter?.saleDetailEntity?.shopList.isNullOrEmpty()
        if (isNull) {
            CenterToast.showToast("本地暂无现车，无法下单")
            MotorLogManager.track(
                "A_XCG0318001887",
                Pair.create("login", if (!Utility.checkHasLogin()) "0" else "1"),
                Pair.create("car_id", carId),
                Pair.create("location", presenter?.getActionLocationInfo()?.city),
                Pair.create("city", presenter?.getSelectLocationInfo()?.city),
                Pair.create("car_price", presenter?.saleDetailEntity?.goodPrice),
                Pair.create("subsidy", presenter?.saleDetailEntity?.firstShopSubsidy())
            )
            return
        }
        val params = arrayListOf<Pair<String, String?>>(
            Pair.create("login", if (!Utility.checkHasLogin()) "0" else "1"),
            Pair.create("car_id", carId),
            Pair.create("location", presenter?.getActionLocationInfo()?.city),
            Pair.create("city", presenter?.getSelectLocationInfo()?.city),
            Pair.create("car_price", presenter?.saleDetailEntity?.goodPrice),
            Pair.create("subsidy", presenter?.saleDetailEntity?.firstShopSubsidy())
        )
        // isTrack is set by the selection item and adds the pagePart field to the tracked params.
        if (isTrack) {
            params.add(Pair.create("pagePart", "选择"))
        }
        MotorLogManager.track("A_40318001773", params)

        /*
        再去判断当前是否登录
         */
        if (!Utility.checkHasLogin()) {
            // If building the JSON payload throws, login still opens, just without the payload.
            try {
                val jsonObject = JSONObject()
                jsonObject.put("action_trace", "A_40318001773")
                jsonObject.put("order_price", presenter?.saleDetailEntity?.handsel)
                jsonObject.put("car_id", carId)
                jsonObject.put("car_price", presenter?.saleDetailEntity?.goodPrice)
                jsonObject.put("subsidy", presenter?.saleDetailEntity?.firstShopSubsidy())
                Utility.startLogin(
                    context,
                    jsonObject.toString()
                )
            } catch (e: Exception) {
                Utility.startLogin(context)
            }
            return
        }

        /*
        显示下单Dialog
         */
        displayBottomShopSelectDialog()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Shows the loading state and lets the presenter begin with its location check. The
        // presenter is built in initView, and if that has not run, this call does nothing.
        showLoadingView()
        presenter?.locationCheck()
    }

    override fun initListener() {
        // Each time the footer asks for more, the next page of same-price cars is fetched through
        // the presenter.
        loadMoreSupport?.setOnLoadMoreListener(object : LoadMoreSupport.OnLoadMoreListener {
            override fun onLoadMore() {
                saleCarDetailPresenter?.fetchSaleCarList()
            }
        })
        findViewById<TextView>(R.id.vTelTV).setOnClickListener {
            MotorLogManager.track("A_40318001771")
            displayTelPhoneDialog()
        }
        findViewById<ImageView>(R.id.vBackIV).setOnClickListener { finish() }
        findViewById<ImageView>(R.id.vTopSearch).setOnClickListener {
            // The top-right icon shares the page. It passes the bury-point context, so the share
            // transfer key resolves through createBuryPointContext.
            saleCarDetailPresenter?.actionShare(
                buryPointContext
            )
        }
        findViewById<TextView>(R.id.vCustomerTV).setOnClickListener {
            // Customer service opens only after the login check job passes, but the click is
            // tracked in either case.
            CheckableJobs.getInstance()
                .next(HasLoginCheckJob(context, true))
                .onAllCheckLegal(object : CheckableJobs.OnAllCheckLegalListener {
                    override fun onAllCheckLegal() {
                        saleCarDetailPresenter?.actionCustomer()
                    }
                })
                .start()
            MotorLogManager.track("A_40318001772")
        }
        findViewById<TextView>(R.id.vSelectShopTV).setOnClickListener {
            // The bottom order button skips the coupon sheet and goes straight to the presenter's
            // submit check for the selected shop.
            submitOrder(false)
        }
        findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            val dp300 =
                Utility.dip2px(300f).toFloat() // RecyclerView滚动的距离，从0~300，sTitleBar的透明度从0~1，滚动超过300，透明度为1

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Alpha is updated only while item 0 is laid out; once that item leaves the screen
                // the last state stays. Example: a top of -150dp gives 0.5, which
                // updateTitleBarAlpha still treats as transparent.
                val view = recyclerView.layoutManager?.findViewByPosition(0)
                if (view != null) { // 如果第0个item可见
                    var alphaRatio = abs(view.top) / dp300
                    alphaRatio = if (alphaRatio > 1) 1f else alphaRatio
                    updateTitleBarAlpha(alphaRatio)
                }
                // The cast holds because initView installs a LinearLayoutManager.
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                // The highest tab start is checked first, so the deepest section reached wins.
                // With 0, 1 and 4, a first visible position of 2 selects tab 1 and a position of 5
                // selects tab 2.
                if (firstVisibleItemPosition >= tabPosition[2]) {
                    findViewById<SaleDetailTabLayout>(R.id.vTitleTV).tabSelection(2)
                } else if (firstVisibleItemPosition >= tabPosition[1]) {
                    findViewById<SaleDetailTabLayout>(R.id.vTitleTV).tabSelection(1)
                } else {
                    findViewById<SaleDetailTabLayout>(R.id.vTitleTV).tabSelection(0)
                }
            }
        })
        /**
         * 文案配置
         */
        findViewById<SaleDetailTabLayout>(R.id.vTitleTV).hideTab(3, android.view.View.GONE)
        // Tab 3 is hidden, which leaves tabs 0 to 2 to match the three entries in tabPosition.
        // Tabs 1 and 2 are relabelled here.
        findViewById<SaleDetailTabLayout>(R.id.vTitleTV).setTabText(1, "说明")
        findViewById<SaleDetailTabLayout>(R.id.vTitleTV).setTabText(2, "推荐")
        findViewById<SaleDetailTabLayout>(R.id.vTitleTV)
            .setOnTabClickListener(object : SaleDetailTabLayout.OnTabClickListener {
                override fun onTabClick(position: Int) {
                    // A tab scrolls only when its start index is inside the data set. Tab 0 goes
                    // to the very top. The other tabs pass a negative 10dp offset, so the target
                    // item's top sits 10dp beyond the list's start edge.
                    if (tabPosition[position] < dataSet.count) {
                        val layoutManager =
                            findViewById<RecyclerView>(R.id.recyclerView).layoutManager as LinearLayoutManager
                        if (position == 0) {
                            layoutManager.scrollToPositionWithOffset(0, 0)
                        } else {
                            layoutManager.scrollToPositionWithOffset(
                                tabPosition[position],
                                -ViewBindingJava.dp2px(10)
                            )
                        }
                    }
                    // Each tab index logs its own event with a tag fixed for that index, whether
                    // or not the list scrolled.
                    when (position) {
                        0 -> MotorLogManager.track(
                            "A_XCG0318002049",
                            Pair.create("tag", "推荐")
                        )

                        1 -> MotorLogManager.track(
                            "A_XCG0318002048",
                            Pair.create("tag", "详情")
                        )

                        2 -> MotorLogManager.track(
                            "A_XCG0318002047",
                            Pair.create("tag", "评价")
                        )

                        3 -> MotorLogManager.track(
                            "A_XCG0318002046",
                            Pair.create("tag", "商品")
                        )
                    }
                }
            })
        // 拦截标题栏点击
        findViewById<RelativeLayout>(R.id.vTitleBar).setOnClickListener { }
    }

    override fun initPresenter() {
        // Needs carId and location, so getIntentInfo must have run first. The activity itself is
        // passed as the presenter's view.
        presenter = SaleCarDetailPresenter(carId, location, this)
    }

    override fun initView() {
        // The presenter is created first, then each item type is registered with a view-holder
        // creator and its click handlers. After that the adapter, load-more footer, Pandora
        // binding and dividers are wired.
        initPresenter()
        dataSet.apply {
            /**
             * 注册相关ViewModle
             */
            registerDVRelation(SaleDetailImgVO2.Impl::class.java,
                SaleDetailImgVHCreator(object : SaleDetailImgItemInteract {
                    override fun onImgClick() {}
                    override fun onCountTVClick() {}
                })
            )
            registerDVRelation(
                SaleDetailSubsidyVO2.Impl::class.java,
                SaleDetailSubsidyVHCreator(object : SaleDetailSubsidyItemInteract {
                    override fun onSubsidyClick() {}
                })
            )
            registerDVRelation(
                SaleDetailInfoVO2.Impl::class.java,
                SaleDetailInfoVHCreator(object : SaleDetailInfoItemInteract {
                    override fun onParamsClick() {}

                    override fun onConcessionInsuranceClick() {}

                    // The info item's activity selection opens the same shop sheet as ordering,
                    // without the stock and login checks in handleOrderClick.
                    override fun onSelectActivityClick() {
                        displayBottomShopSelectDialog()
                    }
                })
            )
            registerDVRelation(
                SaleDetailInfoImgItemVO2.Impl::class.java,
                SaleDetailInfoImgItemVHCreator(object : SaleDetailInfoImgItemInteract {
                    override fun onImgItemClick(position: Int) {}
                })
            )
            registerDVRelation(SaleDetailPickAddressVO2.Impl::class.java,
                SaleDetailPickAddressVHCreator(object : SaleDetailPickAddressItemInteract {
                    // A city click tracks the chosen city and opens the province picker with
                    // REQUEST_CODE_PROVINCE. The pick comes back through onActivityResult.
                    override fun onCityItemClick(currentCity: String) {
                        MotorLogManager.track(
                            "A_40137001763",
                            Pair.create("currentCity", saleCarDetailPresenter?.getSelectLocationInfo()?.city),
                            Pair.create("pageId", "P_40318")
                        )
                        ChooseProvinceActivity.newInstance(
                            this@SaleCarDetailActivity,
                            REQUEST_CODE_PROVINCE,
                            false
                        )
                    }

                    override fun onConditionItemClick(position: Int) {
                        handleOrderClick(true)
                    }

                })
            )
            registerDVRelation(
                SaleCouponsAddressVO2.YKJImpl::class.java,
                SaleCouponsAddressVHCreator(object : SaleCouponsAddressItemInteract {
                    override fun onCityItemClick(currentCity: String) {
                        MotorLogManager.track(
                            "A_40137001763",
                            Pair.create("currentCity", saleCarDetailPresenter?.getSelectLocationInfo()?.city),
                            Pair.create("pageId", "P_40318")
                        )
                        ChooseProvinceActivity.newInstance(
                            this@SaleCarDetailActivity,
                            REQUEST_CODE_PROVINCE,
                            false
                        )
                    }

                    // A shop click in the coupon address item needs at least one shop. It then
                    // opens the coupon sheet through submitOrder(true).
                    override fun onShopItemClick(item: SaleCouponsAddressVO2) {
                        val isNull = presenter?.saleDetailEntity?.shopList.isNullOrEmpty()
                        if (isNull) {
                            CenterToast.showToast("当前城市不在活动范围")
                            return
                        }
                        submitOrder(true)
                    }
                })
            )
            registerDVRelation(SaleDetailProcessVO2.Impl::class.java,
                SaleDetailProcessVHCreator(object : SaleDetailProcessItemInteract {
                    override fun onProcessItemClick() {
                        saleCarDetailPresenter?.trackCityInfoWrapper("A_XCG0318002031")
                    }
                })
            )

            registerDVRelation(
                SaleDetailScoreCntVO2.Impl::class.java,
                SaleDetailScoreCntVHCreator(object : SaleDetailScoreCntItemInteract {
                    // Each score click first opens the motor detail on its score tab and only then
                    // tracks. Tracking is skipped when there is no presenter, and for score items
                    // also when the item is null.
                    override fun onTrackLabelInfoClick(tagName: String) {
                        openMotorDetail()
                        val params = saleCarDetailPresenter?.listCommonTrack() ?: return
                        params.add(Pair.create("tag", tagName))
                        MotorLogManager.track(
                            "A_XCG0318002032",
                            params
                        )
                    }

                    override fun onTrackScoreItemClick(itemVO2Impl: ScoreDisplayItemVO2.Impl?) {
                        openMotorDetail()
                        val params = saleCarDetailPresenter?.listCommonTrack() ?: return
                        itemVO2Impl ?: return
                        params.add(Pair.create("id", itemVO2Impl.itemDto.id.toString()))
                        params.add(Pair.create("momentId", itemVO2Impl.itemDto.momentId.toString()))
                        MotorLogManager.track(
                            "A_XCG0318002033",
                            params
                        )
                    }

                    override fun onTrackSectionItemClick() {
                        openMotorDetail()
                        saleCarDetailPresenter?.trackScoreAction()
                    }
                }))

            registerDVRelation(
                MotorHotSameNewCarVO2.Impl::class.java,
                MotorHotSameNewCarVHCreator(object : MotorHotSameNewCarItemInteract {
                    override fun onMoreClick() {}

                    // A recommended car opens a new detail page for that car with the currently
                    // chosen location, so the city carries over. The cast assumes this row holds a
                    // SaleCarEntity.
                    override fun onItemClick(position: Int, itemMomentDataIs: Any) {
                        SaleCarDetailActivity.startActivity(
                            this@SaleCarDetailActivity,
                            (itemMomentDataIs as SaleCarEntity).carId.toString(),
                            saleCarDetailPresenter?.getSelectLocationInfo()
                        )
                    }
                })
            )
            /**
             * explain
             */
            registerDVRelation(SaleCarDetailExplainVO2.Impl::class.java,
                SaleCarDetailExplainVHCreator(object : SaleCarDetailExplainItemInteract {
                    // Collapsing the explanation logs the collapse and jumps the list back to
                    // adapter position 3.
                    override fun onStateChangeClickListener(isOpen: Boolean) {
                        if (!isOpen) {
                            MotorLogManager.track("A_XCG0318002874")
                            findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(3)
                        }
                    }
                })
            )
            registerDVRelation(
                SaleDetailSamePriceTitleSectionVO2.Impl::class.java,
                SaleDetailSamePriceTitleSectionVHCreator()
            )
            addCallBack(object : SaleDetailDataSet.CallBack {
                override fun hasSubsidy(isSubsidy: Boolean, size: Int) {
                    if (isSubsidy) {
                        tabPosition[0] = 0
                        tabPosition[1] = 1
                        tabPosition[2] = 4
                    } else {
                        tabPosition[0] = 0
                        tabPosition[1] = 1
                        tabPosition[2] = 4
                    }
                }
            })
        }
        // The inner adapter renders the data set. LoadMoreSupport wraps it in a header-footer
        // adapter, and that wrapper, not the inner adapter, is what the RecyclerView gets. Pandora
        // binds the data set's changes to the inner adapter.
        val adapter = RvAdapter2(dataSet)
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@SaleCarDetailActivity.context)
            // With no item animator, rows rebound by notifyChanged are not animated.
            itemAnimator = null
        }
        loadMoreSupport = LoadMoreSupport.attachedTo(findViewById(R.id.recyclerView))
            .withAdapter(HeaderFooterAdapter(adapter))

        Pandora.bind2RecyclerViewAdapter(dataSet.dataSet, adapter)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = loadMoreSupport?.adapter
        // The bottom divider is dropped for recommended car rows, the same-price title, info image
        // items and the row just before one, and at a position equal to the data set count.
        // Example: if item 5 is an info image, rows 4 and 5 get no divider.
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
            Divider.generalRvDividerPlus(
                context,
                1,
                R.drawable.divider_bh3_8dp,
                object : Divider.IgnoreDelegate {
                    override fun isIgnore(position: Int): Boolean {
                        if (dataSet.getDataByIndex(position) is MotorHotSameNewCarVO2.Impl) {
                            return true
                        } else if (dataSet.getDataByIndex(position) is SaleDetailSamePriceTitleSectionVO2.Impl) {
                            return true
                        } else if (dataSet.getDataByIndex(position + 1) is SaleDetailInfoImgItemVO2.Impl) {
                            return true
                        } else if (dataSet.getDataByIndex(position) is SaleDetailInfoImgItemVO2.Impl) {
                            return true
                        } else if (position == dataSet.count) {
                            return true
                        }
                        return false
                    }
                })
        )
        // This second divider is drawn only under recommended car rows; every other position is
        // ignored.
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
            Divider.generalRvDividerM14(
                context,
                1,
                object : Divider.IgnoreDelegate {
                    override fun isIgnore(position: Int): Boolean {
                        return if (dataSet.getDataByIndex(position) !is MotorHotSameNewCarVO2.Impl) {
                            true
                        } else false
                    }
                })
        )
        // Load-more stays off until the first page of same-price cars arrives.
        loadMoreSupport?.enable(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only province picker results that carry data are handled. Picking the city that is
        // already selected does nothing, and any other city triggers a reload through
        // displayCityChangeDialog.
        if (REQUEST_CODE_PROVINCE == requestCode && null != data) {
            val provinceCityPair = ChooseProvincePresenter.ResultAnalysis.analysis(data) ?: return
            val city = provinceCityPair.second
            val province = provinceCityPair.first
            if (presenter?.getSelectLocationInfo()?.city == city.name) {
                return
            }
            displayCityChangeDialog(
                province.name,
                city.name,
                city.getLatLng()
            )
        }
    }

    override fun onDestroy() {
        // The presenter is destroyed before the activity itself.
        presenter?.onDestroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // After returning from the order page, the detail is fetched again, paging restarts at 1
        // and the footer is reset. Clearing the flag means later resumes do not reload.
        if (needRefreshDataInfoWhenActionOrder) {
            //跳转到其他界面，回来后需要重新请求数据接口来刷新
            showLoadingDialog()
            presenter?.getTradeCarDetail(
                carId
            )
            presenter?.page = 1
            loadMoreSupport?.reset()
            needRefreshDataInfoWhenActionOrder = false
        }
    }

    override fun setLoadMoreSupport(loadMoreSupport: LoadMoreSupport?) {
        // Replaces the helper that initView created.
        this.loadMoreSupport = loadMoreSupport
    }

    /**
     * 显示警告弹框信息
     *
     * @param tipsStr
     */
    override fun showWarningDialog(tipsStr: String) {
        // Continuing moves on to the confirm page, while cancelling only dismisses the dialog.
        val commonDialog = CommonDialog.newBuilder(context)
            .content(tipsStr)
            .negative("我再想想", object : CommonDialog.OnNegativeClickedListener {
                override fun onNegativeClicked(commonDialog: CommonDialog, view: android.view.View) {
                    commonDialog.dismissDialog()
                }
            })
            .positive("继续预约", object : CommonDialog.OnPositiveClickedListener {
                override fun onPositiveClicked(dialog: CommonDialog, positiveBtn: android.view.View) {
                    toSaleCarConfirmPage()
                }

            }).build()
        commonDialog.showDialog()
    }

    /**
     * 跳转确认购买界面
     */
    override fun toSaleCarConfirmPage() {
        // Nothing happens without a selected shop. Otherwise the confirm page gets that shop, the
        // current detail and the chosen location.
        selectedShop ?: return
        SubscribeSaleCarActivity.starter(
            context,
            selectedShop!!,
            saleCarDetailPresenter?.saleDetailEntity,
            saleCarDetailPresenter?.getSelectLocationInfo()
        )
    }

    override fun displayScoreCommentList(motorScore: MotorScore, list: List<ScoreCommentItemBean>?) {
    }

    @Keep
    companion object {
        /**
         * Extra keys for the plain, non-router intent path read in getIntentInfo.
         */
        private const val INTENT_CAR_ID = "intent_carid"
        private const val INTENT_CITY = "intent_city"
        private const val INTENT_EXT = "intent_ext"
        /**
         * Request code that marks province picker results in onActivityResult.
         */
        private const val REQUEST_CODE_PROVINCE = 1001

        /**
         * Router extra keys, written by startActivity and read by getIntentInfo.
         */
        const val ROUTER_CAR_ID = "carId"
        const val ROUTER_INTENT_CITY = "city"
        const val ROUTER_INTENT_PROVINCE = "province"
        const val ROUTER_INTENT_LAT = "lat"
        const val ROUTER_INTENT_LON = "lon"
        /**
         * startActivity does not set this key, so getIntentInfo's default of true selects the
         * router keys.
         */
        private const val ROUTER_KEY = "router"

        /**
         * This flag lives in the companion, so every instance of this page shares it, and it holds
         * the value from the latest getIntentInfo.
         */
        private var isFromRouter = true

        /**
         * 启动入口
         *
         * @param context 上下文对象
         * @param carId   车辆整车id
         */
        fun startActivity(
            context: Context,
            carId: String,
            selectLatAndLonEntity: LatAndLonEntity? = LatAndLonEntity.getDefaultCityInfo()
        ) {
            // Opens the page through the router path, with coordinates sent as text. Leaving out
            // the location argument sends the default city. Passing null sends no city, so the
            // page starts without a location.
            DefaultUriRequest(context, "/new-car/detail")
                .apply {
                    putExtra(ROUTER_CAR_ID, carId)

                    putExtra(ROUTER_INTENT_CITY, selectLatAndLonEntity?.city)
                    putExtra(ROUTER_INTENT_PROVINCE, selectLatAndLonEntity?.province)
                    putExtra(ROUTER_INTENT_LAT, selectLatAndLonEntity?.lat.toString())
                    putExtra(ROUTER_INTENT_LON, selectLatAndLonEntity?.lon.toString())
                }
                .start()
        }
    }

    private fun updateTitleBarAlpha(alphaRatio: Float) {
        // Only two states exist. Above 0.5 the bar turns solid, the tabs show and the list gets
        // 44dp top padding so rows are not hidden under the bar. At 0.5 or below, the bar is
        // transparent, the tabs hide and the padding goes. The padding checks avoid resetting
        // padding on every scroll event.
        if (alphaRatio > 0.5) {
            findViewById<RelativeLayout>(R.id.vTitleBar)
                .setBackgroundResource(R.color.primary_bg_dark)
            findViewById<SaleDetailTabLayout>(R.id.vTitleTV).visibility = android.view.View.VISIBLE
            val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
            if (recyclerView.paddingTop == 0) {
                recyclerView.setPadding(0, ViewBindingJava.dp2px(44), 0, 0)
            }
        } else {
            findViewById<RelativeLayout>(R.id.vTitleBar)
                .setBackgroundResource(R.color.transparent)
            findViewById<SaleDetailTabLayout>(R.id.vTitleTV).visibility = android.view.View.GONE
            val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
            if (recyclerView.paddingTop > 0) {
                recyclerView.setPadding(0, 0, 0, 0)
            }
        }
    }

    private fun submitOrder(needDialog: Boolean) {
        // Tracks the order click first. With needDialog it opens the coupon sheet preset to the
        // current shop; otherwise the presenter checks the current shop directly, and with no shop
        // selected nothing further happens.
        MotorLogManager.track(
            "A_40318001773",
            arrayListOf<Pair<String, String?>>(
                Pair.create("login", if (Utility.checkHasLogin()) "1" else "0"),
                Pair.create("car_id", carId),
                Pair.create("location", presenter?.getActionLocationInfo()?.city),
                Pair.create("city", presenter?.getSelectLocationInfo()?.city),
                Pair.create("car_price", presenter?.saleDetailEntity?.goodPrice),
                Pair.create("subsidy", presenter?.saleDetailEntity?.firstShopSubsidy()),
            )
        )
        if (needDialog) {
            val dialog = SaleYKJBottomSheetDialog(
                context,
                presenter?.saleDetailEntity,
                presenter?.getSelectLocationInfo()?.city,
                presenter?.getActionLocationInfo()?.city,
            )
            // Only the second callback acts. A non-null shop picked in the sheet becomes the
            // selection, refreshes the header item and recomputes the car info subsidy text for
            // the chosen city.
            dialog.addCallBack({ _, _ -> }) {
                it ?: return@addCallBack
                selectedShop = it
                updateSelectedShopInfo()
                selectedShop?.let { k1 ->
                    dataSet.updateCarInfoSubsidyStr(
                        saleCarDetailPresenter?.getSelectLocationInfo()?.city ?: "",
                        saleCarDetailPresenter?.saleDetailEntity,
                        k1
                    )
                }
            }
            dialog.show(selectedShop)
        } else {
            selectedShop?.apply {
                presenter?.checkSubmitStatus(this, presenter?.saleDetailEntity)
            }
        }
    }

    private fun updateSelectedShopInfo() {
        // The first image item is edited in place between the transaction calls, and notifyChanged
        // then refreshes the list once.
        dataSet.imageDataSet.startTransaction()
        val imageData = dataSet.imageDataSet.getDataByIndex(0)
        // With no shop, hasPrice is cleared. Otherwise the stock count (0 when missing), subsidy
        // and price are copied from the shop and hasPrice is set.
        if (selectedShop == null) {
            (imageData as? SaleDetailImgVO2.Impl)?.realData?.hasPrice = false
        } else {
            (imageData as? SaleDetailImgVO2.Impl)?.realData?.let {
                it.lastNum = selectedShop?.lastNum ?: 0
                it.subsidy = selectedShop?.subsidy
                it.price = selectedShop?.price
                it.hasPrice = true
            }
        }
        dataSet.imageDataSet.endTransaction()
        dataSet.notifyChanged()
    }

    private fun openMotorDetail() {
        // Opens the motor detail page with its score switch on, passing goodId as carId. With no
        // detail loaded, the text null is sent.
        val presenter = saleCarDetailPresenter ?: return
        toActivity(
            context,
            MotorDetailActivity2::class.java,
            "args_switch_score" to true,
            "carId" to presenter.saleDetailEntity?.goodId.toString()
        )
    }

    override fun setContentViewId(): Int {
        // Layout that holds the recycler view, title bar, tab layout, status container and bottom
        // buttons looked up above.
        return R.layout.activity_sale_car_detail
    }

}
