/*
 * Drives a rental-motor search result screen: it owns the search request model and a composite
 * list of three sub-lists (header, normal results, recommendations) that is handed to the view
 * during construction. Construction seeds the city from cached location data and stored rows,
 * places a single search-conditions item in the header, and sets the default sort before the
 * fetcher is given the model. Paged searches run through the fetcher with the shared request
 * model. A first page clears both result lists, and each successful page stores the last item id
 * as the cursor for the next one. Sort selection and the tab builder both read and write that same
 * model, and the tab list is built only once.
 */
package com.ralrarix.motorfans.modules.rentalmotor.search.result

import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.mvp.BasePresenter
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.api.usedmotor.UsedMotorApi
import com.ralrarix.motorfans.common.base.adapter.vh.StateViewVO2
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.http.PaginationRetrofitSubscriber3
import com.ralrarix.motorfans.modules.address.vovh.ChooseAddressVO2Impl
import com.ralrarix.motorfans.modules.global.OnRetryClickListener
import com.ralrarix.motorfans.modules.home.near.NearLocationPO
import com.ralrarix.motorfans.modules.rentalmotor.list.RentalConditionsDataSet
import com.ralrarix.motorfans.modules.rentalmotor.list.RentalMotorFetcher
import com.ralrarix.motorfans.modules.rentalmotor.list.RentalMotorSearchModel
import com.ralrarix.motorfans.modules.usedmotor.bean.FilterItem
import com.ralrarix.motorfans.modules.usedmotor.bean.IndexHotSearchResult
import com.ralrarix.motorfans.modules.usedmotor.bean.UserMotorSearchEntity
import com.ralrarix.motorfans.modules.usedmotor.search.widget.SearchConditionsVO2
import com.ralrarix.motorfans.util.LocationManager

import org.litepal.LitePal

import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.RealDataSet
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet

class RMSearchPresent(view: RmSearchContract.View) : BasePresenter<RmSearchContract.View>(view), RmSearchContract.Presenter {

    override val requestModel: RentalMotorSearchModel
    override val conditionsDataSet: RentalConditionsDataSet
    /**
     * Sub-lists are added in this order, so the header is shown first, then normal results, then
     * recommendations.
     */
    override val dataSet: PandoraWrapperRvDataSet<DataSet.Data<*, *>>
    override val headerDataSet: RealDataSet<DataSet.Data<*, *>>
    override val normalDataSet: RealDataSet<DataSet.Data<*, *>>
    override val recommendDataSet: RealDataSet<DataSet.Data<*, *>>
    /**
     * Filled on the first call to getTabList and reused on later calls, so later changes to the
     * sort or the city do not rebuild the labels.
     */
    private val tabList = ArrayList<FilterItem>()

    private val fetcher: RentalMotorFetcher
    /**
     * True from construction until the first successful search. While it is true, a page-1 search
     * keeps source and sourceObjectId on the request.
     */
    private var firstLoad: Boolean = false

    init {
        requestModel = RentalMotorSearchModel()
        conditionsDataSet = RentalConditionsDataSet(requestModel)
        dataSet = PandoraWrapperRvDataSet(Pandora.wrapper())
        headerDataSet = Pandora.real()
        normalDataSet = Pandora.real()
        recommendDataSet = Pandora.real()
        dataSet.addSub(headerDataSet)
        dataSet.addSub(normalDataSet)
        dataSet.addSub(recommendDataSet)

        // Sets city, province and excludeCityName from the location cache. initCityInfo then
        // overwrites the city and province, but excludeCityName keeps the cached value.
        applyCachedLocation()
        fetcher = RentalMotorFetcher("-1000")
        // The view receives the composite list before the header is filled. The transaction that
        // follows groups the header insert into one change.
        view.onDataSetMounted(dataSet)

        initCityInfo()
        dataSet.startTransaction()
        //only one item in this dataset
        headerDataSet.setData(arrayListOf<DataSet.Data<*, *>>(SearchConditionsVO2.Impl()))
        dataSet.endTransaction()

        // Default order is no sort column with "desc". The fetcher only gets the model after all
        // of its fields are set.
        requestModel.setSortColumn(null)
        requestModel.setSortType("desc")
        fetcher.model = (requestModel)
        firstLoad = true
    }

    private fun applyCachedLocation() {
        if (LocationManager.getInstance().haveCache()) {
            val cache= LocationManager.getInstance().getLocationCache()
            requestModel.ownerCity = (cache.cityName)
            requestModel.ownerProvince = (cache.province)
            requestModel.excludeCityName = cache.cityName
        }
    }

    /**
     * Returns true for null or empty names, for names containing "全", "省", "行政区" or "自治区", and for
     * the four municipalities (Beijing, Tianjin, Chongqing, Shanghai). For example, "上海市" gives
     * true and "杭州市" gives false. A true result makes the recommendation fetch skip its request.
     */
    private fun isSpecificCity(cityName: String?): Boolean {
        return cityName.isNullOrEmpty() || cityName.contains("全") || cityName.contains("省") || cityName.contains("行政区") || cityName.contains("自治区") || "北京市" == cityName || "天津市" == cityName || "重庆市" == cityName || "上海市" == cityName
    }

    private fun createCityAddress(): ChooseAddressVO2Impl? {
        // Looks up stored NearLocationPO rows whose type column equals 3. Only the first match is
        // used.
        val locationPOs = LitePal.where("type = ?", 3.toString()).find(NearLocationPO::class.java)
        if (!locationPOs.isEmpty()) {
            val builder = ChooseAddressVO2Impl.Builder()
            // Coordinates become strings by concatenating them with an empty string.
            return builder.createCity(locationPOs[0].cityName, locationPOs[0].provinceName, "" + locationPOs[0].latitude, "" + locationPOs[0].longitude)
        } else {
            val builder = ChooseAddressVO2Impl.Builder()
            // Falls back to the cached location's city, province and coordinates when no stored
            // row matches.
            return builder.createCity(LocationManager.getInstance().getLocationCache().cityName
                    , LocationManager.getInstance().getLocationCache().province
                    , "" + LocationManager.getInstance().getLocationCache().latitude
                    , "" + LocationManager.getInstance().getLocationCache().longitude)
        }
    }

    /**
     * super.onSuccess runs first. The view only receives the brand list when the response data is
     * non-null.
     */
    override fun fetchHotBrands() {
        addDisposable(UsedMotorApi.Factory.getApi()
                .hotSearchBrand
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<ArrayList<IndexHotSearchResult>>() {
                    override fun onSuccess(data: ArrayList<IndexHotSearchResult>?) {
                        super.onSuccess(data)
                        data?.also { view.setRecommendBrands(it) }
                    }
                }))
    }

    override fun fetchRecommendUsedMotors(retryClickListener: OnRetryClickListener) {
        // For cities matched by isSpecificCity, no request is sent and the view gets the same
        // zero-count result used for an empty response.
        if (isSpecificCity(requestModel.ownerCity)) {
            (view?.onRecommendLoadSuccess(requestModel.page, 20, 0))
            return
        }
        // The lambda clears the last id on the request object that the fetcher passes to it.
        addDisposable(fetcher.searchRecommend2 { it.setLastId(null) }
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : PaginationRetrofitSubscriber3<UserMotorSearchEntity>(requestModel.page, retryClickListener) {
                    // A failure on the first page shows the full error view; a failure on a later
                    // page reports a load-more failure instead.
                    override fun dispatchRetryListener(listener: OnRetryClickListener?) {
                        if (isFirstPage()) {
                            view?.showErrorView(retryClickListener)
                        } else {
                            view?.onLoadingFailure(retryClickListener)
                        }
                    }

                    override fun onAlwaysEmpty() {
                        view?.showEmptyView()
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view.dismissLoadingDialog()
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        view.dismissLoadingDialog()
                    }

                    // Unlike the main search, this failure path also dismisses the state view.
                    override fun onFailure(e: RetrofitException?) {
                        super.onFailure(e)
                        view.dismissLoadingDialog()
                        view?.dismissStateView()
                    }

                    override fun onSuccess(data: UserMotorSearchEntity?) {
                        // A null list reports zero items and returns early, so super.onSuccess
                        // never sees this response.
                        if (data?.listData == null) {
                            view?.onRecommendLoadSuccess(requestModel.page, 20, 0)
                            return
                        }
                        // A total of -1 shows the detail info in mode 1 with a count of 0.
                        // Otherwise mode 2 is used and the count is the list size; for example, 12
                        // returned items give a count of 12.
                        if (data.total == -1) {
                            view?.also {
                                it.displayRecommDetailInfo(data, 1)
                                it.dismissStateView()
                                it.onRecommendLoadSuccess(requestModel.page, 20, 0)
                            }
                        } else {
                            view?.also {
                                it.displayRecommDetailInfo(data, 2)
                                it.dismissStateView()
                                it.onRecommendLoadSuccess(requestModel.page, 20, if (data.listData?.size == null) 0 else data.listData?.size!!)
                            }
                        }
                        super.onSuccess(data)
                    }
                }))
    }

    /**
     * Builds five tabs: sort, region, brand, price and filter. For example, sortColumn "view_cnt"
     * with ownerCity "杭州市" gives the labels 热门车, 全国 (value 杭州市), 品牌, 价格 and 筛选.
     */
    fun getTabList(): ArrayList<FilterItem> {

        if (tabList.isEmpty()) {
            when (requestModel.sortColumn) {
                null, "" -> tabList.add(FilterItem("智能排序", ""))
                "mileage" -> {
                    tabList.add(FilterItem("里程最少", "里程最少"))
                }
                "view_cnt" -> {
                    tabList.add(FilterItem("热门车", "热门车"))
                }
                else -> tabList.add(FilterItem("智能排序", "智能排序"))
            }
            val ownerCity = requestModel.ownerCity
            if (ownerCity.isNullOrBlank()) {
                tabList.add(FilterItem("全国", ""))
            } else if ((ownerCity.equals("全国"))) {
                tabList.add(FilterItem("全国", "全国"))
                // Clearing the city keeps the nationwide choice from being sent as a city filter.
                // Only the tab keeps the "全国" value.
                requestModel.ownerCity = ""
            } else if (ownerCity.startsWith("全")) {
                // A city name starting with "全" is shown as its province and is removed from the
                // request.
                tabList.add(FilterItem(requestModel.ownerProvince ?: "", requestModel.ownerProvince ?: ""))
                requestModel.ownerCity = ("")
            } else {
                // The label reads "全国", but the tab value carries the real city.
                tabList.add(FilterItem("全国", ownerCity))
            }
            tabList.add(FilterItem("品牌", ""))
            tabList.add(FilterItem("价格", ""))
            val selectItem = FilterItem("筛选", "")
            // The filter tab uses the same icon for its normal and open states and a separate icon
            // when selected.
            selectItem.rightIcon = R.drawable.icon_used_motor_filter_l
            selectItem.rightIconSelect = R.drawable.icon_used_motor_filter_l_select
            selectItem.rightIconOpen = R.drawable.icon_used_motor_filter_l

            tabList.add(selectItem)

        }

        return tabList
    }

    /**
     * Replaces the city and province only when createCityAddress returns an address; a null
     * province becomes an empty string.
     */
    fun initCityInfo() {
        val result = createCityAddress()
        result?.also {
            requestModel.ownerCity = it.name
            requestModel.ownerProvince = it.cityProvinceName ?: ""
        }
    }

    override fun searchUsedMotors(retryClickListener: OnRetryClickListener) {
        // "全国" is sent as an empty city so the search is not limited to one city.
        if ("全国" == requestModel.ownerCity) {
            requestModel.ownerCity = ("")
        }
        // A first page resets load-more and clears the cursor so paging restarts. After the first
        // successful load, it also drops the source fields.
        if (requestModel.page == 1) {
            view.resetLoadMore()
            requestModel.setLastId(null)
            if (!firstLoad) {
                requestModel.source = (null)
                requestModel.sourceObjectId = (null)
            }
        }
        // The placeholder text "搜索品牌车型" is treated as an empty keyword. This request asks for 30
        // items and clears excludeCityName.
        val fetchFlowable = fetcher.searchTarget2 {
            it.keyword = if ("搜索品牌车型" == requestModel.keyword) "" else requestModel.keyword
            it.setLimit(30)
            it.excludeCityName = null
        }
        addDisposable(fetchFlowable.compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : PaginationRetrofitSubscriber3<UserMotorSearchEntity>(requestModel.page, retryClickListener) {
                    override fun dispatchRetryListener(listener: OnRetryClickListener?) {
                        if (isFirstPage()) {
                            view?.showErrorView(retryClickListener)
                        } else {
                            view?.onLoadingFailure(retryClickListener)
                        }
                    }

                    override fun onAlwaysEmpty() {
                        view?.showEmptyView()
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view.dismissLoadingDialog()
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        view.dismissLoadingDialog()
                    }

                    override fun onFailure(e: RetrofitException?) {
                        super.onFailure(e)
                        view.dismissLoadingDialog()
                    }

                    override fun onSuccess(data: UserMotorSearchEntity?) {
                        // Any successful response ends the first-load state, even an empty one.
                        firstLoad = false
                        // Page 1 replaces old results, so both lists are emptied before anything
                        // is added.
                        if (requestModel.page == 1) {
                            normalDataSet.clearAllData()
                            recommendDataSet.clearAllData()
                        }

                        var itemSize = if (data != null && data.listData != null) data.listData?.size!! else 0

                        // An empty first page adds a single empty-state item to the normal list
                        // inside a transaction instead of showing the error view.
                        if (itemSize == 0 && requestModel.page == 1) {
                            dataSet.startTransaction()
                            val stateViewVO = StateViewVO2.Impl(2, -1, -2)
                            stateViewVO.emptyLayout = R.layout.oldcar_empty_view
                            stateViewVO.msg = "尊敬的用户，没有找到你想要的结果\n您可以试试搜索其他内容~"
                            normalDataSet.add(stateViewVO)
                            dataSet.endTransaction()
                            view.displayloadmore()
                        } else {
                            view?.also {
                                if (data != null) {
                                    it.displaysearchDetailInfo(data)
                                    if (data.listData != null && !data.listData.isEmpty()) {
                                        // The last item's id becomes the cursor for the next page
                                        // request.
                                        requestModel.setLastId(data.listData.last().id)
                                    }

                                }
                                it.dismissStateView()
                            }

                        }
                        // The base subscriber runs after the lists and cursor are updated.
                        super.onSuccess(data)
                    }
                }))
    }

    /**
     * Codes "1" to "7" set the sort column and direction; for example, "5" sorts by price
     * ascending and "6" by price descending. Code "7" clears the column and records the user's
     * cached coordinates. Any other code, including null, leaves the model unchanged.
     */
    fun setOrderFilterBySortSelect(sortBy: String?) {
        when (sortBy) {
            "1" -> {
                requestModel.setSortColumn("edit_time")
                requestModel.setSortType("desc")
            }
            "2" -> {
                requestModel.setSortColumn("view_cnt")
                requestModel.setSortType("desc")
            }
            "3" -> {
                requestModel.setSortColumn("place_time")
                requestModel.setSortType("desc")
            }
            "4" -> {
                requestModel.setSortColumn("mileage")
                requestModel.setSortType("asc")
            }
            "5" -> {
                requestModel.setSortColumn("price")
                requestModel.setSortType("asc")
            }
            "6" -> {
                requestModel.setSortColumn("price")
                requestModel.setSortType("desc")
            }
            "7" -> {
                requestModel.setSortColumn("")
                requestModel.setSortType("asc")
                requestModel.selfLat = (LocationManager.getInstance().getLocationCache().latitude)
                requestModel.selfLon = (LocationManager.getInstance().getLocationCache().longitude)
            }
        }


    }

}
