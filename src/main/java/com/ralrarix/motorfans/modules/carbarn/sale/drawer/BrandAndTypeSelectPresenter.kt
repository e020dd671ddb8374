/*
 * Drives a right-side drawer where the user picks motorcycle brands, vehicle types and
 * displacement ranges, then hands the chosen brands and type conditions to a
 * BrandAndTypeConfirmListener. Three Pandora sub data sets (brand, type, displacement) are merged
 * by one wrapper that feeds a 3-column grid. Type and displacement rows are static, while brand
 * rows come from a per-location cache filled by two chained network requests. bindView must run
 * first to wire views and data; openDrawerLayout then decides, from the city+province key, whether
 * to reuse cached brands, fetch them, or only re-apply preselected type conditions.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.drawer

import android.content.Context
import android.util.ArrayMap
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.ui.StateView
import com.zenderen.android.util.OnSingleClickListener
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.entity.base.BrandEntity
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.carbarn.brand.BrandListController
import com.ralrarix.motorfans.modules.carbarn.compare.brand.entity.CarBrand
import com.ralrarix.motorfans.modules.carbarn.pick.bean.BaseCondition
import com.ralrarix.motorfans.modules.carbarn.pick.bean.IdCondition
import com.ralrarix.motorfans.modules.carbarn.pick.vo.IdConditionWrapper
import com.ralrarix.motorfans.modules.carbarn.source.CarportHomeApiManager
import com.ralrarix.motorfans.modules.usedmotor.bean.IndexHotSearchResult
import com.ralrarix.motorfans.modules.usedmotor.widget.UsedMotorBrandsRecommendItemItemInteract
import com.ralrarix.motorfans.modules.usedmotor.widget.UsedMotorBrandsRecommendItemVHCreator
import com.ralrarix.motorfans.modules.usedmotor.widget.UsedMotorBrandsRecommendItemVO2
import io.reactivex.disposables.Disposable
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.RealDataSet
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet
import osp.leobert.android.tracker.BuryPointContextWrapper

/**
 * Description: 品牌、类型选择抽屉
 */
@Deprecated(message = "废弃了")
class BrandAndTypeSelectPresenter : LifecycleObserver {

    private var drawerLayout: DrawerLayout? = null

    private var stateView: StateView? = null

    private var cityName: String? = null //选了地址后会用来做品牌列表数据的缓存key

    private var provinceName: String? = null //选了地址后会用来做品牌列表数据的缓存key

    private var confirmListener: BrandAndTypeConfirmListener? = null

    /**
     * Holds only the expand-brand request started in requestExtendBrandInfo, so cancelRequest and
     * onDestroy can stop it.
     */
    private var requestDisposable: Disposable? = null

    /**
     * Set to true when confirm is clicked and reset to false on every openDrawerLayout call, so
     * callers can tell a confirm-close from a plain close.
     */
    var isClickConfirmBtn: Boolean = false

    /**
     * Conditions passed to the latest openDrawerLayout call; they are re-applied after each brand
     * reload because that reload rebuilds the list.
     */
    private var conditionList: List<BaseCondition>? = null

    /**
     * Wrapper whose sub sets are added in brand, type, displacement order, which fixes the section
     * order on screen.
     */
    private val wrapperDataSet = PandoraWrapperRvDataSet<DataSet.Data<*, *>>(
        Pandora.wrapper()
    )

    private val brandData: RealDataSet<DataSet.Data<*, *>> = Pandora.real<DataSet.Data<*, *>>()

    private val typeData: RealDataSet<DataSet.Data<*, *>> = Pandora.real<DataSet.Data<*, *>>()

    private val displacementData: RealDataSet<DataSet.Data<*, *>> = Pandora.real<DataSet.Data<*, *>>()

    /**
     * 按城市+省份缓存的品牌列表
     */
    private val brandsByCity = ArrayMap<String, List<BrandEntity>>()

    init {
        wrapperDataSet.apply {
            addSub(brandData)
            addSub(typeData)
            addSub(displacementData)
        }
        wrapperDataSet.registerDVRelation(SaleDrawerTitleVO2.Impl::class.java, SaleDrawerTitleVHCreator())
        // Brand and type clicks only refresh the clicked row at pos.
        wrapperDataSet.registerDVRelation(SingleItemVO2.BrandImpl::class.java, SingleItemVHCreator(object : SingleItemItemInteract {
            override fun itemClick(isSelected: Boolean, vo: SingleItemVO2, pos: Int) {
                wrapperDataSet.notifyItemChanged(pos)
            }
        }))
        wrapperDataSet.registerDVRelation(SingleItemVO2.TypeImpl::class.java, SingleItemVHCreator(object : SingleItemItemInteract {
            override fun itemClick(isSelected: Boolean, vo: SingleItemVO2, pos: Int) {
                wrapperDataSet.notifyItemChanged(pos)
            }
        }))
        // Displacement rows get an empty selection callback, so selecting one triggers nothing
        // here.
        wrapperDataSet.registerDVRelation(UsedMotorBrandsRecommendItemVO2.Impl::class.java,
            UsedMotorBrandsRecommendItemVHCreator(object : UsedMotorBrandsRecommendItemItemInteract {
                override fun onSelectItem(item: UsedMotorBrandsRecommendItemVO2) {
                }
            }, BuryPointContextWrapper.createDefault()))
        wrapperDataSet.registerDVRelation(SingleItemVO2.EmptyImpl::class.java, SingleItemVHCreator(null))
    }

    private fun cancelRequest() {
        // Disposes only when a disposable exists and is not already disposed.
        if (requestDisposable?.takeUnless { it.isDisposed } != null) {
            requestDisposable?.dispose()
        }
    }

    /**
     * Key is plain string concatenation, e.g. city "A" and province "B" give "AB";
     * openDrawerLayout compares it with city + province to detect a location change.
     */
    private fun cacheKey(): String {
        return cityName + provinceName
    }

    private fun getSelectedBrands(): List<BrandEntity?> {
        // The type check drops the section title, so only selected brand rows are mapped to their
        // BrandEntity.
        return brandData.filter {
            it is SingleItemVO2.BrandImpl && it.isSelected()
        }.map {
            (it as SingleItemVO2.BrandImpl).brandEntity
        }
    }

    private fun getSelectedTypeConditions(): List<IdConditionWrapper?> {
        return typeData.filter {
            it is SingleItemVO2.TypeImpl && it.isSelected()
        }.map {
            (it as SingleItemVO2.TypeImpl).conditionWrapper
        }
    }

    private fun bindConfirmButton(btnConfirm: Button) {
        btnConfirm.setOnClickListener(object : OnSingleClickListener() {
            // Order matters: the flag is set before the drawer closes, and the listener gets the
            // current brand and type selections.
            override fun onClicked(v: View?) {
                isClickConfirmBtn = true
                drawerLayout?.closeDrawer(GravityCompat.END)
                confirmListener?.confirmed(getSelectedBrands(), getSelectedTypeConditions())
            }
        })
    }

    private fun registerLifecycleObserver(context: Context) {
        (context as? AppCompatActivity)?.lifecycle?.addObserver(this)
    }

    private fun setupRecyclerView(recyclerView: RecyclerView) {
        val rvAdapter2 = RvAdapter2(wrapperDataSet)
        Pandora.bind2RecyclerViewAdapter(wrapperDataSet.dataSet, rvAdapter2)
        recyclerView.adapter = rvAdapter2

        // Three columns; SaleDrawerTitleVO2 rows span all 3 so each section title gets its own
        // line, and every other item takes one cell, e.g. 13 type items fill four full rows plus
        // one cell.
        val gridLayoutManager = GridLayoutManager(recyclerView.context, 3)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (wrapperDataSet.getDataByIndex(position) is SaleDrawerTitleVO2) return 3
                return 1
            }
        }
        recyclerView.layoutManager = gridLayoutManager
    }

    private fun bindStateView(rootView: View?) {
        stateView = StateView.bind(rootView)
    }

    private fun populateData() {
        // Built once from bindView inside one transaction; type ids and displacement ranges are
        // fixed here.
        wrapperDataSet.startTransaction()
        typeData.add(SaleDrawerTitleVO2.Impl("车辆类型"))
        typeData.addAll(mutableListOf(SingleItemVO2.TypeImpl(IdConditionWrapper.goodType(9, "跑车"))
            , SingleItemVO2.TypeImpl(IdConditionWrapper.goodType(8, "街车"))
            , SingleItemVO2.TypeImpl(IdConditionWrapper.goodType(3, "踏板"))
            , SingleItemVO2.TypeImpl(IdConditionWrapper.goodType(13, "复古"))
            , SingleItemVO2.TypeImpl(IdConditionWrapper.goodType(4, "巡航太子"))
            , SingleItemVO2.TypeImpl(IdConditionWrapper.goodType(11, "拉力"))
            , SingleItemVO2.TypeImpl(IdConditionWrapper.goodType(1, "跨骑"))
            , SingleItemVO2.TypeImpl(IdConditionWrapper.goodType(10, "旅行"))
            , SingleItemVO2.TypeImpl(IdConditionWrapper.goodType(15, "MINI"))
            , SingleItemVO2.TypeImpl(IdConditionWrapper.goodType(5, "越野"))
            , SingleItemVO2.TypeImpl(IdConditionWrapper.goodType(2, "弯梁"))
            , SingleItemVO2.TypeImpl(IdConditionWrapper.goodType(12, "三轮"))
            , SingleItemVO2.TypeImpl(IdConditionWrapper.goodType(14, "其他"))
        ))

        displacementData.add(SaleDrawerTitleVO2.Impl("排量"))
        // Ranges use displacementMin/displacementMax; the first has only a max (150) and the last
        // only a min (400), leaving that side open.
        displacementData.add(UsedMotorBrandsRecommendItemVO2.Impl(IndexHotSearchResult(0, displacementName = "150cc以下", displacementMax = 150)))
        displacementData.add(UsedMotorBrandsRecommendItemVO2.Impl(IndexHotSearchResult(1, displacementName = "150-250cc", displacementMin = 150, displacementMax = 250)))
        displacementData.add(UsedMotorBrandsRecommendItemVO2.Impl(IndexHotSearchResult(2, displacementName = "250-400cc", displacementMin = 250, displacementMax = 400)))
        displacementData.add(UsedMotorBrandsRecommendItemVO2.Impl(IndexHotSearchResult(3, displacementName = "400cc以上", displacementMin = 400)))
        wrapperDataSet.endTransaction()
    }

    /**
     * Rebuilds the brand section from the cache for the current key; a missing or empty entry
     * leaves the section empty, with no title.
     */
    private fun loadCachedBrands() {
        wrapperDataSet.startTransaction()
        brandData.clearAllData()
        brandsByCity[cacheKey()]?.takeIf { it.isNotEmpty() }?.apply {
            brandData.addAll(map { SingleItemVO2.BrandImpl(it) })
            // Title is inserted at index 0 after the brands so it heads the section.
            brandData.add(0, SaleDrawerTitleVO2.Impl("品牌"))
        }
        // Ends silently and then sends one full notifyChanged, since the brand section can change
        // size arbitrarily.
        wrapperDataSet.endTransactionSilently()
        wrapperDataSet.notifyChanged()
        applySelectedConditions(conditionList)
    }

    /**
     * Shows loading, cancels any pending expand request, then uses the shared brand list from
     * BrandListController, fetching it only when that list is null or empty.
     */
    private fun fetchBrands() {
        stateView?.showLoading()
        cancelRequest()
        val allBrandCacheList: MutableList<CarBrand>? = BrandListController.getAllBrandCacheList()
        if (allBrandCacheList.isNullOrEmpty()) {
            BrandListController.fetchBrandList(object : CommonRetrofitSubscriber<List<CarBrand>?>() {
                override fun onFailure(e: RetrofitException?) {
                    super.onFailure(e)
                    stateView?.apply {
                        setOnRetryClickListener(object : StateView.OnRetryClickListener {
                            override fun onRetryClick() {
                                // Retry restarts the whole fetch, including the full-list request.
                                fetchBrands()
                            }
                        })
                        showError()
                    }
                }

                override fun onSuccess(carBrands: List<CarBrand>?) {
                    super.onSuccess(carBrands)
                    if (!carBrands.isNullOrEmpty()) {
                        carBrands.forEach {
                            // Fetched brands are appended into the list object returned by
                            // getAllBrandCacheList, which is what gets passed on.
                            allBrandCacheList?.add(it)
                        }
                    }
                    requestExtendBrandInfo(allBrandCacheList)
                }
            })
        } else {
            requestExtendBrandInfo(allBrandCacheList)
        }
    }

    private fun requestExtendBrandInfo(allCarBrandList: List<CarBrand?>?) {
        // An empty or null full list skips the network and shows whatever is cached for the
        // current key.
        if (allCarBrandList.isNullOrEmpty()) {
            loadCachedBrands()
            stateView?.showContent()
        } else {
            val map = ArrayMap<String, String?>()
            map["brandEnergyType"] = "3"
            map["cityName"] = cityName
            map["provinceName"] = provinceName
            // The response is stored under cacheKey() evaluated when it arrives, which is why
            // openDrawerLayout cancels this request before switching location.
            requestDisposable = CarportHomeApiManager.getApi().queryNewCarExpandsBrand(map)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<List<CarBrand?>?>() {
                    override fun onFailure(e: RetrofitException?) {
                        super.onFailure(e)
                        stateView?.apply {
                            setOnRetryClickListener(object : StateView.OnRetryClickListener {
                                override fun onRetryClick() {
                                    // Retry reuses the same full list instead of refetching it.
                                    requestExtendBrandInfo(allCarBrandList)
                                }
                            })
                            showError()
                        }
                    }

                    override fun onSuccess(brandsHasStories: List<CarBrand?>?) {
                        super.onSuccess(brandsHasStories)
                        val cachedList = mutableListOf<BrandEntity>()
                        if (brandsHasStories != null) {
                            // For each returned brand, scans the full list and keeps matching ids
                            // whose tradeIsValid is "1"; e.g. full ids {1,2,3} and returned
                            // {2:"1", 3:"0"} cache only brand 2. A brand returned twice is added
                            // twice.
                            brandsHasStories.forEach { brandHasStory ->

                                allCarBrandList.forEach { allBrand ->
                                    if (brandHasStory?.brandId == allBrand?.brandId && brandHasStory?.tradeIsValid == "1") {
                                        val brandEntity = allBrand!!.convert2BrandEntity()
                                        cachedList.add(brandEntity)
                                    }
                                }
                            }

                            // An empty list is stored as well, so openDrawerLayout sees the key as
                            // cached and does not refetch; a null response stores nothing.
                            if (cachedList.isNotEmpty()) {
                                brandsByCity[cacheKey()] = cachedList
                            } else {
                                brandsByCity[cacheKey()] = mutableListOf()
                            }
                        }
                        loadCachedBrands()
                        stateView?.showContent()
                    }
                })
        }
    }

    /**
     * Each condition is cast to IdCondition and compared by id with every type row; matches are
     * only set selected, never cleared, so earlier selections stay.
     */
    private fun applySelectedConditions(conditionList: List<BaseCondition>?) {
        conditionList ?: return
        if (conditionList.isEmpty()) return
        wrapperDataSet.startTransaction()
        conditionList.forEach { condition ->
            for (i in 0 until wrapperDataSet.count) {
                val data = wrapperDataSet.getDataByIndex(i)
                if (data is SingleItemVO2.TypeImpl) {
                    if (data.conditionWrapper.id == (condition as IdCondition).id) {
                        data.setSelected(true)
                    }
                }
            }
        }
        wrapperDataSet.endTransaction()
        wrapperDataSet.notifyChanged()
    }

    /**
     * Must be called before openDrawerLayout; until then drawerLayout and stateView are null and
     * the safe calls do nothing. The lifecycle observer is added only when the root view's context
     * is an AppCompatActivity.
     */
    fun bindView(rootView: View, drawerLayout: DrawerLayout, recyclerView: RecyclerView,
                 btnConfirm: Button, listener: BrandAndTypeConfirmListener) {
        this.drawerLayout = drawerLayout
        this.confirmListener = listener
        bindStateView(rootView)
        setupRecyclerView(recyclerView)
        bindConfirmButton(btnConfirm)
        populateData()
        registerLifecycleObserver(rootView.context)
    }

    fun clearSelected() {
        wrapperDataSet.startTransaction()
        // Only SingleItemVO2 rows are deselected; other row types keep their state.
        for (i in 0 until wrapperDataSet.count) {
            (wrapperDataSet.getDataByIndex(i) as? SingleItemVO2)?.apply {
                setSelected(false)
            }
        }

        wrapperDataSet.endTransaction()
        wrapperDataSet.notifyChanged()
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Stops a pending expand request so its callback does not update views after destruction.
        cancelRequest()
    }

    /**
     * Example: opening with ("X","Y") for the first time changes the key and fetches brands;
     * opening again with ("X","Y") only re-applies conditions and keeps current selections.
     */
    fun openDrawerLayout(city: String, province: String, conditionList: List<BaseCondition>? = null) {
        drawerLayout?.openDrawer(GravityCompat.END)
        this.conditionList = conditionList
        if (!cacheKey().equals(city + province)) {
            this.cityName = city
            this.provinceName = province
            if (brandsByCity[cacheKey()] != null) {
                // Cancelling here stops a request for the old location from arriving later and
                // being cached under the new key.
                cancelRequest()
                loadCachedBrands()
                stateView?.showContent()
            } else {
                fetchBrands()
            }
        } else {
            // Same location: brand rows are kept as they are, so only the new conditions are
            // applied on top.
            applySelectedConditions(this.conditionList)
        }

        isClickConfirmBtn = false
    }
}
