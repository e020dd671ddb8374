/*
 * Shows a paged list of cars for sale tied to one brand and, when a goods id is given, follows it
 * with a second "same price" list, letting the user switch the city the lists are fetched for.
 * actionStart packs the arguments into extras, getIntentInfo reads them back, initView builds the
 * presenter, data set, adapter and load-more footer, and initData starts the first brand fetch.
 * The presenter answers through the display callbacks, which decide whether to page the brand list
 * further or switch to the same-price list. A city picked in ChooseProvinceActivity comes back
 * through onActivityResult, which resets paging and reloads through the presenter.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.brand

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.amap.api.maps.model.LatLng
import com.zenderen.android.framework.CommonActivity
import com.zenderen.android.log.L
import com.zenderen.base.HeaderFooterAdapter
import com.zenderen.base.LoadMoreLayout
import com.zenderen.base.LoadMoreSupport
import com.fenrovio.libdataanalysis.ctr.CtrRecyclerPresenter
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.cars.CarPortCityChangeEvent
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.common.base.adapter.vh.StateViewVH2
import com.ralrarix.motorfans.common.base.adapter.vh.StateViewVO2
import com.ralrarix.motorfans.modules.address.ChooseProvinceActivity
import com.ralrarix.motorfans.modules.address.mvp.ChooseProvincePresenter
import com.ralrarix.motorfans.modules.carbarn.bean.SaleCarEntity
import com.ralrarix.motorfans.modules.carbarn.widget.MotorHotSameNewCarItemInteract
import com.ralrarix.motorfans.modules.carbarn.widget.MotorHotSameNewCarVHCreator
import com.ralrarix.motorfans.modules.carbarn.widget.MotorHotSameNewCarVO2
import com.ralrarix.motorfans.modules.carbarn.widget.MotorIndexSectionItemInteract
import com.ralrarix.motorfans.modules.carbarn.widget.MotorIndexSectionVHCreator
import com.ralrarix.motorfans.modules.carbarn.widget.MotorIndexSectionVO2
import com.ralrarix.motorfans.modules.ctr.NormalCtrCollectListener
import com.ralrarix.motorfans.modules.global.Divider
import com.ralrarix.motorfans.modules.home.moment.bean.LatAndLonEntity
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.sankuai.waimai.router.common.DefaultUriRequest

import kotlinx.android.synthetic.main.activity_sale_brand.*

import org.greenrobot.eventbus.EventBus
import org.litepal.crud.callback.SaveCallback

import osp.leobert.android.pandora.Pandora

class SaleBrandRelatedActivity: CommonActivity(),BrandRelatedContract.View {

    /**
     * Created in initView around the adapter; its footer shows loading, error-with-retry and
     * no-more states, and it stays disabled while a first page or city reload is in flight.
     */
    var loadMoreSupport: LoadMoreSupport?=null

    /**
     * Holds the state rows, brand rows and same-price rows in one list that the adapter and the
     * CTR listener both read.
     */
    var dataSet:BrandRelatedDataSet?=null

    var presenter: BrandRelatedPresenter?=null
    private var brandId:String?=null
    private var brandName:String?=null
    private var minPrice:String?=null
    private var maxPrice:String?=null
    /**
     * A non-empty value makes every exhausted or short brand page hand over to the same-price list
     * instead of ending paging.
     */
    private var goodId:String?=null
    private var location: LatAndLonEntity?=null
    /**
     * Created in initData only after the first fetch is issued, so page-one callbacks reach it
     * through a safe call.
     */
    private var ctrPresenter: CtrRecyclerPresenter?=null

    companion object{
        const val REQUEST_CODE_ADDRESS = 1001

        private const val EXTRA_ID = "intent_id"
        private const val EXTRA_NAME = "intent_name"
        private const val EXTRA_MIN_PRICE = "intent_min_price"
        private const val EXTRA_MAX_PRICE = "intent_max_price"
        private const val EXTRA_GOOD_ID = "intent_good_id"
        private const val EXTRA_LOCATION = "intent_location"

        /**
         * Optional arguments left null are still put as extras, so getStringExtra returns null for
         * them later.
         */
        fun actionStart(context:Context,brandId: String,brandName: String,goodId: String?=null,
                        minPrice: String?=null,maxPrice: String?=null,latAndLonEntity: LatAndLonEntity?=null){
            context.startActivity(Intent(context,SaleBrandRelatedActivity::class.java).apply {
                putExtra(EXTRA_ID,brandId)
                putExtra(EXTRA_NAME,brandName)
                putExtra(EXTRA_MIN_PRICE,minPrice)
                putExtra(EXTRA_MAX_PRICE,maxPrice)
                putExtra(EXTRA_GOOD_ID,goodId)
                putExtra(EXTRA_LOCATION,latAndLonEntity)
            })
        }
    }

    /**
     * Both branches run the same reset and label update; only their order depends on whether the
     * chosen city equals the presenter's action location city.
     */
    private fun displayCityChangeDialog(province: String, city: String, cityLatLng: LatLng) {
        if (city == (presenter?.actionLocation?.city)) {
            resetForCityChange(province, city, cityLatLng)
            val c = normalizeCity(city)
            displayCityInfo(c)
        } else {
            val c = normalizeCity(city)
            displayCityInfo(c)
            resetForCityChange(province, city, cityLatLng)
        }
    }

    /**
     * Load-more is reset and disabled so scrolling cannot fire a page request while the presenter
     * reloads for the new city.
     */
    private fun resetForCityChange(province: String, city: String, cityLatLng: LatLng) {
        showLoadingDialog()
        loadMoreSupport?.reset()
        loadMoreSupport?.enable(false)
        presenter?.resetDataByCityChanged(province, city, cityLatLng)
    }

    /**
     * A failed first page shows state row 1 in the list; a failed later page shows a retry footer
     * that re-requests the brand list.
     */
    override fun displayBrandRelatedError(page:Int) {
        dismissLoadingDialog()
        if (page != 1) {
            loadMoreSupport?.showError(object :LoadMoreLayout.OnRetryClickListener{
                override fun onRetryClick() {
                    presenter?.fetchBrandRelatedList()
                }
            })
        }else{
            dataSet?.addStateInfo(1)
        }
    }

    /**
     * Example with goodId set: page 1 returns 12 items, they are added, the page advances and,
     * being under 20, the same-price list is fetched at once; with exactly 20 items the footer
     * just ends loading and the next scroll asks for brand page 2. An empty page 1 without goodId
     * clears the list and shows state row 2.
     */
    override fun displayBrandRelatedList(page:Int,list: List<SaleCarEntity>?) {
        if (list == null||list.isEmpty()) {
            if (page == 1) {
                dataSet?.clearAllData()
                if (goodId.isNullOrEmpty()){
                    dismissLoadingDialog()
                    dataSet?.addStateInfo(2)
                }else{
                    // The loading dialog is not dismissed here; displaySamePriceList or
                    // displaySamePriceError dismisses it.
                    presenter?.fetchSamePriceList()
                }

            } else {
                if (goodId.isNullOrEmpty()) {
                    loadMoreSupport?.setNoMore()
                }else{
                    presenter?.fetchSamePriceList()
                }
            }
        } else {
            if (page==1)ctrPresenter?.collectItem()
            dismissLoadingDialog()
            dataSet?.addBrandData(page,list)
            presenter?.addPage()
            loadMoreSupport?.enable(true)
            // 20 is treated as the full page size; a shorter page means the brand list is
            // exhausted.
            if (list.size < 20) {
                if (goodId.isNullOrEmpty()) {
                    loadMoreSupport?.endLoadMore()
                }else{
                    presenter?.fetchSamePriceList()
                }
            } else {
                loadMoreSupport?.endLoadMore()
            }
        }
    }

    override fun displayCityInfo(city: String) {
        vCityTV.text = city
    }

    override fun displaySamePriceError(page:Int) {
        dismissLoadingDialog()
        if (page != 1) {
            loadMoreSupport?.showError(object :LoadMoreLayout.OnRetryClickListener{
                override fun onRetryClick() {
                    presenter?.fetchSamePriceList()
                }
            })
        }else{
            dataSet?.addStateInfo(1)
        }
    }

    /**
     * Unlike the brand list there is no page-size check, so paging continues until an empty page
     * arrives and then sets no-more.
     */
    override fun displaySamePriceList(page:Int,list: List<SaleCarEntity>?) {
        dismissLoadingDialog()
        loadMoreSupport?.enable(true)
        if (list == null||list.isEmpty()) {
            if (page==1){
                dataSet?.clearSamePriceInfo()
                // The empty state is shown only when the brand section also holds nothing.
                if (dataSet?.brandData?.dataCount==0){
                    dataSet?.addStateInfo(2)
                }
            }
            loadMoreSupport?.setNoMore()
        } else{
            if (page==1)ctrPresenter?.collectItem()
            dataSet?.addSamePriceData(page,list)
            presenter?.addPage()
            loadMoreSupport?.endLoadMore()
        }

    }

    override fun setContentViewId(): Int {
        return R.layout.activity_sale_brand
    }

    /**
     * Must run before initPresenter, which builds the presenter from these fields.
     */
    override fun getIntentInfo() {
        super.getIntentInfo()
        intent.let {
            brandId = it.getStringExtra(EXTRA_ID)
            brandName = it.getStringExtra(EXTRA_NAME)
            minPrice= it.getStringExtra(EXTRA_MIN_PRICE)
            maxPrice= it.getStringExtra(EXTRA_MAX_PRICE)
            goodId= it.getStringExtra(EXTRA_GOOD_ID)
            // Null when actionStart was called without a location.
            location = it.getParcelableExtra(EXTRA_LOCATION)
        }
    }

    /**
     * Uses loadMoreSupport and dataSet built in initView; if they were still null, these safe
     * calls would do nothing.
     */
    override fun initData(savedInstanceState: Bundle?) {
        loadMoreSupport?.enable(false)
        // State row 4 fills the list until the first brand callback replaces it.
        dataSet?.addStateInfo(4)
        presenter?.fetchBrandRelatedList()

        MotorLogManager.track("P_40319", Pair.create("brand_id", brandId))

        //ctr
        ctrPresenter = CtrRecyclerPresenter(recyclerView,
                NormalCtrCollectListener { dataSet?.dataSet }, "P_40319","A_XCG0317001813")
    }

    override fun initListener() {
        // Which list the next page comes from is decided by the presenter's current request type,
        // so the same footer serves both sections.
        loadMoreSupport?.setOnLoadMoreListener(object : LoadMoreSupport.OnLoadMoreListener {
            override fun onLoadMore() {
                if (presenter?.requestType==BrandRelatedPresenter.REQUEST_TYPE_SAME){
                    presenter?.fetchSamePriceList()
                }else{
                    presenter?.fetchBrandRelatedList()
                }
            }
        })

        vBackIV.setOnClickListener{finish()}
        // Logs the currently selected city, then opens the province chooser whose result returns
        // to onActivityResult under REQUEST_CODE_ADDRESS.
        vCityLL.setOnClickListener {
            with(presenter?.selectLocation?.city ){
                MotorLogManager.track("A_40137001763"
                        ,Pair("currentCity",this)
                        ,Pair("pageId", "P_40319"))
            }
            ChooseProvinceActivity.newInstance(this,REQUEST_CODE_ADDRESS, false)
        }

    }

    override fun initPresenter() {
        // The presenter gets a snapshot of the intent values; later changes to these fields do not
        // reach it.
        presenter= BrandRelatedPresenter(this,location,minPrice,maxPrice,brandId,goodId)
    }

    override fun initView() {
        // The presenter is created first because the click handlers registered below read its
        // selected location.
        initPresenter()
        brandName?.let { vTitleTV.text = it }
        dataSet= BrandRelatedDataSet().apply {
            registerDVRelation(StateViewVO2.Impl::class.java,StateViewVH2.Creator2(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT))
            registerDVRelation(MotorHotSameNewCarVO2.Impl::class.java,MotorHotSameNewCarVHCreator(object :MotorHotSameNewCarItemInteract{
                override fun onItemClick(vo: MotorHotSameNewCarVO2) {
                    // New-car items open the car detail route by carId; other items open the
                    // coupon detail route by goods and item id. When no location is selected, lat
                    // and lon are passed as the text "null".
                    if (vo.isNewCarType) {
                        DefaultUriRequest(this@SaleBrandRelatedActivity.context, "/new-car/detail")
                                .putExtra("carId", vo.saleCarEntity.carId.toString())
                                .putExtra("city", presenter?.selectLocation?.city)
                                .putExtra("province", presenter?.selectLocation?.province)
                                .putExtra("lat", (presenter?.selectLocation?.lat).toString())
                                .putExtra("lon", (presenter?.selectLocation?.lon).toString())
                                .start()
                    } else {
                        DefaultUriRequest(this@SaleBrandRelatedActivity.context, "/new-car/coupon-detail")
                                .putExtra("goodsId", vo.saleCarEntity.goodsId)
                                .putExtra("itemId", vo.saleCarEntity.itemId)
                                .putExtra("city", presenter?.selectLocation?.city)
                                .putExtra("province", presenter?.selectLocation?.province)
                                .putExtra("lon", (presenter?.selectLocation?.lon).toString())
                                .putExtra("lat", (presenter?.selectLocation?.lat).toString())
                                .start()
                    }
                    // ifcoupon is "0" for new-car items and "1" otherwise; tag is empty when
                    // pointTypeStr is 0.
                    MotorLogManager.track("A_40319001766"
                            ,Pair.create("car_id",vo.saleCarEntity.carId.toString())
                            ,Pair.create("car_price",vo.saleCarEntity.goodPrice)
                            ,Pair.create("ifcoupon",if (vo.isNewCarType) "0" else "1")
                            ,Pair.create("subsidy",vo.saleCarEntity.subsidy)
                            ,Pair.create("order",vo.saleCarEntity.couponPrice)
                            ,Pair.create("tag",if (vo.pointTypeStr==0) "" else "热门同级新车"))
                    ctrPresenter?.onCtrClick(vo.convertCtr())
                }

            }))
            registerDVRelation(MotorIndexSectionVO2.Impl::class.java,MotorIndexSectionVHCreator(object :MotorIndexSectionItemInteract{
                override fun onMoreClick(vo: MotorIndexSectionVO2?) {

                }

            }))
        }
        // Pandora binding connects the data set to this adapter, and the HeaderFooterAdapter
        // wrapper is what the RecyclerView actually uses, so rows sit before the load-more footer.
        val adapter= RvAdapter2(dataSet)
        recyclerView.layoutManager= LinearLayoutManager(context)
        Pandora.bind2RecyclerViewAdapter(dataSet!!.dataSet,adapter)
        loadMoreSupport = LoadMoreSupport.attachedTo(recyclerView)
                .withAdapter(HeaderFooterAdapter(adapter))
        recyclerView.adapter = loadMoreSupport?.adapter
        recyclerView.itemAnimator=null
        recyclerView.addItemDecoration(Divider.generalRvDividerM14(context, 1,object :Divider.IgnoreDelegate{

            // Every row that is not a hot item is skipped. Example for rows [section, hot, hot,
            // section]: row 0 is skipped, row 1 gets a divider, and row 2 is skipped because the
            // next row starts a section.
            override fun isIgnore(pos: Int): Boolean {
                val isHotItem = dataSet?.getDataByIndex(pos) is MotorHotSameNewCarVO2.Impl
                if (!isHotItem) return true
                val isNextSecItem = dataSet?.getDataByIndex(pos + 1) is MotorIndexSectionVO2.Impl
                // 热门同级新车是当前区块的最后一个时, 不绘制分割线
                return isNextSecItem
            }
        }))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without data are ignored, as are requests other than the city chooser.
        if (requestCode == REQUEST_CODE_ADDRESS && data != null) {
            val element = ChooseProvincePresenter.ResultAnalysis.analysis(data)
            element?.let {
                val citySelect = it.second
                val provinceSelect = it.first
                val city = presenter?.selectLocation?.city
                // Picking the city already selected changes nothing and skips the event, history
                // and reload.
                if (city == citySelect.name) {
                    return
                }

                // A failure while posting the change event or saving history is only logged, so
                // the reload below still runs.
                try {
                    val changedEvent = CarPortCityChangeEvent(provinceSelect, citySelect)
                    EventBus.getDefault().post(changedEvent)

                    ChooseProvincePresenter.saveHistory(provinceSelect,
                            citySelect,
                            1,
                            EmptySaveCallback,
                            false
                    )
                } catch (e: Exception) {
                    L.e(e)
                }

                // Uses the province name, falls back to cityProvinceName, and passes an empty
                // string if both are null.
                var fullAddress = provinceSelect.name
                if (fullAddress == null) {
                    fullAddress = provinceSelect.cityProvinceName
                }
                displayCityChangeDialog(fullAddress ?: "", citySelect.name, citySelect.latLng)
            }
        }
    }

    private fun normalizeCity(city: String): String {
        return city
    }

    /**
     * Receives the history-save result and ignores it.
     */
    object EmptySaveCallback: SaveCallback {
        override fun onFinish(success: Boolean) {

        }
    }
}
