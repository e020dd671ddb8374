/*
 * Hosts a product detail page opened with a product ID and wires its views to
 * MallJDGoodDetailPresenter, which loads the detail, fills the RecyclerView and calls back through
 * IJDView to update favorite state, buy labels, the compare area and the tab bar. initView finds
 * every view, picks layout A or B from HubCollectInitializer.confirmShopDetailAB() and then
 * creates the presenter, so every presenter call is a null-safe call that is skipped until that
 * has happened. A lifecycle-observing MallLiveViewModel handles a live-stream badge that shows
 * once hasLiving is called. Login changes arrive through EventBus; the activity registers in
 * initView and unregisters in onDestroy.
 */
package com.ralrarix.motorfans.modules.mall.detail.jd

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.zenderen.android.framework.CommonActivity
import com.zenderen.android.log.L
import com.zenderen.android.ui.StateView
import com.zenderen.android.util.CenterToast
import com.zenderen.android.util.OnSingleClickListener
import com.zenderen.android.util.StatusBarUtil
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.appinit.impl.HubCollectInitializer
import com.ralrarix.motorfans.burylog.BuryPointFactory
import com.ralrarix.motorfans.common.umeng.UMActiveCollector
import com.ralrarix.motorfans.common.utils.Utility
import com.ralrarix.motorfans.common.utils.gone
import com.ralrarix.motorfans.common.utils.visible
import com.ralrarix.motorfans.event.LoginEvent
import com.ralrarix.motorfans.modules.global.binding.ViewBindingJava
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.modules.mall.base.MallServiceAttr
import com.ralrarix.motorfans.modules.mall.detail.MallDetailTab
import com.ralrarix.motorfans.modules.mall.live.IMallLiveView
import com.ralrarix.motorfans.modules.mall.live.MallLiveViewModel
import com.ralrarix.motorfans.modules.mall.search.MallSearchActivity
import com.milero.log.time.TimeDataManager
import com.sankuai.waimai.router.annotation.RouterUri
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import osp.leobert.android.tracker.BuryPoint
import osp.leobert.android.tracker.BuryPointContextWrapper
import osp.leobert.android.tracker.pager.PagerChainTracker
import osp.leobert.android.tracker.pager.TrackedPager
import com.zenderen.android.R as CommonR

@TrackedPager(pagerPoint = "P_SC0594",autoReport = false)
@RouterUri(path = ["/mall/jdDetail"], exported = true)
class MallJDGoodDetailActivity : CommonActivity(), IJDView,IMallLiveView {

    private var presenter: MallJDGoodDetailPresenter? = null

    private var contentView: View? = null
    private var detailTab: MallDetailTab? = null
    private var recyclerView: RecyclerView? = null
    private var buyHintView: TextView? = null
    private var collectIcon: ImageView? = null
    private var collectText: TextView? = null
    private var buyButton: LinearLayout? = null
    private var compareText: TextView? = null
    private var serviceIcon: ImageView? = null
    private var serviceText: TextView? = null
    private var layoutA: LinearLayout? = null
    private var layoutB: LinearLayout? = null
    private var compareTextB: TextView? = null
    private var buyButtonB: LinearLayout? = null
    private var buyMoneyText: TextView? = null
    private var buyHintTextB: TextView? = null
    private var singleBuyText: TextView? = null
    private var liveGifView: View? = null

    /**
     * Read lazily from the launching intent on first use; a missing extra becomes an empty string,
     * which is then passed on unchanged to the presenter and to the tracking pairs.
     */
    val goodId:String by lazy { intent.getStringExtra(KEY_GOOD_ID)?:"" }

    companion object {
        const val KEY_GOOD_ID = "id"

        /**
         * Only starts the page when the ID has text: null, "" or "   " shows the toast and no
         * activity is launched.
         */
        fun newInstance(context: Context, id: String?) {
            id.takeIf { !it.isNullOrBlank() }?.let {
                context.startActivity(
                    Intent(
                        context, MallJDGoodDetailActivity::class.java
                    ).putExtra(KEY_GOOD_ID, id)
                )
            } ?: kotlin.run {
                CenterToast.showToast("商品ID不能为空！")
            }
        }
    }

    /**
     * Shows the live badge; its click listener is set in initListener and reads the live ID from
     * liveViewModel.
     */
    override fun hasLiving() {
        liveGifView?.run {
            this.visible()
        }
    }

    /**
     * With show true both compare texts and the second buy button appear and the single buy label
     * hides; false does the reverse, so exactly one of the two purchase variants is visible.
     */
    override fun changeCompareState(show: Boolean) {
        if (show) {
            compareText?.visible() // 比价布局显示，比价提示
            compareTextB?.visible()
            buyButtonB?.visible()
            singleBuyText?.gone()
        } else {
            compareText?.gone()
            compareTextB?.gone()
            buyButtonB?.gone()
            singleBuyText?.visible()
        }
    }

    /**
     * Binds stateView to contentView only if initView has already found it; otherwise stateView is
     * left as it was before the parent's decoration runs.
     */
    override fun decorRootView(childView: View?): View {
        contentView?.let {
            stateView = StateView.bind(it)
        }
        return super.decorRootView(childView)
    }

    /**
     * Asks the live view model to look up a live ID; a result is expected to come back through
     * hasLiving.
     */
    override fun detailShow() {
            liveViewModel.requestLiveId()
    }

    /**
     * Created together with the activity; initData adds it as a lifecycle observer so it follows
     * this activity's lifecycle.
     */
    private  val liveViewModel: MallLiveViewModel = MallLiveViewModel( this)

    override fun initData(savedInstanceState: Bundle?) {
        lifecycle.addObserver(liveViewModel)
        PagerChainTracker.pressDataAndReport(this, mutableListOf(Pair.create("id",goodId)))
    }

    /**
     * Listeners on the nullable fields attach only if initView has already filled them; the detail
     * request is sent from here and is skipped while the presenter is still null.
     */
    override fun initListener() {
        liveGifView?.setOnClickListener (object :OnSingleClickListener(){
            override fun onClicked(v: View?) {
                MotorLogManager.track("A_SC0594003724", Pair.create("Liveid", liveViewModel.getLiveId()))
                liveViewModel.jumpToLive(this@MallJDGoodDetailActivity)
            }

        })

        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this::onBackClick)
        findViewById<View>(R.id.btn_buy).setOnClickListener(this::onBuyClick)
        compareTextB?.setOnClickListener(this::onCompareClick)
        buyButtonB?.setOnClickListener(this::onBuyClickB)
        singleBuyText?.setOnClickListener(this::onBuyClickSingle)
        compareText?.setOnClickListener(this::onCompareTipClick)
        findViewById<View>(R.id.vHomeLL).setOnClickListener(this::onServiceClick)
        findViewById<View>(R.id.vCollectLL).setOnClickListener(this::onFavoriteClick)


        presenter?.requestDetail()

        // Tab 0 clears the top padding and scrolls to the first item; any other tab adds 35dp of
        // padding and scrolls to the item index stored for that tab, e.g. position 2 with
        // tabPosition [0, 5, 12] scrolls to item 12.
        detailTab?.setListener { position: Int ->
            try {
                if(0 == position){
                    recyclerView?.run {
                        if(this.paddingTop >0){
                            this.setPadding(0, 0, 0, 0)
                        }
                        (layoutManager as? StaggeredGridLayoutManager)?.scrollToPositionWithOffset(0,0)
                            ?: kotlin.run {
                                CenterToast.showToast("MallGoodDetailActivity scroll failed")
                            }
                    }
                }else{
                    recyclerView?.run {
                        if(this.paddingTop == 0){
                            this.setPadding(0, ViewBindingJava.dp2px(35), 0, 0)
                        }
                        // An index past the end of tabPosition throws, and the catch below only
                        // logs it, so that tap does nothing.
                        presenter?.dataSet?.tabPosition?.let {
                            this.scrollToPosition(it[position])
                            (layoutManager as? StaggeredGridLayoutManager)?.scrollToPositionWithOffset(it[position],0)
                                ?: kotlin.run {
                                    CenterToast.showToast("MallGoodDetailActivity scroll failed")
                                }
                            // Forces the tab bar to full opacity after a jump, because
                            // setTitleAlpha may have faded it while the list was near the top.
                            detailTab?.alpha = 1f
                        }
                    }
                }
            } catch (e: Exception) {
                L.e(e)
            }
        }
        findViewById<View>(R.id.vSearchCard)?.setOnClickListener(this::onSearchClick)
        findViewById<View>(R.id.vTopSearch)?.setOnClickListener(this::onShareClick)
    }

    /**
     * Uses goodId as it is at this moment, so an empty ID still creates a presenter.
     */
    override fun initPresenter() {
        presenter = MallJDGoodDetailPresenter(goodId, this)
    }

    override fun initView() {
        //埋点
        UMActiveCollector().uploadMall(this)
        EventBus.getDefault().register(this)

        contentView = findViewById(R.id.contentFL)
        detailTab = findViewById(R.id.vMallDetailTab)
        recyclerView = findViewById(R.id.vRV)
        buyHintView = findViewById(R.id.vBuyHintTV)
        compareText = findViewById(R.id.text_sku_compare)
        collectIcon = findViewById(R.id.vCollectIV)
        collectText = findViewById(R.id.vCollectTV)
        serviceIcon = findViewById(R.id.iv_mall_service)
        serviceText = findViewById(R.id.tv_mall_service)
        buyButton = findViewById(R.id.btn_buy)
        MallServiceAttr.attachDetail(serviceIcon, serviceText)
        layoutA = findViewById(R.id.aLayout)
        layoutB = findViewById(R.id.bLayout)
        compareTextB = findViewById(R.id.text_sku_compare_b)
        buyButtonB = findViewById(R.id.btn_buy_b)
        buyMoneyText = findViewById(R.id.vBuyHintTV_money_b)
        buyHintTextB = findViewById(R.id.vBuyHintTV_b)
        singleBuyText = findViewById(R.id.vBuyHintTV_single_b)
        liveGifView = findViewById(R.id.mallLiveGif)
        // Exactly one of the two bottom bars is shown, chosen once here; the B-only views are
        // still looked up and get listeners either way.
        if (HubCollectInitializer.confirmShopDetailAB()) {
            layoutA?.visible()
            layoutB?.gone()
        } else {
            layoutA?.gone()
            layoutB?.visible()
        }
        // 初始化
        initPresenter()

        recyclerView?.run {
            presenter?.initRecyclerView(this)
        }
        TimeDataManager.getInstance().setTimePointData(context, "P_SC0594", Pair.create("id", goodId))
    }

    override fun lifecycleCtr(): Lifecycle = lifecycle

    /**
     * Only the value 1 counts as collected; 0, negatives and any other number show the uncollected
     * state.
     */
    override fun notifyFavDisplay(favorite: Int) {
        if (1 == favorite) showCollected()
        else showUncollected()
    }

    /**
     * A blank amount shows plain buy labels and hides the money text; otherwise the amount is
     * shown on its own and added to the single label, e.g. "20" gives "立即购买省20".
     */
    override fun notifyOrderBtnInfo(text: String) {
        if (text.isBlank()) {
            buyMoneyText?.gone()
            buyHintTextB?.visible()
            buyHintTextB?.text = "立即购买"
            singleBuyText?.text = "立即购买"
        } else {
            buyMoneyText?.visible()
            buyHintTextB?.text = "立即购买省"
            buyMoneyText?.text = text
            singleBuyText?.text = "立即购买省" + text
        }
    }

    /**
     * The presenter is released and the EventBus subscription removed before the parent teardown,
     * matching the register call in initView.
     */
    override fun onDestroy() {
        presenter?.onDestroy()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Delivered on the main thread. After a login the user info is queried again so the favorite
     * icon can be refreshed; after a logout the icon is reset straight away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSubscribe(event: LoginEvent) {
        if (event.hasLogin) {
            presenter?.queryUserInfo()
        } else {
            showUncollected()
        }
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
    }

    override fun onScrollTabPosition(position: Int) {
        detailTab?.setTabSelect(position)
    }

    override fun setContentViewId(): Int {
        return R.layout.activity_detail_good_mall
    }

    fun showCollected() {
        // 被收藏状态
        collectText?.text = "已收藏"
        collectIcon?.setImageResource(R.drawable.mall_collect)
    }

    fun showUncollected() {
        // 未收藏状态
        collectText?.text = "收藏"
        collectIcon?.setImageResource(R.drawable.mall_un_collect)
    }

    override fun setStatusBarColor() {
        StatusBarUtil.setActionBarColorWithBlackIcon(
            this, CommonR.color.bh8_d
        )
    }

    /**
     * Sets the tab bar fade from alpha. Above 0.8 it is shown and the list gets 35dp top padding;
     * from 0.1 to 0.8 it is shown with no padding; below 0.1 it is hidden. For example, 0.05 hides
     * it and 0.5 shows it without padding. The padding checks skip setPadding when it is already
     * at the target value.
     */
    override fun setTitleAlpha(alpha: Float) {
        try {
            detailTab?.visibility = View.VISIBLE
            detailTab?.alpha = alpha
            if (alpha > 0.8) {
                detailTab?.visibility = View.VISIBLE
                recyclerView?.run {
                    if(this.paddingTop == 0){
                        this.setPadding(0, ViewBindingJava.dp2px(35), 0, 0)
                    }
                }
            } else {
                detailTab?.visibility = if(alpha<0.1) View.GONE else View.VISIBLE
                recyclerView?.run {
                    if(this.paddingTop >0){
                        this.setPadding(0, 0, 0, 0)
                    }
                }
            }
        } catch (e: Exception) {
            L.e(e)
        }
    }

    private fun onServiceClick(view: View?) {
        presenter?.mallService()
    }

    private fun onCompareTipClick(view: View?) {
        presenter?.onCompareBtnClick()
    }

    private fun onBackClick(view: View?) = onBackPressed()

    /**
     * A null presenter or user info counts as not favorited, so the tap sends actionFav(1); a
     * stored 1 sends actionFav(0). Without a login it tracks the favorite event, records the login
     * trigger and opens login; the favorite itself is not sent.
     */
    private fun onFavoriteClick(view: View?) {
        if (Utility.checkHasLogin()) {
            if (1 == (presenter?.mallUserInfo?.favorite ?: 0)) {
                MotorLogManager.track("A_SC0594003234", Pair.create("id", goodId))
                presenter?.actionFav(0)
            } else {
                MotorLogManager.track("A_SC0594003233", Pair.create("id", goodId))
                presenter?.actionFav(1)
            }
        } else {//未登录
            MotorLogManager.track("A_SC0594003233", Pair.create("id", goodId))
            Utility.trackLoginTrigger("A_SC0594003233")
            Utility.startLogin(context)
        }
    }

    private fun onShareClick(view: View?) {
        // The wrapper supplies tracking context for the share dialog: the
        // "MoreDialog_transfer_share" key maps to the "S_00000000000116" point, and only that
        // point gets the goods type, goodId and page ID; every other key gets an empty list.
        presenter?.share(object : BuryPointContextWrapper() {
            override fun createContextDataInternal(transferKey: String?): MutableList<Pair<String, String>> {
                when (transferKey) {
                    "S_00000000000116" -> {
                        return mutableListOf(
                            Pair.create(
                                "reality_type",
                                "goods",
                            ),
                            Pair.create(
                                "reality_id",
                                goodId
                            ),
                            Pair.create(
                                "pageId",
                                "P_SC0594",
                            ),
                        )
                    }
                    else -> {
                    }
                }
                return mutableListOf();
            }

            override fun transferKeyInternal(s: String?): MutableSet<BuryPoint> {
                if ("MoreDialog_transfer_share" == s) {
                    return mutableSetOf(BuryPointFactory.normal(
                        "S_00000000000116"))
                }
                // Any other key falls back to the parent wrapper's mapping.
                return super.transferKeyInternal(s)
            }

        }
        )
    }

    /**
     * All three buy handlers, in both layouts, send the same order action; only the visible labels
     * differ.
     */
    private fun onBuyClick(view: View?) {
        presenter?.onOrderBtnClick()
    }
    private fun onCompareClick(view: View?) {
        presenter?.onCompareBtnClick()
    }

    private fun onBuyClickB(view: View?) {
        presenter?.onOrderBtnClick()
    }

    private fun onBuyClickSingle(view: View?) {
        presenter?.onOrderBtnClick()
    }

    /**
     * Tracks the tap with goodId before opening search; nothing opens if context is null.
     */
    private fun onSearchClick(view: View?) {
        MotorLogManager.track("A_SC0594003228", Pair.create("id", goodId))
        context?.run {
            MallSearchActivity.actionStart(this)
        }
    }
}
