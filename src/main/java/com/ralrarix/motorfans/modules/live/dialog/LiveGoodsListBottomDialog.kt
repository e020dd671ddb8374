/*
 * A full-height bottom sheet that lists the current live stream's goods and offers service chat,
 * order list, cart, buy-now and item-detail actions. initView builds a LiveGoodsListPresenter
 * around this dialog, binds a StateView over the content area and requests page 1. The
 * LiveGoodsListContract.View methods let the presenter switch states, bind rows and scroll to a
 * row. onBindRvData wires the data set to the RecyclerView, click handling, CTR tracking and
 * load-more paging. dismiss flushes and tears down CTR tracking and the presenter before closing.
 */
package com.ralrarix.motorfans.modules.live.dialog

import android.content.Context
import android.util.ArrayMap
import android.util.Pair
import androidx.core.app.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.log.L
import com.zenderen.android.ui.StateView
import com.zenderen.android.util.ApplicationContext
import com.zenderen.android.util.CenterToast
import com.zenderen.android.util.ScreenUtil
import com.zenderen.base.HeaderFooterAdapter
import com.zenderen.base.LoadMoreSupport
import com.fenrovio.libdataanalysis.ctr.CtrBuilder
import com.fenrovio.libdataanalysis.ctr.CtrDataHandler
import com.fenrovio.libdataanalysis.ctr.CtrRecyclerPresenter
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.api.mall.MallApi
import com.ralrarix.motorfans.common.base.BaseBottomSheetDialog
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.common.utils.withEventId
import com.ralrarix.motorfans.databinding.LiveDialogBottomGoodsListBinding
import com.ralrarix.motorfans.modules.account.login.LoginChainLaunch
import com.ralrarix.motorfans.modules.account.login.OnChainLoginCallBack
import com.ralrarix.motorfans.modules.ctr.NormalCtrCollectListener
import com.ralrarix.motorfans.modules.live.ILiveInfoHolder
import com.ralrarix.motorfans.modules.live.vh.LiveGoodsItemItemInteract
import com.ralrarix.motorfans.modules.live.vh.LiveGoodsItemVHCreator
import com.ralrarix.motorfans.modules.live.vh.LiveGoodsItemVO2
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.modules.mall.shopping.ShoppingCartDetailActivity
import com.ralrarix.motorfans.modules.mall.shopping.ShoppingCartManager
import com.sankuai.waimai.router.common.DefaultUriRequest
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet

/**
 * onItemClick receives the goodsId of a tapped row that the presenter does not report as deleted;
 * lifecycle is handed to the CTR presenter.
 */
class LiveGoodsListBottomDialog(context: Context,
                                var lifecycle: Lifecycle,
                                theme: Int = 0, val onItemClick: (String) -> Unit)
    : BaseBottomSheetDialog<LiveDialogBottomGoodsListBinding>(context, theme), LiveGoodsListContract.View {

    /**
     * Created in initView; until then every event method and page request is a silent no-op
     * because of the safe calls.
     */
    var presenter: LiveGoodsListPresenter? = null

    override fun setContentViewId(): Int {
        return R.layout.live_dialog_bottom_goods_list
    }


    override fun setDialogHeight(): Int {
        return ScreenUtil.getScreenHeight(context)
    }

    /**
     * Order matters: the presenter must exist before doRefreshSearch, and stateView must be bound
     * before showLoadingView, or both calls do nothing.
     */
    override fun initView() {
        presenter = LiveGoodsListPresenter(this)

        stateView = StateView.bind(binding.vContentFL)

        window?.let {
            val winParams = it.attributes
            if (winParams != null) {
                // A dim amount of 0 leaves whatever is behind the sheet undarkened.
                winParams.dimAmount = 0f
                it.attributes = winParams
            }
        }

        showLoadingView()
        doRefreshSearch()
        setHideAble(false)
    }

    var stateView: StateView? = null
    /**
     * Assigned in onBindRvData, so it stays null, and dismiss skips the CTR upload, if no data was
     * ever bound.
     */
    var ctrPresenter: CtrRecyclerPresenter? = null

    override fun initListener() {

        binding.vServiceTV.setOnClickListener {
            ShoppingCartManager().sendMallServiceMessage(
                    context = context)
        }
        // Logs the tap with the live id, or an empty string when there is no live info, then opens
        // the order route with selectedIdx 0.
        binding.vOrderTV.setOnClickListener {
            MotorLogManager.track("A_40602003442",
                    Pair.create("liveId", ILiveInfoHolder.currentLiveInfo?.liveId ?: ""))
            DefaultUriRequest(context, "/mall/order".withEventId("A_40602003442")).apply {
                this.putExtra("selectedIdx", 0)
            }.start()
        }

        binding.vTopAreaView.setOnClickListener {
            dismiss()
        }
        binding.vShoppingTv.setOnClickListener {
            MotorLogManager.track("A_40602003783",
                    Pair.create("liveId", ILiveInfoHolder.currentLiveInfo?.liveId ?: ""))
            // The cart needs a logged-in user: it opens only on login success, and a cancelled
            // login leaves the sheet as it is.
            LoginChainLaunch.launch(context, object : OnChainLoginCallBack {
                override fun chainLoginSuccess() {
                    ShoppingCartDetailActivity.newInstance(context)
                }

                override fun chainLoginCancel() {
                }
            }, eventId = "A_40602003783")
        }

        // Lets the SKU dialog close this list when the user goes to buy; dismiss clears it again
        // through LiveOpenSkuDialogManager.onDestroy.
        LiveOpenSkuDialogManager.setGoBuyAction {
            dismiss()
        }
    }

    /**
     * CTR data is uploaded before its presenter is destroyed so pending records are not lost, and
     * the deleted-SPU list is cleared before the presenter is destroyed.
     */
    override fun dismiss() {
        ctrPresenter?.tryToUpload()
        ctrPresenter?.onDestroy()
        presenter?.deleteSpusList?.clear()
        presenter?.onDestroy()
        LiveOpenSkuDialogManager.onDestroy()
        super.dismiss()
    }

    override fun eventRefreshGoodsList() {
        doRefreshSearch()
    }

    /**
     * These event methods only forward to the presenter, which keeps the list state.
     */
    override fun eventAddSpu(spuList: List<String>) {
        presenter?.addSpuList(spuList)
    }

    override fun eventDeleteGood(spuId: String) {
        presenter?.deleteGood(spuId)
    }

    override fun eventRefreshExplainingStatus(spuId: String) {
        presenter?.updateGoodsExplainingStatus(spuId)
    }

    override fun eventRefreshGoodsSpuDesc(spuId: String, spuDesc: String) {
        presenter?.updateGoodsSpuDesc(spuId, spuDesc)
    }

    override fun showErrorView() {
        stateView?.showError()
        // Retry restarts from page 1 rather than repeating the failed page.
        stateView?.setOnRetryClickListener {
            doRefreshSearch()
        }
    }

    /**
     * Null and empty text both fall back to the default empty message.
     */
    override fun showEmptyView(emptyStr: String?) {
        stateView?.setEmptyViewStyle(if (emptyStr.isNullOrEmpty()) {
            "暂无直播商品"
        } else {
            emptyStr
        }, com.zenderen.android.R.drawable.qsy_no_drafts)
        stateView?.showEmpty()
    }

    override fun dismissStateView() {
        stateView?.showContent()
    }

    /**
     * The cast throws if the layout manager is unset or not linear; the exception is logged and
     * the scroll is skipped. Offset 0 puts the row at the top.
     */
    override fun notifyRvScroll2ExplainingPosition(position: Int) {
        try {
            L.e("liveGoodsDev", "scroll = " + position)
            (binding.vLiveGoodsRV.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    position, 0
            )
        } catch (e: Exception) {
            L.e(e)
            L.d(
                    "LiveGoodsListBottomDialog",
                    "定位讲解中商品位置异常 = $e"
            )
        }

    }

    override fun showLoadingView() {
        stateView?.showLoading()
    }

    /**
     * Null until onBindRvData runs, so useLoadMore returns null before the first bind.
     */
    private var loadMoreSupport: LoadMoreSupport? = null

    override fun useLoadMore(): LoadMoreSupport? {
        return loadMoreSupport
    }

    /**
     * If the context does not resolve to a ComponentActivity, no view-holder creator is registered
     * for LiveGoodsItemVO2.Impl rows.
     */
    override fun onBindRvData(dataSet: PandoraRealRvDataSet<LiveGoodsItemVO2.Impl>) {
        val rv = binding.vLiveGoodsRV
        rv.layoutManager = LinearLayoutManager(context)

        (ApplicationContext.getActivityContext(context) as? ComponentActivity)?.let {
            dataSet.registerDVRelation(LiveGoodsItemVO2.Impl::class.java, LiveGoodsItemVHCreator(object : LiveGoodsItemItemInteract {
                override fun onBuyNowClick(vo: LiveGoodsItemVO2) {
                    // Sold-out items ignore buy taps without any message.
                    if (vo.item.isSoldOut()) {
                        return
                    }

                    if(presenter?.isDeletedGoods(vo.item.spuid ?: "") == true) {
                        CenterToast.showToast("该商品已下架！")
                        return
                    }

                    // For example, when skuDataList is null or empty, the request carries goodsId,
                    // skuid "" and buyCount "1"; otherwise it uses the first SKU's id.
                    val paramMap: MutableMap<String, String> = mutableMapOf()
                    paramMap["goodsId"] = vo.item.goodsId ?: ""
                    paramMap["skuid"] = vo.item.skuDataList?.takeIf {
                        it.isNotEmpty()
                    }?.get(0)?.skuId ?: ""
                    paramMap["buyCount"] = "1"
                    // BuyNowSubscriber receives the result together with this dialog; the tracking
                    // event is logged right after subscribing, without waiting for the response.
                    MallApi.Factory.getApi()
                            .receiveCouponBuyNow(paramMap)
                            .compose(RxSchedulers.applyFlowableIo())
                            .subscribeWith(BuyNowSubscriber(vo, this@LiveGoodsListBottomDialog))
                    MotorLogManager.track("A_40602003437",
                            Pair.create("liveId", ILiveInfoHolder.currentLiveInfo?.liveId ?: ""),
                            Pair.create("goods_id", vo.item.goodsId ?: ""),
                            Pair.create("goods_type", vo.item.goodsType()),
                            Pair.create("goods_source", vo.item.goodsSource())
                    )
                }

                // Without a goodsId, nothing opens but the CTR convert click is still recorded. A
                // deleted item returns from the whole method, so no CTR click is recorded.
                override fun onItemClick(vo: LiveGoodsItemVO2) {
                    vo.item.goodsId?.let { goodsId ->
                        if(presenter?.isDeletedGoods(vo.item.spuid ?: "") == true) {
                            CenterToast.showToast("该商品已下架！")
                            return
                        }
                        this@LiveGoodsListBottomDialog.onItemClick(goodsId)
                        MotorLogManager.track("A_40602003443",
                                Pair.create("liveId", ILiveInfoHolder.currentLiveInfo?.liveId ?: ""),
                                Pair.create("goods_id", goodsId .apply {
                                    if (vo.item.isMallCarType()) ","
                                }),
                                Pair.create("goods_type", vo.item.goodsType()),
                                Pair.create("goods_source", vo.item.goodsSource())
                        )
                    }

                    ctrPresenter?.onCtrConvertClick(vo)
                }

            }, it))
        }

        // The lambda reads the current list on each collection, so rows added by later pages are
        // included.
        ctrPresenter = CtrRecyclerPresenter(rv, NormalCtrCollectListener {
            dataSet.dataSet
        }, "P_40602", "A_40602003919", lifecycle = lifecycle)

        ctrPresenter?.appendCtrDataHandler(ArrayMap<Class<*>, CtrDataHandler<*>>().apply {
            put(LiveGoodsItemVO2.Impl::class.java, object : CtrDataHandler<LiveGoodsItemVO2.Impl?>() {
                override fun handle(ctrBuilder: CtrBuilder, vo: LiveGoodsItemVO2.Impl?) {
                    ctrBuilder.realityType = "live_goods"

                    ctrBuilder.realityId = vo?.item?.goodsId

                    ctrBuilder.realityName = vo?.item?.goodsName

                    ctrBuilder.goodsType = vo?.item?.goodsType()

                    ctrBuilder.goodsSource = vo?.item?.goodsSource()

                    ctrBuilder.liveId = vo?.item?.liveId

                    // The location is the row's index in the data set; a null item gives -1.
                    ctrBuilder.location = vo?.let {
                        dataSet.indexOf(vo)
                    } ?: -1
                }

            })
        })

        // With no item animator, row updates appear without change animations.
        rv.itemAnimator = null

        val rvAdapter = RvAdapter2(dataSet)
        // keep the adapter in sync with changes to the data set
        Pandora.bind2RecyclerViewAdapter(dataSet.dataSet, rvAdapter)

        // The adapter is wrapped in a HeaderFooterAdapter for the load-more footer, so the
        // RecyclerView must get the wrapper, not rvAdapter.
        loadMoreSupport = LoadMoreSupport.attachedTo(rv)
                .withAdapter(HeaderFooterAdapter(rvAdapter))

        rv.adapter = loadMoreSupport?.adapter
        // Load-more does not reset the page; which page is fetched depends on the presenter's page
        // state.
        loadMoreSupport?.setOnLoadMoreListener {
            loadGoodsList()
        }
    }


    private fun loadGoodsList() {
        presenter?.fetchGoodsList()
    }

    /**
     * Resetting to page 1 first makes this a full refresh, not a next-page request.
     */
    fun doRefreshSearch() {
        presenter?.setPage(1)
        loadGoodsList()
    }

    companion object {
        const val TAG = "LiveGoodsListBottomDialog"
    }
}
