/*
 * Shows one second-hand vehicle's detail as a single RecyclerView list backed by a Pandora data
 * set. initView registers each row type with its view-holder creator and click handler, then wires
 * the adapter, the load-more wrapper and the dividers. initData asks the presenter for the detail,
 * and the presenter's callbacks fill the list. displayDetailInfoSuccess stores the entity in
 * detailEntity, adds the fixed detail rows in one transaction and starts the paged same-model
 * query, whose results are appended page by page while page counts upward. Click handlers read
 * detailEntity, so they do nothing useful until it has been set, and scrolling fades the toolbar
 * in over the first stretch of the list.
 */
package com.ralrarix.motorfans.cars.second

import android.content.Context
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.maps.model.LatLng
import com.zenderen.android.framework.CommonActivity
import com.zenderen.android.ui.StateView
import com.zenderen.android.util.OrangeToast
import com.zenderen.base.HeaderFooterAdapter
import com.zenderen.base.LoadMoreLayout
import com.zenderen.base.LoadMoreSupport
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.cars.second.mvp.SecondHandDetailContract
import com.ralrarix.motorfans.cars.second.mvp.SecondHandDetailPresenter
import com.ralrarix.motorfans.cars.second.vh.SecondHandAgencyItemInteract
import com.ralrarix.motorfans.cars.second.vh.SecondHandAgencyVHCreator
import com.ralrarix.motorfans.cars.second.vh.SecondHandAgencyVO2
import com.ralrarix.motorfans.cars.second.vh.SecondHandConfigItemInteract
import com.ralrarix.motorfans.cars.second.vh.SecondHandConfigVHCreator
import com.ralrarix.motorfans.cars.second.vh.SecondHandConfigVO2
import com.ralrarix.motorfans.cars.second.vh.SecondHandDescStrVHCreator
import com.ralrarix.motorfans.cars.second.vh.SecondHandDescStrVO2
import com.ralrarix.motorfans.cars.second.vh.SecondHandImgItemInteract
import com.ralrarix.motorfans.cars.second.vh.SecondHandImgVHCreator
import com.ralrarix.motorfans.cars.second.vh.SecondHandImgVO2
import com.ralrarix.motorfans.cars.second.vh.SecondHandTitleAndPriceItemInteract
import com.ralrarix.motorfans.cars.second.vh.SecondHandTitleAndPriceVHCreator
import com.ralrarix.motorfans.cars.second.vh.SecondHandTitleAndPriceVO2
import com.ralrarix.motorfans.cars.second.vh.SecondHandTitleSectionVHCreator
import com.ralrarix.motorfans.cars.second.vh.SecondHandTitleSectionVO2
import com.ralrarix.motorfans.cars.vo.Agency
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.common.utils.DialogUtils
import com.ralrarix.motorfans.common.utils.Utility
import com.ralrarix.motorfans.entity.base.AuthorEntity
import com.ralrarix.motorfans.entity.car.SecondHandDetailEntity
import com.ralrarix.motorfans.entity.car.SecondHandMotorEntity
import com.ralrarix.motorfans.map.StoreDetailActivity
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.carbarn.compare.result.MotorsCompareV2Activity
import com.ralrarix.motorfans.modules.detail.ImagePreviewActivity
import com.ralrarix.motorfans.modules.detail.bean.AllImagesDto
import com.ralrarix.motorfans.modules.global.Divider
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.modules.secondhand.SecondHandMotorItemInteract
import com.ralrarix.motorfans.modules.secondhand.SecondHandMotorVHCreator
import com.ralrarix.motorfans.modules.secondhand.SecondHandMotorVO2
import com.ralrarix.motorfans.modules.usedmotor.UsedMotorDetailActivity2

import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.PandoraBoxAdapter
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet

/**
 * Desc: 二手车详情
 */
@BP_Second
class SecondHandDetailActivity : CommonActivity(), SecondHandDetailContract.View {

    /**
     * Both entry points only set UsedMotorDetailActivity2.PROM_PAGE and start
     * UsedMotorDetailActivity2 with the given goodId.
     */
    companion object {

        /**
         * Extra keys read back in getIntentInfo; a launcher must use the same keys for goodId and
         * latLng to arrive here.
         */
        private const val INTENT_GOOD_ID_KEY = "intent_good_id"
        private const val INTENT_LAT_LNG_KEY = "intent_lat_lng"

        fun actionStart(context: Context, goodId: String) {
            UsedMotorDetailActivity2.PROM_PAGE = "P_40251"
            UsedMotorDetailActivity2.start(context, goodId)
        }

        fun actionStart(context: Context, goodId: String, latLng: LatLng?) {
            UsedMotorDetailActivity2.PROM_PAGE = "P_40251"
            UsedMotorDetailActivity2.start(context, goodId)
        }
    }

    /**
     * Location from the launching intent, possibly null; initData hands it to the presenter before
     * the first fetch.
     */
    var latLng: LatLng? = null

    var mPresenter: SecondHandDetailPresenter? = null
    private var loadMoreSupport: LoadMoreSupport? = null
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Backing list for every row; the Pandora.bind2RecyclerViewAdapter call in initView makes
     * changes to it reach rvAdapter.
     */
    lateinit var dataSet: PandoraRealRvDataSet<DataSet.Data<*, *>>
    /**
     * Set only by displayDetailInfoSuccess; every click handler and callShopPhone check it for
     * null first, so before the detail loads they skip their action.
     */
    private var detailEntity: SecondHandDetailEntity? = null //车详情

    /**
     * Id from the intent, used for every detail and same-model fetch and as the "id" value in
     * every tracking call.
     */
    lateinit var goodId: String

    lateinit var rvAdapter: RvAdapter2<PandoraRealRvDataSet<DataSet.Data<*, *>>>

    /**
     * Page number for the same-model list, starting at 1. Only displaySameMotorListSuccess
     * advances it, so a failed page is retried with the same number, and page 1 is the only one
     * that gets the section header.
     */
    private var page = 1

    /**
     * Reads the goodId and optional LatLng extras that initData later passes to the presenter.
     */
    override fun getIntentInfo() {
        super.getIntentInfo()
        goodId = intent.getStringExtra(INTENT_GOOD_ID_KEY)
        latLng = intent.getParcelableExtra(INTENT_LAT_LNG_KEY)
    }

    override fun initView() {
        // StateView wraps fl_container so that loading, error and empty layouts can replace the
        // list; the error and empty layouts set here are the ones whose iv_error_back
        // showEmptyView and showErrorView wire up.
        stateView = StateView.bind(findViewById<FrameLayout>(R.id.fl_container))
        stateView.setErrorResource(R.layout.view_error_essay_detail)
        stateView.setEmptyResource(R.layout.view_empty_essay_detail)

        this.initPresenter()

        // The data set must exist before the registrations below, which map each VO class to the
        // creator that builds its view holder.
        this.dataSet = PandoraRealRvDataSet(Pandora.real())

        this.dataSet.registerDVRelation(
                SecondHandImgVO2.Impl::class.java,
                SecondHandImgVHCreator(object : SecondHandImgItemInteract {
                    // Opens the image preview at index 0 only when detailEntity has a non-empty
                    // allImages list; the author entry carries the current user's uid. The
                    // tracking call runs even when no preview opens.
                    override fun navigate2PicDetail(view: View) {
                        MotorLogManager.track("A_40251001359", Pair.create("id", goodId))

                        detailEntity?.apply {
                            allImages.takeIf { it.isNotEmpty() }?.let {
                                val userInfo = AuthorEntity()

                                userInfo.autherid = IUserInfoHolder.userInfo.uid

                                val images = AllImagesDto.newBuilder()
                                        .images(it)
                                        .type("essay_detail")
                                        .userInfo(userInfo)
                                        .build()
                                ImagePreviewActivity.newInstance(
                                        this@SecondHandDetailActivity.context, images, 0, true, view)
                            }
                        }
                    }
                })
        )
        this.dataSet.registerDVRelation(
                SecondHandTitleAndPriceVO2.Impl::class.java,
                SecondHandTitleAndPriceVHCreator(object : SecondHandTitleAndPriceItemInteract {
                    // Logs the tap with goodId and the shop's id, then dials through
                    // callShopPhone, which applies the login check; nothing happens when the
                    // detail or its shop is null.
                    override fun callPhone(tel: String) {
                        detailEntity?.apply {
                            shop?.apply {

                                MotorLogManager.track("A_40251001360",
                                        Pair.create("id", this@SecondHandDetailActivity.goodId),
                                        Pair.create("shopid", shopId.toString()))
                                callShopPhone()
                            }
                        }
                    }
                })
        )
        this.dataSet.registerDVRelation(
                SecondHandConfigVO2.Item::class.java,
                SecondHandConfigVHCreator(object : SecondHandConfigItemInteract {
                    // Opens the configuration comparison for the detail's carId; before the detail
                    // loads only the tracking call runs.
                    override fun navigate2MoreConfigActivity() {
                        MotorLogManager.track("A_40251001362",
                                Pair.create("id", goodId))

                        detailEntity?.let { entity ->
                            MotorsCompareV2Activity.newInstanceByIdsForMotorStyleConfig(context, entity.carId)
                        }
                    }
                })
        )
        this.dataSet.registerDVRelation(
                SecondHandDescStrVO2.Impl::class.java,
                SecondHandDescStrVHCreator())
        this.dataSet.registerDVRelation(
                SecondHandAgencyVO2.Impl::class.java,
                SecondHandAgencyVHCreator(object : SecondHandAgencyItemInteract {
                    // Opens the store page for the tapped agency, passing its shopId as a string.
                    override fun navigate2Detail(agency: Agency) {

                        MotorLogManager.track("A_40251001363",
                                Pair.create("id", goodId),
                                Pair.create("shopid", agency.shopId.toString()))

                        StoreDetailActivity.newInstance(this@SecondHandDetailActivity.getContext(), agency.shopId.toString())
                    }
                })
        )

        this.dataSet.registerDVRelation(
                SecondHandTitleSectionVO2.Impl::class.java,
                SecondHandTitleSectionVHCreator()
        )
        this.dataSet.registerDVRelation(
                SecondHandMotorVO2.Impl::class.java,
                SecondHandMotorVHCreator(
                        object : SecondHandMotorItemInteract {
                            override fun navigate2SecondHandMotor(pos: Int, vo: SecondHandMotorVO2) {
                                MotorLogManager.track("A_40251001364",
                                        Pair.create("id", goodId)
                                )

                                // Opens the tapped same-model item through the companion
                                // actionStart, so it is shown by UsedMotorDetailActivity2.
                                actionStart(context, vo.id())
                            }

                        }
                )
        )

        this.rvAdapter = RvAdapter2(this.dataSet)

        // The RecyclerView's adapter is the load-more wrapper around a HeaderFooterAdapter around
        // rvAdapter, while data-set changes are bound to rvAdapter directly by the bind call
        // below.
        this.loadMoreSupport = LoadMoreSupport.attachedTo(findViewById(R.id.recyclerview))
                .withAdapter(HeaderFooterAdapter(this.rvAdapter))
        this.layoutManager = LinearLayoutManager(context)
        this.findViewById<RecyclerView>(R.id.recyclerview).layoutManager = this.layoutManager
        this.findViewById<RecyclerView>(R.id.recyclerview).adapter = this.loadMoreSupport?.adapter

        Pandora.bind2RecyclerViewAdapter(this.dataSet.realDataSet as PandoraBoxAdapter<*>, this.rvAdapter)

        // 配置信息 / desc / agency
        this.findViewById<RecyclerView>(R.id.recyclerview).addItemDecoration(Divider.generalRvDividerPlus(
                this, 1, R.drawable.listview_divider_w, object : Divider.IgnoreDelegate {
            // Draws this divider only under configuration, description and agency rows; every
            // other row type is skipped.
            override fun isIgnore(pos: Int): Boolean {
                val vo = this@SecondHandDetailActivity.dataSet.getDataByIndex(pos)
                return vo !is SecondHandConfigVO2.Item
                        && vo !is SecondHandDescStrVO2.Impl
                        && vo !is SecondHandAgencyVO2.Impl
            }
        }))
        //<editor-fold desc=" 关联车型间隔线 "/>
        this.findViewById<RecyclerView>(R.id.recyclerview).addItemDecoration(Divider.generalRvDividerM14(
                this.context,
                1, object : Divider.IgnoreDelegate {
            // Second decoration: draws a divider only under same-model motor rows.
            override fun isIgnore(i: Int): Boolean {
                return dataSet.getDataByIndex(i) !is SecondHandMotorVO2.Impl
            }

        }
        ))
        //</editor-fold>

    }

    /**
     * Called from initView before any row handler can run, so mPresenter is set by the time
     * initData uses it.
     */
    override fun initPresenter() {
        this.mPresenter = SecondHandDetailPresenter(this)
    }

    override fun setContentViewId(): Int {
        return R.layout.activity_detail_car_used
    }

    /**
     * Shows the loading view, then injects latLng before fetchDetailInfo so the presenter holds
     * the location when that request is made.
     */
    override fun initData(savedInstanceState: Bundle?) {
        showLoadingView()

        MotorLogManager.track("P_40251", Pair.create("id", goodId))

        this.mPresenter?.injectLatLng(latLng)
        this.mPresenter?.fetchDetailInfo(goodId)
    }

    /**
     * Back arrow logs and closes; the scroll listener drives the toolbar; the phone button and
     * load-more listener depend on detailEntity and page.
     */
    override fun initListener() {
        findViewById<ImageView>(R.id.id_back).setOnClickListener {
            MotorLogManager.track("A_40251001358", Pair.create("id", goodId))
            finish()
        }
        findViewById<RecyclerView>(R.id.recyclerview)
                .addOnScrollListener(object : RecyclerView.OnScrollListener() {

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)

                        val findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()//行数

                        val firstRow = layoutManager.findViewByPosition(findFirstVisibleItemPosition)

                        firstRow?.apply {
                            // Estimates the scrolled distance as the first visible index times
                            // that row's height minus its top; for index 0 with a top of -30 the
                            // result is 30 px.
                            val scroll = findFirstVisibleItemPosition * height - top

                            // Past the threshold the toolbar is opaque, with the title and plain
                            // back icon shown. Below it, alpha scales linearly: if
                            // Utility.dip2px(44f) returns 132 and scroll is 66, alpha is 66 / 132
                            // * 255 = 127.5, truncated to 127.
                            if (scroll > Utility.dip2px(44f)) {
                                this@SecondHandDetailActivity.findViewById<TextView>(R.id.tv_title).visibility = View.VISIBLE
                                this@SecondHandDetailActivity.findViewById<RelativeLayout>(R.id.layout_toolbar_transparent)
                                        .setBackgroundResource(R.color.colorPrimary)
                                this@SecondHandDetailActivity.findViewById<ImageView>(R.id.id_back)
                                        .setImageResource(R.drawable.ic_back)
                            } else {
                                if (scroll > 0) {
                                    val alpha: Float = (scroll.toFloat() / Utility.dip2px(44f) * 255)
                                    this@SecondHandDetailActivity.findViewById<RelativeLayout>(R.id.layout_toolbar_transparent)
                                            .setBackgroundColor(ContextCompat.getColor(this@SecondHandDetailActivity, R.color.colorPrimary))
                                    // mutate() gives this background its own drawable state, so
                                    // the alpha set here is not shared with other users of the
                                    // same drawable.
                                    this@SecondHandDetailActivity.findViewById<RelativeLayout>(R.id.layout_toolbar_transparent)
                                            .background.mutate().alpha = alpha.toInt()
                                } else {
                                    // At the top (scroll of 0 or less) the toolbar is transparent;
                                    // the title hides and the back icon uses the shadow variant in
                                    // every case below the threshold.
                                    this@SecondHandDetailActivity.findViewById<RelativeLayout>(R.id.layout_toolbar_transparent)
                                            .setBackgroundResource(R.color.transparent)
                                }
                                this@SecondHandDetailActivity.findViewById<TextView>(R.id.tv_title).visibility = View.GONE
                                this@SecondHandDetailActivity.findViewById<ImageView>(R.id.id_back)
                                        .setImageResource(R.drawable.icon_back_shadow)
                            }
                        }
                    }
                })

        // Bottom phone button repeats the title row's call action under its own tracking id, with
        // the same login check in callShopPhone.
        findViewById<LinearLayout>(R.id.ll_phone).setOnClickListener {
            detailEntity?.apply {
                shop?.apply {

                    MotorLogManager.track("A_40251001365",
                            Pair.create("id", this@SecondHandDetailActivity.goodId),
                            Pair.create("shopid", shopId.toString()))

                    callShopPhone()
                }
            }
        }

        // Each load-more requests the current page with the entity's goodId text and the intent's
        // goodId; page only moves forward on success.
        this.loadMoreSupport?.setOnLoadMoreListener(object : LoadMoreSupport.OnLoadMoreListener {
            override fun onLoadMore() {
                this@SecondHandDetailActivity.mPresenter?.fetchSameMotorList(
                        detailEntity?.goodId.toString(),
                        goodId,
                        page)
            }

        })
    }

    /**
     * The state view is dismissed even when the entity is null; in that case no rows are added and
     * no same-model fetch starts.
     */
    override fun displayDetailInfoSuccess(secondHandDetailEntity: SecondHandDetailEntity?) {
        this.dismissStateView()
        secondHandDetailEntity?.run {

            this@SecondHandDetailActivity.detailEntity = this

            // The same-model fetch starts here with the current page, which is 1 on the first
            // load.
            mPresenter?.fetchSameMotorList(this.goodId.toString(), this@SecondHandDetailActivity.goodId, this@SecondHandDetailActivity.page)

            // Rows between startTransaction and endTransaction are added as one batch: image,
            // title and price with an empty third value, one config block, then description and
            // agency only when present.
            this@SecondHandDetailActivity.dataSet.startTransaction()
            this@SecondHandDetailActivity.dataSet.add(SecondHandImgVO2.Impl(singleImgUrl, totalImgs))

            this@SecondHandDetailActivity.dataSet.add(SecondHandTitleAndPriceVO2.Impl(fullName,
                    price.toString(), ""))

            // Eight labelled pairs in fixed display order; each value is passed exactly as the
            // entity holds it.
            val configItems: List<SecondHandConfigVO2.ItemModel> = listOf(
                    SecondHandConfigVO2.ItemModel(kotlin.Pair("上牌", placeTime)),
                    SecondHandConfigVO2.ItemModel(kotlin.Pair("里程", mileage)),
                    SecondHandConfigVO2.ItemModel(kotlin.Pair("报废", discardedTime)),
                    SecondHandConfigVO2.ItemModel(kotlin.Pair("排放", effluentType)),
                    SecondHandConfigVO2.ItemModel(kotlin.Pair("年检", motTime)),
                    SecondHandConfigVO2.ItemModel(kotlin.Pair("车牌", licensePlateAddress)),
                    SecondHandConfigVO2.ItemModel(kotlin.Pair("保险", insuranceTime)),
                    SecondHandConfigVO2.ItemModel(kotlin.Pair("车牌颜色", licensePlateColor))
            )

            this@SecondHandDetailActivity.dataSet.add(SecondHandConfigVO2.Item(configItems))

            vehicleCondition?.run {
                this@SecondHandDetailActivity.dataSet.add(SecondHandDescStrVO2.Impl(this))
            }

            shop?.run {
                this@SecondHandDetailActivity.dataSet.add(SecondHandAgencyVO2.Impl(this))
            }

            this@SecondHandDetailActivity.dataSet.endTransaction()
            // This title stays hidden until the scroll listener passes the threshold.
            findViewById<TextView>(R.id.tv_title).text = fullName
        }
    }

    /**
     * Retry calls fetchDetailInfo again with the same goodId, so success or failure comes back
     * through the same callbacks.
     */
    override fun displayDetailInfoFailure() {
        showErrorView(object : StateView.OnRetryClickListener {
            override fun onRetryClick() {
                this@SecondHandDetailActivity.mPresenter?.fetchDetailInfo(goodId)
            }

        })
    }

    /**
     * Both overrides make the back arrow inside the empty or error layout finish the activity,
     * since these layouts cover the list and its toolbar.
     */
    override fun showEmptyView() {
        super.showEmptyView()
        this.stateView?.emptyView?.apply {
            (findViewById<ImageView>(R.id.iv_error_back))?.setOnClickListener { finish() }
        }
    }

    override fun showErrorView() {
        super.showErrorView()
        this.stateView?.errorView?.apply {
            (findViewById<ImageView>(R.id.iv_error_back))?.setOnClickListener { finish() }
        }
    }

    /**
     * A null list changes nothing. A non-null one, even if empty, adds the section header on page
     * 1, appends the wrapped items and advances page; two successful loads leave page at 3.
     */
    override fun displaySameMotorListSuccess(data: List<SecondHandMotorEntity>?) {
        data?.run {
            if (page == 1) {
                this@SecondHandDetailActivity.dataSet.add(SecondHandTitleSectionVO2.Impl("同车型"))
            }
            val values = SecondHandMotorVO2.Impl.wrap(this)
            Pandora.addAll(this@SecondHandDetailActivity.dataSet.realDataSet,
                    values)

            this@SecondHandDetailActivity.page++
        }
    }

    /**
     * Forwards both sizes to LoadMoreSupport.loadFinish, which sets the footer state.
     */
    override fun onLoadSuccess(pageSize: Int, dataSize: Int) {
        LoadMoreSupport.loadFinish(
                this@SecondHandDetailActivity.loadMoreSupport,
                dataSize, pageSize, true)
    }

    /**
     * Shows a retry footer; retry requests the same page, since page was not advanced on failure.
     */
    override fun displaySameMotorListFailure() {
        this.loadMoreSupport?.showError(object : LoadMoreLayout.OnRetryClickListener {
            override fun onRetryClick() {
                this@SecondHandDetailActivity.mPresenter?.fetchSameMotorList(detailEntity?.goodId.toString(), goodId, this@SecondHandDetailActivity.page)
            }
        })
    }

    /**
     * The toast reports the vehicle as taken off sale before the empty view, with its back arrow,
     * replaces the list.
     */
    override fun displayEmptyInfo() {
        OrangeToast.showToast("该车辆已下架！")
        showEmptyView()
    }

    /**
     * Needs a loaded detail with a shop and a logged-in user: otherwise it starts login and
     * returns without a dialog. The dialog gets the shop's tel and a ShopCallTrackClosure for that
     * shop.
     */
    private fun callShopPhone() {
        this.detailEntity?.apply {
            shop?.apply {

                if (!Utility.checkHasLogin()) {
                    Utility.startLogin(this@SecondHandDetailActivity.context)
                    return
                }

                DialogUtils.showTelDialog(this@SecondHandDetailActivity.context, tel,
                        ShopCallTrackClosure(this, activity = this@SecondHandDetailActivity))
            }
        }
    }
}
