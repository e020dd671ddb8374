/*
 * Drives the for-sale vehicle list screen. It builds query parameters from a selected city and a
 * map of filter conditions, then pages through one search endpoint in three modes: filtered
 * results, recommendations that exclude items already shown, and a 100-radius search around the
 * selected city. Each result page goes to the view. Filter changes from the tag grid, search,
 * sort, brand/type pickers or a city change go through refreshList, which cancels pending
 * requests, resets paging and restarts the filtered search; loadMore continues whichever mode
 * fetchType records. The page counter, fetchType and the collected item ids are shared by all
 * three modes, and banner and image ads are loaded for the selected city.
 */
package com.ralrarix.motorfans.modules.carbarn.sale

import android.text.TextUtils
import android.util.Pair
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenderen.android.constant.C
import com.zenderen.android.http.Result
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.mvp.BasePresenter
import com.zenderen.android.util.GsonUtil
import com.zenderen.base.LoadMoreSupport
import com.zenderen.base.utils.GridSpanUtil
import com.google.android.material.appbar.AppBarLayout
import com.ralrarix.abtest.utils.GSonUtil
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.api.carport.sale.NewCarSaleApi
import com.ralrarix.motorfans.api.forum.ForumApi
import com.ralrarix.motorfans.business.ad.AdListPresenter
import com.ralrarix.motorfans.business.ad.AdClient
import com.ralrarix.motorfans.business.bean.AdInfoBean
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.common.utils.SharePrefrenceUtil
import com.ralrarix.motorfans.common.utils.Utility
import com.ralrarix.motorfans.entity.base.BrandEntity
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.address.LocationChangeHelper
import com.ralrarix.motorfans.modules.address.vovh.ChooseAddressVO2Impl
import com.ralrarix.motorfans.modules.carbarn.SortByType
import com.ralrarix.motorfans.modules.carbarn.bean.SaleCarEntity
import com.ralrarix.motorfans.modules.carbarn.pick.bean.BaseCondition
import com.ralrarix.motorfans.modules.carbarn.pick.bean.IdCondition
import com.ralrarix.motorfans.modules.carbarn.pick.bean.RangeCondition
import com.ralrarix.motorfans.modules.carbarn.pick.vo.IdConditionWrapper
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleBrandItemItemInteract
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleBrandItemVHCreator
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleBrandItemVO2
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleConditionItemItemInteract
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleConditionItemVHCreator
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleConditionItemVO2
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleTopImgItemInteract
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleTopImgVHCreator
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleTopImgVO2
import com.ralrarix.motorfans.modules.global.Divider
import com.ralrarix.motorfans.modules.home.moment.bean.LatAndLonEntity
import com.ralrarix.motorfans.modules.home.near.NearLocationPO
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.util.LocationManager
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.subscribers.DisposableSubscriber
import org.litepal.LitePal
import org.reactivestreams.Publisher
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet
import osp.leobert.android.pandora.rv.ReactiveData

/**
 * Construction already calls buildCurrentCityAddress, which reads the view's attached context, so
 * the view passed in must supply one at that point.
 */
class SaleMainPresenter(view: SaleMainContract.View) : BasePresenter<SaleMainContract.View>(view),
        SaleMainContract.Presenter {

    /**
     * Handles of the latest request in each mode are kept separately so refreshList can cancel
     * them; each subscription is also registered with addDisposable.
     */
    private var saleCarDisposable: Disposable? = null

    private var moreRecDisposable: Disposable? = null

    private var inScopeDisposable: Disposable? = null

    /**
     * Set by bindLoadMoreSupport and reset on every refresh; while it is null the reset is
     * skipped.
     */
    private var loadMoreSupport: LoadMoreSupport? = null

    /**
     * One-based page shared by all three fetch modes; each mode increments it after a successful
     * page and sets it back to 1 when that mode starts over.
     */
    private var page: Int = 1

    /**
     * Mode that loadMore continues: FETCH_TYPE_FILTER, FETCH_TYPE_MORDRED or FETCH_TYPE_DISTANCE.
     */
    var fetchType: Int = FETCH_TYPE_FILTER

    /**
     * Selected conditions keyed by group index. getRequestParams reads group 2 as a price range, 3
     * as a volume range, 10 as brand ids and 0 as type ids, and skips null or empty groups.
     */
    var conditionMap: MutableMap<Int, ArrayList<BaseCondition>> = mutableMapOf()

    /**
     * Non-condition filters keyed by the KEY_OTHER_* constants; a null value leaves its parameter
     * out of the request.
     */
    var otherFilterMap: MutableMap<String, String?> = mutableMapOf()

    /**
     * While true, both fetchBannerInfo and fetchImgAds return without requesting anything.
     */
    var hasRequestAd: Boolean = false

    /**
     * Created by initTopAdImgs; until then fetchImgAds still collects ads but has no data set to
     * show them in.
     */
    var imgDataSet: PandoraRealRvDataSet<DataSet.Data<*, *>>? = null

    /**
     * Image ads collected across both client pages requested by fetchImgAds; cleared at the start
     * of each run.
     */
    val result = ArrayList<SaleTopImgVO2.Impl>()

    /**
     * 定位信息存储，按照类型区分：
     * 选择的城市 | 定位所在城市
     */
    var selectLocationInfo: LatAndLonEntity //选择的城市
    /**
     * Filled from the device location cache, whereas selectLocationInfo may come from a stored
     * city or from injectIntentLocationInfo.
     */
    var actionLocationInfo: LatAndLonEntity //定位所在城市

    /**
     * Display text or ids of the active conditions by group, rebuilt on every getRequestParams
     * call and read for the first-page search tracking event.
     */
    private var trackFilterMap: MutableMap<Int, String?> = mutableMapOf()

    /**
     * The selected city prefers the address from buildCurrentCityAddress; if that is null or has
     * no coordinates, the device location cache is used instead.
     */
    init {
        val locationCache = LocationManager.getInstance().locationCache
        selectLocationInfo = LatAndLonEntity()
        // The let turns an address without coordinates into null, so the run block below can
        // dereference latLng and the elvis branch falls back to the cache.
        buildCurrentCityAddress()?.let {
            if (it.latLng == null) {
                null
            } else {
                it
            }
        }?.run {
            selectLocationInfo.city = this.name
            selectLocationInfo.province = this.cityProvinceName
            selectLocationInfo.lat = this.latLng!!.latitude
            selectLocationInfo.lon = this.latLng!!.longitude
        } ?: run {
            selectLocationInfo.city = locationCache.cityName
            selectLocationInfo.province = locationCache.province
            selectLocationInfo.lat = locationCache.latitude
            selectLocationInfo.lon = locationCache.longitude
        }

        actionLocationInfo = LatAndLonEntity()
        actionLocationInfo.city = locationCache.cityName
        actionLocationInfo.province = locationCache.province
        actionLocationInfo.lat = locationCache.latitude
        actionLocationInfo.lon = locationCache.longitude

        // Default sort value; resetFilters restores the same value.
        otherFilterMap[KEY_OTHER_SORT] = "9"
    }

    /**
     * Recovers from any error with an empty list, so one failing request inside the concat of
     * fetchImgAds does not cut off the other.
     */
    private object EmptyAdListOnError : Function<Throwable, Flowable<List<AdInfoBean>>> {
        override fun apply(it: Throwable): Flowable<List<AdInfoBean>> {
            return Flowable.just(ArrayList())
        }
    }

    /**
     * Emits the ad list only when the result code equals the success string; any other code yields
     * an empty list rather than an error.
     */
    private object AdListResultMapper : Function<Result<List<AdInfoBean>>, Publisher<List<AdInfoBean>>> {
        override fun apply(result: Result<List<AdInfoBean>>): Publisher<List<AdInfoBean>> {
            return if (TextUtils.equals(result.code, C.http.HTTP_SUCCESS_STR))
                Flowable.just(result.value)
            else Flowable.just(ArrayList())
        }
    }

    /**
     * Queries ads for the given client page in the selected province and city; failures become an
     * empty list, so the returned flow does not terminate with an error.
     */
    override fun fetchImgAdList(pageClient: String): Flowable<List<AdInfoBean>> {
        val params: MutableMap<String, String> = mutableMapOf()
        params["provinceName"] = selectLocationInfo.province
        params["cityName"] = selectLocationInfo.city
        params["clientPage"] = pageClient

        return ForumApi.Factory.getApi().getAdvertDetailList(params)
                .flatMap(AdListResultMapper)
                .onErrorResumeNext(EmptyAdListOnError)
    }

    /**
     * Requests the two client pages one after the other and adds ads to the image row only when
     * the collected count becomes exactly two.
     */
    fun fetchImgAds() {
        if (hasRequestAd) return

        result.clear()
        imgDataSet?.clearAllData()

        // concat subscribes to the second request only after the first completes, so ads arrive in
        // client-page order.
        Flowable.concat(
                fetchImgAdList("54"),
                fetchImgAdList("55")
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSubscriber<List<AdInfoBean>>() {
                    override fun onNext(t: List<AdInfoBean>?) {
                        t?.run {
                            forEach {
                                result.add(SaleTopImgVO2.Impl(it))
                            }

                            // Example: one ad from each page gives sizes 1 then 2, so both are
                            // added and tracked after the second emission. Two ads from the first
                            // page trigger the display at once, and any later emission pushes the
                            // size past two and adds nothing.
                            if (result.size == 2) {
                                result.forEach {
                                    imgDataSet?.add(it)
                                }

                                MotorLogManager.track("A_10029001582", Pair.create("id", result[0].adInfoBean.id))
                                MotorLogManager.track("A_10029001582", Pair.create("id", result[1].adInfoBean.id))

                                view?.displayAdImg()
                            }

                            // Runs on every emission, even when nothing was added to the data set.
                            imgDataSet?.notifyChanged()
                        }
                    }

                    override fun onComplete() {
                    }

                    // Request failures were already turned into empty lists upstream; anything
                    // else reaching here is ignored and the row stays hidden.
                    override fun onError(t: Throwable?) {
                    }

                })
                .also { addDisposable(it) }
    }

    /**
     * Item ids from the filtered pages of the current search, sent with recommendation requests so
     * those items can be excluded. Cleared when page 1 of a filtered search succeeds.
     */
    private var filterIdList = ArrayList<String>()

    /**
     * Appends ids in page order; a null or empty list adds nothing, and duplicates are kept.
     */
    private fun collectItemIds(list: List<SaleCarEntity>?) {
        list?.takeIf { it.isNotEmpty() }?.forEach {
            filterIdList.add(it.itemId)
        }
    }

    private fun clearFilterIds() {
        filterIdList.clear()
    }

    /**
     * Sets fetchType back to FILTER, so loadMore keeps continuing the filtered search until a
     * short page switches to recommendations.
     */
    override fun fetchSaleCarList() {
        fetchType = FETCH_TYPE_FILTER

        // requestParams goes through getRequestParams, which also consumes a pending goods id and
        // rebuilds trackFilterMap.
        val saleListFlow = NewCarSaleApi.Factory.getApi().getNewSaleSearchListV2(requestParams)
                .compose(RxSchedulers.applyFlowableIo())

        saleCarDisposable = saleListFlow.subscribeWith(object : CommonRetrofitSubscriber<SaleListDto>() {
            override fun onFailure(e: RetrofitException?) {
                super.onFailure(e)
                view?.displayFilterCarError(page)
                view.dismissLoadingDialog()
            }

            override fun onSuccess(data: SaleListDto?) {
                super.onSuccess(data)
                view?.dismissLoadingDialog()
                data?.run {
                    view.displayFilterCarList(this.total, this.list, page)

                    // The excluded-id list and the search tracking event are handled only on the
                    // first page, so a new search starts with no excluded ids.
                    if (page == 1) {
                        clearFilterIds()

                        MotorLogManager.track(
                                "A_XCG0317002050",
                                Pair.create("city", selectLocationInfo.city),
                                Pair.create("location", actionLocationInfo.city),

                                Pair.create("volume", (trackFilterMap[3] ?: "")),
                                Pair.create("price", (trackFilterMap[2] ?: "")),
                                Pair.create("searchText", otherFilterMap[KEY_OTHER_SEARCH] ?: ""),
                                Pair.create("goodsId", otherFilterMap[KEY_OTHER_GOOD_ID] ?: ""),
                                Pair.create("brandId", (trackFilterMap[10] ?: "")),
                                Pair.create("typeId", (trackFilterMap[0] ?: "")),
                                Pair.create("lenList", total.toString())
                        )
                    }

                    collectItemIds(this.list)

                    // Incremented after the view received the current page number, which is what
                    // the view uses for its display.
                    page++

                    //继续加载铃派推荐
                    if (this.list.size < 20) {
                        // A page shorter than the limit of 20 means filtered results ran out.
                        // Example: page 1 returns 12 items, so 12 ids are collected and page
                        // becomes 2. The mode then switches, page returns to 1, and
                        // recommendations for page 1 are requested with those 12 ids excluded.
                        fetchType = FETCH_TYPE_MORDRED
                        resetPage()
                        fetchMoreRecCarList()
                    }
                }
            }
        }).also { addDisposable(it) }
    }

    /**
     * Coming from recommendations or the filter list, paging restarts. The search is 100 around
     * the selected city's coordinates, with all current filters kept.
     */
    override fun fetchInScopeCarList() {
        // Paging restarts only when entering this mode; repeated calls from loadMore keep the
        // current page.
        if (fetchType != FETCH_TYPE_DISTANCE) {
            resetPage()
        }

        fetchType = FETCH_TYPE_DISTANCE

        // Starts from the same filter parameters as the filtered search, including the current
        // page, then adds the selected coordinates and the radius.
        val params = requestParams
        params["selfLat"] = selectLocationInfo.lat.toString()
        params["selfLon"] = selectLocationInfo.lon.toString()
        params["distance"] = "100"

        val subscriber = NewCarSaleApi.Factory.getApi()
                .getNewSaleSearchListV2(params)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<SaleListDto>() {
                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        view?.dismissLoadingDialog()
                        view?.displayInScopeCarError(page)
                    }

                    override fun onSuccess(data: SaleListDto?) {
                        super.onSuccess(data)
                        view?.dismissLoadingDialog()
                        data?.apply {
                            view?.displayInScopeCarList(this.list, page)

                            // Unlike the recommendation mode, the page advances here even when the
                            // returned list is empty.
                            page++
                        }
                    }
                })
        // Kept apart from the shared disposables so refreshList can cancel this request by itself.
        inScopeDisposable = subscriber
        addDisposable(subscriber)

    }

    /**
     * Recommendations use only the selected city, the page, a limit of 20 and the excluded ids;
     * the condition groups, search text and sort are not sent.
     */
    override fun fetchMoreRecCarList() {
        // Only the filter mode resets the page here. When fetchSaleCarList triggers this call,
        // fetchType is already MORDRED and the page was reset there. Coming from the distance
        // mode, the current page is kept.
        if (fetchType == FETCH_TYPE_FILTER) {
            resetPage()
        }

        fetchType = FETCH_TYPE_MORDRED

        val params: MutableMap<String, String> = mutableMapOf()
        params["cityName"] = selectLocationInfo.city
        params["provinceName"] = selectLocationInfo.province
        params["page"] = "$page"
        params["limit"] = "20"

        // The ids are sent as a JSON array string; with no collected ids the parameter is omitted.
        if (filterIdList.isNotEmpty()) {
            params["filterIdList"] = GsonUtil.toJson(filterIdList)
        }

        moreRecDisposable = NewCarSaleApi.Factory.getApi()
                .getNewSaleSearchListV2(params)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<SaleListDto>() {
                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        view?.dismissLoadingDialog()
                        view?.displayMoreRecCarError(page)
                    }

                    override fun onSuccess(data: SaleListDto?) {
                        super.onSuccess(data)
                        view?.dismissLoadingDialog()
                        data?.apply {
                            view?.displayMoreRecCarList(this.list, page)

                            // The page advances only when items came back, so after an empty page
                            // the next loadMore asks for the same page again.
                            if (this.list?.isNotEmpty() == true) {
                                page++
                            }

                        }
                    }
                }).also { addDisposable(it) }
    }

    /**
     * Joins condition ids with commas: brand conditions 382 and 18 give "382,18", and a null or
     * empty list gives an empty string. Every element must be an IdCondition, otherwise the cast
     * throws.
     */
    private fun joinConditionIds(value: ArrayList<BaseCondition>?): String {
        var ids = StringBuilder("")
        value?.takeIf { it.isNotEmpty() }?.forEach {
            if (ids.isNotEmpty()) {
                ids.append(",")
            }
            ids.append((it as IdCondition).id)
        }

        return ids.toString()
    }

    /**
     * Builds a fresh map on each call from the selected city, the current page, the other filters
     * and the non-empty condition groups.
     */
    override fun getRequestParams(): MutableMap<String, String> {
        val params: MutableMap<String, String> = mutableMapOf()
        params["cityName"] = selectLocationInfo.city
        params["provinceName"] = selectLocationInfo.province
        params["page"] = "$page"
        params["limit"] = "20"

        otherFilterMap[KEY_OTHER_SEARCH]?.run {
            params["searchText"] = this
        }

        otherFilterMap[KEY_OTHER_SORT]?.run {
            params["sortBy"] = this
        }

        // Only the request built right after injectCarInfo carries goodsId; later pages and
        // refreshes do not.
        otherFilterMap[KEY_OTHER_GOOD_ID]?.run {
            params["goodsId"] = this

            otherFilterMap[KEY_OTHER_GOOD_ID] = null //消费过即清空
        }

        // Rebuilt from scratch, so groups removed from conditionMap also drop out of tracking.
        trackFilterMap.clear()
        conditionMap.forEach {
            if (it.value.isNullOrEmpty()) {
                return@forEach
            }

            when (it.key) {
                //价格
                2 -> {
                    // Only the first condition of the group is used, and it must be a
                    // RangeCondition. A missing minimum is sent as "0" and a missing maximum omits
                    // goodMaxPrice; a 10000–20000 range sends 10000 and 20000.
                    val condition = it.value[0] as RangeCondition
                    params["goodMinPrice"] = condition.min?.toString() ?: "0"

                    condition.max?.run {
                        params["goodMaxPrice"] = this.toString()
                    }

                    trackFilterMap[2] = condition.displayText
                }

                //排量
                3 -> {
                    // Unlike price, a missing bound omits its parameter: the 400-and-up range
                    // sends goodMinVolume=400 and no goodMaxVolume.
                    val condition = it.value[0] as RangeCondition
                    condition.min?.run {
                        params["goodMinVolume"] = this.toString()
                    }

                    condition.max?.run {
                        params["goodMaxVolume"] = this.toString()
                    }

                    trackFilterMap[3] = condition.displayText
                }

                //品牌
                10 -> {
                    // One condition is sent as its id alone, several as a comma-separated list;
                    // both paths require IdCondition elements.
                    val conditions = it.value
                    var ids = if (conditions.size == 1) {
                        (conditions[0] as IdCondition).id.toString()

                    } else {
                        joinConditionIds(conditions)
                    }
                    params["brandId"] = ids

                    trackFilterMap[10] = params["brandId"]
                }

                //车型
                0 -> {
                    val conditions = it.value
                    val ids = if (conditions.size == 1) {
                        (conditions[0] as IdCondition).id.toString()

                    } else {
                        joinConditionIds(conditions)
                    }

                    params["goodType"] = ids

                    trackFilterMap[0] = params["goodType"]
                }
            }
        }

        return params
    }

    /**
     * Continues paging in the mode recorded by the last fetch.
     */
    fun loadMore() {
        when (fetchType) {
            FETCH_TYPE_FILTER -> {
                fetchSaleCarList()
            }
            FETCH_TYPE_MORDRED -> {
                fetchMoreRecCarList()
            }
            FETCH_TYPE_DISTANCE -> {
                fetchInScopeCarList()
            }
        }
    }

    /**
     * This and the other filter-changing methods first empty group 3. Choosing a tag, search text
     * or sort therefore also drops the volume filter, unless the new condition itself belongs to
     * group 3.
     */
    override fun addCondition(condition: BaseCondition?) {
        conditionMap[3]?.clear()

        // Replaces the whole group with this single condition. A null condition still clears the
        // volume group but triggers no refresh.
        condition?.run {
            conditionMap[this.groupIndex] = arrayListOf(condition)
            refreshList()
        }
    }

    /**
     * Removes the whole group of the condition, not just that condition, then refreshes; null does
     * nothing.
     */
    override fun removeCondition(condition: BaseCondition?) {
        condition?.run {
            conditionMap.remove(this.groupIndex)
            refreshList()
        }
    }


    override fun addSearchKey(key: String) {
        conditionMap[3]?.clear()

        // Surrounding whitespace is trimmed; an empty result is still stored and sent as
        // searchText.
        otherFilterMap[KEY_OTHER_SEARCH] = key.trim()
        refreshList()
    }

    /**
     * Fills the tag grid with five fixed brand tags, followed by four price tags and four volume
     * tags. A click collapses the app bar, logs the tag with both cities and applies it through
     * addCondition, which refreshes the list, then notifies the view.
     */
    override fun initTopConditions(recyclerView: RecyclerView, appBarLayout: AppBarLayout, priceSelectCondition: RangeCondition?) {
        val context = recyclerView.context
        // With 20 spans, brand tags take 4 each (five per row) and other tags take 5 (four per
        // row). The 5 brands, 4 price tags and 4 volume tags therefore fill three rows exactly.
        val layoutManager = GridLayoutManager(context, 20)
        val dataSet = Pandora.real<DataSet.Data<*, *>>()
        val listDataSet: PandoraRealRvDataSet<DataSet.Data<*, *>> = PandoraRealRvDataSet(dataSet)
        recyclerView.layoutManager = layoutManager

        GridSpanUtil.makeGridFullSpan(recyclerView, object : GridSpanUtil.SpanSizeCallback {
            override fun getSpanSize(manager: GridLayoutManager?, oldLookup: GridLayoutManager.SpanSizeLookup?, position: Int): Int {
                return if (listDataSet.getDataByIndex(position) is SaleBrandItemVO2.Impl) BRAND_TAG_SPAN_SIZE else TAG_SPAN_SIZE
            }
        })

        //价格...
        val cItemInteract: SaleConditionItemItemInteract = object : SaleConditionItemItemInteract {
            override fun onItemClick(condition: BaseCondition) {
                appBarLayout.setExpanded(false, true)

                MotorLogManager.track("A_XCG0317001858",
                        Pair.create("tag", condition.displayText),
                        Pair.create("location", actionLocationInfo.city),
                        Pair.create("city", selectLocationInfo.city)
                )
                addCondition(condition)

                view?.notifyTopConditionClick(condition)
            }
        }
        val cCreator = SaleConditionItemVHCreator(cItemInteract)
        listDataSet.registerDVRelation(SaleConditionItemVO2.Impl::class.java, cCreator)

        val bItemInteract: SaleBrandItemItemInteract = object : SaleBrandItemItemInteract {
            override fun onItemClick(condition: IdCondition) {
                appBarLayout.setExpanded(false, true)

                MotorLogManager.track("A_XCG0317002020",
                        Pair.create("tag", condition.displayText),
                        Pair.create("location", actionLocationInfo.city),
                        Pair.create("city", selectLocationInfo.city)
                )

                // A brand tag replaces any brands chosen in the brand picker, leaving a single
                // brand id.
                conditionMap[10]?.clear()
                addCondition(condition)

                view?.notifyTopConditionClick(condition)
            }
        }
        val bCreator = SaleBrandItemVHCreator(bItemInteract)
        listDataSet.registerDVRelation(SaleBrandItemVO2.Impl::class.java, bCreator)

        // These two conditions get custom display names; the other tags keep their default display
        // text.
        val priceLess1W = RangeCondition.price(RangeCondition.rangeKey("price", 0, 10000), 0, 10000)
        priceLess1W.setDisplayName("1万以下")

        val volume150Less = RangeCondition.volume(RangeCondition.rangeKey("volume", 0, 150), 0, 150)
        volume150Less.setDisplayName("150cc以下")

        // The order fixes the rows described above: brands first, then prices, then volumes.
        val dataList = ArrayList<DataSet.Data<*, *>>().apply {

            //Vip品牌(此品牌ID皆为固定)
            //赛科龙：382
            //春风：18
            //宗申阿普利亚：368
            //无极：383
            //贝纳利：45
            add(
                    SaleBrandItemVO2.Impl(
                            IdCondition.brand(382, "赛科龙"),
                            R.drawable.icon_brand_skl
                    )
            )
            add(
                    SaleBrandItemVO2.Impl(
                            IdCondition.brand(18, "春风"),
                            R.drawable.icon_brand_cf
                    )
            )
            add(
                    SaleBrandItemVO2.Impl(
                            IdCondition.brand(368, "宗申阿普利亚"),
                            R.drawable.icon_brand_zsaply
                    )
            )
            add(
                    SaleBrandItemVO2.Impl(
                            IdCondition.brand(383, "无极"),
                            R.drawable.icon_brand_wj
                    )
            )
            add(
                    SaleBrandItemVO2.Impl(
                            IdCondition.brand(45, "贝纳利"),
                            R.drawable.icon_brand_bnl
                    )
            )

            //1W以下
            add(
                    SaleConditionItemVO2.Impl(
                            priceLess1W
                    )
            )

            //1-2W
            add(
                    SaleConditionItemVO2.Impl(
                            RangeCondition.price(RangeCondition.rangeKey("price", 10000, 20000), 10000, 20000),
                            true
                    )
            )
            //2-3W
            add(
                    SaleConditionItemVO2.Impl(
                            RangeCondition.price(RangeCondition.rangeKey("price", 20000, 30000), 20000, 30000)
                    )
            )
            //3-6W
            add(
                    SaleConditionItemVO2.Impl(
                            RangeCondition.price(RangeCondition.rangeKey("price", 30000, 60000), 30000, 60000)
                    )
            )

            //150cc以下
            add(
                    SaleConditionItemVO2.Impl(volume150Less)
            )

            //150-250cc
            add(
                    SaleConditionItemVO2.Impl(
                            RangeCondition.volume(RangeCondition.rangeKey("volume", 150, 250), 150, 250),
                            false
                    )
            )

            //250-400cc
            add(
                    SaleConditionItemVO2.Impl(
                            RangeCondition.volume(RangeCondition.rangeKey("volume", 250, 400), 250, 400)
                    )
            )

            //400cc以上
            add(
                    SaleConditionItemVO2.Impl(
                            RangeCondition.volume(RangeCondition.rangeKey("volume", 400, null), 400, null)
                    )
            )
        }

        val adapter = RvAdapter2(listDataSet)
        listDataSet.addAll(dataList)
        recyclerView.adapter = adapter
    }

    /**
     * Uses the first stored row of type 1 as the selected city and asks LocationChangeHelper to
     * compare it with the located city. With no stored row, the device location cache is used.
     */
    private fun buildCurrentCityAddress(): ChooseAddressVO2Impl? {
        val list = LitePal.where("type = ?", 1.toString()).find(NearLocationPO::class.java)
        return if (list.isNotEmpty()) {
            // The cancel and keep listeners do nothing. The third listener passes the
            // device-located city to view.onLocationChane, while the stored city is returned right
            // away regardless of the later choice.
            LocationChangeHelper.checkLocationChange(view.attachedContext, list[0].cityName,
                    CityChangeCancelListener, CityChangeKeepListener, object : View.OnClickListener {
                override fun onClick(v: View?) {
                    view.onLocationChane(ChooseAddressVO2Impl.Builder().createCity(LocationManager.getInstance().locationCache.cityName,
                            LocationManager.getInstance().locationCache.province,
                            LocationManager.getInstance().locationCache.latitude.toString(),
                            LocationManager.getInstance().locationCache.longitude.toString()))
                }
            })
            ChooseAddressVO2Impl.Builder().createCity(list[0].cityName, list[0].provinceName, list[0].latitude.toString(), list[0].longitude.toString())
        } else {
            ChooseAddressVO2Impl.Builder().createCity(LocationManager.getInstance().locationCache.cityName,
                    LocationManager.getInstance().locationCache.province,
                    LocationManager.getInstance().locationCache.latitude.toString(),
                    LocationManager.getInstance().locationCache.longitude.toString())
        }
    }

    private object CityChangeCancelListener : View.OnClickListener {
        override fun onClick(v: View?) {}
    }

    private object CityChangeKeepListener : View.OnClickListener {
        override fun onClick(v: View?) {}
    }

    companion object {
        const val KEY_OTHER_SEARCH = "search"
        const val KEY_OTHER_GOOD_ID = "goodId"
        const val KEY_OTHER_SORT = "sort"

        private const val TAG_SPAN_SIZE = 5
        private const val BRAND_TAG_SPAN_SIZE = 4

        /**
         * Values of fetchType.
         */
        const val FETCH_TYPE_FILTER = 0
        const val FETCH_TYPE_MORDRED = 1
        const val FETCH_TYPE_DISTANCE = 2
    }

    /**
     * Each event sent through these wrappers carries the located city as location and the selected
     * city as city.
     */
    override fun trackWrapper(event: String) {
        MotorLogManager.track(
                event,
                Pair.create("location", actionLocationInfo.city),
                Pair.create("city", selectLocationInfo.city)
        )
    }

    override fun trackWrapper(event: String, pair: Pair<String, String>) {
        MotorLogManager.track(
                event,
                Pair.create("location", actionLocationInfo.city),
                Pair.create("city", selectLocationInfo.city),
                pair
        )
    }

    /**
     * The new sort replaces the previous one; like other filter changes, it drops the volume group
     * and restarts the filtered search.
     */
    fun addSortBy(@SortByType sortBy: String) {
        otherFilterMap[KEY_OTHER_SORT] = sortBy
        conditionMap[3]?.clear()
        refreshList()
    }

    /**
     * Cancels in-flight filter, recommendation and distance requests so a late response cannot display
     * against the page reset below.
     */
    private fun refreshList(displayDialog: Boolean = true) {
        saleCarDisposable?.run {
            if (!isDisposed) {
                dispose()
            }
        }

        moreRecDisposable?.run {
            if (!isDisposed) {
                dispose()
            }
        }

        inScopeDisposable?.run {
            if (!isDisposed) {
                dispose()
            }
        }

        // displayDialog is false only when updateCityData is called with a silent refresh.
        if (displayDialog) {
            view?.showLoadingDialog("加载中...", false)
        }

        // Paging state is reset before fetchSaleCarList, so the new search requests page 1 and
        // fetchType returns to FILTER.
        loadMoreSupport?.reset()
        resetPage()
        fetchSaleCarList()
    }

    /**
     * Replaces the brand and type groups with the picker's selections. An empty list leaves an
     * empty group, which getRequestParams skips, so that filter is cleared; the volume group is
     * cleared too.
     */
    fun addBrandAndTypeInfo(brandList: List<BrandEntity>, typeList: List<IdConditionWrapper>) {
        conditionMap[3]?.clear()

        conditionMap[10] = ArrayList()
        if (brandList.isNotEmpty()) {
            conditionMap[10]?.clear()
            brandList.forEach {
                conditionMap[10]?.add(IdCondition.brand(
                        it.brandId, it.brandName))
            }
        }

        conditionMap[0] = ArrayList()
        if (typeList.isNotEmpty()) {
            typeList.forEach {
                conditionMap[0]?.add(IdCondition.usage(
                        it.id, it.displayText))
            }
        }

        // The brand and type fields carry the joined ids, such as "382,18", not names.
        MotorLogManager.track(
                "A_XCG0317002029",
                Pair.create("brandName", joinConditionIds(conditionMap[10])),
                Pair.create("typeName", joinConditionIds(conditionMap[0])),

                Pair.create("location", actionLocationInfo.city),
                Pair.create("city", selectLocationInfo.city)
        )
        refreshList()
    }

    /**
     * Stores up to two conditions, each replacing its own group; if both share a group, the second
     * wins. Only one refresh happens.
     */
    fun addCondition(from: BaseCondition?, to: BaseCondition?) {
        conditionMap[3]?.clear()
        from?.run {
            conditionMap[this.groupIndex] = arrayListOf(this)
        }

        to?.run {
            conditionMap[this.groupIndex] = arrayListOf(this)
        }

        refreshList()
    }

    /**
     * Filters are cleared even when city is null, but only a non-null city refreshes the list; the
     * selected location itself is not changed here.
     */
    override fun updateCityData(city: String?, displayDialog: Boolean) {
        resetFilters()
        city?.run {
            refreshList(displayDialog)
        }
    }

    /**
     * Clears all condition groups and the search text and restores the default sort; a pending
     * goods id is left in place.
     */
    private fun resetFilters() {
        conditionMap.clear()
        otherFilterMap.run {
            this[SaleMainPresenter.KEY_OTHER_SEARCH] = null
            this[SaleMainPresenter.KEY_OTHER_SORT] = "9"
        }
    }

    fun resetPage() {
        this.page = 1
    }

    /**
     * Sets up a two-column grid with a 10dp gap and creates imgDataSet, which fetchImgAds needs so
     * that collected ads reach the screen.
     */
    override fun initTopAdImgs(recyclerView: RecyclerView) {
        val layoutManager = GridLayoutManager(recyclerView.context, 2)

        val dataSet = Pandora.real<DataSet.Data<*, *>>()
        imgDataSet = PandoraRealRvDataSet(dataSet)

        val interact = object : SaleTopImgItemInteract {
            override fun onItemClick(vo: SaleTopImgVO2) {
                AdClient.adJump(recyclerView.context, vo.adInfoBean)
            }
        }
        val creator = SaleTopImgVHCreator(interact)
        imgDataSet?.registerDVRelation(SaleTopImgVO2.Impl::class.java, creator)

        val adapter = RvAdapter2(imgDataSet)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(Divider.generalGridSpace(2, Utility.dip2px(10f), 0, false))
    }

    fun bindLoadMoreSupport(loadMore: LoadMoreSupport) {
        this.loadMoreSupport = loadMore
    }

    /**
     * Shows the selected city and requests banner and image ads; the vehicle list itself is not
     * loaded here.
     */
    fun initData() {
        view.displayLocationInfo(selectLocationInfo.city)
        fetchBannerInfo()

        fetchImgAds()

        //dismiss global state view
        view.dismissStateView()
    }

    /**
     * Read and cleared by the next getRequestParams call.
     */
    fun injectCarInfo(goodId: String) {
        otherFilterMap[KEY_OTHER_GOOD_ID] = goodId
    }

    /**
     * Overrides only the selected city; actionLocationInfo keeps the device location. A null
     * entity changes nothing.
     */
    fun injectIntentLocationInfo(latAndLonEntity: LatAndLonEntity?) {
        latAndLonEntity?.run {
            selectLocationInfo.city = latAndLonEntity.city
            selectLocationInfo.province = latAndLonEntity.province
            selectLocationInfo.lat = latAndLonEntity.lat
            selectLocationInfo.lon = latAndLonEntity.lon
        }
    }

    /**
     * Stores the address as a JSON string under the key m_new_add_cache.
     */
    fun saveLocation(vo: ChooseAddressVO2Impl) {
        SharePrefrenceUtil.getInstance().keep("m_new_add_cache", GSonUtil.toJsonString(vo))
    }

    /**
     * getAdFlow may return null, in which case nothing is subscribed; errors are ignored and leave
     * the banner unchanged.
     */
    override fun fetchBannerInfo() {
        if (hasRequestAd) return

        AdListPresenter.getAdFlow("52", 1, 20, selectLocationInfo.province, selectLocationInfo.city, "")
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeWith(object : DisposableSubscriber<List<AdInfoBean>>() {
                    override fun onNext(adInfoBeans: List<AdInfoBean>) {
                        view?.run {
                            val result = ArrayList<AdInfoBean>()
                            adInfoBeans.forEach {
                                // Only ads marked useful are shown. More than one is sorted by
                                // position, so positions 3, 1, 2 display as 1, 2, 3.
                                if (it.isUseful) {
                                    result.add(it)
                                }
                            }

                            if (result.size > 1) {
                                result.sortWith(AdPositionComparator)
                            }
                            displayBannerInfo(result)
                        }
                    }

                    override fun onComplete() {

                    }

                    override fun onError(t: Throwable) {

                    }

                })
                ?.also { addDisposable(it) }
    }

    /**
     * Ascending by position; equal positions compare as 0, and the stable sort keeps their order.
     */
    private object AdPositionComparator : Comparator<AdInfoBean> {
        override fun compare(o1: AdInfoBean, o2: AdInfoBean): Int {
            return o1.position.compareTo(o2.position)
        }

    }

}
