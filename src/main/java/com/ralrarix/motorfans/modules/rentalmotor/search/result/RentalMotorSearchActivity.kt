/*
 * Shows a paged list of motorbike search results with a five-tab filter bar (sort, location,
 * brand, price, and a conditions drawer) and a row of removable condition chips, and switches to a
 * recommendation feed once search results run out. Intent extras, popup choices and drawer choices
 * all write into presenter.requestModel or presenter.conditionsDataSet. The conditions data set's
 * listener reloads page 1, and the presenter reports back through displaysearchDetailInfo or
 * displayRecommDetailInfo, which fill the presenter's data sets bound to the RecyclerView. The
 * mutable state shared across all of this is pagingFeed, requestModel.page, selectedPriceCondition
 * and brandSelectTag. loadMore exists only after onDataSetMounted, and sortPopup and
 * drawerPresenter only after initView.
 */
package com.ralrarix.motorfans.modules.rentalmotor.search.result

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.model.LatLng
import com.zenderen.android.framework.CommonActivity
import com.zenderen.android.ui.StateView
import com.zenderen.android.util.OnSingleClickListener
import com.zenderen.base.HeaderFooterAdapter
import com.zenderen.base.LoadMoreSupport
import com.ralrarix.motorfans.MTMainActivity
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.burylog.BuryPointFactory
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.common.base.adapter.vh.StateViewVH2
import com.ralrarix.motorfans.common.base.adapter.vh.StateViewVO2
import com.ralrarix.motorfans.common.utils.ActivityCollector
import com.ralrarix.motorfans.common.utils.Utility
import com.ralrarix.motorfans.databinding.AppVhSearchConditionsBinding
import com.ralrarix.motorfans.entity.base.BrandEntity
import com.ralrarix.motorfans.modules.carbarn.bean.MotorStyleModelEntity
import com.ralrarix.motorfans.modules.carbarn.compare.MotorChooseConfig
import com.ralrarix.motorfans.modules.carbarn.compare.brand.BrandChooseActivity
import com.ralrarix.motorfans.modules.carbarn.compare.brand.entity.CarBrand
import com.ralrarix.motorfans.modules.carbarn.compare.car.MotorModelChooseActivity
import com.ralrarix.motorfans.modules.carbarn.filter.vh.MoreConditionVH
import com.ralrarix.motorfans.modules.carbarn.pick.bean.BaseCondition
import com.ralrarix.motorfans.modules.carbarn.pick.bean.ConditionVO
import com.ralrarix.motorfans.modules.carbarn.pick.bean.IdCondition
import com.ralrarix.motorfans.modules.carbarn.pick.bean.RangeCondition
import com.ralrarix.motorfans.modules.carbarn.pick.popup.PopupFilterRbItemVO
import com.ralrarix.motorfans.modules.carbarn.pick.popup.UserSelectLocationPopupW
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleMainSortItemVO2
import com.ralrarix.motorfans.modules.global.Divider
import com.ralrarix.motorfans.modules.global.OnRetryClickListener
import com.ralrarix.motorfans.modules.global.binding.setVisible
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.modules.rentalmotor.list.RentalConditionsDataSet
import com.ralrarix.motorfans.modules.rentalmotor.list.RentalDrawerPresenter
import com.ralrarix.motorfans.modules.rentalmotor.list.RmSearchConditions
import com.ralrarix.motorfans.modules.rentalmotor.search.RmSearchMiddlePageActivity
import com.ralrarix.motorfans.modules.usedmotor.ScrollController
import com.ralrarix.motorfans.modules.usedmotor.UsedMotorDetailActivity2
import com.ralrarix.motorfans.modules.usedmotor.bean.FilterItem
import com.ralrarix.motorfans.modules.usedmotor.bean.IndexHotSearchResult
import com.ralrarix.motorfans.modules.usedmotor.bean.UserMotorSearchEntity
import com.ralrarix.motorfans.modules.usedmotor.index.event.ExchangeUsedMotorCityEvent
import com.ralrarix.motorfans.modules.usedmotor.index.view.FilterTabSortPopup
import com.ralrarix.motorfans.modules.usedmotor.index.view.UsedMotorFilterView
import com.ralrarix.motorfans.modules.usedmotor.index.view.UsedMotorPricePopupWin
import com.ralrarix.motorfans.modules.usedmotor.search.widget.SearchConditionsItemInteract
import com.ralrarix.motorfans.modules.usedmotor.search.widget.SearchConditionsVHCreator
import com.ralrarix.motorfans.modules.usedmotor.search.widget.SearchConditionsVO2
import com.ralrarix.motorfans.modules.usedmotor.search.widget.UserSearchRecommendCityItemInteract
import com.ralrarix.motorfans.modules.usedmotor.search.widget.UserSearchRecommendCityVHCreator
import com.ralrarix.motorfans.modules.usedmotor.search.widget.UserSearchRecommendCityVO2
import com.ralrarix.motorfans.modules.usedmotor.search.widget.UserSecondSeachItemItemInteract
import com.ralrarix.motorfans.modules.usedmotor.search.widget.UserSecondSeachItemVHCreator
import com.ralrarix.motorfans.modules.usedmotor.search.widget.UserSecondSeachItemVO2
import com.ralrarix.motorfans.modules.usedmotor.widget.UsedMotorDrawBrandItemVO2
import com.ralrarix.motorfans.modules.usedmotor.widget.UsedMotorDrawBrandVO2
import com.ralrarix.motorfans.util.SoftInputUtil
import com.milero.log.time.TimeDataManager
import com.sankuai.waimai.router.annotation.RouterUri
import com.sankuai.waimai.router.common.DefaultUriRequest
import kotlinx.android.synthetic.main.activity_usermotor_search.*
import org.greenrobot.eventbus.EventBus
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet
import osp.leobert.android.tracker.BuryPoint
import osp.leobert.android.tracker.BuryPointContextWrapper
import osp.leobert.android.tracker.pager.PagerChainTracker
import osp.leobert.android.tracker.pager.TrackedPager

/**
 * Page reporting runs through the dummy pages that selectPager picks and onResume resumes, not
 * through this annotation's own settings.
 */
@TrackedPager(pagerPoint = "UsedMotorSearchActivity",ignore = true,autoReport = false)
@RouterUri(path = ["/used-list"])
class RentalMotorSearchActivity : CommonActivity(), RmSearchContract.View {

    /**
     * Stays null until initPricePopWindow first runs, which happens when the price tab is tapped.
     * resetPriceFilter checks for that case.
     */
    private var pricePopup: UsedMotorPricePopupWin? = null
    /**
     * Holds the price range last chosen, so the price popup can open with that range shown. It is
     * cleared by deleting the price chip, by clear-all, by a drawer confirm and by the popup's
     * cancel. It is set by intent conditions, a drawer confirm and the popup's select.
     */
    private var selectedPriceCondition: RangeCondition? = null
    private var sortPopup: FilterTabSortPopup? = null
    private var drawerPresenter: RentalDrawerPresenter? = null
    /**
     * Records which UI opened the brand or model chooser. onActivityResult reads it to send the
     * result either to the drawer (TAG_BRAND_FROM_DRAW) or straight into conditionsDataSet.
     */
    private var brandSelectTag = TAG_BRAND_FROM_POPUP
    /**
     * Filled by setRecommendBrands with hot brands, and handed to the brand chooser by
     * openBrandChoose.
     */
    private val brandList = ArrayList<BrandEntity>()
    /**
     * Assigned in onDataSetMounted. reloadFirstPage, the sort callback and the display callbacks
     * all use it, and touching it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loadMore: LoadMoreSupport
    private var scrollTopView: ImageView? = null
    private var locationPopup: UserSelectLocationPopupW? = null
    private var titleRecyclerView: RecyclerView? = null
    private var backView: ImageView? = null
    /**
     * The dummy page picked by selectPager. onResume forwards to it, so it stays null until
     * selectPager matches a known id.
     */
    private var currentPager: PagerChainTracker.Companion.DummyPage? = null
    /**
     * Created on first access. The data sets and request model read throughout this class all come
     * from this one presenter.
     */
    private val presenter by lazy { RMSearchPresent(this) }

    /**
     * Built the first time the conditions row is bound (see onDataSetMounted). It renders
     * presenter.conditionsDataSet as chips, and takes a per-chip delete callback and a clear-all
     * callback.
     */
    private val conditionsWidget by lazy {
        RmSearchConditions(this,
                presenter.conditionsDataSet,
                object : MoreConditionVH.ItemInteract {
                    // A chip that is not a BaseCondition is ignored. A brand chip also removes
                    // group 24 before the chip itself, and a price chip forgets
                    // selectedPriceCondition.
                    override fun deleteCondition(position: Int, data: ConditionVO?) {
                        (data as? BaseCondition)?.let {
                            MotorLogManager.track("A_ERSC0315002751")
                            if (BaseCondition.Group.BRAND == it.groupIndex) {
                                // Group 24 is the group onActivityResult clears whenever no model
                                // (goodId) is chosen, so a model does not outlive its brand. The
                                // false flag matches the batched edits elsewhere that end with a
                                // single notify, and here the removeCondition below is that final
                                // change.
                                presenter.conditionsDataSet.removeConditionByGroupIndex(24, false)
                            }
                            if (BaseCondition.Group.PRICE == it.groupIndex) {
                                selectedPriceCondition = null
                            }
                            presenter.conditionsDataSet.removeCondition(it)
                        }
                    }
                },
                {
                    // Clear-all drops the remembered price and reloads the first page of the
                    // search feed directly.
                    selectedPriceCondition = null
                    reloadFirstPage()
                })
    }

    // 1: paging through search results, otherwise paging through recommendations
    var pagingFeed = 1

    var type = HashMap<String, String>()
    /**
     * Passed to every presenter fetch. A retry re-runs the fetch for whichever feed pagingFeed
     * currently names, and setPage lets the retry owner set requestModel.page first.
     */
    private val retryClickListener: OnRetryClickListener = object : OnRetryClickListener {
        override fun onRetryClick() {
            if (pagingFeed == 1) {
                presenter.searchUsedMotors(this)
            } else {
                presenter.fetchRecommendUsedMotors(this)
            }
        }

        override fun setPage(page: Int) {
            presenter.requestModel.page = page
        }
    }


    companion object {
        /**
         * The two values of brandSelectTag: 0 sends chooser results into the conditions, and 1
         * sends them to the drawer.
         */
        const val TAG_BRAND_FROM_POPUP: Int = 0
        const val TAG_BRAND_FROM_DRAW: Int = 1

        /** 创建实例，并跳转到搜索结果页面  */
        fun newInstancesecond(context: Context, keyword: String) {
            // Only the keyword extra is set. readIntentExtras copies it into requestModel.keyword
            // and the search box.
            val intent = Intent(context, RentalMotorSearchActivity::class.java)
            intent.putExtra("keyword", keyword)
            context.startActivity(intent)
        }

        /**
         * Two pager points. In this class only P_10315 is selected (from initView), and P_10308 is
         * reachable through selectPager.
         */
        @TrackedPager(pagerPoint = "P_10308")
        class P_10308 : PagerChainTracker.Companion.DummyPage()

        @TrackedPager(pagerPoint = "P_10315")
        class P_10315 : PagerChainTracker.Companion.DummyPage()
    }

    /**
     * Each dummy page is created once, so selectPager and onResume always act on the same
     * instances.
     */
    private val dummyP10308 = P_10308()
    private val dummyP10315 = P_10315()

    /**
     * The tab indices line up with displayTabAsArrowDown: 0 sort, 1 location, 2 brand, 3 price,
     * and the fifth tab opens the drawer. The dropdown tabs also show vShadowView, which their
     * dismiss listeners hide again.
     */
    private fun setupFilterTabs(tabList: ArrayList<FilterItem>) {
        ll_filter.setTabList(tabList)
        ll_filter.setOnItemClickListener(object : UsedMotorFilterView.OnItemClickListener {
            override fun onClick() {
            }

            override fun onFirstItemClick() {
                sortPopup?.showAsDropDown(ll_filter)
                vShadowView?.visibility = View.VISIBLE
            }

            override fun onSecondItemClick() {
                // The soft keyboard is hidden from the search box before the location dropdown
                // opens over the list.
                SoftInputUtil.hideSoftInput(id_userml_search)
                locationPopup?.showAsDropDown(ll_filter)
                vShadowView?.visibility = View.VISIBLE
            }

            override fun onThirdItemClick() {
                // The tag can be set after the chooser starts because the result only comes back
                // later, through onActivityResult.
                openBrandChoose()
                brandSelectTag = TAG_BRAND_FROM_POPUP
                ll_filter.displayTabAsArrowDown(2)
            }

            override fun onFourthItemClick() {
                // The popup is built only on the first tap. Passing selectedPriceCondition lets it
                // mark the range already chosen.
                initPricePopWindow()
                pricePopup?.showAsDropDown(ll_filter, selectedPriceCondition)
                vShadowView?.visibility = View.VISIBLE
            }

            override fun onFiveItemClick() {
                // The drawer opens on the current conditions, and its confirm callback in
                // initListener rebuilds them.
                drawerPresenter?.openDraw(presenter.conditionsDataSet)
            }
        })
    }


    /**
     * Looks up views the rest of the class reaches through nullable fields. Each stays null if its
     * id is missing from the layout, and the ?. calls then do nothing.
     */
    override fun butterKnife2FindViewById() {
        super.butterKnife2FindViewById()
        scrollTopView = findViewById(R.id.iv_scroll_top)
        backView = findViewById(R.id.iv_menu_back)
        titleRecyclerView = findViewById(R.id.drawer_recycler_view_title)
    }

    /**
     * Binds the base stateView to the state_conl container inside the decorated root.
     */
    override fun decorRootView(rootView: View?): View {
        return super.decorRootView(rootView).apply {
            stateView = StateView.bind(findViewById<ViewGroup>(R.id.state_conl))
        }
    }

    override fun setContentViewId(): Int = R.layout.activity_usermotor_search

    /**
     * Runs from initData and again from onNewIntent. It only overwrites request fields whose
     * extras are present: a second intent without a keyword keeps the previous keyword and
     * conditions. Its last step either starts the first search or adds conditions.
     */
    private fun readIntentExtras() {
        // getString with a default yields "" for a missing key when extras exist, and the chain
        // yields null when there are no extras. The isBlank checks below treat both cases alike.
        var ownerCity: String? = intent?.extras?.getString("ownerCity", "") ?: null
        var ownerProvince: String? = intent?.extras?.getString("ownerProvince", "") ?: null
        val EXT_BOOL_ALL_COUNTRY = intent?.getBooleanExtra("EXT_BOOL_ALL_COUNTRY", false) ?: false

        val orderBy: String? = intent?.getStringExtra("orderBy")
        // An orderBy extra is applied the same way as a pick in the sort popup: the own location
        // is cleared and the sort tab is relabelled. sortPopup must already exist for its
        // selection to be marked.
        if (null != orderBy) {
            val selectedPopup: SaleMainSortItemVO2.Impl = FilterTabSortPopup.create(orderBy)
            ll_filter.displayTabAsArrowDown(0, selectedPopup.name)
            presenter.requestModel.selfLat = null
            presenter.requestModel.selfLon = null
            presenter.setOrderFilterBySortSelect(selectedPopup.sortBy)
            sortPopup?.setSelectSort(selectedPopup)

        }

        // All-country wins over any city extras and empties all three location fields. Otherwise
        // city and province are both required: with a city but a blank province, nothing changes.
        if (EXT_BOOL_ALL_COUNTRY) {
            presenter.requestModel.ownerCity = ""
            presenter.requestModel.ownerProvince = ""
            presenter.requestModel.excludeCityName = ""
            ll_filter.displayTabAsArrowDown(1, "全国")
        } else if (null != ownerCity && !ownerCity.isBlank()
                && null != ownerProvince && !ownerProvince.isBlank()) {
            presenter.requestModel.ownerCity = ownerCity
            presenter.requestModel.ownerProvince = ownerProvince
            // excludeCityName is set to the city here, as searchByCity also does.
            presenter.requestModel.excludeCityName = ownerCity
        }

        val keyword = intent?.extras?.getString("keyword", "") ?: ""

        // An empty keyword leaves both requestModel.keyword and the search box as they were.
        if (!TextUtils.isEmpty(keyword)) {
            presenter.requestModel.keyword = keyword
            id_userml_search.text = keyword
            id_userml_search.text = keyword
        }

        // Only a numeric source is kept. For example, "42" becomes 42, while a non-numeric value
        // leaves requestModel.source unchanged.
        intent?.extras?.getString("source", "")?.takeIf { it.isNotBlank() }?.let {
            try {
                presenter.requestModel.source = it.toInt()
            } catch (e: Exception) {
                // a source that is not a number is ignored
            }
        }


        // A blank or missing sourceObjectId leaves the previous value in place.
        intent?.extras?.getString("sourceObjectId", "")?.takeIf { it.isNotBlank() }?.let {
            presenter.requestModel.sourceObjectId = it
        }


        // The casts only check that each extra is a List. The LinkedHashSet keeps first-seen order
        // and drops conditions that are equal across the two lists.
        val condition1 = intent?.getSerializableExtra("EXT_STRI_LIST_CONDITIONS") as? List<BaseCondition>
        val condition2 = intent?.getSerializableExtra("EXT_STRI_LIST_CONDITIONS2") as? List<BaseCondition>
        LinkedHashSet<BaseCondition>().apply {
            condition1?.let { addAll(it) }
            condition2?.let { addAll(it) }
        }.let {
            // Paging starts over at page 1 of the search feed before the branch below.
            pagingFeed = 1
            presenter.requestModel.page = 1
            // Only condition1 decides the branch. If condition1 is null or empty, a plain search
            // starts at once and condition2 is not added. For example, condition1 = null with
            // condition2 = [X] searches without X. Otherwise no search is issued here, and the
            // page loads only if addConditions reports through the listener set in initView.
            if (condition1.isNullOrEmpty()) {
                presenter.searchUsedMotors(retryClickListener)
                pagingFeed = 1
            } else if (it.isNotEmpty()) {
                presenter.requestModel.keyword = ""
                presenter.conditionsDataSet.addConditions(it) { data ->
                    this@RentalMotorSearchActivity.selectedPriceCondition = data
                }
                // The search box is emptied to match the keyword cleared above.
                id_userml_search.text = ""
            }
        }

    }

    /**
     * Every drawer registration uses ?., so it does nothing if initView has not yet created
     * drawerPresenter.
     */
    override fun initListener() {
        drawerPresenter?.setOnCancelClick {
            MotorLogManager.track("A_ERSC0307001880")
        }
        // Confirm rebuilds the conditions from the drawer's selection: a silent clear, each item
        // re-added with false, then one notifyChangedWithListener, so the list reloads once. A
        // price range with both min and max null means no limit and removes the price group. For
        // example, min 0 and max 5000 is added, while null and null is removed.
        drawerPresenter?.setOnConfirmClick { selectSet ->
            presenter.conditionsDataSet.clearDataUnNotifyChanged()
            selectedPriceCondition = null
            selectSet?.realDataSet?.forEach { data ->
                if (BaseCondition.Group.PRICE == data.groupIndex) {
                    selectedPriceCondition = data as? RangeCondition
                    if (selectedPriceCondition != null) {
                        if (selectedPriceCondition!!.min == null && selectedPriceCondition!!.max == null) {
                            presenter.conditionsDataSet.removeConditionByGroupIndex(BaseCondition.Group.PRICE, false);
                        } else {
                            presenter.conditionsDataSet.addCondition(selectedPriceCondition!!, false)
                        }
                    }
                } else {
                    presenter.conditionsDataSet.addCondition(data, false)
                }
            }
            // This single notify is what triggers reloadWithCondition for the whole batch.
            presenter.conditionsDataSet.notifyChangedWithListener()
            //所选条件
            selectSet?.realDataSet?.takeIf { it.dataCount > 0 }?.let { realDataSet ->
                val args = arrayListOf<Pair<String, String>>()
                // Each drawer group maps to a fixed tracking tag, and groups not listed here are
                // not reported.
                realDataSet.forEach {
                    when (it.groupIndex) {
                        0 -> args.add(Pair("tag3", it.displayText))
                        2 -> args.add(Pair("tag6", it.displayText))
                        3 -> args.add(Pair("tag2", it.displayText))
                        27 -> args.add(Pair("tag4", it.displayText))
                        26 -> args.add(Pair("tag1", it.displayText))
                        28 -> args.add(Pair("tag8", it.displayText))
                        29 -> args.add(Pair("tag9", it.displayText))
                        10 -> args.add(Pair("tag7", it.displayText))
                    }
                }
                // The price and mileage bounds are read from requestModel after the notify above.
                // When neither bound is set, an explicit "no limit" value is added under the same
                // tag key.
                if(null==presenter.requestModel.minPrice&&null==presenter.requestModel.maxPrice){
                    args.add( Pair("tag6", "不限价格"))
                }
                if(null==presenter.requestModel.minMileage&&null==presenter.requestModel.maxMileage){
                    args.add( Pair("tag1", "不限里程"))
                }

                MotorLogManager.track("A_10315001752",args)
            }


        }
        // The full brand chooser (request 271) is opened for the drawer, so its result goes to
        // bindSelectCarInfo instead of the conditions.
        drawerPresenter?.setOnMoreBrandClick {
            openBrandChoose()
            brandSelectTag = TAG_BRAND_FROM_DRAW
        }

        // Tapping a hot brand in the drawer skips the brand list and opens the model chooser for
        // that brand, tagged so that a result handled in onActivityResult goes back to the drawer.
        drawerPresenter?.setOnBrandItemClick {
            val config = MotorChooseConfig(MotorChooseConfig.BrandChooseConfig.newBuilder()
                    .withAction(null)
                    .withFoo(0)
                    .withFinishOnCancel(false)
                    .withEnable(true)
                    .withEnableAll(false)
                    .withEnableManual(true)
                    .build(),
                    MotorChooseConfig.ModelChooseConfig.newBuilder()
                            .withEnable(true)
                            .withEnableFilter(true)
                            .withEnableAll(true)
                            .withModelSearch(true)
                            .withUnLimit(true)
                            .withSupportStopSale(true)
                            .withModelSearchStr("搜索车型")
                            .withSupportStopSale(true)
                            .build(),
                    MotorChooseConfig.PatternChooseConfig.newBuilder()
                            .withEnable(false)
                            .build())
            // CarBrand is filled field by field from the tapped item's BrandEntity.
            val brand = CarBrand()
            brand.setBrandName(it.brandEntity.brandName)
            brand.setBrandId(it.brandEntity.brandId)
            brand.setBrandLogo(it.brandEntity.brandLogo)
            brandSelectTag = TAG_BRAND_FROM_DRAW

            MotorModelChooseActivity.Starter.start(context, brand, config)
        }
        // If the box still shows the placeholder text, the middle page gets an empty keyword, so
        // the placeholder is never searched for.
        id_userml_search.setOnClickListener(object : OnSingleClickListener() {
            override fun onClicked(v: View?) {
                if (id_userml_search.text.toString() == "搜索品牌车型") {
                    RmSearchMiddlePageActivity.newInstance(context, "")
                } else {
                    RmSearchMiddlePageActivity.newInstance(context, id_userml_search.text.toString())
                }
            }
        })
        // finish() is overridden below and may also start the main activity.
        idl_cancel.setOnClickListener(object : OnSingleClickListener() {
            override fun onClicked(v: View?) {
                MotorLogManager.track("A_10308001712")
                finish()
            }
        })
        // Load-more continues whichever feed pagingFeed names, using the page number stored in
        // requestModel.
        loadMore.setOnLoadMoreListener(object : LoadMoreSupport.OnLoadMoreListener {
            override fun onLoadMore() {
                if (pagingFeed == 1) {
                    presenter.searchUsedMotors(retryClickListener)
                } else {
                    presenter.fetchRecommendUsedMotors(retryClickListener)
                }
            }
        })
        // The scroll-to-top button is visible only while the list has scrolled off its first page.
        ScrollController(user_searchlist_complete, object : ScrollController.PageChangeListener {
            override fun off2Page(off: Boolean) {
                scrollTopView?.let { setVisible(it, off) }
            }
        })
        // Scrolls the list smoothly back to position 0.
        scrollTopView?.setOnClickListener { user_searchlist_complete.smoothScrollToPosition(0) }
        // Closes the drawer, which is anchored at the end edge.
        backView?.setOnClickListener { drawer_layout?.closeDrawer(GravityCompat.END) }

    }

    /**
     * sortPopup is created first because addAutoFilter and readIntentExtras use it. Hot brands are
     * requested before drawerPresenter is created, and setRecommendBrands reaches the drawer only
     * if the drawer exists by the time the brands arrive.
     */
    override fun initView() {
        initSortPopup()
        initPresenter()
        sortPopup?.addAutoFilter()
        selectPager("P_10315")
        // Any change to the conditions, including a full clear, reloads page 1 with a loading
        // dialog and resets the price popup.
        presenter.conditionsDataSet.changedListener = object : RentalConditionsDataSet.OnConditionChangedListener {
            override fun onConditionChanged() {
                reloadWithCondition()
            }

            override fun onConditionClear() {
                reloadWithCondition()
            }
        }
        drawerPresenter = RentalDrawerPresenter()
        drawerPresenter?.bindViews(drawer_layout, drawer_layout, titleRecyclerView, drawer_recycler_view, drawer_cancel, drawer_button)
    }

    /**
     * The tab list is set once by syncTabList so readIntentExtras can relabel tabs, then set again
     * by setupFilterTabs together with the click listener. The location popup is created last,
     * after the intent has been read.
     */
    override fun initData(savedInstanceState: Bundle?) {
        TimeDataManager.getInstance().setTimePointData(context, "D_10315");
        syncTabList()
        readIntentExtras()
        setupFilterTabs(presenter.getTabList())
        initFilterPopups()
    }


    // initView asks for the presenter itself; a second call would fetch the hot brands twice
    override fun initPresenterOnCreate(): Boolean = false

    /**
     * Fetches hot brands, which come back through setRecommendBrands.
     */
    override fun initPresenter() {
        presenter.fetchHotBrands()
    }

    /**
     * Pushes the presenter's tab list into the filter bar without attaching listeners.
     */
    private fun syncTabList() {
        val tabList: java.util.ArrayList<FilterItem> = presenter.getTabList()
        ll_filter.setTabList(tabList)
    }


    /**
     * A result with no data Intent is ignored for both request codes, even a "no limit" RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) return

        when (requestCode) {
            // Unlike request 271, this branch never adds a brand condition. A model with goodId >
            // 0 becomes a carModel condition, and otherwise group 24 is removed only if present,
            // each with the default notify.
            32554 -> {
                val brand: MotorStyleModelEntity? = BrandChooseActivity.Starter.parseResp(data)
                if (TAG_BRAND_FROM_DRAW == brandSelectTag) {
                    brand?.let { drawerPresenter?.bindSelectCarInfo(it) }
                } else if (brand != null) {
                    if (brand.goodId > 0) {
                        presenter.conditionsDataSet.addCondition(IdCondition.carModel(brand.goodId, brand.goodName))
                    } else {
                        val categoryConditions = presenter.conditionsDataSet.findConditionByGroup(24)
                        if (categoryConditions != null && !categoryConditions.isEmpty()) {
                            presenter.conditionsDataSet.removeConditionByGroupIndex(24)
                        }
                    }
                }
            }
            // brand chooser started by openBrandChoose
            271 -> {
                val brand: MotorStyleModelEntity? = BrandChooseActivity.Starter.parseResp(data)
                // An OK result with no parsed brand is the "no limit" choice. The drawer gets a
                // placeholder with goodId -1. Otherwise the brand group 10 and group 24 are both
                // cleared.
                if (resultCode == Activity.RESULT_OK && brand == null) {
                    if (TAG_BRAND_FROM_DRAW == brandSelectTag) {
                        val posBean = MotorStyleModelEntity()
                        posBean.goodId = -1
                        drawerPresenter?.bindSelectCarInfo(posBean)
                    } else {
                        // 不限车款
                        presenter.conditionsDataSet.removeConditionByGroupIndex(BaseCondition.Group.BRAND, true)
                        presenter.conditionsDataSet.removeConditionByGroupIndex(24, true)
                    }
                } else {
                    if (TAG_BRAND_FROM_DRAW == brandSelectTag) {
                        brand?.let { drawerPresenter?.bindSelectCarInfo(it) }
                    } else if (brand != null) {
                        // brandId must be a non-empty numeric string above 0: "0" is skipped, and
                        // toInt throws for non-numeric text.
                        if (!TextUtils.isEmpty(brand.brandId) && brand.brandId.toInt() > 0) {
                            presenter.conditionsDataSet.addCondition(IdCondition.brand(brand.brandId.toInt(), brand.brandName), false)
                        }
                        if (brand.goodId > 0) {
                            presenter.conditionsDataSet.addCondition(IdCondition.carModel(brand.goodId, brand.goodName), false)
                        } else {
                            val categoryConditions = presenter.conditionsDataSet.findConditionByGroup(24)
                            if (categoryConditions != null && !categoryConditions.isEmpty()) {
                                presenter.conditionsDataSet.removeConditionByGroupIndex(24, false)
                            }
                        }
                        // All three edits above pass false, so this one notify triggers the reload
                        // for the whole batch.
                        presenter.conditionsDataSet.notifyChangedWithListener()
                    }
                }
            }
        }

    }

    /**
     * The page chosen by selectPager is resumed with the activity, which keeps its page-chain
     * tracking current.
     */
    override fun onResume() {
        super.onResume()
        currentPager?.onResume()
    }

    /**
     * An id other than the two listed leaves currentPager unchanged.
     */
    private fun selectPager(currentP: String) {
        when (currentP) {
            "P_10308" -> {
                currentPager = dummyP10308
                dummyP10308.autoHandle()
            }
            "P_10315" -> {
                currentPager = dummyP10315
                dummyP10315.autoHandle()
            }
        }
    }

    /**
     * The loading dialog is shown first. The price popup is reset and page 1 of the search feed is
     * requested.
     */
    private fun reloadWithCondition() {
        showLoadingDialog()
        resetPriceFilter()
        reloadFirstPage()
    }

    /**
     * lastId is cleared with the page because both describe the paging position. The request goes
     * out before `pagingFeed` is set back to 1.
     */
    private fun reloadFirstPage() {
        // The load-more footer is cleared so a "no more" or error state from the previous feed
        // does not block the new one.
        loadMore.reset()
        presenter.requestModel.let {
            it.page = 1
            it.lastId = null
        }
        presenter.searchUsedMotors(retryClickListener)
        pagingFeed = 1
    }

    /**
     * An open drawer is closed first, and only a second back press leaves the page.
     */
    override fun onBackPressed() {
        if (drawer_layout.isDrawerOpen(view_drawer_root)) {
            drawer_layout?.closeDrawer(GravityCompat.END);
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Registers one view holder per item type on the wrapped data set, wraps the adapter for the
     * load-more footer, and binds the data set to the adapter. This is also where loadMore is
     * assigned.
     */
    override fun onDataSetMounted(dataSet: PandoraWrapperRvDataSet<DataSet.Data<*, *>>) {
        val adapter = RvAdapter2(dataSet)
        dataSet.registerDVRelation(StateViewVO2.Impl::class.java, StateViewVH2.Creator2(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        dataSet.registerDVRelation(UserSearchRecommendCityVO2.Impl::class.java, UserSearchRecommendCityVHCreator(object : UserSearchRecommendCityItemInteract {

        }))
        // Each time the conditions row is bound, the chips widget is moved into the row's
        // container and the data set is re-notified so the chips show the current conditions.
        dataSet.registerDVRelation(SearchConditionsVO2.Impl::class.java, SearchConditionsVHCreator(object : SearchConditionsItemInteract {
            override fun decor(binding: AppVhSearchConditionsBinding) {
                conditionsWidget.mergeInto(binding.container)
                presenter.conditionsDataSet.notifyChanged()
            }
        }))
        dataSet.registerDVRelation(UserSecondSeachItemVO2.Impl::class.java, UserSecondSeachItemVHCreator(object : UserSecondSeachItemItemInteract {
            override fun onSecondItemClick(searchItemVO2: UserSecondSeachItemVO2) {
                // Type 0 marks items from the search feed and type 1 marks recommendations (see
                // the two display methods). For type 0, the detail page also receives the ids of
                // every type-0 item in the list, in list order.
                if (searchItemVO2.type() == 0) {
                    MotorLogManager.track("A_10315001748"
                            , Pair.create("id", searchItemVO2.Id().toString()))
                    val openUrlIds = ArrayList<String>()
                    presenter.dataSet.dataSet.forEach { data ->
                        if (data is UserSecondSeachItemVO2.Impl) {
                            if (data.type == 0) {
                                // A null id becomes "" before toString.
                                openUrlIds.add((data?.Id() ?: "").toString())
                            }
                        }
                    }
                    UsedMotorDetailActivity2.start(context, (searchItemVO2.Id() ?: "").toString(), "", openUrlIds);
                    MotorLogManager.track("A_ERSC0333001849", Pair.create("id", searchItemVO2.Id().toString()))
                } else if (searchItemVO2.type() == 1) {
                    // Recommended items open through the router path with only their id.
                    val request = DefaultUriRequest(context, "/used-car-detail")
                    request.putExtra("id", (searchItemVO2.Id() ?: "").toString()).start()
                    MotorLogManager.track("A_ERSC0315002267", Pair.create("id", (searchItemVO2.Id() ?: "").toString()))
                }
            }

        }))

        loadMore = LoadMoreSupport.attachedTo(user_searchlist_complete)
                .withAdapter(HeaderFooterAdapter(adapter))

        // A threshold of 30 is used for the search feed, and displayRecommDetailInfo lowers it to
        // 3 for recommendations.
        loadMore.reachBottomListener.THRESHOLD = 30
        user_searchlist_complete.adapter = loadMore.adapter
        // Item animations are turned off.
        user_searchlist_complete.itemAnimator = null
        user_searchlist_complete.layoutManager = LinearLayoutManager(context)
        Pandora.bind2RecyclerViewAdapter(dataSet.dataSet, adapter)
        //添加分割线
        user_searchlist_complete.addItemDecoration(Divider.generalRvDividerPlus(context, 1, R.drawable.divider_list_f2f3f6, object : Divider.IgnoreDelegate {
            // No divider is drawn under the state view, the recommendation header or the last row.
            // For example, with count 5, position 4 gets none.
            override fun isIgnore(position: Int): Boolean {
                return dataSet.getDataByIndex(position) is StateViewVO2.Impl ||
                        dataSet.getDataByIndex(position) is UserSearchRecommendCityVO2.Impl ||
                        position + 1 >= dataSet.count
            }
        }))
    }

    /**
     * Shows the error footer, whose retry calls the listener handed in.
     */
    override fun onLoadingFailure(listener: OnRetryClickListener?) {
        loadMore.showError(listener)
    }

    /**
     * The city change is broadcast on EventBus before searching. The tab shows "全国" as is. A city
     * name containing 全 shows the province, and any other name shows the city.
     */
    override fun onCityChange(province: String, city: String, latLon: LatLng?) {
        EventBus.getDefault().post(ExchangeUsedMotorCityEvent(city, province))
        searchByCity(province, city)
        if (city == "全国") {
            ll_filter.displayTabAsArrowDown(1, city);
            MotorLogManager.track("A_ERSC0315002248", Pair.create("tag1", "全国"), Pair.create("tag2", "全国"));
        } else if (city.contains("全")) {
            ll_filter.displayTabAsArrowDown(1, province);
            MotorLogManager.track("A_ERSC0315002248", Pair.create("tag1", province), Pair.create("tag2", city));
        }else{
            ll_filter.displayTabAsArrowDown(1, city);
            MotorLogManager.track("A_ERSC0315002248", Pair.create("tag1", province), Pair.create("tag2", city));
        }

    }

    /**
     * A sort pick clears the own location, restarts paging at page 1 with no lastId, and searches.
     * This is the same reset as reloadFirstPage, but without resetting the price popup.
     */
    private fun initSortPopup() {

        sortPopup = FilterTabSortPopup(this)
        sortPopup?.setMCallBack { selectedPopup ->
            MotorLogManager.track("A_10315001749", Pair.create("tag", selectedPopup.name))
            ll_filter.displayTabAsArrowDown(0, selectedPopup?.name)
            presenter.requestModel.also {
                it.selfLat = null
                it.selfLon = null

                it.page = 1
                it.lastId = null
            }
            presenter.setOrderFilterBySortSelect(selectedPopup?.sortBy)
            loadMore.reset()
            showLoadingDialog()
            presenter?.searchUsedMotors(retryClickListener)
            pagingFeed = 1
        }

        // Dismissal hides the shadow and redraws tab 0's arrow.
        sortPopup?.setOnDismissListener {
            vShadowView?.visibility = android.view.View.GONE
            ll_filter.displayTabAsArrowDown(0)
        }


    }

    /**
     * The popup height is 452 dp converted to pixels. The tracking wrapper renames the
     * "hot_city_click" key to its own point and attaches pageId P_10315 to it. All other keys fall
     * back to the base wrapper.
     */
    private fun initFilterPopups() {
        locationPopup = UserSelectLocationPopupW(context, null, -1, Utility.dip2px(452f), 2,
                object : BuryPointContextWrapper() {
                    override fun createContextDataInternal(key: String?): List<Pair<String, String>>? {
                        return when (key) {
                            "A_ERSC0307002338" -> mutableListOf(Pair.create("pageId", "P_10315"))
                            else -> null
                        }
                    }

                    override fun transferKeyInternal(original: String?): Set<BuryPoint> {
                        return original?.let {
                            when (it) {
                                "hot_city_click" -> BuryPointFactory.normal("A_ERSC0307002338").let { BuryPoint -> mutableSetOf(BuryPoint) }
                                else -> super.transferKeyInternal(it)
                            }
                        } ?: super.transferKeyInternal(original)
                    }
                })
        locationPopup?.setOnDismissListener { vShadowView?.visibility = View.GONE; ll_filter.displayTabAsArrowDown(0) }
        // A missing province or city name is passed on as "".
        locationPopup?.addOnCityChooseCallBack { cityVO2 -> onCityChange(cityVO2.cityProvinceName ?: "", cityVO2.name ?: "", cityVO2.latLng) }
    }


    /**
     * Called by the presenter to clear the load-more footer state.
     */
    override fun resetLoadMore() {
        loadMore.reset()
    }

    /**
     * Only advances the page, and ignores the sizes it is given.
     */
    override fun onLoadSuccess(page: Int, pageSize: Int, dataSize: Int) {
        presenter.requestModel.page = (presenter.requestModel.page + 1)
    }

    /**
     * An empty recommendation page marks the footer as "no more", and a non-empty page just ends
     * the loading state. The page advances in both cases.
     */
    override fun onRecommendLoadSuccess(page: Int, pageSize: Int, dataSize: Int) {
        presenter.requestModel.page = presenter.requestModel.page + 1
        if (dataSize > 0) {
            loadMore.endLoadMore()
        } else {
            loadMore.setNoMore(false)
        }
    }

    /**
     * Recommendations use the low load-more threshold and set pagingFeed to 2. On page 1 with
     * data, recommendDataSet is replaced by a single city header before the items (type 1) are
     * appended. The transaction makes the final notifyChanged refresh the list once.
     */
    override fun displayRecommDetailInfo(dto: UserMotorSearchEntity, type: Int) {
        loadMore.reachBottomListener.THRESHOLD = 3
        pagingFeed = 2
        presenter.dataSet.startTransaction()
        if ((dto.listData?.size ?: 0) > 0 && presenter.requestModel.page == 1) {
            presenter.recommendDataSet.setData(arrayListOf(UserSearchRecommendCityVO2.Impl()))
        }
        presenter.recommendDataSet.addAll(dto.listData.map { UserSecondSeachItemVO2.Impl(it, 1) })
        presenter.dataSet.notifyChanged()
    }

    /**
     * Switches to page 1 of the recommendation feed, shows the filter bar and jumps the list back
     * to the top.
     */
    override fun displayloadmore() {
        ll_filter.visibility = View.VISIBLE
        presenter.requestModel.page = 1
        pagingFeed = 2
        presenter.fetchRecommendUsedMotors(retryClickListener)
        user_searchlist_complete.scrollToPosition(0)
    }

    /**
     * Page 1 replaces the earlier search items and scrolls to the top, while later pages append.
     * Items are tagged with type 0 for the click handling in onDataSetMounted.
     */
    override fun displaysearchDetailInfo(dto: UserMotorSearchEntity) {
        loadMore.reachBottomListener.THRESHOLD = 30
        presenter.dataSet.startTransaction()
        if (presenter.requestModel.page == 1) {
            presenter.normalDataSet.clearAllData()
            user_searchlist_complete.scrollToPosition(0)
        }
        presenter.normalDataSet.addAll(dto.listData.map { UserSecondSeachItemVO2.Impl(it, 0) })
        // A page of fewer than 10 results is taken as the end of the search feed. Paging then
        // restarts at 1 on the recommendation feed and `pagingFeed` becomes 2, so later load-more and
        // retry calls go there. For example, 7 results on page 3 keep page 3's items and fetch
        // recommendations page 1. Ten or more advance the page and keep the search feed.
        if (dto.listData.size != 0 && dto.listData.size >= 10) {
            presenter.requestModel.page = presenter.requestModel.page + 1
            loadMore.endLoadMore()
        } else {
            // no further search results: switch to recommendations
            presenter.requestModel.page = 1
            pagingFeed = 2
            presenter.fetchRecommendUsedMotors(retryClickListener)
        }
        // The list is refreshed once, after both the append and any switch to recommendations.
        presenter.dataSet.notifyChanged()
    }

    /**
     * If the main activity is no longer running, it is started after this one closes, so leaving
     * the results does not leave the user without it.
     */
    override fun finish() {
        super.finish()
        if (!ActivityCollector.isActivityExist(MTMainActivity::class.java)) {
            startActivity(Intent(this, MTMainActivity::class.java))
        }
    }

    /**
     * The presenter is torn down before the base activity.
     */
    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * setIntent must come first, because readIntentExtras reads the activity's current intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        readIntentExtras()
    }

    /**
     * Only entries of type 1 become brands, and a null brandId becomes 0. brandList is appended
     * to, not cleared. The drawer list always starts with a preselected "no limit" brand with id
     * -1.
     */
    override fun setRecommendBrands(data: ArrayList<IndexHotSearchResult>) {
        data.forEach {
            if (it.type == 1) {
                brandList.add(BrandEntity().apply {
                    brandId = it.brandId ?: 0
                    brandName = it.brandName
                    brandLogo = it.brandLogo
                })
            }
        }
        val unlimitedBrand = BrandEntity().apply {
            brandId = -1
            brandName = "不限品牌"
        }
        val unlimitedItem = UsedMotorDrawBrandItemVO2.Impl(brandEntity = unlimitedBrand)
        unlimitedItem.select = true
        val list = ArrayList<UsedMotorDrawBrandItemVO2>()
        list.add(unlimitedItem)
        brandList.forEach {
            list.add(UsedMotorDrawBrandItemVO2.Impl(brandEntity = it))
        }
        drawerPresenter?.setBrandList(UsedMotorDrawBrandVO2.Impl(list, null, -1))
    }

    /**
     * A city name containing 全 searches with an empty ownerCity, so the search covers the
     * province. excludeCityName still receives the raw name. Paging restarts at page 1 on the
     * search feed.
     */
    private fun searchByCity(province: String?, city: String) {
        showLoadingDialog()
        presenter.requestModel.also {
            it.ownerCity = if (city.contains("全")) "" else city
            it.excludeCityName = city
            it.ownerProvince = province
            it.page = 1
            it.lastId = null
        }
        presenter.searchUsedMotors(retryClickListener)
        pagingFeed = 1
    }


    /**
     * Resets only the page and the popup's own display. selectedPriceCondition is left as it is.
     */
    private fun resetPriceFilter() {
        presenter.requestModel.page = (1)
        if (pricePopup != null) {
            pricePopup?.reset()
        }
    }

    /**
     * Request code 271 is the one onActivityResult matches. withUnlimited allows a "no limit"
     * pick, which comes back as RESULT_OK with no parsed brand.
     */
    private fun openBrandChoose() {
        val config = MotorChooseConfig(MotorChooseConfig.BrandChooseConfig.newBuilder()
                .withAction(null)
                .withFoo(0)
                .withFinishOnCancel(false)
                .withEnable(true)
                .withEnableAll(false)
                .withUnlimited(true)
                .withBrandsList(brandList)
                .withFrom("二手车列表")
                .withNotEnableSearchEdit(true)
                .withEnableManual(true)
                .build(),
                MotorChooseConfig.ModelChooseConfig.newBuilder()
                        .withEnable(true)
                        .withEnableFilter(true)
                        .withEnableAll(true)
                        .withModelSearch(true)
                        .withUnLimit(true)
                        .withSupportStopSale(true)
                        .withModelSearchStr("搜索车型")
                        .withSupportStopSale(true)
                        .build(),
                MotorChooseConfig.PatternChooseConfig.newBuilder()
                        .withEnable(false)
                        .build())
        BrandChooseActivity.Starter.start(context, null, 271, config)
    }

    /**
     * The popup is built once and then reused.
     */
    public fun initPricePopWindow() {
        if (pricePopup == null) {
            pricePopup = UsedMotorPricePopupWin(context,"1",true)
            pricePopup?.setFilterTipsStr("不限价格")
            // Dismissal hides the shadow and redraws the price tab's arrow.
            pricePopup?.setOnDismissListener {
                vShadowView?.visibility = View.GONE
                ll_filter.displayTabAsArrowDown(3)
            }
            pricePopup?.setOnPriceChangedListener(object : UsedMotorPricePopupWin.OnPriceChangedListener {
                // Cancel forgets the selection and removes the price group, which triggers a
                // reload through the conditions listener.
                override fun onCancel(popupWindow: PopupWindow, canceled: PopupFilterRbItemVO?) {
                    selectedPriceCondition = null
                    ll_filter.displayTabAsArrowDown(3)
                    presenter.conditionsDataSet.removeConditionByGroupIndex(BaseCondition.Group.PRICE)
                    popupWindow.dismiss()
                }

                // Only a RangeCondition item reaches the visitor, and the popup is dismissed
                // either way.
                override fun onSelect(popupWindow: PopupWindow, old: PopupFilterRbItemVO?, now: PopupFilterRbItemVO) {
                    now.let { popup ->
                        popup.accept(object : PopupFilterRbItemVO.Visitor{
                            override fun visit(rangeCondition: RangeCondition) {
                                // The remembered range keeps the item's own key, while the
                                // condition added below is rebuilt with the key "price".
                                selectedPriceCondition = RangeCondition.price(rangeCondition.key, rangeCondition.min, rangeCondition.max)
                                var tip = selectedPriceCondition?.displayText ?: ""
                                    MotorLogManager.track("A_ERSC0315002250",Pair.create("tag", tip))
                                ll_filter.displayTabAsArrowDown(3)
                                presenter.conditionsDataSet.addCondition(RangeCondition.price("price",rangeCondition.min,rangeCondition.max))
                            }

                        })
                    }
                    popupWindow.dismiss()
                }
            })
        }
    }

}
