package com.ralrarix.motorfans.modules.global.widget.circle

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.common.ui.share.More
import com.ralrarix.motorfans.common.utils.Utility
import com.ralrarix.motorfans.entity.base.IndexDTO
import com.ralrarix.motorfans.event.travel.FollowPeopleEvent
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.detail.ImagePreviewActivity
import com.ralrarix.motorfans.modules.feed.BaseFeedDvPresenter
import com.ralrarix.motorfans.modules.global.widget.AnyLabelVO2
import com.ralrarix.motorfans.modules.global.widget.BaseFeedMomentItemInteract
import com.ralrarix.motorfans.modules.global.widget.BaseFeedMomentVHCreator
import com.ralrarix.motorfans.modules.global.widget.BaseFeedMomentVO2
import com.ralrarix.motorfans.modules.global.widget.FeedMomentActionItemVO2
import com.ralrarix.motorfans.modules.global.widget.FeedMomentActionVO2
import com.ralrarix.motorfans.modules.global.widget.FeedMomentAuthorVO2
import com.ralrarix.motorfans.modules.global.widget.FeedMomentImageVO2
import com.ralrarix.motorfans.modules.global.widget.circle.request.ShortTopicDetailRequestEntity
import com.ralrarix.motorfans.ui.widget.FixedSwipeRefreshLayout
import com.ralrarix.motorfans.view.FollowStatusView
import com.zenderen.android.framework.CommonActivity
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.util.RxDisposableHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet
import osp.leobert.android.tracker.BuryPointContextWrapper

/**
 * A circle's (short topic's) page: the moments posted in it as feed cards, newest first, more as
 * the list reaches its end; pull to refresh. Opened with the circle's id and type
 * (newInstance). A label of another circle on a card opens that circle's page.
 */
class ShortTopicDetailActivity : CommonActivity() {

    @JvmField var layoutToolbar: RelativeLayout? = null
    @JvmField var imgBack: ImageView? = null
    @JvmField var imgTitleIcon: ImageView? = null
    @JvmField var txtTitle: TextView? = null
    @JvmField var imgPublish: ImageView? = null
    @JvmField var imgRight2: ImageView? = null
    @JvmField var vTopFollowView: FollowStatusView? = null
    @JvmField var shortTopicRV: RecyclerView? = null
    @JvmField var ptrLayout: FixedSwipeRefreshLayout? = null
    @JvmField var progressBar: ProgressBar? = null

    private var topicId: String = ""
    private var shortType: String = ""
    private var lastPartId = 0
    private var loading = false
    private var hasMore = true

    private val disposables = RxDisposableHelper()
    private val dataSet: PandoraRealRvDataSet<DataSet.Data<*, *>> = PandoraRealRvDataSet(Pandora.real())
    private val buryPointContext = BuryPointContextWrapper.createDefault()
    private lateinit var feedPresenter: BaseFeedDvPresenter

    override fun getIntentInfo() {
        topicId = intent.getStringExtra(EXTRA_ID) ?: ""
        shortType = intent.getStringExtra(EXTRA_TYPE) ?: ""
    }

    override fun setContentViewId(): Int = R.layout.app_activity_short_topic_detail

    override fun initView() {
        feedPresenter = object : BaseFeedDvPresenter(this@ShortTopicDetailActivity, BaseFeedDvPresenter.FROM_FLAG.FROM_CIRCLE_DETAIL,
            buryPointContext, supportFragmentManager) {}
        dataSet.registerDVRelation(BaseFeedMomentVO2.Impl::class.java,
            BaseFeedMomentVHCreator(MomentInteract(), false, buryPointContext))
        shortTopicRV?.layoutManager = LinearLayoutManager(this)
        shortTopicRV?.adapter = RvAdapter2(dataSet)
        vTopFollowView?.visibility = View.GONE
        imgPublish?.visibility = View.GONE
        txtTitle?.text = getString(R.string.short_topic_detail_title)
    }

    override fun initListener() {
        imgBack?.setOnClickListener { finish() }
        ptrLayout?.setOnRefreshListener { load(true) }
        shortTopicRV?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!recyclerView.canScrollVertically(1)) load(false)
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        load(true)
    }

    /** The first page (refresh) or the page after the last moment shown. */
    private fun load(refresh: Boolean) {
        if (loading || (!refresh && !hasMore)) return
        loading = true
        if (refresh) lastPartId = 0
        progressBar?.visibility = if (dataSet.dataCount == 0) View.VISIBLE else View.GONE
        val request = ShortTopicDetailRequestEntity.Builder()
            .autherid(IUserInfoHolder.userInfo.uid.toLong())
            .topicId(topicId.toIntOrNull() ?: 0)
            .shortType(shortType.toIntOrNull() ?: 0)
            .limit(PAGE_SIZE)
            .lastPartId(lastPartId)
            .build()
        disposables.addDisposable(ShortTopicApi.Factory.getApi()
            .fetchContentList(ShortTopicApi.toParams(request))
            .compose(RxSchedulers.applyFlowableIo())
            .subscribeWith(object : CommonRetrofitSubscriber<List<IndexDTO>>() {
                override fun onSuccess(data: List<IndexDTO>?) {
                    loaded()
                    val list = data.orEmpty()
                    hasMore = list.size >= PAGE_SIZE
                    if (list.isNotEmpty()) lastPartId = list.last().id
                    showTitle(list)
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
        ptrLayout?.isRefreshing = false
        progressBar?.visibility = View.GONE
    }

    /** The circle's name, as its moments' labels carry it. */
    private fun showTitle(list: List<IndexDTO>) {
        val name = list.asSequence().flatMap { it.circleList.orEmpty().asSequence() }
            .firstOrNull { it.shortTopicId == topicId }?.name
        if (!name.isNullOrEmpty()) txtTitle?.text = name
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowPeopleEvent(event: FollowPeopleEvent) {
        dataSet.realDataSet.forEach {
            (it as? BaseFeedMomentVO2)?.syncUserFollowState(event.authorId, event.followType)
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        disposables.dispose()
        feedPresenter.onDestroy()
        super.onDestroy()
    }

    /** What the cards' taps do on this page. */
    private inner class MomentInteract : BaseFeedMomentItemInteract() {
        override fun navigate2Detail(id: String, type: String) {
            feedPresenter.toEssayDetail(id, type)
        }

        override fun onImageClicked(index: Int, vo: FeedMomentImageVO2, view: View) {
            ImagePreviewActivity.newInstance2(this@ShortTopicDetailActivity, vo.allImagesDto, index, false, view, true)
        }

        override fun onPraiseClick(vo: FeedMomentActionVO2) {
            feedPresenter.handlePraiseMoment(vo)
        }

        override fun requestAddMomentReply(vo: FeedMomentActionVO2) {
            if (!checkLogin()) return
            feedPresenter.showInputDialog(getString(R.string.short_topic_detail_comment_hint), null, null, vo)
        }

        override fun requestReplyComment(item: FeedMomentActionItemVO2, vo: FeedMomentActionVO2) {
            if (!checkLogin()) return
            feedPresenter.showInputDialog(getString(R.string.short_topic_detail_reply_hint, item.name),
                item.realityId, item.sourceId, vo)
        }

        override fun onActionShareClicked(vo: FeedMomentActionVO2) {
            val config = vo.createShareConfig() ?: return
            val context = object : BuryPointContextWrapper() {
                override fun createContextDataInternal(pointKey: String?): MutableList<Pair<String, String>> {
                    return mutableListOf(Pair("momentid", vo.momentId))
                }
            }
            context.wrapBy(buryPointContext)
            More.of(config, context).show(this@ShortTopicDetailActivity)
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

        override fun onFeedMomentCircleItemClick(momentId: String, vo: AnyLabelVO2) {
            if (vo.idStr != topicId) newInstance(this@ShortTopicDetailActivity, vo.idStr, vo.type)
        }

        private fun checkLogin(): Boolean {
            if (Utility.checkHasLogin()) return true
            Utility.startLogin(this@ShortTopicDetailActivity)
            return false
        }
    }

    companion object {
        const val EXTRA_ID = "extra_str_short_topic_id"
        const val EXTRA_TYPE = "extra_str_short_topic_type"
        private const val PAGE_SIZE = 20

        /** Opens the circle with that id and type (a label's idStr/type). */
        @JvmStatic
        fun newInstance(context: Context?, id: String?, type: String?) {
            if (context == null || id.isNullOrEmpty()) return
            val intent = Intent(context, ShortTopicDetailActivity::class.java)
                .putExtra(EXTRA_ID, id)
                .putExtra(EXTRA_TYPE, type ?: "")
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
