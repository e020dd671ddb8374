/*
 * Shows a mall product's detail screen for a good id read from the launching intent.
 * MallGoodDetailPresenter does the loading, list setup, ordering, favoriting and sharing, and
 * calls back through IView to update tab selection, title alpha, buy hint and favorite state.
 * initView binds the views, registers with EventBus, builds the presenter and hands it the
 * RecyclerView. initListener wires the click handlers and starts the detail request. The tab
 * listener and setTitleAlpha both add or remove the same 35dp top padding on the list as the tab
 * bar appears or fades, and login and image-selection events are forwarded to the presenter.
 */
package com.ralrarix.motorfans.modules.mall.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenderen.android.framework.CommonActivity
import com.zenderen.android.log.L
import com.zenderen.android.ui.StateView
import com.zenderen.android.util.CenterToast
import com.zenderen.android.util.StatusBarUtil
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.burylog.BuryPointFactory
import com.ralrarix.motorfans.common.checkable.CheckableJobs
import com.ralrarix.motorfans.common.checkable.jobs.HasLoginCheckJob
import com.ralrarix.motorfans.event.ImagePagerEvent
import com.ralrarix.motorfans.event.LoginEvent
import com.ralrarix.motorfans.modules.global.binding.ViewBindingJava
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.modules.mall.search.MallSearchActivity
import com.ralrarix.motorfans.util.IntentUtil
import com.milero.log.time.TimeDataManager
import com.sankuai.waimai.router.annotation.RouterUri

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import osp.leobert.android.tracker.BuryPoint
import osp.leobert.android.tracker.BuryPointContextWrapper
import osp.leobert.android.tracker.pager.PagerChainTracker
import osp.leobert.android.tracker.pager.TrackedPager

@TrackedPager(pagerPoint = "P_SC0432", autoReport = false)
@RouterUri(path = ["/mall/detail"], exported = true)
class MallGoodDetailActivity : CommonActivity(), IView {

    /**
     * Stays null until initPresenter runs, so every use goes through a safe call and does nothing
     * before then.
     */
    private var presenter: MallGoodDetailPresenter? = null
    /**
     * These views are cached once in initView and read later by the IView callbacks.
     */
    private var contentView: View? = null
    private var tabView: MallDetailTab? = null
    private var recyclerView: RecyclerView? = null
    private var buyHintView: TextView? = null
    private var collectIconView: ImageView? = null
    private var collectTextView: TextView? = null

    /**
     * The extra is read only on first access and kept for later calls, so every getGoodId returns
     * the same value; a missing extra gives an empty string rather than null.
     */
    private val goodIdLazy: Lazy<String> = lazy(GoodIdProvider())

    companion object {
        const val KEY_GOOD_ID = "id"

        // A null or blank id, such as "  ", shows a toast and starts nothing; otherwise the id is
        // passed under KEY_GOOD_ID.
        fun newInstance(context: Context, goodId: String?) {
            val id = if (goodId.isNullOrBlank()) null else goodId
            if (id != null) {
                context.startActivity(Intent(context, MallGoodDetailActivity::class.java)
                        .putExtra(KEY_GOOD_ID, id))
            } else {
                CenterToast.showToast("商品ID不能为空！")
            }
        }
    }

    private fun getGoodId(): String = goodIdLazy.value

    /**
     * An inner class so it can reach the activity's intent; because it is wrapped in lazy, it runs
     * only when the id is first needed.
     */
    private inner class GoodIdProvider : () -> String {
        override fun invoke(): String = intent.getStringExtra(KEY_GOOD_ID) ?: ""
    }

    override fun setContentViewId(): Int = R.layout.activity_detail_good_mall

    override fun initData(savedInstanceState: Bundle?) {
        PagerChainTracker.pressDataAndReport(this,
                mutableListOf(Pair("id", getGoodId())))
    }

    override fun initListener() {
        findViewById<ImageView>(com.fenrovio.libvideosdk.R.id.iv_back).setOnClickListener { onBackPressed() }

        findViewById<View>(R.id.btn_buy).setOnClickListener {
            presenter?.onOrderBtnClick()
        }

        findViewById<View>(R.id.vHomeLL).setOnClickListener {
            MotorLogManager.track("A_SC0432002557", Pair("id", getGoodId()))
            IntentUtil.toIntent(context, "", "goods_home")
        }

        findViewById<View>(R.id.vCollectLL).setOnClickListener {
            MotorLogManager.track("A_SC0059002801", Pair("id", getGoodId()))
            // The toggle runs only after the login check passes. A missing user info counts as 0,
            // so favorite 1 sends actionFav(0) and any other value, null included, sends
            // actionFav(1).
            CheckableJobs.getInstance()
                    .next(HasLoginCheckJob(context, true))
                    .onAllCheckLegal {
                        val fav = presenter?.mallUserInfo?.favorite ?: 0
                        if (1 == fav) {
                            presenter?.actionFav(0)
                        } else {
                            presenter?.actionFav(1)
                        }
                    }
                    .start()
        }

        // The detail request starts here, after the handlers are set, and only if the presenter
        // already exists.
        presenter?.requestDetail()

        // For a non-zero tab, 35dp top padding is added if absent, and the list jumps to the index
        // stored for that tab, so tab 2 scrolls to positions[2] with zero offset. Nothing scrolls
        // if the presenter has no tabPosition data. Tab 0 clears the padding and returns to the
        // top. Any exception skips the logging below.
        this.tabView?.setListener { tabPosition ->
            try {
                if (tabPosition != 0) {
                    val rv = this.recyclerView
                    if (rv != null) {
                        if (rv.paddingTop == 0) {
                            rv.setPadding(0, ViewBindingJava.dp2px(35), 0, 0)
                        }
                        presenter?.dataSet?.tabPosition?.let { positions ->
                            rv.scrollToPosition(positions[tabPosition])
                            (rv.layoutManager as LinearLayoutManager)
                                    .scrollToPositionWithOffset(positions[tabPosition], 0)
                            this@MallGoodDetailActivity.tabView?.alpha = 1f
                        }
                    }
                } else {
                    val rv = this.recyclerView
                    if (rv != null) {
                        if (rv.paddingTop > 0) {
                            rv.setPadding(0, 0, 0, 0)
                        }
                        (rv.layoutManager as LinearLayoutManager)
                                .scrollToPositionWithOffset(0, 0)
                    }
                }

                // Tab 0 and tab 1 get their own labels, and every other position is logged with
                // the third label.
                val tabName = if (tabPosition == 0) "商品" else {
                    if (tabPosition == 1) "详情" else "推荐"
                }
                MotorLogManager.track("A_SC0432002759",
                        Pair("id", getGoodId()),
                        Pair("tab", tabName))
            } catch (e: Exception) {
                // swallow
            }
        }

        findViewById<View>(R.id.vSearchCard)?.setOnClickListener {
            MotorLogManager.track("A_SC0432002758", Pair("id", getGoodId()))
            context?.let { ctx -> MallSearchActivity.actionStart(ctx) }
        }

        findViewById<View>(R.id.vShareIV)?.setOnClickListener {
            // The wrapper supplies share context only for one point key, with an empty list for
            // any other key. It maps the share-transfer key to that point and leaves every other
            // key to the superclass.
            presenter?.share(object : BuryPointContextWrapper() {
                override fun createContextDataInternal(pointKey: String?): List<Pair<String, String>> {
                    return if ("S_00000000000116" == pointKey) {
                        mutableListOf(
                                Pair("reality_type", "goods"),
                                Pair("reality_id", getGoodId()),
                                Pair("pageId", "P_SC0432"))
                    } else {
                        ArrayList()
                    }
                }

                override fun transferKeyInternal(original: String?): MutableSet<BuryPoint> {
                    return if ("MoreDialog_transfer_share" == original) {
                        mutableSetOf(BuryPointFactory.normal("S_00000000000116"))
                    } else if ("MoreDialog_transfer_share" == original) {
                        mutableSetOf(BuryPointFactory.normal("S_00000000000116"))
                    } else {
                        super.transferKeyInternal(original)
                    }
                }
            })
        }
    }

    override fun initPresenter() {
        // Building the presenter is the first call that makes the lazy id read the intent.
        presenter = MallGoodDetailPresenter(getGoodId(), this)
    }

    /**
     * EventBus is registered before anything else, and the views are found before initPresenter,
     * so initRecyclerView receives the bound list.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        contentView = findViewById(R.id.contentFL)
        tabView = findViewById(R.id.vMallDetailTab)
        recyclerView = findViewById(R.id.vRV)
        buyHintView = findViewById(R.id.vBuyHintTV)
        collectIconView = findViewById(R.id.vCollectIV)
        collectTextView = findViewById(R.id.vCollectTV)
        initPresenter()
        recyclerView?.let { presenter?.initRecyclerView(it) }
        TimeDataManager.getInstance().setTimePointData(
                context, "P_SC0432", Pair("id", getGoodId()))
    }

    /**
     * StateView is bound only when contentView is already set; otherwise stateView is left
     * untouched.
     */
    override fun decorRootView(rootView: View?): View {
        contentView?.let { stateView = StateView.bind(it) }
        return super.decorRootView(rootView)
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
    }

    override fun setStatusBarColor() {
        StatusBarUtil.setActionBarColorWithBlackIcon(this, R.color.bh8_d)
    }

    /**
     * The presenter calls this during list scrolling to keep the highlighted tab in step.
     */
    override fun onScrollTabPosition(position: Int) {
        tabView?.setTabSelect(position)
    }

    /**
     * For alpha above 0.8, the bar is shown and 35dp padding is added. For alpha 0.1 to 0.8 it is
     * shown without padding, and below 0.1 it is GONE. For example, 0.9 adds padding, 0.5 removes
     * it and 0.05 hides the bar. The padding checks avoid setting it again on every call.
     */
    override fun setTitleAlpha(alpha: Float) {
        try {
            tabView?.visibility = View.VISIBLE
            tabView?.alpha = alpha
            if (alpha.toDouble() > 0.8) {
                tabView?.visibility = View.VISIBLE
                recyclerView?.let { rv ->
                    if (rv.paddingTop == 0) {
                        rv.setPadding(0, ViewBindingJava.dp2px(35), 0, 0)
                    }
                }
            } else {
                tabView?.visibility = if (alpha < 0.1) View.GONE else View.VISIBLE
                recyclerView?.let { rv ->
                    if (rv.paddingTop > 0) {
                        rv.setPadding(0, 0, 0, 0)
                    }
                }
            }
        } catch (e: Exception) {
            // swallow
        }
    }

    override fun notifyOrderBtnInfo(value: String) {
        buyHintView?.text = value
    }

    /**
     * Only 1 means collected; any other value shows the uncollected state.
     */
    override fun notifyFavDisplay(fav: Int) {
        if (1 == fav) {
            showCollected()
        } else {
            showUncollected()
        }
    }

    private fun showCollected() {
        collectTextView?.text = "已收藏"
        collectIconView?.setImageResource(R.drawable.mall_collect)
    }

    private fun showUncollected() {
        collectTextView?.text = "收藏"
        collectIconView?.setImageResource(R.drawable.mall_un_collect)
    }

    /**
     * Delivered on the main thread, and the index and image are passed straight to the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onImageSelectSubscribe(event: ImagePagerEvent) {
        L.e("miloDev", "index = " + event.currentIndex + " ,img = " + event.currentImg)
        presenter?.notifyImageSelect(event.currentIndex, event.currentImg)
    }

    /**
     * On login, the user info is fetched again so the favorite state can refresh; on logout, the
     * favorite display is reset at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSubscribe(event: LoginEvent) {
        if (event.hasLogin) {
            presenter?.queryUserInfo()
        } else {
            showUncollected()
        }
    }

    /**
     * The presenter is released and the subscriber removed before the superclass tears down the
     * activity.
     */
    override fun onDestroy() {
        presenter?.onDestroy()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
