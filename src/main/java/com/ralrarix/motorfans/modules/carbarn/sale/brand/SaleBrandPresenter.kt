/*
 * Runs a brand's sale page: it fills a two-column grid with an optional brand banner, state views
 * and sale car cards, and loads brand info and a paged car list for the chosen location. The usual
 * path is locationCheck, then either a GPS dialog or actionLocation, then notifyLocationResult,
 * which snapshots selectLocation and starts both requests. selectLocation and page are shared
 * state that buildCarListParams reads on every car-list request. initRecyclerView must run before
 * locationCheck or any fetch result arrives, because loadMoreSupport and headerFooterAdapter are
 * lateinit.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.brand

import android.app.Activity
import android.util.Pair
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.location.AMapLocation
import com.amap.api.maps.model.LatLng
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.mvp.BasePresenter
import com.zenderen.android.util.ApplicationContext
import com.zenderen.base.HeaderFooterAdapter
import com.zenderen.base.LoadMoreLayout
import com.zenderen.base.LoadMoreSupport
import com.zenderen.base.utils.GridSpanUtil
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.api.carport.CarportApi
import com.ralrarix.motorfans.api.carport.brand.BrandApi
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.common.base.adapter.vh.StateViewVH2
import com.ralrarix.motorfans.common.base.adapter.vh.StateViewVO2
import com.ralrarix.motorfans.common.utils.PhoneUtil
import com.ralrarix.motorfans.home.WebActivityStarter
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.map.LocationPermissionDialog
import com.ralrarix.motorfans.modules.carbarn.brand.bean.BrandInfo
import com.ralrarix.motorfans.modules.carbarn.sale.HeaderFooterAdapterExt
import com.ralrarix.motorfans.modules.carbarn.sale.SaleListDto
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleBrandImgVHCreator
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleBrandImgVO2
import com.ralrarix.motorfans.modules.carbarn.vh.SaleMainItemItemInteract
import com.ralrarix.motorfans.modules.carbarn.vh.SaleMainItemVHCreator
import com.ralrarix.motorfans.modules.carbarn.vh.SaleMainItemVO2
import com.ralrarix.motorfans.modules.home.moment.bean.LatAndLonEntity
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.util.LocationManager
import com.ralrarix.motorfans.util.callback.GetLocationListener
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import java.util.LinkedHashMap
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.PandoraBoxAdapter
import osp.leobert.android.pandora.rv.DataSet

class SaleBrandPresenter : BasePresenter<SaleBrandView>, Presenter {
    /**
     * Assigned only in initRecyclerView; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadMoreSupport :LoadMoreSupport

    /*最终选择的位置信息*/
    var selectLocation: LatAndLonEntity
    /*最终上报的的位置信息*/
    lateinit var actionLocation: LatAndLonEntity
    val brandId :String

    private var recyclerView: RecyclerView? = null

    /**
     * Lazy, so the data set is created on first use of saleBrandDataSet.
     */
    private val dataSetLazy=lazy{SaleBrandDataSet()}
    val saleBrandDataSet:SaleBrandDataSet
    get()=dataSetLazy.value

    private lateinit var headerFooterAdapter:HeaderFooterAdapter<*>

    /**
     * 1-based number of the next car page to request; it returns to 1 on a city change and
     * advances only after a non-empty page arrives.
     */
    var page = 1

    constructor(view: SaleBrandView,brandId:String) : super(view) {
        this.brandId =brandId
        // Fields are copied one by one into a new entity, so changes to selectLocation do not
        // write back into the cached location.
        val locationCache = LocationManager.getInstance().locationCache
        selectLocation = LatAndLonEntity()
        selectLocation.city = locationCache.cityName
        selectLocation.province = locationCache.province
        selectLocation.lat = locationCache.latitude
        selectLocation.lon = locationCache.longitude
    }

    fun initRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView

        // Each registration maps a data type to its view-holder creator; items of a type added
        // without a registration here would have no holder to render them.
        saleBrandDataSet.registerDVRelation(StateViewVO2.Impl::class.java,StateViewVH2.Creator2(-1,-1))
        saleBrandDataSet.registerDVRelation(SaleBrandImgVO2.Impl::class.java,SaleBrandImgVHCreator())
        saleBrandDataSet.registerDVRelation(SaleMainItemVO2.Impl::class.java,SaleMainItemVHCreator(object : SaleMainItemItemInteract {
            override fun onItemClick(item: SaleMainItemVO2?) {
                item?.let {
                    // A click logs the car id, price and subsidy with an empty tag, then opens the
                    // detail page using the current selectLocation.
                    MotorLogManager.track(
                            "A_40319001766",
                            Pair.create("car_id", item.saleCarEntity.carId.toString()),
                            Pair.create("car_price", item.saleCarEntity.goodPrice),
                            Pair.create("subsidy", item.saleCarEntity.subsidy),
                            Pair.create("tag", "")
                    )
                    WebActivityStarter.startCarStyleSaleDetailNew(view.attachedContext,item.saleCarEntity.carId.toString(),selectLocation,"P_40319")
                }
            }
        }))

        val adapter = RvAdapter2(saleBrandDataSet)
        headerFooterAdapter = object : HeaderFooterAdapterExt(adapter){
            override fun makeFullSpanExt() {
                GridSpanUtil.makeGridFullSpan(recyclerView, object :GridSpanUtil.SpanSizeCallback{
                    override fun getSpanSize(
                            layoutManager: GridLayoutManager,
                            previousSpanSizeLookup: GridLayoutManager.SpanSizeLookup,
                            position: Int): Int {
                        // Positions here are those of the header/footer wrapper, so header and
                        // footer slots are counted.
                        val viewType = getItemViewType(position)

                        // these adapter view types always take the full row
                        if (viewType== 1118481|| viewType== 2236962){
                            return 2
                        }

                        // Car cards take one of the two columns and anything else spans both. For
                        // example, a banner followed by four cards gives one full row, then two
                        // rows of two cards.
                        val obj = saleBrandDataSet.getDataByIndex(position)
                        return if (obj is SaleMainItemVO2.Impl){
                            1
                        }else 2
                    }
                })
            }
        }

        // Two columns, matching the span sizes 1 and 2 returned above.
        recyclerView.layoutManager = GridLayoutManager(view.attachedContext,2,
                RecyclerView.VERTICAL,false)

        // Binding makes adds and clears on saleBrandDataSet notify the adapter, which is how the
        // fetch callbacks refresh the list.
        Pandora.bind2RecyclerViewAdapter(
                (saleBrandDataSet.getDataSet() as PandoraBoxAdapter<DataSet.Data<*, *>>),
                adapter)
        // The load-more wrapper goes around the header/footer adapter, and its adapter becomes the
        // outermost one set on the list.
        loadMoreSupport = LoadMoreSupport.attachedTo(recyclerView).run {
            withAdapter(headerFooterAdapter)
        }
        recyclerView.adapter = loadMoreSupport.adapter
        recyclerView.itemAnimator = null

        // Retry from a state view reruns the whole location flow, which then reloads both brand
        // info and the first car page.
        saleBrandDataSet.stateImpl.setOnRetryClickListener{
            actionLocation()
        }

    }


    override fun fetchBrandDetail(brandId: String) {
        // brandId.toInt() throws NumberFormatException for a non-numeric id. Failures are left to
        // the base subscriber.
        BrandApi.Factory.getApi().getBrandInfo(brandId.toInt())
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<BrandInfo>(){
                    override fun onSuccess(data: BrandInfo?) {
                        super.onSuccess(data)
                        data?.let {
                            view?.displayBrandInfo(data)
                            // Brand info is always shown; the banner item is added only when
                            // newCarTradeBanner is non-empty, and the list scrolls to the top to
                            // show it.
                            if (!it.newCarTradeBanner.isNullOrEmpty()){
                                saleBrandDataSet.addBrandInfo(it)
                                recyclerView?.scrollToPosition(0)
                            }
                        }
                    }
                })
                ?.let { addDisposable(it) }
    }

    override fun fetchBrandCarList() {
        // The request uses the current page, so calling this again after a success fetches the
        // next page.
        CarportApi.Factory.getApi().getNewSaleSearchList(buildCarListParams())
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<SaleListDto>(){
                    override fun onSuccess(data: SaleListDto?) {
                        super.onSuccess(data)
                        // Re-enables loading, which locationCheck turns off while locating.
                        loadMoreSupport.enable(true)
                        view.dismissLoadingDialog()
                        if (null != data) {
                            if (data.list.isNullOrEmpty()){
                                // An empty later page only ends loading more; an empty first page
                                // replaces the list with state 2 and switches the background.
                                if (page != 1){
                                    loadMoreSupport.setNoMore(false)
                                } else{

                                    saleBrandDataSet.clearCarList()
                                    saleBrandDataSet.addStateInfo(2)
                                    loadMoreSupport.setNoMore(false)

                                    recyclerView?.scrollToPosition(0)
                                    view?.reSetMainBg(false)
                                }
                            } else{
                                view?.reSetMainBg(true)
                                // Page 1 replaces the list and later pages append. For example, a
                                // first page of 20 cars moves page to 2, so the next scroll loads
                                // page 2.
                                if (page == 1) saleBrandDataSet.clearCarList()
                                saleBrandDataSet.addCarList(data.list)
                                loadMoreSupport.endLoadMore()
                                page++
                            }
                        }
                    }

                    override fun onFailure(e: RetrofitException?) {
                        super.onFailure(e)
                        view.dismissLoadingDialog()
                        // page was not incremented, so the footer retry requests the same page
                        // again; a failed first page replaces the list with state 1.
                        if (page != 1){
                            loadMoreSupport.showError(LoadMoreLayout.OnRetryClickListener {
                                fetchBrandCarList()
                            })
                        } else{
                            saleBrandDataSet.clearCarList()
                            saleBrandDataSet.addStateInfo(1)
                            recyclerView?.scrollToPosition(0)
                        }
                    }
                })
                ?.let { addDisposable(it) }
    }

    override fun locationCheck() {
        // Shows state 4 and turns off load-more until a car-list response arrives.
        saleBrandDataSet.addStateInfo(4)
        loadMoreSupport.enable(false)
        if (!PhoneUtil.isGpsOpen(view.attachedContext)) {
            val locationPermissionDialog = LocationPermissionDialog(view.attachedContext, 1002, 2)
            locationPermissionDialog.setClickBridge(LocationPermissionDialog.IClickBridge {
                // The !! throws NullPointerException if no Activity can be found for the view's
                // context.
                PhoneUtil.openLocationSettingActivity(
                        ApplicationContext.getActivityContext(
                                view.attachedContext
                        )!!, 1002)
            })
            // Closing the dialog continues with the cached or previous location instead of
            // requesting a fix.
            locationPermissionDialog.setCloseBridge(LocationPermissionDialog.ICloseBridge {
                notifyLocationResult()
            })

            locationPermissionDialog.setHintInfo(view.attachedContext.resources.getString(R.string.hint_sale_gps))
            locationPermissionDialog.show()
        } else {
            actionLocation()
        }
    }

    override fun actionLocation() {
        // Every outcome (fix, null fix, failure or denied permission) ends in
        // notifyLocationResult, so the page always loads. Only a non-null fix overwrites
        // selectLocation.
        AndPermission.with(view.attachedContext)
                .runtime()
                .permission(Permission.Group.LOCATION)
                .onGranted { permissions ->
                    LocationManager.getInstance().getLocationOnce(object : GetLocationListener() {
                        override fun onLocationResult(location: AMapLocation?) {
                            location?.let {
                                //精细化位置
                                selectLocation.province = location.province
                                selectLocation.city = location.city
                                selectLocation.lat = location.latitude
                                selectLocation.lon = location.longitude
                            }
                            notifyLocationResult()
                        }

                        override fun onFailed(errCode: Int) {
                            super.onFailed(errCode)
                            notifyLocationResult()
                        }
                    })
                }.onDenied {
                    notifyLocationResult()
                }.start()
    }

    /**
     * Switching city restarts paging at page 1, so the next result replaces the list. Brand info
     * and actionLocation are left unchanged.
     */
    fun resetDataByCityChanged(province: String, city: String, cityLatLng: LatLng?){

        view?.showLoadingDialog()
        loadMoreSupport.reset()
        //获取城市，赋值LatAndLonEntity
        selectLocation.city = city
        selectLocation.province = province
        // Without coordinates, the previous lat/lon stay paired with the new city name.
        if (cityLatLng != null){
            selectLocation.lon = cityLatLng.longitude
            selectLocation.lat = cityLatLng.latitude
        }
        page = 1
        loadMoreSupport.reset()
        fetchBrandCarList()
    }

    fun notifyLocationResult() {
        //重新赋值最终上次位置
        actionLocation = LatAndLonEntity()
        actionLocation.city = selectLocation.city
        actionLocation.province = selectLocation.province
        actionLocation.lat = selectLocation.lat
        actionLocation.lon = selectLocation.lon
        view?.displayCityInfo(selectLocation.city)
        // Both requests start at once, and their results may arrive in either order.
        fetchBrandDetail(brandId)
        fetchBrandCarList()
    }



    /**
     * Only names, brandId, page and a fixed page size of 20 are sent, not coordinates. For
     * example, page 3 with a null city gives cityName from the default city info and page "3".
     */
    private fun buildCarListParams(): Map<String, String> {
        // missing city or province falls back to the default city info
        val param: MutableMap<String, String> = LinkedHashMap()
        param["limit"] = "20"
        var cityName = selectLocation.city
        if (null == cityName) cityName = LatAndLonEntity.getDefaultCityInfo().city
        param["cityName"] = cityName
        var province = selectLocation.province
        if (null == province) province = LatAndLonEntity.getDefaultCityInfo().province
        param["provinceName"] = province
        param["brandId"] = brandId
        param["page"] = page.toString()

        return param
    }
}
