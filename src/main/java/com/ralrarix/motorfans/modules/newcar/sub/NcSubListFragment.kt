/*
 * Shows one tab's paged list of new cars for sale, with sort, brand, price and drawer filters on
 * top. Brand, price, chip and drawer changes go into the presenter's conditions data set, whose
 * changed listener calls refreshList. refreshList updates the hot-filter header, resets paging and
 * asks NcSubPresenter to fetch. The presenter answers through the NcSubContract.View methods,
 * which append cars, recommendations or empty/error states into subDataSet, and subDataSet feeds
 * the RecyclerView adapter. The parent fragment must implement Contract.HostFragment, which
 * supplies location and keyword changes, header collapsing, the filter drawer and the external
 * refresh hook.
 */
package com.ralrarix.motorfans.modules.newcar.sub

import android.content.Context
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenderen.android.framework.AbsViewPagerFragment
import com.zenderen.android.log.L
import com.zenderen.android.util.ScreenUtil
import com.zenderen.base.HeaderFooterAdapter
import com.zenderen.base.LoadMoreLayout
import com.zenderen.base.LoadMoreSupport
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.common.base.adapter.vh.StateViewVH2
import com.ralrarix.motorfans.common.base.adapter.vh.StateViewVO2
import com.ralrarix.motorfans.common.ui.toast.IndexToast
import com.ralrarix.motorfans.databinding.AppVhSearchConditionsBinding
import com.ralrarix.motorfans.modules.carbarn.bean.SaleCarEntity
import com.ralrarix.motorfans.modules.carbarn.filter.vh.MoreConditionVH
import com.ralrarix.motorfans.modules.carbarn.pick.bean.BaseCondition
import com.ralrarix.motorfans.modules.carbarn.pick.bean.ConditionVO
import com.ralrarix.motorfans.modules.carbarn.pick.bean.IdCondition
import com.ralrarix.motorfans.modules.carbarn.pick.bean.RangeCondition
import com.ralrarix.motorfans.modules.carbarn.pick.popup.BrandPopupWin
import com.ralrarix.motorfans.modules.carbarn.pick.popup.BrandVO
import com.ralrarix.motorfans.modules.carbarn.pick.popup.PopupFilterRbItemVO
import com.ralrarix.motorfans.modules.carbarn.sale.coupons.SaleCouponsDetailActivity
import com.ralrarix.motorfans.modules.carbarn.sale.detail.SaleCarDetailActivity
import com.ralrarix.motorfans.modules.carbarn.sale.dialog.SaleMainSortPopup
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleMainFilterView
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleMoreRecSectionVHCreator
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleMoreRecSectionVO2
import com.ralrarix.motorfans.modules.carbarn.widget.MotorHotSameNewCarItemInteract
import com.ralrarix.motorfans.modules.carbarn.widget.MotorHotSameNewCarVHCreator
import com.ralrarix.motorfans.modules.carbarn.widget.MotorHotSameNewCarVO2
import com.ralrarix.motorfans.modules.global.Divider
import com.ralrarix.motorfans.modules.home.moment.bean.LatAndLonEntity
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.modules.newcar.Contract
import com.ralrarix.motorfans.modules.newcar.config.NcConfig
import com.ralrarix.motorfans.modules.usedmotor.index.view.UsedMotorPricePopupWin
import com.ralrarix.motorfans.modules.usedmotor.search.widget.SearchConditionsItemInteract
import com.ralrarix.motorfans.modules.usedmotor.search.widget.SearchConditionsVHCreator
import com.ralrarix.motorfans.modules.usedmotor.search.widget.SearchConditionsVO2
import com.ralrarix.motorfans.modules.usedmotor.widget.UsedMotorIndexHotBrandVO2
import com.ralrarix.motorfans.modules.usedmotor.widget.UsedMotorIndexHotCarVO2
import com.ralrarix.motorfans.modules.usedmotor.widget.UsedMotorIndexHotFilterRvItemInteract
import com.ralrarix.motorfans.modules.usedmotor.widget.UsedMotorIndexHotFilterRvVHCreator
import com.ralrarix.motorfans.modules.usedmotor.widget.UsedMotorIndexHotFilterRvVO2
import com.ralrarix.motorfans.modules.usedmotor.widget.UsedMotorIndexHotGoodTypeVO2
import com.ralrarix.motorfans.modules.usedmotor.widget.UsedMotorIndexHotPriceVO2
import com.ralrarix.motorfans.util.LocationManager
import io.reactivex.disposables.Disposable
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.tracker.BuryPointContextWrapper

/**
 * One instance serves one tab, chosen by the "extra_type" argument. The host fragment relays
 * location and keyword changes to it, and the presenter reports results back through the View
 * callbacks.
 */
class NcSubListFragment : AbsViewPagerFragment(), NcSubContract.View {

    /**
     * Owns requestModel (page, sort, city, prices, keyword) and conditionsDataSet. It stays null
     * until initPresenter runs, and every ?. call on it is skipped before then.
     */
    private var subPresenter: NcSubPresenter? = null

    /**
     * Writes the hot-filter header rows into subDataSet.filterDataSet. The row index it shows is
     * chosen in updateHotFilterInfo.
     */
    private var hotFilterPresenter: NcHotFilterPresenter? = null

    private var recyclerView: RecyclerView? = null

    private var filterView: SaleMainFilterView? = null

    /**
     * Overlay that is shown while any filter popup is open. Each popup's dismiss listener hides it
     * again.
     */
    private var filterMask: View? = null

    //价格弹窗
    private var pricePopup: UsedMotorPricePopupWin? = null

    /**
     * The price range last picked, passed to the price popup so it reopens with that choice
     * marked. It is set to null on every path that removes the price (group 2) condition.
     */
    private var selectedPriceRange: RangeCondition? = null

    /**
     * Both popups are built lazily on first use and then reused, so their listeners are attached
     * only once.
     */
    private var sortPopup: SaleMainSortPopup? = null
    private var brandPopup: NcBrandPopupWin? = null

    /**
     * Assigned in initView when the adapter is wrapped. Until then, load-more and retry calls do
     * nothing.
     */
    override var loadMore: LoadMoreSupport? = null


    /**
     * Chip row of the active conditions. initView builds it, and it is placed into the list row by
     * the SearchConditionsVO2 view holder.
     */
    private var conditionsWidget: NcSearchConditions? = null

    /**
     * Set in onAttach, which throws if the parent is not a Contract.HostFragment, so later code
     * can use it without a null check.
     */
    private lateinit var hostFragment: Contract.HostFragment
    /**
     * Location subscription taken in onAttach and disposed in onDestroy.
     */
    private var locationSubscription: Disposable? = null

    /**
     * Becomes true once a keyword change from the host has already started a load.
     * onFirstUserVisible then skips its own first fetch so the keyword results are not replaced.
     */
    private var notifyRefreshByParent = false

    /**
     * Scans the popup's static sort list for the entry whose sortBy equals requestModel.sortBy. If
     * nothing matches, or the presenter is null, it returns an empty label.
     */
    private fun currentSortName(): String {
        for (impl in SaleMainSortPopup.arrayList) {
            if (impl.sortBy == subPresenter?.requestModel?.sortBy) {
                return impl.name
            }
        }
        return ""
    }

    /**
     * Builds the brand popup on first call only. Its height is four fifths of the screen minus 100
     * px, so a 2000 px screen gives 1600 - 100 = 1500. extraType falls back to "2" when no
     * argument was given.
     */
    private fun showBrandPopup() {
        if (brandPopup == null) {
            context?.let {
                val screenHeight = ScreenUtil.getScreenHeight(it)
                val mVh = (screenHeight * 4) / 5 - 100
                this.brandPopup = NcBrandPopupWin(
                        it, -1, mVh,
                        extraType ?: "2")
                // On close, hides the mask and resets the brand tab (index 1) arrow.
                brandPopup?.setOnDismissListener {
                    setFilterMaskVisible(false)
                    filterView?.arrowDownTab(1)
                }
                this.brandPopup?.setOnBrandSelectedListener(object : BrandPopupWin.OnBrandSelectedListener {
                    override fun onSelectBrand(popupWindow: PopupWindow, preItem: BrandVO?, item: BrandVO) {
                        popupWindow.dismiss()
                        // brandId -1 means no brand filter, so the brand group (10) is removed.
                        // Any other id adds a brand IdCondition. Either call goes through the data
                        // set's listener, which triggers refreshList.
                        if (-1 == item.brandId) {
                            subPresenter?.conditionsDataSet?.removeConditionByGroupIndex(10)
                        } else {
                            subPresenter?.conditionsDataSet
                                    ?.addCondition(IdCondition.brand(item.brandId, item.brandName))
                        }
                    }
                })
            }
        }
    }

    /**
     * Sort is stored on requestModel.sortBy instead of in the conditions data set, so this popup
     * calls refreshList itself rather than relying on the changed listener.
     */
    private fun showSortPopup() {
        if (null == sortPopup) {
            this.sortPopup = SaleMainSortPopup(context)
            sortPopup?.setOnDismissListener {
                setFilterMaskVisible(false)
                // sortBy "9" is the value shown with the fixed default label. Only that value
                // returns the tab to its plain arrow state; any other sort keeps its name shown on
                // the tab after closing.
                if ("9" == subPresenter?.requestModel?.sortBy) {
                    filterView?.arrowDownTab(0)
                } else {
                    //保留选项
                    filterView?.displayTab(0, currentSortName())
                }
            }
            // Updates the tab label, stores the new sortBy, reloads from page one, and then logs
            // one tracking event for each known sort value. Unknown values are not logged.
            sortPopup?.mCallBack = {
                if ("9" == it.sortBy) {
                    filterView?.unDisplayTab(0, "智能排序")
                } else {
                    filterView?.displayTab(0, it.name)
                }
                subPresenter?.requestModel?.sortBy = it.sortBy
                refreshList()
                when (it.sortBy) {
                    "9" -> {
                        MotorLogManager.track("A_XCG0317002023")
                    }
                    "2" -> {
                        MotorLogManager.track("A_XCG0317002024")
                    }
                    "3" -> {
                        MotorLogManager.track("A_XCG0317002025")
                    }
                    "4" -> {
                        MotorLogManager.track("A_XCG0317002026")
                    }
                    "5" -> {
                        MotorLogManager.track("A_XCG0317002027")
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Builds the price popup once, with a slider maximum of 400000 and the preset price list from
     * NcConfig.
     */
    private fun showPricePopup() {
        if (null == pricePopup) {
            pricePopup = UsedMotorPricePopupWin(context, "1", true)
            pricePopup?.setFilterTipsStr("不限价格")
            pricePopup?.setOnDismissListener {
                setFilterMaskVisible(false)
                filterView?.arrowDownTab(2)
            }
            pricePopup?.setOnPriceChangedListener(object : UsedMotorPricePopupWin.OnPriceChangedListener {
                // Cancelling clears both the remembered range and the price group (2) condition.
                // The removal triggers a refresh through the data set listener.
                override fun onCancel(popupWindow: PopupWindow, old: PopupFilterRbItemVO?) {
                    //清空
                    selectedPriceRange = null
                    subPresenter?.conditionsDataSet?.removeConditionByGroupIndex(2)
                    popupWindow.dismiss()
                }

                override fun onSelect(popupWindow: PopupWindow, old: PopupFilterRbItemVO?, now: PopupFilterRbItemVO) {
                    now.accept(object : PopupFilterRbItemVO.Visitor {
                        override fun visit(rangeCondition: RangeCondition) {
                            // A range with both bounds null means no price limit and is treated
                            // the same as cancelling. Otherwise selectedPriceRange keeps the
                            // popup's own key so the popup can mark it again later, while the
                            // condition added to the data set always uses the key "price".
                            if (rangeCondition.min == null && rangeCondition.max == null) {
                                //清空
                                selectedPriceRange = null
                                subPresenter?.conditionsDataSet?.removeConditionByGroupIndex(2)
                            } else {
                                selectedPriceRange = RangeCondition.price(rangeCondition.key, rangeCondition.min, rangeCondition.max)
                                subPresenter?.conditionsDataSet
                                        ?.addCondition(RangeCondition.price("price", rangeCondition.min, rangeCondition.max))

                            }
                        }
                    })
                    popupWindow.dismiss()
                }
            })

            pricePopup?.setMaxBarPrice(400000)
            pricePopup?.priceList = NcConfig.priceList

        }
    }

    /**
     * Prefers the city and province stored on requestModel and falls back to the location cache
     * for each field separately. The result is used for tracking and for detail-screen navigation.
     */
    private fun buildLocationEntity(): LatAndLonEntity {
        val entity = LatAndLonEntity()
        entity.city = subPresenter?.requestModel?.cityName
                ?: LocationManager.getInstance().locationCache.cityName
        entity.province = subPresenter?.requestModel?.provinceName
                ?: LocationManager.getInstance().locationCache.province
        return entity
    }

    /**
     * Picks which hot-filter header to show. A selected brand shows none (null), else any price
     * bound shows index 1, else index 0. For example, brandId null and goodMaxPrice 5000 gives
     * index 1. The list is then scrolled to the top.
     */
    private fun updateHotFilterInfo() {
        subPresenter?.apply {
            if (requestModel.brandId != null) {
                this@NcSubListFragment.hotFilterPresenter?.displayFilterInfoByIndex(null)
            } else if (requestModel.goodMinPrice != null || requestModel.goodMaxPrice != null) {
                this@NcSubListFragment.hotFilterPresenter?.displayFilterInfoByIndex(1)
            } else {
                this@NcSubListFragment.hotFilterPresenter?.displayFilterInfoByIndex(0)
            }
            recyclerView?.scrollToPosition(0)
        }
    }

    /**
     * Common reload path for every filter, sort, location and keyword change. The page and
     * load-more state are reset before fetchSearchList, so the request starts from page one.
     * displayLoadingDialog is false only for the external refresh.
     */
    private fun refreshList(displayLoadingDialog: Boolean = true) {
        updateHotFilterInfo()

        if (displayLoadingDialog) {
            showLoadingDialog()
        }
        subPresenter?.requestModel?.resetPageByOperator()
        loadMore?.reset()
        subPresenter?.fetchSearchList()

        MotorLogManager.track("A_XCG0317002029", buildTrackParams())
    }

    /**
     * Turns the current conditions into tracking pairs. The brand group (10) becomes brandName and
     * the price group (2) becomes pricetag, while groups 3 and 0 are joined into typeName and cc.
     * The location and city pairs are added inside the loop, once per condition, so no conditions
     * gives an empty list.
     */
    private fun buildTrackParams(): ArrayList<Pair<String, String>> {
        val pairList = ArrayList<Pair<String, String>>()
        subPresenter?.conditionsDataSet?.realDataSet?.forEach {
            var vehicleName = ""
            var ccName = ""
            when (it.groupIndex) {
                10 -> { // 品牌
                    pairList.add(Pair.create("brandName", it.displayText))
                }
                2 -> { // 价格
                    pairList.add(Pair.create("pricetag", it.displayText))
                }

                3 -> {// 车型
                    vehicleName = if (vehicleName.isEmpty()) {
                        "$vehicleName${it.displayText}"
                    } else {
                        "$vehicleName,${it.displayText}"
                    }
                }
                0 -> {//KC
                    ccName = if (ccName.isEmpty()) {
                        "$ccName${it.displayText}"
                    } else {
                        "$ccName,${it.displayText}"
                    }
                }
            }

            if (vehicleName.isNotEmpty()) {
                pairList.add(Pair.create("typeName", vehicleName))
            }
            if (ccName.isNotEmpty()) {
                pairList.add(Pair.create("cc", ccName))
            }
            pairList.add(Pair.create("location", LocationManager.getInstance().locationCache.cityName))
            pairList.add(Pair.create("city", subPresenter?.requestModel?.cityName ?: ""))
        }
        return pairList
    }

    /**
     * GONE rather than INVISIBLE, so the hidden mask takes no layout space.
     */
    private fun setFilterMaskVisible(visible: Boolean) {
        filterMask?.visibility = if (visible) View.VISIBLE else View.GONE
    }


    /**
     * The view ids must exist in nc_fragment_sub_list. Otherwise these fields stay null and every
     * use of them is skipped.
     */
    override fun butterKnife2FindViewById() {
        super.butterKnife2FindViewById()
        recyclerView = rootView.findViewById(R.id.vNcSubFragment)
        filterView = rootView.findViewById(R.id.vNcSubFilter)
        filterMask = rootView.findViewById(R.id.vLoadingMask)
    }

    /**
     * True until the first page of filter results arrives. emptyRecommendList acts only while it
     * is still true.
     */
    private var firstLoad = true

    /**
     * The page number is read from requestModel, defaulting to 1, so subDataSet knows which page
     * the rows belong to.
     */
    override fun displayFilterList(list: List<SaleCarEntity>) {
        firstLoad = false
        dismissLoadingDialog()
        val page = subPresenter?.requestModel?.page ?: 1
        subDataSet.appendCarList(list, page)
    }

    override fun displayRecommendList(list: List<SaleCarEntity>) {
        subDataSet.appendRecommendList(list)
    }

    override fun displayRecommendTitle() {
        subDataSet.appendRecommendTitle()
    }


    /**
     * Sets state code 2 on the list. This is distinct from code 1, which is used for a first-page
     * error, and code 4, which is set before the first fetch.
     */
    override fun emptyFilterList() {
        dismissLoadingDialog()
        subDataSet.state(2)
    }

    /**
     * Acts only if no filter page has arrived yet. If both the filter list and the recommendation
     * list are empty, the host is asked to switch tabs: index 1 when extraType is "2", otherwise
     * index 0.
     */
    override fun emptyRecommendList(page: Int) {
        if (firstLoad) {
            firstLoad = false
            if (subDataSet.emptyFilterAndRecommendList()) {
                hostFragment.switchTabIndex(if ("2" == extraType) 1 else 0)
            }
        }
    }

    /**
     * A failure after page 1 shows a retry in the load-more footer, and the retry repeats
     * fetchSearchList with the same page. A first-page failure uses state 1 instead, whose retry
     * is wired in initListener.
     */
    override fun errorFilterSearch(page: Int) {
        dismissLoadingDialog()
        if (page != 1) {
            loadMore?.showError(object : LoadMoreLayout.OnRetryClickListener {
                override fun onRetryClick() {
                    subPresenter?.fetchSearchList()
                }
            })
        } else {
            subDataSet.state(1)
        }
    }

    /**
     * Recommendation failures always use the footer retry, whatever the page.
     */
    override fun errorRecommendSearch(page: Int) {
        dismissLoadingDialog()
        loadMore?.showError(object : LoadMoreLayout.OnRetryClickListener {
            override fun onRetryClick() {
                subPresenter?.fetchRecommendList()
            }
        })
    }

    /**
     * Replaces the presenter's conditions with the caller's set. Each condition is added with
     * notify false, and notifyChangedWithListener is called once at the end, so only one
     * refreshList runs. A price range with both bounds null is dropped. For example, [brand,
     * price(null, null)] leaves only the brand, with selectedPriceRange null.
     */
    fun executeRefresh(conditions: NcConditionsDataSet?) {
        subPresenter?.conditionsDataSet?.clearData()
        selectedPriceRange = null
        conditions?.realDataSet?.forEach { condition ->
            if (2 == condition.groupIndex) {
                (condition as? RangeCondition)?.let { range ->
                    if (range.min == null && range.max == null) {
                        subPresenter?.conditionsDataSet?.removeConditionByGroupIndex(2, false)
                        return@forEach
                    } else {
                        selectedPriceRange = range
                    }
                }
            }
            subPresenter?.conditionsDataSet?.addCondition(condition, false)
        }
        subPresenter?.conditionsDataSet?.notifyChangedWithListener()
    }


    /**
     * Seeds the conditions slot with a single placeholder row. Its view holder later hosts
     * conditionsWidget.
     */
    override fun initData() {
        subDataSet.conditionsDataSet.setData(arrayListOf(SearchConditionsVO2.Impl()))
    }

    /**
     * The filter tabs first collapse the host header and open their popup inside that callback.
     * The sort popup gets the current sortBy, or "9" if none is set.
     */
    override fun initListener() {
        filterView?.setOnItemClickListener(object : SaleMainFilterView.OnItemClickListener {
            override fun onFirstItemClick() {
                hostFragment.collapseHeader {
                    filterView?.arrowUpTab(0)
                    showSortPopup()
                    setFilterMaskVisible(true)
                    sortPopup?.showAsDropDown(filterView, subPresenter?.requestModel?.sortBy ?: "9")
                    MotorLogManager.track("A_XCG0317002023", Pair.create("tag", if ("2" == extraType) "示例补贴" else "一口价"))
                }
            }

            override fun onSecondItemClick() {
                hostFragment.collapseHeader {
                    filterView?.arrowUpTab(1)
                    showBrandPopup()
                    setFilterMaskVisible(true)
                    val cityName = subPresenter?.requestModel?.cityName
                            ?: LocationManager.getInstance().locationCache.cityName

                    val provinceName = subPresenter?.requestModel?.provinceName
                            ?: LocationManager.getInstance().locationCache.province

                    brandPopup?.showAsDropDown(filterView, cityName, provinceName)
                    MotorLogManager.track("A_40317002850", Pair.create("tag", if ("2" == extraType) "示例补贴" else "一口价"))

                }
            }

            override fun onThirdItemClick() {
                // 价格
                hostFragment.collapseHeader {
                    filterView?.arrowUpTab(2)
                    showPricePopup()
                    setFilterMaskVisible(true)
                    pricePopup?.showAsDropDown(filterView, selectedPriceRange)
                    MotorLogManager.track("A_XCG0317002021", Pair.create("tag", if ("2" == extraType) "示例补贴" else "一口价"))
                }
            }

            override fun onFourthItemClick() {
                hostFragment.collapseHeader {
                    subPresenter?.let {
                        // The drawer receives the presenter's conditions data set itself.
                        hostFragment.openDrawerLayout(it.conditionsDataSet)
                    }
                }
            }
        })

        // This listener is the one path by which data-set edits become reloads. It has no effect
        // if subPresenter is still null at this point.
        subPresenter?.conditionsDataSet?.setChangedListener(object : NcConditionsDataSet.OnConditionChangedListener {
            override fun onConditionChanged() {
                refreshList()
            }
        })

        loadMore?.setOnLoadMoreListener(object : LoadMoreSupport.OnLoadMoreListener {
            override fun onLoadMore() {
                subPresenter?.loadMore()
            }
        })

        // Retry for the full-page error state (code 1) refetches with the current request model.
        subDataSet.stateImpl.setOnRetryClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                subPresenter?.fetchSearchList()
            }
        })

    }

    /**
     * hotFilterPresenter writes into subDataSet.filterDataSet, so that slot is filled without
     * going through the fragment.
     */
    override fun initPresenter() {
        subPresenter = NcSubPresenter(this, extraType)
        hotFilterPresenter = NcHotFilterPresenter(subDataSet.filterDataSet)
    }

    /**
     * Calls initPresenter itself, so the !! on subPresenter below always finds an instance.
     */
    override fun initView() {
        initPresenter()

        filterView?.arrowDownTab(0)
        context?.let {
            conditionsWidget = NcSearchConditions(it, subPresenter!!.conditionsDataSet,
                    object : MoreConditionVH.ItemInteract {
                        // Removing a price chip also clears selectedPriceRange, so the price popup
                        // does not reopen with the removed range marked.
                        override fun deleteCondition(position: Int, vo: ConditionVO?) {
                            val baseCondition = vo as? BaseCondition
                            baseCondition?.let {
                                if (2 == baseCondition.groupIndex) {
                                    selectedPriceRange = null
                                }
                                subPresenter?.conditionsDataSet?.removeCondition(it)
                            }
                        }
                    }, {
                // This callback refreshes directly after clearing the remembered price.
                selectedPriceRange = null
                refreshList()
            })
        }
        subDataSet.registerDVRelation(SearchConditionsVO2.Impl::class.java,
                SearchConditionsVHCreator(object : SearchConditionsItemInteract {
                    // Moves the chip widget into the bound row's container. notifyChanged then
                    // makes it show the current conditions.
                    override fun decor(binding: AppVhSearchConditionsBinding) {
                        conditionsWidget?.mergeInto(binding.container)
                        subPresenter?.conditionsDataSet?.notifyChanged()
                    }

                }))


        subDataSet.registerDVRelation(UsedMotorIndexHotFilterRvVO2.Impl::class.java,
                UsedMotorIndexHotFilterRvVHCreator(object : UsedMotorIndexHotFilterRvItemInteract {
                    // Hot brand and price shortcuts add their condition after the header has
                    // collapsed. The price shortcut also remembers its range for the price popup.
                    // Type and car clicks do nothing.
                    override fun onBrandItemClick(vo: UsedMotorIndexHotBrandVO2) {
                        hostFragment.collapseHeader {
                            subPresenter?.conditionsDataSet?.addCondition(vo.idCondition)
                        }
                    }

                    override fun onTypeItemClick(vo: UsedMotorIndexHotGoodTypeVO2) {
                    }

                    override fun onPriceItemClick(vo: UsedMotorIndexHotPriceVO2) {
                        hostFragment.collapseHeader {
                            selectedPriceRange = vo.rangeCondition
                            subPresenter?.conditionsDataSet?.addCondition(vo.rangeCondition)
                        }
                    }

                    override fun onCarItemClick(vo: UsedMotorIndexHotCarVO2) {
                    }

                }, BuryPointContextWrapper.createDefault()))


        subDataSet.registerDVRelation(StateViewVO2.Impl::class.java,
                StateViewVH2.Creator2(-1, -2))

        subDataSet.registerDVRelation(SaleMoreRecSectionVO2.Impl::class.java,
                SaleMoreRecSectionVHCreator())
        subDataSet.registerDVRelation(MotorHotSameNewCarVO2.Impl::class.java,
                MotorHotSameNewCarVHCreator(object : MotorHotSameNewCarItemInteract {
                    override fun onItemClick(vo: MotorHotSameNewCarVO2) {
                        // Tracking is wrapped in try/catch and logged through L.e, so a failure
                        // there still lets the navigation below run.
                        try {
                            val latAndLonEntity = buildLocationEntity()
                            val city = if (latAndLonEntity.city == null) "" else latAndLonEntity.city
                            val cityName = if (latAndLonEntity.city == null) "" else latAndLonEntity.city
                            val arr = arrayOf(
                                    Pair("car_id", if (vo.saleCarEntity.isNewCarType) "${vo.saleCarEntity.carId}" else vo.saleCarEntity.goodsId),
                                    Pair("car_price", vo.saleCarEntity.goodPrice),
                                    Pair("subsidy", vo.saleCarEntity.subsidy),
                                    Pair.create("location", city),
                                    Pair.create("city", cityName),
                                    Pair.create("ifcoupon", if (vo.saleCarEntity.isNewCarType) "0" else "1"),
                                    Pair.create("order_price", if (vo.saleCarEntity.isNewCarType) vo.saleCarEntity.subsidy else vo.saleCarEntity.couponPrice)
                            )
                            MotorLogManager.track("A_40317001762", arr)
                        } catch (e: Exception) {
                            L.e(e)
                        }

                        context?.let {
                            // New-car items open the sale detail screen by carId. Other items open
                            // the coupon detail screen by goodsId and itemId.
                            if (vo.isNewCarType) {
                                SaleCarDetailActivity.startActivity(
                                        it,
                                        "${vo.saleCarEntity.carId}",
                                        buildLocationEntity())
                            } else {
                                SaleCouponsDetailActivity.startActivity(it, vo.saleCarEntity.goodsId, buildLocationEntity(),
                                        vo.saleCarEntity.itemId)
                            }
                        }
                    }

                }))

        // RvAdapter2 is wrapped in HeaderFooterAdapter by LoadMoreSupport. Pandora binds
        // subDataSet.dataSet to that wrapper, so data changes refresh the list that is actually
        // shown.
        val rvAdapter2 = RvAdapter2(this.subDataSet)
        recyclerView?.apply {
            // The item animator is removed, so data changes redraw rows without animation.
            itemAnimator = null
            layoutManager = LinearLayoutManager(this@NcSubListFragment.context, RecyclerView.VERTICAL, false)

            this@NcSubListFragment.loadMore = LoadMoreSupport.attachedTo(recyclerView)
                    .withAdapter(HeaderFooterAdapter<RecyclerView.Adapter<*>>(rvAdapter2))
            loadMore?.run {
                Pandora.bind2RecyclerViewAdapter(subDataSet.dataSet, this.adapter)
                this@apply.setAdapter(this.adapter)
            }
        }

        recyclerView?.addItemDecoration(Divider.generalRvDividerM14(context, 1, object : Divider.IgnoreDelegate {
            // A divider is drawn only below a car item that is followed by another car item. For
            // the rows car, car, section, only position 0 gets a divider.
            override fun isIgnore(position: Int): Boolean {
                return subDataSet.getDataByIndex(position) !is MotorHotSameNewCarVO2.Impl || subDataSet.getDataByIndex(position) is MotorHotSameNewCarVO2.Impl &&
                        subDataSet.getDataByIndex(position + 1) !is MotorHotSameNewCarVO2.Impl
            }
        }))
    }


    /**
     * Registers for location and keyword changes from the parent. A parent that is missing or does
     * not implement HostFragment throws IllegalStateException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        this.parentFragment.let {
            if (it is Contract.HostFragment) {
                hostFragment = it
                locationSubscription = it.registerLocationChangedListener { provinceVO, cityVO ->
                    this@NcSubListFragment.subPresenter?.let { presenter ->
                        presenter.requestModel?.let { requestModel ->
                            requestModel.cityName = cityVO.name
                            requestModel.provinceName = provinceVO.name
                            // A location change resets to page 1 and reloads with the loading
                            // dialog.
                            requestModel.page = 1
                            refreshList(true)
                        }
                    }

                }
                // A keyword change resets to page 1 and stores the text. If no city is set yet, it
                // asks the host for the current location. It then disables load-more, reloads, and
                // marks the load as started by the parent.
                it.registerKeywordChangedListener {
                    this@NcSubListFragment.subPresenter?.let { presenter ->
                        presenter.requestModel?.let { requestModel ->
                            requestModel.page = 1
                            requestModel.searchText = it
                            if (requestModel.cityName.isNullOrEmpty()) {
                                this.hostFragment.useLocation { province, city ->
                                    requestModel.cityName = city.name
                                    requestModel.provinceName = province.name
                                }
                            }
                            loadMore?.enable(false)
                            refreshList(true)
                            notifyRefreshByParent = true
                        }
                    }
                }
            } else {
                throw IllegalStateException("must be a child fragment attached to a fragment that implemented Contract.HostFragment")
            }
        }
    }

    /**
     * The location subscription is disposed before the presenter is destroyed, so no location
     * change can reach the presenter after that.
     */
    override fun onDestroy() {
        locationSubscription?.dispose()
        subPresenter?.onDestroy()
        super.onDestroy()
    }


    /**
     * Shows header index 0. Unless a keyword load is already running, it sets state 4 and waits
     * for the host's location before the first fetchSearchList. It then registers this tab as the
     * host's refresh handler.
     */
    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        hotFilterPresenter?.displayFilterInfoByIndex(0)
        if (notifyRefreshByParent) return
        subDataSet.state(4)
        hostFragment.useLocation { province, city ->
            subPresenter?.requestModel?.cityName = city.name
            subPresenter?.requestModel?.provinceName = province.name
            subPresenter?.fetchSearchList()
        }

            hostFragment.setRefreshHandler {
                refreshWithCurrentConditions()
            }

    }

    override fun onUserVisible() {
        super.onUserVisible()


            // Registers this tab again as the refresh handler each time it is shown, so the host's
            // refresh calls reach the last shown tab.
            hostFragment.setRefreshHandler {
                refreshWithCurrentConditions()
            }

    }

    override fun getIntentInfo() {

    }

    override fun setContentViewId(): Int {
        return R.layout.nc_fragment_sub_list
    }

    /**
     * 外部刷新当前条件下的数据
     */
    fun refreshWithCurrentConditions() {
        // Scrolls to the top first, then reloads from page one without the loading dialog.
        this.recyclerView?.scrollToPosition(0)
        refreshList(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Holds the list's slots (conditions row, hot-filter header, cars, recommendations and state
     * view), which are rendered by the adapter built in initView.
     */
    override var subDataSet: NcSubDataSet = NcSubDataSet()

    companion object {
        private const val EXTRA_TYPE_KEY = "extra_type"

        // The type string is stored under EXTRA_TYPE_KEY and read lazily through extraType. The
        // value "2" selects that tab's tracking tag and the tab index it falls back to.
        fun newInstance(type: String): NcSubListFragment {
            val bundle = Bundle()
            bundle.putString(EXTRA_TYPE_KEY, type)
            val fragment = NcSubListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Lazy, so the value is read from arguments on first use. It is null when no argument was set.
     */
    private val extraType: String? by lazy {
        arguments?.getString(EXTRA_TYPE_KEY)
    }

    /**
     * Only the tab in front shows the match count. The tracking event is sent only when a price
     * bound is set, tagged with the price condition's display text, or an empty string if there is
     * none.
     */
    override fun toastFilterCnt(cnt: Int) {
        L.e("exampleDev", "isVisible=" + this.isFrontendFragment())
        if (this.isFrontendFragment()) {
            IndexToast.showToast("根据你的需求为你匹配到" + cnt + "款车型")
            if (subPresenter?.requestModel?.goodMinPrice == null
                    && subPresenter?.requestModel?.goodMaxPrice == null) {
                return
            }
            val priceTag = subPresenter?.conditionsDataSet?.getConditionByIndex(2)?.displayText ?: ""
            val arr = arrayOf(
                    Pair.create("lenList", "$cnt"),
                    Pair.create("tag", priceTag)
            )
            MotorLogManager.track("A_XCG0317001859", arr)
        }

    }

}
