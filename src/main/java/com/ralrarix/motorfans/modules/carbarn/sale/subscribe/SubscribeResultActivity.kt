/*
 * Shows the result screen after a car purchase booking. It lists recommended same-price cars that
 * the user can open and page through. start serialises the shop and sale detail to JSON and puts
 * the location in the Intent. Lazy fields read these extras back. initView creates the presenter,
 * gives it the three extras and asks for the first recommendation page. mountDataResource connects
 * the data set, adapter, load-more footer and dividers. displaySamePriceCarList adds each page's
 * rows to that data set.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.subscribe

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenderen.android.framework.CommonActivity
import com.zenderen.android.ui.CommonToolbar
import com.zenderen.android.util.CenterToast
import com.zenderen.android.util.GsonUtil
import com.zenderen.base.HeaderFooterAdapter
import com.zenderen.base.LoadMoreSupport
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.home.WebActivityStarter
import com.ralrarix.motorfans.modules.carbarn.bean.SaleCarEntity
import com.ralrarix.motorfans.modules.carbarn.bean.SaleDetailEntity
import com.ralrarix.motorfans.modules.carbarn.bean.SaleShopEntity
import com.ralrarix.motorfans.modules.carbarn.sale.coupons.SaleCouponsDetailActivity
import com.ralrarix.motorfans.modules.carbarn.sale.detail.SaleCarDetailActivity
import com.ralrarix.motorfans.modules.carbarn.sale.subscribe.widget.ResultHeadItemInteract
import com.ralrarix.motorfans.modules.carbarn.sale.subscribe.widget.ResultHeadVHCreator
import com.ralrarix.motorfans.modules.carbarn.sale.subscribe.widget.ResultHeadVO2
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailSamePriceTitleSectionVHCreator
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailSamePriceTitleSectionVO2
import com.ralrarix.motorfans.modules.carbarn.widget.MotorHotSameNewCarItemInteract
import com.ralrarix.motorfans.modules.carbarn.widget.MotorHotSameNewCarVHCreator
import com.ralrarix.motorfans.modules.carbarn.widget.MotorHotSameNewCarVO2
import com.ralrarix.motorfans.modules.global.Divider
import com.ralrarix.motorfans.modules.home.moment.bean.LatAndLonEntity
import com.ralrarix.motorfans.util.LocationManager
import kotlin.jvm.JvmStatic
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet
import osp.leobert.android.tracker.BuryPointContextWrapper

class SubscribeResultActivity : CommonActivity(), SubscribeResultContract.View {
    companion object {
        private const val extraShopKey = "extra_shop"
        private const val extraSaleDetailKey = "extra_sale_deatail"
        private const val extraLocationKey = "extra_location"

        /**
         * The shop and sale detail go in as JSON strings and are parsed back by shopLazy and
         * saleDetailLazy. The location is passed as a Parcelable extra.
         */
        @JvmStatic
        fun start(
            context: Context
            , saleShopEntity: SaleShopEntity
            , saleDetailEntity: SaleDetailEntity?
            , latAndLonEntity: LatAndLonEntity
        ) {
            val intent = Intent(context, SubscribeResultActivity::class.java)
            intent.putExtra(extraShopKey, GsonUtil.toJson(saleShopEntity))
            intent.putExtra(extraSaleDetailKey, GsonUtil.toJson(saleDetailEntity))
            intent.putExtra(extraLocationKey, latAndLonEntity)

            context.startActivity(intent)
        }
    }

    override var loadMoreSupport: LoadMoreSupport? = null
    private var recyclerView: RecyclerView? = null
    private var presenter: SubscribeResultPresenter? = null

    /**
     * If the extra is missing, a toast is shown and finish() is called. The lambda still goes on
     * to parse the substitute string, so callers get a value instead of a crash.
     */
    private val shopLazy: Lazy<SaleShopEntity> = lazy {
        var s = intent.getStringExtra(extraShopKey)
        if (s == null) {
            s = String()
            CenterToast.showToast("缺少参数");
            this@SubscribeResultActivity.finish()
        }
        GsonUtil.fromJson(s, SaleShopEntity::class.java)
    }

    private val saleDetailLazy: Lazy<SaleDetailEntity> = lazy {
        var s = intent.getStringExtra(extraSaleDetailKey)
        if (s == null) {
            s = String()
            CenterToast.showToast("缺少参数");
            this@SubscribeResultActivity.finish()
        }
        GsonUtil.fromJson(s, SaleDetailEntity::class.java)
    }

    /**
     * If the Intent has no location, the cached location from LocationManager is converted and
     * used instead.
     */
    private val locationLazy: Lazy<LatAndLonEntity> = lazy {
        intent.getParcelableExtra<LatAndLonEntity>(extraLocationKey)
            ?: LocationManager.getInstance().locationCache.convert2LatAndLonEntity()
    }

    /**
     * Builds a new entity that holds only the city and the province. Each one falls back
     * separately to the cached value when the extra's field is null. This copy is the location
     * passed to the detail screens.
     */
    private fun resolveLocation(): LatAndLonEntity {
        val latAndLonEntity = LatAndLonEntity()

        latAndLonEntity.city = getExtraLocation().city
            ?: LocationManager.getInstance().locationCache.cityName
        latAndLonEntity.province = getExtraLocation().province
            ?: LocationManager.getInstance().locationCache.province

        return latAndLonEntity
    }

    /**
     * Stops further load-more attempts after a failed page.
     */
    override fun displaySameCarListError() {
        loadMoreSupport?.setNoMore()
    }

    override fun displaySamePriceCarList(
        dataSet: PandoraRealRvDataSet<DataSet.Data<*, *>>,
        page: Int,
        list: List<SaleCarEntity>?
    ) {

        // Load-more is turned back on for every page, even an empty or null one. In that case no
        // rows are added.
        loadMoreSupport?.enable(true)
        if (null != list && list.isNotEmpty()) {

            // The section title is added only before the first page's rows. A later page that has
            // rows adds only car items.
            if (page == 1) {
                dataSet.add(SaleDetailSamePriceTitleSectionVO2.Impl())
            }

            list.forEach {
                dataSet.add(MotorHotSameNewCarVO2.Impl(it))
            }
        }

    }

    override fun initToolbar() {
        super.initToolbar()
        // The cast assumes the base class's toolbar is a CommonToolbar.
        val commonToolbar = toolbar as CommonToolbar
        commonToolbar.hideRightImage()
        commonToolbar.setTitle("预约购车")

        commonToolbar.setOnToolbarClickListener(object : CommonToolbar.OnToolBarClicked {
            override fun onBackViewClicked() {
                finish()
            }

            override fun onRightViewClicked() {

            }

            override fun onRightView2Clicked() {

            }

        })
    }

    override fun initListener() {
    }

    override fun initPresenter() {
    }

    override fun initView() {

        recyclerView = findViewById(R.id.rv_content)

        // The presenter is created here rather than in initPresenter, which does nothing.
        presenter = SubscribeResultPresenter(this)

        // Each getter forces its lazy on first use. So a missing shop or sale-detail extra
        // triggers the toast and finish() at this point, before getRecommendList is called.
        presenter?.let {
            it.mExtraShopInfo = getExtraShop()
            it.mExtraSaleDetail = getExtraSaleDetail()
            it.mExtraLocationInfo = getExtraLocation()

            it.getRecommendList()
        }
    }

    override fun initData(bundle: Bundle?) {

    }

    override fun setContentViewId(): Int = R.layout.activity_subscrbe_result_activity

    override fun needShowToolbar() = true

    /**
     * Relies on recyclerView having been assigned in initView, because the load-more wrapper and
     * adapter are attached to it.
     */
    override fun mountDataResource(dataSet: PandoraRealRvDataSet<DataSet.Data<*, *>>) {
        // 预约成功：
        dataSet.registerDVRelation(
            ResultHeadVO2.Impl::class.java, ResultHeadVHCreator(
                object : ResultHeadItemInteract {
                    override fun toOrder() {
                        WebActivityStarter.startSubOrder(context)
                    }

                }, BuryPointContextWrapper.createDefault()
            )
        )

        // 相同车型
        dataSet.registerDVRelation(
            MotorHotSameNewCarVO2.Impl::class.java
            , MotorHotSameNewCarVHCreator(
                object : MotorHotSameNewCarItemInteract {
                    // New-car items open the car detail by carId. Other items open the coupon
                    // detail by goodsId and itemId. Both use resolveLocation().
                    override fun onItemClick(vo: MotorHotSameNewCarVO2) {

                        context?.let {
                            if (vo.isNewCarType) {
                                SaleCarDetailActivity.startActivity(
                                    it,
                                    vo.saleCarEntity.carId.toString(),
                                    resolveLocation()
                                )

                            } else {
                                SaleCouponsDetailActivity.startActivity(
                                    it,
                                    vo.saleCarEntity.goodsId,
                                    resolveLocation(), vo.saleCarEntity.itemId
                                )
                            }
                        }

                    }

                }
            )
        )

        // Pandora keeps the inner adapter in step with the data set. The RecyclerView shows the
        // load-more wrapper around that adapter, so the footer appears after the rows.
        val adapter = RvAdapter2(dataSet)
        loadMoreSupport = LoadMoreSupport.attachedTo(recyclerView)
            .withAdapter(HeaderFooterAdapter(adapter))

        Pandora.bind2RecyclerViewAdapter(dataSet.realDataSet, adapter)
        recyclerView?.layoutManager = LinearLayoutManager(this)
        recyclerView?.adapter = loadMoreSupport?.adapter

        recyclerView?.addItemDecoration(
            Divider.generalRvDividerPlus(
                context, LinearLayoutManager.VERTICAL, R.drawable.divider_fafafa_h_10dp,
                FirstItemDividerDelegate(
                    dataSet
                )
            )
        )

        // Each load-more request asks the presenter for the next recommendation list. Paging state
        // is held by the presenter.
        loadMoreSupport?.setOnLoadMoreListener(object : LoadMoreSupport.OnLoadMoreListener {
            override fun onLoadMore() {
                presenter?.getRecommendList()
            }

        })

        // This divider is drawn only between two adjacent same-car items, as decided by
        // SameCarGroupEndDelegate.
        recyclerView?.addItemDecoration(
            Divider.generalRvDividerM14(
                context, LinearLayoutManager.VERTICAL,
                SameCarGroupEndDelegate(
                    dataSet
                )
            )
        )

        // The section-title type is registered here, after binding. It must be registered before
        // displaySamePriceCarList adds a title row.
        dataSet.registerDVRelation(
            SaleDetailSamePriceTitleSectionVO2.Impl::class.java,
            SaleDetailSamePriceTitleSectionVHCreator()
        )

    }

    private fun getExtraLocation() = locationLazy.value
    private fun getExtraSaleDetail() = saleDetailLazy.value
    private fun getExtraShop() = shopLazy.value

    /**
     * A divider is drawn only under position 0, and only when the data set has more than two
     * items. With 3 items, position 0 gets a divider. With 2 items, no position does.
     */
    class FirstItemDividerDelegate(private val dataSet: PandoraRealRvDataSet<*>) :
        Divider.IgnoreDelegate {
        override fun isIgnore(position: Int): Boolean {
            return dataSet.realDataSet.dataCount <= 2 || position != 0
        }
    }


    /**
     * Skips positions that are not same-car items. It also skips a same-car item whose next row is
     * not one, which is the last item of a group. With rows title, car, car, car, only the first
     * two cars get a divider below them.
     */
    class SameCarGroupEndDelegate(private val dataSet: PandoraRealRvDataSet<*>) :
        Divider.IgnoreDelegate {
        override fun isIgnore(position: Int): Boolean {
            return dataSet.getDataByIndex(position) !is MotorHotSameNewCarVO2.Impl
                    || dataSet.getDataByIndex(position) is MotorHotSameNewCarVO2.Impl
                    && dataSet.getDataByIndex(position + 1) !is MotorHotSameNewCarVO2.Impl
        }


    }
}
