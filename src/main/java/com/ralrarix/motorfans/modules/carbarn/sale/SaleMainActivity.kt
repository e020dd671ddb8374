/*
 * Runs a filterable, paged list of sale vehicles with a top banner, a search entry, a four-tab
 * filter bar (sort, city, price, brand and type drawer) and a footer that shows loading, empty or
 * error states. The activity is the view half of SaleMainContract: SaleMainPresenter issues the
 * requests and calls the display* overrides, which fill SaleMainDataSet. Pandora binds that data
 * set to RvAdapter2, which is wrapped by HeaderFooterAdapter and then by LoadMoreSupport. Popups,
 * the drawer and search results push conditions back into the presenter, and isDisplayPopup keeps
 * the app bar collapsed while a popup is open. getIntentInfo must fill the intent fields and
 * initView must create the presenter and list plumbing before initData and initListener use them.
 */
package com.ralrarix.motorfans.modules.carbarn.sale

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.maps.model.LatLng
import com.zenderen.android.framework.DataBindingActivity
import com.zenderen.android.ui.StateView
import com.zenderen.android.util.OnSingleClickListener
import com.zenderen.base.HeaderFooterAdapter
import com.zenderen.base.LoadMoreLayout
import com.zenderen.base.LoadMoreSupport
import com.google.android.material.appbar.AppBarLayout
import com.fenrovio.libdataanalysis.ctr.CtrRecyclerPresenter
import com.ralrarix.motorfans.MyApplication
import com.ralrarix.motorfans.business.ad.vh.AdBannerListItemInteract
import com.ralrarix.motorfans.business.ad.vh.AdBannerListVHCreator
import com.ralrarix.motorfans.business.ad.vh.AdBannerListVO2
import com.ralrarix.motorfans.business.bean.AdInfoBean
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.common.base.adapter.vh.StateViewVH2
import com.ralrarix.motorfans.common.base.adapter.vh.StateViewVO2
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.common.utils.DisplayUtils
import com.ralrarix.motorfans.common.utils.Utility
import com.ralrarix.motorfans.databinding.ActivityMainSaleBinding
import com.ralrarix.motorfans.databinding.AppVhAdBannerListBinding
import com.ralrarix.motorfans.entity.base.BrandEntity
import com.ralrarix.motorfans.modules.address.mvp.ChooseProvincePresenter
import com.ralrarix.motorfans.modules.address.vovh.ChooseAddressVO2Impl
import com.ralrarix.motorfans.modules.carbarn.bean.SaleCarEntity
import com.ralrarix.motorfans.modules.carbarn.pick.bean.BaseCondition
import com.ralrarix.motorfans.modules.carbarn.pick.bean.RangeCondition
import com.ralrarix.motorfans.modules.carbarn.pick.popup.PopupFilterRbItemVO
import com.ralrarix.motorfans.modules.usedmotor.index.view.UsedMotorPricePopupWin as PricePopupWin
import com.ralrarix.motorfans.modules.carbarn.pick.popup.UserSelectLocationPopupW as SelectLocationPopupWin
import com.ralrarix.motorfans.modules.carbarn.pick.vo.IdConditionWrapper
import com.ralrarix.motorfans.modules.carbarn.sale.coupons.SaleCouponsDetailActivity
import com.ralrarix.motorfans.modules.carbarn.sale.detail.SaleCarDetailActivity
import com.ralrarix.motorfans.modules.carbarn.sale.dialog.SaleMainSortPopup
import com.ralrarix.motorfans.modules.carbarn.sale.drawer.BrandAndTypeConfirmListener
import com.ralrarix.motorfans.modules.carbarn.sale.drawer.BrandAndTypeSelectPresenter
import com.ralrarix.motorfans.modules.carbarn.sale.search.SaleSearchActivity
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleMainFilterView
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleMoreRecSectionVHCreator
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleMoreRecSectionVO2
import com.ralrarix.motorfans.modules.carbarn.widget.MotorHotSameNewCarItemInteract
import com.ralrarix.motorfans.modules.carbarn.widget.MotorHotSameNewCarVHCreator
import com.ralrarix.motorfans.modules.carbarn.widget.MotorHotSameNewCarVO2
import com.ralrarix.motorfans.modules.ctr.NormalCtrCollectListener
import com.ralrarix.motorfans.modules.global.Divider
import com.ralrarix.motorfans.modules.home.moment.bean.LatAndLonEntity
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.milero.log.time.TimeDataManager
import com.sankuai.waimai.router.Router
import com.sankuai.waimai.router.common.DefaultUriRequest
import kotlinx.android.synthetic.main.activity_main_sale.*
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.tracker.BuryPoint
import osp.leobert.android.tracker.BuryPointContextWrapper
import osp.leobert.android.tracker.pager.PagerChainTracker
import com.ralrarix.motorfans.burylog.BuryPointFactory
import com.ralrarix.motorfans.R
import java.util.Collections

/**
 * The display* overrides are the contract callbacks through which SaleMainPresenter, created in
 * initPresenter with this activity as its view, hands results back; every other method either
 * wires widgets or forwards user choices to that presenter.
 */
@Deprecated(message = "3.19.0 替换为新页面", replaceWith = ReplaceWith(expression = "NewMotorSaleStubActivity",imports = ["com.ralrarix.motorfans.modules.newcar"]))
class SaleMainActivity : DataBindingActivity<ActivityMainSaleBinding>() ,
    SaleMainContract.View {

    /**
     * Reads the current city before applyLocationInfo overwrites selectLocationInfo.city, so the
     * tracked event carries both the old and the new city. Both the location popup callback and
     * onLocationChane come through here.
     */
    private fun onCityChangedTo(province:String,city: String, cityLatLng: LatLng?) {
        val currentCity = saleMainPresenter.selectLocationInfo.city
        applyLocationInfo(province, city, cityLatLng)
        MotorLogManager.track("A_40317001765",
            Pair("currentCity",currentCity),
            Pair("SwitchCity",city),
            Pair("pageId","P_40317")
            )
    }

    /**
     * Every bury point raised from this activity's own context gets an empty extra-data list.
     */
    override fun createBuryPointContext(): BuryPointContextWrapper {
        return object :BuryPointContextWrapper(){
            override fun createContextDataInternal(pointKey: String?):List<Pair<String, String>> {
                return Collections.emptyList()
            }

        }
    }

    /**
     * A single holder is built once and has a detached FrameLayout as its parent. showStateView
     * adds its itemView as a list footer and removeFooterState removes that same view, so both
     * must keep using this one instance.
     */
    private val stateViewHolder : AbsViewHolder2<StateViewVO2> by lazy {
        StateViewVH2.Creator2(-1, -1).createViewHolder(FrameLayout(context))
    }

    /**
     * Built once and reused: displayBannerInfo rebinds it and moves its itemView in and out of
     * vTopLL rather than creating a new banner view per response.
     */
    private val adBannerHolder : DataBindingViewHolder<AdBannerListVO2, AppVhAdBannerListBinding> by lazy {
        AdBannerListVHCreator(
            AdBannerListItemInteract.Impl(),
            listOf(0, 0, 0, 0),
            listOf(14, 17, 14, 0)
        )
            .createViewHolder(FrameLayout(context))
    }

    /**
     * Created with the activity; its views and confirm callback are attached in initPresenter, so
     * drawer calls need initPresenter to have run.
     */
    private val brandTypePresenter: BrandAndTypeSelectPresenter = BrandAndTypeSelectPresenter()

    /**
     * These three lateinit fields are assigned in initView and initPresenter; touching them
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var headerFooterAdapter: HeaderFooterAdapter<*>
    private lateinit var saleMainPresenter: SaleMainPresenter
    private lateinit var loadMoreSupport: LoadMoreSupport

    /**
     * Stays null until initView builds it over the recycler view, which is why the item click
     * reaches it with a safe call.
     */
    private var ctrPresenter: CtrRecyclerPresenter? = null

    private var pricePopup: PricePopupWin? = null
    private var locationPopup: SelectLocationPopupWin? = null
    private var saleMainSortPopup: SaleMainSortPopup? = null

    /**
     * The active price range. The price popup sets it and a group 2 top condition replaces it; a
     * price cancel or a city change clears it. The popup's dismiss listener reads it to label tab
     * 2, and displayPricePopup passes it back to the popup.
     */
    private var priceCondition: RangeCondition? = null
    /**
     * Set only by group 3 top conditions and cleared on a city change; nothing else in this class
     * reads it.
     */
    private var groupThreeCondition: RangeCondition? = null

    /**
     * True from the moment a filter popup is shown until its dismiss listener runs.
     * displayBannerInfo and displayAdImg read it to keep the app bar collapsed while a popup is
     * showing.
     */
    private var isDisplayPopup = false
    /**
     * Makes the first-page filter tracking in displayFilterCarList fire once per activity
     * instance, not once per filter change.
     */
    private var hasTrackedFilterData = false

    private var intentGoodsId: String? = null
    private var intentLocation: LatAndLonEntity? = null

    /**
     * The show is posted 200 ms later through the filter view, after the app bar collapse
     * requested by the tab click. The flag and the shadow overlay are raised together here and
     * lowered together in the popup's dismiss listener.
     */
    override fun displayCityPopup() {

        vSaleMainFilter.postDelayed({
            vSaleMainFilter?.let {
                this@SaleMainActivity.isDisplayPopup = true
                this@SaleMainActivity.locationPopup?.showAsDropDown(it)
                vShadowView?.visibility = View.VISIBLE
            }
        }, 200)
    }

    /**
     * The data set is created on first access; getDataSet2 is the accessor used everywhere else.
     */
    private val dataSet = lazy { SaleMainDataSet() }

    private fun getDataSet2(): SaleMainDataSet = dataSet.value

    /**
     * Tells the presenter about the new city with a false flag and writes the city name into the
     * filter bar's second tab.
     */
    override fun displayLocationInfo(city: String) {
        saleMainPresenter.updateCityData(city,false)
        vSaleMainFilter.setSecondInfo(city)
    }

    /**
     * The current priceCondition goes to the popup with the show call, so a range chosen earlier,
     * or one set from a top condition, is what the popup receives.
     */
    override fun displayPricePopup() {
        vSaleMainFilter.postDelayed({
            vSaleMainFilter?.run {
                this@SaleMainActivity.isDisplayPopup = true
                pricePopup?.showAsDropDown(this@run, priceCondition, null, "1")
                vShadowView?.visibility = View.VISIBLE
            }
        }, 200)

    }

    /**
     * The popup gets the presenter's "sort" entry, or "9" when none is stored. "9" is also the
     * value the sort listeners below treat as the default label.
     */
    override fun displayMainSortPopup() {
        vSaleMainFilter.postDelayed({
            vSaleMainFilter?.run {
                isDisplayPopup = true
                saleMainSortPopup?.showAsDropDown(this, saleMainPresenter.otherFilterMap["sort"] ?: "9")
                vShadowView?.visibility = View.VISIBLE
            }
        }, 200)
    }

    /**
     * Four outcomes are possible. An empty page on an empty list shows the empty state and turns
     * load-more off. An empty page after earlier rows marks no more. A non-empty page 1 first adds
     * a zero filter-count row and a section header. Every non-empty page appends its rows.
     * Example: page 1 with 8 cars adds count row, header and 8 rows.
     */
    override fun displayInScopeCarList(list: List<SaleCarEntity>, page: Int) {
        removeFooterState()
        if (list.isEmpty()) {
            if (getDataSet2().isCarListEmpty()) {
                getDataSet2().clearCarStyleList()
                // empty state
                showStateView(2)
                loadMoreSupport.enable(false)
            } else {
                loadMoreSupport.setNoMore()
            }
        } else {
            loadMoreSupport.enable(true)

            if (page == 1) {
                getDataSet2().addFilterCnt(0, true)
                getDataSet2().add(SaleMoreRecSectionVO2.Impl())
            }
            getDataSet2().addCarStyleList(list,1)
            loadMoreSupport.endLoadMore()
        }
    }

    /**
     * A failure on a later page keeps the rows already shown and offers retry in the load-more
     * footer. A failure on page 1 switches the footer to the error state, and its retry clears the
     * list before fetching again.
     */
    override fun displayInScopeCarError(page: Int) {
        if (page != 1) {
            loadMoreSupport.showError(LoadMoreLayout.OnRetryClickListener {
                saleMainPresenter.fetchInScopeCarList()
            })
        } else {
            emptyStateVO.setOnRetryClickListener {
                getDataSet2().clearCarStyleList()
                saleMainPresenter.fetchInScopeCarList()
            }
            // error state
            showStateView(1)
        }
    }

    /**
     * When the recommendation list is empty and nothing is shown yet, load-more is turned off and
     * the in-scope list is fetched next, so displayInScopeCarList decides whether the empty state
     * appears. Page 1 with results adds only a section header, with no count row.
     */
    override fun displayMoreRecCarList(list: List<SaleCarEntity>, page: Int) {
        removeFooterState()
        if (list.isEmpty()) {
            if (getDataSet2().isCarListEmpty()) {
                loadMoreSupport.enable(false)
                saleMainPresenter.fetchInScopeCarList()
            } else {
                loadMoreSupport.setNoMore()
            }
        } else {
            loadMoreSupport.enable(true)
            if (page == 1) {
                getDataSet2().add(SaleMoreRecSectionVO2.Impl())
            }
            getDataSet2().addCarStyleList(list, 1)
            loadMoreSupport.endLoadMore()
        }
    }

    /**
     * The full error state appears only when page 1 fails with nothing listed; any other failure,
     * including page 1 after in-scope rows exist, shows the load-more footer retry.
     */
    override fun displayMoreRecCarError(page: Int) {
        if (page == 1 && getDataSet2().isCarListEmpty()) {
            getDataSet2().clearCarStyleList()
            emptyStateVO.setOnRetryClickListener {
                saleMainPresenter.fetchMoreRecCarList()
            }
            showStateView(1)
        } else
            loadMoreSupport.showError(LoadMoreLayout.OnRetryClickListener {
                saleMainPresenter.fetchMoreRecCarList()
            })

    }

    /**
     * Page 1 clears earlier results and adds a count row built from total and data before the
     * rows. Load-more stays on only when a page brings at least 20 items: 20 leaves it on, while
     * 12 turns it off, on any page.
     */
    override fun displayFilterCarList(total: Int, data: List<SaleCarEntity>, page: Int) {
        removeFooterState()
        if (page == 1) {
            getDataSet2().clearCarStyleList()
            getDataSet2().addFilterCnt(total, false,data)

            if (!hasTrackedFilterData) {
                // Both reports carry the same location and total count, taken from
                // actionLocationInfo instead of the selected city.
                PagerChainTracker.pressData(this, arrayListOf(
                    Pair.create("location", saleMainPresenter.actionLocationInfo.city),
                    Pair.create("lenList", "$total"))
                )
                PagerChainTracker.manualReport()

                TimeDataManager.getInstance().setTimePointData(context, "D_40317",
                    arrayOf(Pair.create("location", saleMainPresenter.actionLocationInfo.city), Pair.create("lenList", "$total")));
                hasTrackedFilterData = true
            }
        }
        getDataSet2().addCarStyleList(data, 0)
        loadMoreSupport.endLoadMore()
        loadMoreSupport.enable(data.size >= 20)
    }

    /**
     * The page 1 retry also refetches the banner when the header adapter has no header views, the
     * same rule as the default retry in initListener.
     */
    override fun displayFilterCarError(page: Int) {
        if (page == 1) {
            getDataSet2().clearCarStyleList()
            emptyStateVO.setOnRetryClickListener {
                if (headerFooterAdapter.headerViewsCount == 0) {
                    saleMainPresenter.fetchBannerInfo()
                }
                saleMainPresenter.fetchSaleCarList()
            }
            showStateView(1)
        } else
            loadMoreSupport.showError(
                LoadMoreLayout.OnRetryClickListener {
                    saleMainPresenter.fetchSaleCarList()
                }
            )
    }

    /**
     * When there is no data, the banner view is taken out of the top layout. Otherwise the view is
     * removed before being re-added, because Android's addView throws when a view still has a
     * parent, and index 1 puts it after vTopLL's first child. The tracked id comes from the first
     * ad, which exists because the list was checked to be non-empty.
     */
    override fun displayBannerInfo(data: List<AdInfoBean>?) {
        if (data.isNullOrEmpty()) {
            vTopLL.removeView(adBannerHolder.itemView)
        } else {
            val adVO=AdBannerListVO2.Impl("52",data)
            adBannerHolder.setData(adVO)
            vTopLL.removeView(adBannerHolder.itemView)
            vTopLL.addView(adBannerHolder.itemView, 1)

            MotorLogManager.track("A_10029001582",Pair.create("id",data.get(0).id))
        }
        // Collapses without animation when a popup is open.
        if (isDisplayPopup) vAppBarLayout.setExpanded(false, false)
    }

    override fun displayAdImg() {
        if (isDisplayPopup) vAppBarLayout.setExpanded(false, false)
    }

    /**
     * Registers handlers on views and on loadMoreSupport, saleMainPresenter and emptyStateVO, so
     * it needs initView to have assigned them first.
     */
    override fun initListener() {
        binding?.vBackIV?.setOnClickListener(object :OnSingleClickListener(){
            override fun onClicked(v: View?) {
                finish()
            }
        })

        loadMoreSupport.setOnLoadMoreListener {
            saleMainPresenter.loadMore()
        }

        // This is the default retry; each display*Error method replaces it with its own retry
        // while its error state is shown.
        emptyStateVO.setOnRetryClickListener {
            if (headerFooterAdapter.headerViewsCount == 0) {
                saleMainPresenter.fetchBannerInfo()
            }
            saleMainPresenter.fetchSaleCarList()
        }

        // Tab indexes match the displayTab calls elsewhere: 0 sort, 1 city, 2 price, 3 brand and
        // type filter. Each click first collapses the app bar without animation.
        vSaleMainFilter.setOnItemClickListener(object :SaleMainFilterView.OnItemClickListener{
            override fun onFirstItemClick() {
                vAppBarLayout.setExpanded(false, false)
                displayMainSortPopup()
            }

            override fun onSecondItemClick() {
                vAppBarLayout.setExpanded(false, false)
                displayCityPopup()
            }

            override fun onThirdItemClick() {
                vAppBarLayout.setExpanded(false, false)
                displayPricePopup()
                MotorLogManager.track("A_XCG0317002021")
            }

            override fun onFourthItemClick() {
                vAppBarLayout.setExpanded(false, false)
                // Passes the selected city, the selected province and the presenter condition
                // stored under key 0 into the drawer.
                brandTypePresenter.openDrawerLayout(saleMainPresenter.selectLocationInfo.city,
                        saleMainPresenter.selectLocationInfo.province,
                        saleMainPresenter.conditionMap[0])
            }

        })

        // The compact top search bar appears once the app bar has scrolled at least 44 dp. At 3x
        // density that is 132 px, so an offset of -150 shows it and -100 hides it.
        vAppBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            if (Math.abs(i) >= Utility.dip2px(44f)) {
                vTopSearch.visibility = View.VISIBLE
            } else {
                vTopSearch.visibility = View.GONE
            }
        })

        includeSearch.setOnClickListener(object :OnSingleClickListener(){
            override fun onClicked(v: View?) {
                saleMainPresenter.trackWrapper("A_XCG0317001855")
                SaleSearchActivity.startActivity(context,saleMainPresenter.selectLocationInfo)
            }
        })
        // Clearing passes an empty key to the presenter and restores the hint text and hidden
        // close button that onActivityResult changed.
        includeSearch.findViewById<LinearLayout>(R.id.vCloseIV).setOnClickListener {

            includeSearch.findViewById<LinearLayout>(R.id.vCloseIV).visibility = View.GONE
            includeSearch.findViewById<TextView>(R.id.vSearchTV).text = "搜索品牌车型"
            saleMainPresenter.addSearchKey("")

        }
        vTopSearch.setOnClickListener(object :OnSingleClickListener(){
            override fun onClicked(v: View?) {
                saleMainPresenter.trackWrapper("A_XCG0317001855")
                SaleSearchActivity.startActivity(context,saleMainPresenter.selectLocationInfo)
            }
        })

        // Only the closed event is used: closing the drawer without pressing its confirm button is
        // tracked as a separate event.
        drawer_layout.addDrawerListener(object : DrawerLayout.DrawerListener{
            override fun onDrawerStateChanged(newState: Int) {}

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

            override fun onDrawerOpened(drawerView: View) {}

            override fun onDrawerClosed(drawerView: View) {
                if (!brandTypePresenter.isClickConfirmBtn)
                    MotorLogManager.track("A_XCG0317002022", Pair.create("tag", "筛选"))
            }
        })
    }

    /**
     * The loading state goes up first. Intent values are injected next, so the presenter already
     * holds the goods id and location when initData starts loading.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // loading state
        showStateView(4)

        intentGoodsId?.let {
            saleMainPresenter.injectCarInfo(it)
        }

        intentLocation?.let {
            saleMainPresenter.injectIntentLocationInfo(it)
        }

        saleMainPresenter.initData()
        MotorLogManager.track("A_XCG0317002023")
    }

    /**
     * initPresenter must run first because the adapter setup and the top-condition calls below use
     * saleMainPresenter.
     */
    override fun initView() {
        initPresenter()
        stateView = StateView.bind(this.container)
        showLoadingView()

        // Tracking picks its event from businessType, with 0 versus any other value. For
        // new-car-type entities, car_id and order_price use carId and subsidy; for others, goodsId
        // and couponPrice. Navigation is decided separately by vo.isNewCarType: the car detail
        // page opens by carId, and the coupon detail page by goodsId and itemId.
        getDataSet2().registerDVRelation(MotorHotSameNewCarVO2.Impl::class.java, MotorHotSameNewCarVHCreator(
            object : MotorHotSameNewCarItemInteract {
                override fun onItemClick(vo: MotorHotSameNewCarVO2) {
                    context?.apply {
                        if(vo.businessType==0) {
                            MotorLogManager.track(
                                "A_40317001762",
                                Pair("car_id", if (vo.saleCarEntity.isNewCarType) vo.saleCarEntity.carId.toString() else vo.saleCarEntity.goodsId),
                                Pair("car_price",  vo.saleCarEntity.goodPrice),
                                Pair("subsidy", vo.saleCarEntity.subsidy),
                                Pair.create("location", saleMainPresenter.actionLocationInfo.city),
                                Pair.create("city", saleMainPresenter.selectLocationInfo.city),
                                Pair.create("ifcoupon",if (vo.saleCarEntity.isNewCarType) "0" else "1"),
                                Pair.create("order_price", if (vo.saleCarEntity.isNewCarType) vo.saleCarEntity.subsidy else vo.saleCarEntity.couponPrice)
                            )
                        }else{
                            MotorLogManager.track("A_XCG0317001864",
                                Pair("car_id",  vo.saleCarEntity.goodsId),
                                Pair("car_price",  vo.saleCarEntity.goodPrice),
                                Pair("subsidy", vo.saleCarEntity.subsidy),
                                Pair.create("location", saleMainPresenter.actionLocationInfo.city),
                                Pair.create("city", saleMainPresenter.selectLocationInfo.city),
                                Pair.create("ifcoupon",if (vo.saleCarEntity.isNewCarType) "0" else "1"),
                                Pair.create("order_price", if (vo.saleCarEntity.isNewCarType) vo.saleCarEntity.subsidy else vo.saleCarEntity.couponPrice)
                            )
                        }

                        ctrPresenter?.onCtrClick(vo.convertCtr())
                        if (vo.isNewCarType) {
                            SaleCarDetailActivity.startActivity(this, vo.saleCarEntity.carId.toString(), saleMainPresenter.selectLocationInfo)
                        } else {
                            SaleCouponsDetailActivity.startActivity(this, vo.saleCarEntity.goodsId, saleMainPresenter.selectLocationInfo, vo.saleCarEntity.itemId)
                        }

                    }
                }

            }
        ))
        getDataSet2().registerDVRelation(SaleMoreRecSectionVO2.Impl::class.java, SaleMoreRecSectionVHCreator())
        getDataSet2().registerDVRelation(StateViewVO2.Impl::class.java, StateViewVH2.Creator2(-1, -2))

        // Adapter chain from inner to outer: RvAdapter2 over the data set, Pandora forwarding data
        // set changes to it, HeaderFooterAdapter for the state footer, then LoadMoreSupport. The
        // recycler view gets the outermost adapter.
        val adapter = RvAdapter2<Any>(getDataSet2())
        Pandora.bind2RecyclerViewAdapter(getDataSet2().dataSet, adapter)
        recyclerView.layoutManager = LinearLayoutManager(context)
        headerFooterAdapter = HeaderFooterAdapter(adapter)

        loadMoreSupport = LoadMoreSupport.attachedTo(recyclerView).withAdapter(headerFooterAdapter)
        saleMainPresenter.bindLoadMoreSupport(loadMoreSupport)
        recyclerView.adapter = loadMoreSupport.adapter
        // A null item animator turns off change animations.
        recyclerView.itemAnimator = null

        // The collect listener reads the data set through a lambda, so click-through tracking sees
        // the list as it is at collection time.
        ctrPresenter = CtrRecyclerPresenter(recyclerView, NormalCtrCollectListener({ getDataSet2().dataSet }), "P_40317", "A_XCG0317001813")

        initFilterPopups()

        // No divider is drawn on section header rows or state rows, on the row just before a
        // section header, or at position == count, the first slot past the data set where the
        // footer sits.
        recyclerView.addItemDecoration(Divider.generalRvDividerM14(context, 1, object : Divider.IgnoreDelegate {
            override fun isIgnore(position: Int): Boolean {
                return getDataSet2().getDataByIndex(position) is SaleMoreRecSectionVO2.Impl
                        || getDataSet2().getDataByIndex(position) is StateViewVO2.Impl
                        || getDataSet2().getDataByIndex(position+1) is SaleMoreRecSectionVO2.Impl   //分组标题前一行不画分割线
                        || position == getDataSet2().count
            }

        }))

        saleMainPresenter.initTopConditions(vTopConditionRV, vAppBarLayout, priceCondition)
        saleMainPresenter.initTopAdImgs(vTopImgRV)
    }

    /**
     * 初始化筛选栏的价格、城市、排序popup
     */
    private fun initFilterPopups() {
        // Price dismiss logic: tab 2 shows the condition's displayText, or "价格" if that text is
        // null, while a condition exists, and is reset to "价格" once none is set.
        pricePopup = PricePopupWin(context, "1", true)
        pricePopup?.setOnDismissListener {
            isDisplayPopup = false
            vShadowView?.visibility = View.GONE
            priceCondition?.apply {
                vSaleMainFilter.displayTab(2, this.displayText ?: "价格")
            }?: vSaleMainFilter.unDisplayTab(2, "价格")

        }
        pricePopup?.setOnPriceChangedListener(object : PricePopupWin.OnPriceChangedListener {
            // Only RangeCondition items act, through the visitor. The range is copied into a fresh
            // price condition with the same key, min and max, and handed to the presenter.
            // Dismissing afterwards fires the dismiss listener, which relabels tab 2 from the new
            // priceCondition.
            override fun onSelect(popupWindow: PopupWindow, old: PopupFilterRbItemVO?, now: PopupFilterRbItemVO) {
                now.accept(object : PopupFilterRbItemVO.Visitor {
                    override fun visit(rangeCondition: RangeCondition) {
                        dataSet.value.trackWithPriceSelect = rangeCondition.displayText
                        priceCondition = RangeCondition.price(rangeCondition.getKey(), rangeCondition.getMin(), rangeCondition.getMax())
                        saleMainPresenter.addCondition(priceCondition)
                    }
                })

                popupWindow.dismiss()
            }

            // The local price state is cleared before dismiss so the dismiss listener resets tab
            // 2; the presenter then drops the cancelled condition.
            override fun onCancel(popupWindow: PopupWindow, canceled: PopupFilterRbItemVO?) {
                priceCondition = null
                dataSet.value.trackWithPriceSelect = null
                popupWindow.dismiss()
                saleMainPresenter.removeCondition(canceled as BaseCondition)
            }
        })

        // The popup is 465 dp tall. Its bury context maps "hot_city_click" to a single point and
        // adds a pageId pair for that point only. Every other key goes through the default mapping
        // with no extra data.
        locationPopup = SelectLocationPopupWin(context, null, -1, Utility.dip2px(465f), object : BuryPointContextWrapper() {
            override fun createContextDataInternal(pointKey: String?): List<Pair<String, String>>? {
                when (pointKey) {
                    "A_ERSC0307002338" -> {
                        return mutableListOf(Pair.create("pageId", "P_40317"))
                    }
                }
                return null
            }

            override fun transferKeyInternal(original: String?): Set<BuryPoint> {
                return original?.let {
                    when (it) {
                        "hot_city_click" -> mutableSetOf(BuryPointFactory.normal("A_ERSC0307002338"))
                        else -> super.transferKeyInternal(it)
                    }
                } ?: super.transferKeyInternal(original)
            }
        })
        locationPopup?.setOnDismissListener {
            isDisplayPopup = false
            vShadowView?.visibility = View.GONE
        }
        // A chosen city goes through onCityChangedTo, with an empty province when the chosen item
        // has no province name.
        locationPopup?.addOnCityChooseCallBack {
            onCityChangedTo(it.getCityProvinceName()?:"", it.name, it.latLng)
        }

        saleMainSortPopup = SaleMainSortPopup(context)
        saleMainSortPopup?.setOnDismissListener {
            isDisplayPopup = false
            vShadowView?.visibility = View.GONE
            // On dismiss the sort tab returns to its default label only when the selected sortBy
            // is "9". Any other choice shows the choice's name.
            saleMainSortPopup?.apply {
                if (this.selectSort.sortBy == "9") {
                    vSaleMainFilter.unDisplayTab(0, "智能排序")
                } else {
                    vSaleMainFilter.displayTab(0, this.selectSort.name)
                }
            }
        }
        // The tab label is updated at once, each known sortBy value is tracked with its own event
        // and any other value is tracked with none, and then the presenter applies the sort.
        saleMainSortPopup?.setMCallBack {
            if (it.sortBy == "9") {
                vSaleMainFilter.unDisplayTab(0, "智能排序")
            } else {
                vSaleMainFilter.displayTab(0, it.name)
            }
            when (it.sortBy) {
                "9" -> MotorLogManager.track("A_XCG0317002023")
                "2" -> MotorLogManager.track("A_XCG0317002024")
                "3" -> MotorLogManager.track("A_XCG0317002025")
                "4" -> MotorLogManager.track("A_XCG0317002026")
                "5" -> MotorLogManager.track("A_XCG0317002027")

            }
            saleMainPresenter.addSortBy(it.sortBy)
        }
    }

    /**
     * Turns off load-more and sets the shared state object's state. The empty-list message is
     * applied only for state 2. The holder is then rebound, its view added as footer and the whole
     * adapter notified. The display* methods remove the footer first so the same view is not
     * stacked.
     */
    private fun showStateView(@StateView.State state: Int) {
        loadMoreSupport.enable(false)
        emptyStateVO.state = state

        if (state == 2) {
            emptyStateVO.msg = context.getString(R.string.hint_sale_empty)
        }

        stateViewHolder.setData(emptyStateVO)

        headerFooterAdapter.addFooterView(stateViewHolder.itemView)
        headerFooterAdapter.notifyDataSetChanged()
    }

    /**
     * Removes the state footer added by showStateView; display* results call this before adding
     * rows.
     */
    private fun removeFooterState() {
        headerFooterAdapter.removeFooterView(stateViewHolder.itemView)
    }

    /**
     * Builds the presenter with this view and binds the drawer. On confirm, tab 3 is highlighted
     * when either the brand list or the type list has entries, and both lists go to the presenter.
     */
    override fun initPresenter() {
        saleMainPresenter = SaleMainPresenter(this)
        brandTypePresenter.bindView(view_drawer_root, drawer_layout, drawer_recycler_view, drawer_button, object : BrandAndTypeConfirmListener {
            override fun confirmed(brandList: List<BrandEntity>, typeList: List<IdConditionWrapper>) {
                if (brandList.isEmpty() && typeList.isEmpty()) {
                    vSaleMainFilter.unDisplayTab(3, "筛选")
                }else {
                    vSaleMainFilter.displayTab(3, "筛选")
                }
                saleMainPresenter.addBrandAndTypeInfo(brandList, typeList)
            }
        })
    }


    /**
     * A missing router extra counts as true. On the router path, a missing city returns early with
     * only the goods id read, leaving intentLocation null. Lat and lon fall back to the default
     * city when absent; if either fails to parse, both use the defaults, so lat "null" with a
     * valid lon still gives default coordinates for both.
     */
    override fun getIntentInfo() {
        super.getIntentInfo()
        // fromRouter lives in the companion object, so the value read here is shared by every
        // instance of this activity.
        fromRouter = intent.getBooleanExtra(EXTRA_ROUTER,true)
        if (fromRouter) {
            intentGoodsId = intent.getStringExtra(EXTRA_GOODS_ID)
            val city = intent.getStringExtra(EXTRA_CITY)
            val province=intent.getStringExtra(EXTRA_PROVINCE)
            val lat=intent.getStringExtra(EXTRA_LAT)
            val lon=intent.getStringExtra(EXTRA_LON)

            if(city.isNullOrEmpty()){
                return
            }

            val latAndLonEntity = LatAndLonEntity()
            latAndLonEntity.city = city
            latAndLonEntity.province = province
            try {
                latAndLonEntity.lat = lat?.toDouble() ?: LatAndLonEntity.getDefaultCityInfo().lat
                latAndLonEntity.lon = lon?.toDouble() ?: LatAndLonEntity.getDefaultCityInfo().lon
            }catch (e:Exception){
                latAndLonEntity.lat  = LatAndLonEntity.getDefaultCityInfo().lat
                latAndLonEntity.lon =  LatAndLonEntity.getDefaultCityInfo().lon
            }

            this.intentLocation=latAndLonEntity
        }else{
            // The non-router path uses different extra keys and expects the location as a
            // parcelable entity.
            intentGoodsId = intent.getStringExtra(EXTRA_GOOD_ID)
            intentLocation = intent.getParcelableExtra(EXTRA_LAT_LNG)
        }
    }

    /**
     * Order matters: the loading dialog appears, load-more is reset, and the presenter's selected
     * location is rewritten before its page is reset and the banner and image ads are refetched. A
     * null LatLng keeps the previous coordinates. Local price and group 3 conditions, the drawer
     * selection and the filter bar are cleared next, and displayLocationInfo passes the city to
     * the presenter.
     */
    private fun applyLocationInfo(province:String, city: String, cityLatLng: LatLng?) {
        showLoadingDialog()

        loadMoreSupport.reset()

        saleMainPresenter.selectLocationInfo.city = city
        saleMainPresenter.selectLocationInfo.province = province

        cityLatLng?.let {
            saleMainPresenter.selectLocationInfo.lon = it.longitude
            saleMainPresenter.selectLocationInfo.lat = it.latitude
        }

        saleMainPresenter.resetPage()
        saleMainPresenter.fetchBannerInfo()

        saleMainPresenter.setHasRequestAd(true)
        saleMainPresenter.fetchImgAds()

        priceCondition = null
        groupThreeCondition = null

        displayLocationInfo(city)
        brandTypePresenter.clearSelected()
        vSaleMainFilter.reset()
        MotorLogManager.track("A_XCG0317002023")
    }

    /**
     * Group 2 becomes the price condition and labels tab 2. Group 3 is only stored. Group 10
     * clears the drawer selection and resets tab 3 with an empty label. All other groups are
     * ignored here.
     */
    override fun notifyTopConditionClick(condition: BaseCondition) {
        when {
            2 == condition.groupIndex -> {
                priceCondition = condition as RangeCondition?
                vSaleMainFilter.displayTab(2, (priceCondition as RangeCondition).displayText)
            }
            3 == condition.groupIndex -> {
                groupThreeCondition = condition as RangeCondition?
            }
            10 == condition.groupIndex ->{
                brandTypePresenter.clearSelected()
                vSaleMainFilter.unDisplayTab(3, "")
            }
        }
    }

    /**
     * Only search results with data are handled, and resultCode is not checked. An empty key
     * returns early and keeps the current search. Otherwise the key is shown, the close button is
     * revealed and the key goes to the presenter.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SaleSearchActivity.REQUEST_CODE && data != null) {
            val searchKey = data.getStringExtra("s_k")
            if (searchKey.isNullOrEmpty()) {
                return
            }
            includeSearch.findViewById<TextView>(R.id.vSearchTV).text = searchKey
            includeSearch.findViewById<LinearLayout>(R.id.vCloseIV).visibility = View.VISIBLE
            saleMainPresenter.addSearchKey(searchKey)
        }
    }

    /**
     * Presenter and data set are torn down before the base class finishes destroying the activity.
     */
    override fun onDestroy() {
        saleMainPresenter.onDestroy()
        getDataSet2().onDestroy()
        super.onDestroy()
    }

    /**
     * 列表底部的状态视图数据
     */
    private val emptyStateVO: StateViewVO2.Impl by lazy {
        StateViewVO2.Impl(4, -1, DisplayUtils.convertDpToPx(MyApplication.getInstance(), 400f)).apply {
            this.emptyLayout = R.layout.sale_empty_view
        }
    }


    /**
     * Left empty, so no bury point context is bound here beyond createBuryPointContext.
     */
    override fun bindBuryPointContext() {}

    override fun setContentViewId(): Int= R.layout.activity_main_sale

    /**
     * The same location is saved as both arguments of the history entry before following the same
     * city-change path as the popup.
     */
    override fun onLocationChane(location: ChooseAddressVO2Impl) {
        ChooseProvincePresenter.saveHistory(location,location,1)

        onCityChangedTo(location.getCityProvinceName()?:"", location.name, location.latLng)

    }

    /**
     * Extra keys for the router path and the non-router path differ, and getIntentInfo reads
     * whichever set fromRouter selects.
     */
    companion object {
        private var fromRouter=true
        private const val EXTRA_GOOD_ID = "good_id"
        private const val EXTRA_LAT_LNG = "lat_lng"
        const val REQUEST_CODE_GPS = 1002


        private const val EXTRA_ROUTER = "router"
        private const val EXTRA_GOODS_ID = "goodsId"
        private const val EXTRA_CITY = "city"
        private const val EXTRA_PROVINCE = "province"
        private const val EXTRA_LAT = "lat"
        private const val EXTRA_LON = "lon"
         /**
          * Starts the "/new-car/home" route with no extras.
          */
         fun startActivity(context: Context) {
            val uri = "/new-car/home"
            Router.startUri(context, uri)
        }

        /**
         * History is saved from cityName and provinceName, but the extras come from latAndLon.
         * When latAndLon is null, city and province are null and lat and lon are the string
         * "null", so getIntentInfo on the receiving side returns early without a location.
         */
        fun startActivity(context: Context, cityName: String,provinceName: String,latAndLon: LatAndLonEntity?) {
            ChooseProvincePresenter.saveHistory(ChooseAddressVO2Impl.Builder().createProvince(provinceName,"","","'"),
                ChooseAddressVO2Impl.Builder().createCity(cityName,provinceName,latAndLon?.lat.toString(),latAndLon?.lon.toString()),1)

            val uri = "/new-car/home"
            val request = DefaultUriRequest(context, uri)
            request.putExtra(EXTRA_CITY,latAndLon?.city)
            request.putExtra(EXTRA_PROVINCE,latAndLon?.province)
            request.putExtra(EXTRA_LAT,latAndLon?.lat.toString())
            request.putExtra(EXTRA_LON,latAndLon?.lon.toString())
            request.start()
        }


    }

}
