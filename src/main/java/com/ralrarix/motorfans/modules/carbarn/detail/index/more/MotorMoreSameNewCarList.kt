/*
 * Shows a paged list of sale cars fetched for the car passed in the launch intent, and leaves the
 * network requests to a presenter that calls back into this screen. initPresenter reads the intent
 * extras lazily and feeds them to the presenter, and initView then wires the state view, the data
 * set and the load-more adapter. Each response arrives in displaySaleCarList or
 * displaySaleCarError. For page 1 these use the full-screen state views, and for later pages the
 * load-more footer. Tapping a row opens a detail route and logs a click event.
 */
package com.ralrarix.motorfans.modules.carbarn.detail.index.more

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Pair
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenderen.android.framework.DataBindingActivity
import com.zenderen.android.ui.StateView
import com.zenderen.base.HeaderFooterAdapter
import com.zenderen.base.LoadMoreLayout
import com.zenderen.base.LoadMoreSupport
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.databinding.ActivityCommonToobarRecyclerviewBinding
import com.ralrarix.motorfans.modules.carbarn.bean.SaleCarEntity
import com.ralrarix.motorfans.modules.carbarn.compare.result.entity.CarDetailEntity
import com.ralrarix.motorfans.modules.carbarn.widget.MotorHotSameNewCarItemInteract
import com.ralrarix.motorfans.modules.carbarn.widget.MotorHotSameNewCarVHCreator
import com.ralrarix.motorfans.modules.carbarn.widget.MotorHotSameNewCarVO2
import com.ralrarix.motorfans.modules.global.Divider
import com.ralrarix.motorfans.modules.home.moment.bean.LatAndLonEntity
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.sankuai.waimai.router.common.DefaultUriRequest
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet
import osp.leobert.android.tracker.BuryPointContextWrapper
import java.util.Collections

class MotorMoreSameNewCarList:DataBindingActivity<ActivityCommonToobarRecyclerviewBinding>(),Contract.View {

    /**
     * Stays null when no CarDetailEntity arrived in the intent, and then every presenter?. call in
     * this screen is skipped.
     */
    private var presenter: MotorMoreSameNewCarPresenter? = null

    /**
     * Backing list for the rows. Rows are only appended here, and notifyChanged pushes them to
     * rvAdapter2 through the binding made in initView.
     */
    private var dataSet: PandoraRealRvDataSet<MotorHotSameNewCarVO2.Impl>? = null
    /**
     * Footer state is driven by endLoadMore, setNoMore and showError in the display callbacks
     * below.
     */
    private var loadMoreSupport : LoadMoreSupport? = null

    /**
     * Read from the intent once, on first access. An extra of another Parcelable type yields null
     * through the safe cast.
     */
    private val carDetailEntityLazy by lazy {
        intent.getParcelableExtra<Parcelable>(EXTRA_GOOD_INFO) as? CarDetailEntity
    }
    private val locationLazy by lazy {
        intent.getParcelableExtra<Parcelable>(EXTRA_SELECT_LOCATION) as? LatAndLonEntity
    }

    private fun getLocation() : LatAndLonEntity? {
        return this.locationLazy
    }

    private val carDetailEntity : CarDetailEntity?
        get() {
            return this.carDetailEntityLazy}

    /**
     * Both string extras are read lazily once and are null when the launcher passed null.
     */
    private val provinceCodeLazy by lazy {
        intent.getStringExtra(EXTRA_PROVINCE_CODE)
    }

    private val goodTypeLazy by lazy {
        intent.getStringExtra(EXTRA_GOOD_TYPE)
    }

    private fun getProvinceCode():String?{
        return this.provinceCodeLazy
    }

    private fun getGoodType():String?{
        return this.goodTypeLazy
    }

    override fun bindBuryPointContext() {
        // No Implementation
    }

    /**
     * Supplies no key/value pairs to any tracking point raised from this screen.
     */
    override fun createBuryPointContext(): BuryPointContextWrapper {
       return object : BuryPointContextWrapper(){
           override fun createContextDataInternal(pointKey: String?): List<Pair<String, String>> {
               return Collections.emptyList()
           }
       }
    }

    /**
     * A page 1 failure replaces the list area with an error view, and a later page shows the error
     * in the load-more footer. Either retry asks for the same page again, because the presenter
     * page only advances on a non-empty result.
     */
    override fun displaySaleCarError(page: Int) {
        if (page != 1){
            loadMoreSupport?.showError(object : LoadMoreLayout.OnRetryClickListener{
                override fun onRetryClick() {
                    presenter?.fetchNewCarSamePriceList()
                }

            })
        }else{
            showErrorView(object : StateView.OnRetryClickListener{
                override fun onRetryClick() {
                    presenter?.fetchNewCarSamePriceList()
                }

            })
        }
    }

    /**
     * An empty first page shows the empty view, and an empty later page ends load-more. A
     * non-empty result is appended, and only then does the presenter page move forward.
     */
    override fun displaySaleCarList(page: Int, saleCarList: List<SaleCarEntity>?) {
        // Clears the loading or error view before either branch, so the list or the empty view can
        // show.
        dismissStateView()
        if (saleCarList.isNullOrEmpty()){
            when(page){
                1->{
                    showEmptyView()
                }
                else->{
                    // An empty later page, e.g. page 3 after pages 1 and 2 loaded, marks the end
                    // so the footer stops asking for more.
                    loadMoreSupport?.setNoMore()
                }
            }
        }else{
            saleCarList.forEach {
                dataSet?.add(MotorHotSameNewCarVO2.Impl(it, 1))
            }
            dataSet?.notifyChanged()
            loadMoreSupport?.endLoadMore()
            // Advancing only here means an error or empty page leaves the page number as it was,
            // so the next fetch requests that page again.
            presenter?.let { it.setMPage(it.getMPage() +1) }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        showLoadingView()
        val carDetailEntity1 = carDetailEntity
        // With no car entity, goodId is logged as the string "null", since toString on a null
        // receiver returns "null".
        MotorLogManager.track("P_XCG0395", Pair<String, String>("goods_id", carDetailEntity1?.goodId.toString()))
        // First request, for page 1. Later pages come from the load-more listener in initListener.
        presenter?.fetchNewCarSamePriceList()
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.vBackIV).setOnClickListener { finish() }
        // Each load-more trigger fetches whatever page the presenter currently holds.
        loadMoreSupport?.setOnLoadMoreListener {
            presenter?.fetchNewCarSamePriceList()
        }
    }

    override fun initPresenter() {
        val carDetailEntity=carDetailEntity
        if (carDetailEntity!=null){
            // Location, province code and good type are passed as read from the intent. The
            // presenter substitutes the default city and province when the location is null.
            presenter = MotorMoreSameNewCarPresenter(this,carDetailEntity,getLocation(),getProvinceCode(),getGoodType())
        }
    }

    override fun initView() {
        findViewById<TextView>(R.id.vTitleTV).text ="热门同级新车"
        initPresenter()
        stateView = StateView.bind(findViewById<FrameLayout>(R.id.vContainerFL))

        dataSet = PandoraRealRvDataSet(Pandora.real())
        // Maps the Impl row type to its view-holder creator. The item callback below picks the
        // navigation target.
        dataSet?.registerDVRelation(MotorHotSameNewCarVO2.Impl::class.java,MotorHotSameNewCarVHCreator(object : MotorHotSameNewCarItemInteract{
            override fun onItemClick(vo: MotorHotSameNewCarVO2) {
                // isNewCarType selects the new-car detail route keyed by carId, and otherwise the
                // coupon detail route keyed by goodsId and itemId. With no location, city and
                // province go out as null and lat and lon as the string "null".
                context?.also { activity->
                    if (vo.isNewCarType){
                        //新车详情页
                        DefaultUriRequest(activity,"/new-car/detail")
                            .putExtra("carId",vo.saleCarEntity.carId.toString())
                            .putExtra("city",getLocation()?.city)
                            .putExtra("province",getLocation()?.province)
                            .putExtra("lat",getLocation()?.lat.toString())
                            .putExtra("lon",getLocation()?.lon.toString())
                            .start()
                    }else{
                        // 优惠详情页
                        DefaultUriRequest(activity,"/new-car/coupon-detail")
                            .putExtra("goodsId",vo.saleCarEntity.goodsId)
                            .putExtra("itemId",vo.saleCarEntity.itemId)
                            .putExtra("city",getLocation()?.city)
                            .putExtra("province",getLocation()?.province)
                            .putExtra("lon",getLocation()?.lon.toString())
                            .putExtra("lat",getLocation()?.lat.toString())
                            .start()
                    }

                    // ifcoupon is "0" for new-car rows and "1" otherwise, matching the route
                    // chosen above.
                    MotorLogManager.track("A_XCG0395002323",
                        Pair.create("goods_id",vo.saleCarEntity.goodsId.toString()),
                        Pair.create("car_id",vo.saleCarEntity.carId.toString()),
                        Pair.create("car_price",vo.saleCarEntity.goodPrice),
                        Pair.create("ifcoupon",if (vo.isNewCarType) "0" else "1"),
                        Pair.create("subsidy",vo.saleCarEntity.subsidy),
                        Pair.create("order",vo.saleCarEntity.couponPrice))
                }
            }
        }))
        val rvAdapter2 = RvAdapter2(dataSet)
        // LoadMoreSupport wraps a HeaderFooterAdapter around rvAdapter2. Its adapter, not
        // rvAdapter2, is the one the RecyclerView is given below.
        loadMoreSupport = LoadMoreSupport.attachedTo(findViewById<RecyclerView>(R.id.recyclerView))
            .withAdapter(HeaderFooterAdapter(rvAdapter2))
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        // With no item animator, appended rows appear without change animations.
        findViewById<RecyclerView>(R.id.recyclerView).itemAnimator = null
        // Binds the real data set to rvAdapter2 so that notifyChanged in displaySaleCarList
        // refreshes the visible rows.
        dataSet?.let { Pandora.bind2RecyclerViewAdapter(it.realDataSet,rvAdapter2) }
        findViewById<RecyclerView>(R.id.recyclerView).adapter = loadMoreSupport?.adapter
        // NoIgnore returns false for every position, so the divider excludes no row.
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(Divider.generalRvDividerM14(context,1,NoIgnore))
    }

    override fun setContentViewId(): Int {
        return R.layout.activity_common_toobar_recyclerview
    }

    companion object {
        /**
         * The goods extra carries the whole CarDetailEntity as a Parcelable, not only an id.
         */
        const val EXTRA_GOOD_INFO = "extra_good_id"
        const val EXTRA_SELECT_LOCATION = "extra_location"
        const val EXTRA_PROVINCE_CODE = "extra_province_code"
        const val EXTRA_GOOD_TYPE = "good_type"

        /**
         * carDetailEntity 详情数据
         *
         * selectLatAndLonEntity 搜索位置
         *
         * provinceCode : 用户手动选择省份code
         */
        fun startActivity(
            context: Context,
            carDetailEntity: CarDetailEntity?,
            selectLatAndLonEntity: LatAndLonEntity?,
            provinceCode : String?,
            goodType : String?
        ) {
            // All four values are put into the intent even when null, and the lazy properties then
            // read them back as null.
            val intent1 = Intent(context, MotorMoreSameNewCarList::class.java)
            intent1.putExtra(EXTRA_GOOD_INFO, carDetailEntity as Parcelable)
            intent1.putExtra(EXTRA_SELECT_LOCATION, selectLatAndLonEntity)
            intent1.putExtra(EXTRA_PROVINCE_CODE, provinceCode)
            intent1.putExtra(EXTRA_GOOD_TYPE, goodType)
            context.startActivity(intent1)
        }
    }
}
