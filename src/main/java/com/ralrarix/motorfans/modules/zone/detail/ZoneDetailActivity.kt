package com.ralrarix.motorfans.modules.zone.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.api.forum.bean.zone.ZoneInfo
import com.ralrarix.motorfans.api.zone.ZoneApi
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.common.ui.share.More
import com.ralrarix.motorfans.common.utils.Utility
import com.ralrarix.motorfans.entity.base.IndexDTO
import com.ralrarix.motorfans.event.travel.FollowPeopleEvent
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.detail.ImagePreviewActivity
import com.ralrarix.motorfans.modules.feed.BaseFeedDvPresenter
import com.ralrarix.motorfans.modules.global.widget.BaseFeedMomentVHCreator
import com.ralrarix.motorfans.modules.global.widget.BaseFeedMomentVO2
import com.ralrarix.motorfans.modules.global.widget.FeedMomentActionItemVO2
import com.ralrarix.motorfans.modules.global.widget.FeedMomentActionVO2
import com.ralrarix.motorfans.modules.global.widget.FeedMomentAuthorVO2
import com.ralrarix.motorfans.modules.global.widget.FeedMomentImageVO2
import com.ralrarix.motorfans.modules.zone.detail.preview.widget.ZonePreviewContentItemInteract
import com.ralrarix.motorfans.modules.zone.manage.UserZoneApplyJoinActivity
import com.ralrarix.motorfans.modules.zone.manage.ZoneJoinOrLeaveChangedEvent
import com.ralrarix.motorfans.modules.zone.manage.manager.ZoneManagersActivity
import com.ralrarix.motorfans.modules.zone.recommend.RecommendHistoryActivity
import com.ralrarix.motorfans.view.FollowStatusView
import com.zenderen.android.framework.CommonActivity
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.ui.StateView
import com.zenderen.android.util.CenterToast
import com.zenderen.android.util.RxDisposableHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet
import osp.leobert.android.tracker.BuryPointContextWrapper

/**
 * A zone's (摩友圈's) page: its name, the entries to its recommended moments, its managers and (for
 * its owner) the requests to join, and its latest moments as feed cards, newest first, more as the
 * list reaches its end; pull to refresh. Opened with the zone's id (launch).
 */
class ZoneDetailActivity : CommonActivity() {

    private var titleView: TextView? = null
    private var appliesView: TextView? = null
    private var refreshLayout: SwipeRefreshLayout? = null
    private var recyclerView: RecyclerView? = null

    /** The zone's id (hoop id on the server). */
    var zoneId: String = ""
        private set

    /** The zone as the server described it last (null until it answered). */
    var zoneInfo: ZoneInfo? = null
        private set

    private var page = 1
    private var loading = false
    private var hasMore = true

    private val disposables = RxDisposableHelper()
    val dataSet: PandoraRealRvDataSet<DataSet.Data<*, *>> = PandoraRealRvDataSet(Pandora.real())
    private val buryPointContext = BuryPointContextWrapper.createDefault()
    private lateinit var feedPresenter: BaseFeedDvPresenter

    override fun getIntentInfo() {
        zoneId = intent.getStringExtra(EXTRA_ZONE_ID) ?: ""
    }

    override fun setContentViewId(): Int = R.layout.app_activity_zone_detail

    override fun decorRootView(rootView: View?): View {
        val root = super.decorRootView(rootView)
        stateView = StateView.bind(root.findViewById<ViewGroup>(R.id.zone_detail_state_stub))
        return root
    }

    override fun initView() {
        titleView = findViewById(R.id.zone_detail_title)
        appliesView = findViewById(R.id.zone_detail_applies)
        refreshLayout = findViewById(R.id.zone_detail_refresh)
        recyclerView = findViewById(R.id.zone_detail_rv)
        feedPresenter = object : BaseFeedDvPresenter(this@ZoneDetailActivity, BaseFeedDvPresenter.FROM_FLAG.FROM_CIRCLE_DETAIL,
            buryPointContext, supportFragmentManager) {}
        dataSet.registerDVRelation(BaseFeedMomentVO2.Impl::class.java,
            BaseFeedMomentVHCreator(MomentInteract(), false, buryPointContext))
        recyclerView?.layoutManager = LinearLayoutManager(this)
        recyclerView?.adapter = RvAdapter2(dataSet)
        appliesView?.visibility = View.GONE
    }

    override fun initListener() {
        findViewById<View>(R.id.zone_detail_back).setOnClickListener { finish() }
        findViewById<View>(R.id.zone_detail_recommend).setOnClickListener {
            RecommendHistoryActivity.newInstance(this, zoneId)
        }
        findViewById<View>(R.id.zone_detail_managers).setOnClickListener {
            ZoneManagersActivity.start(this, zoneId, zoneInfo ?: ZoneInfo().also { it.hoopId = zoneId })
        }
        appliesView?.setOnClickListener { UserZoneApplyJoinActivity.newInstence(this, zoneId) }
        refreshLayout?.setOnRefreshListener { load(true) }
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) load(false)
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        if (zoneId.isEmpty()) {
            CenterToast.showToast(getString(R.string.zone_detail_missing))
            finish()
            return
        }
        EventBus.getDefault().register(this)
        loadZoneInfo()
        load(true)
    }

    private fun uidOrNull(): Int? = IUserInfoHolder.userInfo.takeIf { it.hasLogin() }?.uid

    /** The zone's name and the owner's entries. */
    private fun loadZoneInfo() {
        disposables.addDisposable(ZoneApi.Factory.getApi()
            .queryZoneInfo(zoneId, uidOrNull())
            .compose(RxSchedulers.applyFlowableIo())
            .subscribeWith(object : CommonRetrofitSubscriber<ZoneInfo>() {
                override fun onSuccess(data: ZoneInfo?) {
                    if (data == null) return
                    zoneInfo = data
                    titleView?.text = data.name ?: ""
                    val owner = IUserInfoHolder.userInfo.hasLogin() &&
                        data.circleOwnerId == IUserInfoHolder.userInfo.uid.toString()
                    appliesView?.visibility = if (owner) View.VISIBLE else View.GONE
                }
            }))
    }

    /** The first page (refresh) or the next page of the zone's latest moments. */
    fun load(refresh: Boolean) {
        if (loading || (!refresh && !hasMore)) return
        loading = true
        val requested = if (refresh) 1 else page
        if (refresh && dataSet.dataCount == 0) showLoadingView()
        disposables.addDisposable(ZoneApi.Factory.getApi()
            .fetchZoneListLastedSource1(zoneId, uidOrNull(), requested, PAGE_SIZE)
            .compose(RxSchedulers.applyFlowableIo())
            .subscribeWith(object : CommonRetrofitSubscriber<List<IndexDTO>>() {
                override fun onSuccess(data: List<IndexDTO>?) {
                    loaded()
                    val list = data.orEmpty()
                    hasMore = list.size >= PAGE_SIZE
                    page = requested + 1
                    dataSet.startTransaction()
                    if (refresh) dataSet.clearAllData()
                    list.forEach { dataSet.add(BaseFeedMomentVO2.Impl(it)) }
                    dataSet.endTransaction()
                    if (dataSet.dataCount == 0) showEmptyView() else dismissStateView()
                }

                override fun onFailure(e: RetrofitException?) {
                    super.onFailure(e)
                    loaded()
                    if (dataSet.dataCount == 0) showErrorView { load(true) }
                }
            }))
    }

    private fun loaded() {
        loading = false
        refreshLayout?.isRefreshing = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowPeopleEvent(event: FollowPeopleEvent) {
        dataSet.realDataSet.forEach {
            (it as? BaseFeedMomentVO2)?.syncUserFollowState(event.authorId, event.followType)
        }
    }

    /** Joining or leaving (e.g. through the managers' pages) changes the member's state here too. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onJoinStatus(event: ZoneJoinOrLeaveChangedEvent?) {
        zoneInfo?.joinStatus = event?.state
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        disposables.dispose()
        if (::feedPresenter.isInitialized) feedPresenter.onDestroy()
        super.onDestroy()
    }

    /** What the cards' taps do on a zone's page. */
    private inner class MomentInteract : ZonePreviewContentItemInteract() {
        override fun navigate2Detail(id: String, type: String) {
            feedPresenter.toEssayDetail(id, type)
        }

        override fun onImageClicked(index: Int, vo: FeedMomentImageVO2, view: View) {
            ImagePreviewActivity.newInstance2(this@ZoneDetailActivity, vo.allImagesDto, index, false, view, true)
        }

        override fun onPraiseClick(vo: FeedMomentActionVO2) {
            feedPresenter.handlePraiseMoment(vo)
        }

        override fun requestAddMomentReply(vo: FeedMomentActionVO2) {
            if (!checkLogin()) return
            feedPresenter.showInputDialog(getString(R.string.zone_detail_comment_hint), null, null, vo)
        }

        override fun requestReplyComment(item: FeedMomentActionItemVO2, vo: FeedMomentActionVO2) {
            if (!checkLogin()) return
            feedPresenter.showInputDialog(getString(R.string.zone_detail_reply_hint, item.name),
                item.realityId, item.sourceId, vo)
        }

        override fun onActionShareClicked(vo: FeedMomentActionVO2) {
            val config = vo.createShareConfig() ?: return
            val context = object : BuryPointContextWrapper() {
                override fun createContextDataInternal(pointKey: String?): MutableList<Pair<String, String>> {
                    return mutableListOf(Pair("momentid", vo.momentId), Pair("hoop_id", zoneId))
                }
            }
            context.wrapBy(buryPointContext)
            More.of(config, context).show(this@ZoneDetailActivity)
        }

        /** The follow button shows for other users not followed yet (and stays once changed here). */
        override fun delegateFollowFunc(followStatusView: FollowStatusView, vo: FeedMomentAuthorVO2) {
            val author = vo.authorEntity
            val self = author.autherid == IUserInfoHolder.userInfo.uid
            val show = !self && (author.followType == FollowStatusView.UN_FOLLOWED || author.hasManualChangedFollow)
            followStatusView.visibility = if (show) View.VISIBLE else View.GONE
        }

        override fun onFollowStatusChange(vo: FeedMomentAuthorVO2) {
            if (!checkLogin()) return
            val author = vo.authorEntity
            when (author.followType) {
                FollowStatusView.FOLLOWED, FollowStatusView.EACH_FOLLOWED -> feedPresenter.showUnFollowAlert(author.autherid)
                else -> feedPresenter.followUser(author.autherid)
            }
        }

        private fun checkLogin(): Boolean {
            if (Utility.checkHasLogin()) return true
            Utility.startLogin(this@ZoneDetailActivity)
            return false
        }
    }

    companion object {
        const val EXTRA_ZONE_ID = "extra_str_zone_id"
        private const val PAGE_SIZE = 20

        /** Opens the zone with that id (nothing for a missing id). */
        fun launch(context: Context?, zoneId: String?) {
            if (context == null || zoneId.isNullOrEmpty()) return
            val intent = Intent(context, ZoneDetailActivity::class.java).putExtra(EXTRA_ZONE_ID, zoneId)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
