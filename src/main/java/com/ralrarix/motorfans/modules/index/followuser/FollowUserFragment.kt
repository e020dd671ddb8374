/*
 * Drives the follow page's list through a FeedCirclePresenter made in initView. The presenter
 * passes back its data set through onDataSetMounted, where this fragment registers the cells and
 * wires the adapter and load-more. executeRefresh runs on first visibility, on pull-down and on
 * each LoginEvent. It resets paging and fetches hot circles and the first page. Later pages go
 * through load with lastPartId, which the presenter sets through setLastPartId, and the presenter
 * reports back through refreshEnd and onLoadMoreEnd.
 */
package com.ralrarix.motorfans.modules.index.followuser

import android.util.Pair
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.api.forum.dto.CircleContentQueryDto
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.event.LoginEvent
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.feed.BaseFeedDvPresenter
import com.ralrarix.motorfans.modules.feed.GeneralFeedDvPresenter
import com.ralrarix.motorfans.modules.global.widget.circle.ShortTopicDetailActivity
import com.ralrarix.motorfans.modules.global.widget.rc.FeedRcItemInteract
import com.ralrarix.motorfans.modules.global.widget.rc.FeedRcItemVO2
import com.ralrarix.motorfans.modules.global.widget.rc.FeedRcPageVO2
import com.ralrarix.motorfans.modules.global.widget.rc.FeedRcVHCreator2
import com.ralrarix.motorfans.modules.global.widget.rc.FeedRcVO2
import com.ralrarix.motorfans.modules.home.HomeBaseFragment
import com.ralrarix.motorfans.modules.index.feed.circle.FeedCircleContract
import com.ralrarix.motorfans.modules.index.feed.circle.FeedCirclePresenter
import com.ralrarix.motorfans.modules.index.feed.circle.UnReadNotifyVH2
import com.ralrarix.motorfans.modules.index.feed.circle.UnReadNotifyVO2
import com.ralrarix.motorfans.modules.index.followuser.widget.RecommendPageVH2
import com.ralrarix.motorfans.modules.index.followuser.widget.RecommendPageVO2
import com.zenderen.base.HeaderFooterAdapter
import com.zenderen.base.LoadMoreSupport
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet
import osp.leobert.android.tracker.BuryPointContextWrapper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The home tab's follow page: what the circles (topics) the user follows have posted, newest first,
 * page by page. A user who follows nothing (or is logged out) gets recommended circles to tick and
 * follow instead.
 */
class FollowUserFragment : HomeBaseFragment(), FeedCircleContract.View {

    /**
     * Both views are looked up in rootView on each access rather than held, so they can only be
     * read while the root view exists.
     */
    private val recyclerView: RecyclerView
        get() = rootView.findViewById(R.id.follow_user_rv)
    private val refreshLayout: SwipeRefreshLayout
        get() = rootView.findViewById(R.id.follow_user_refresh)

    private var presenter: FeedCirclePresenter? = null
    private var feedDvPresenter: GeneralFeedDvPresenter? = null
    private var loadMoreSupport: LoadMoreSupport? = null
    /**
     * Cursor for the next page, set by the presenter through setLastPartId; null means the next
     * load starts from the newest.
     */
    private var lastPartId: Int? = null

    override fun setContentViewId(): Int = R.layout.app_fragment_follow_user

    override fun initView() {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.itemAnimator = null
        // the presenter hands over its data set (onDataSetMounted) while it is made
        presenter = FeedCirclePresenter(this)
    }

    override fun initListener() {
        refreshLayout.setOnRefreshListener { executeRefresh() }
        // This registration is undone in onDestroyView.
        EventBus.getDefault().register(this)
    }

    /**
     * Delivered on the main thread, so the refresh may touch views; a login event reloads the
     * page, and load sends a uid only if the user is then logged in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        executeRefresh()
    }

    /**
     * The first load waits until the user first sees the page.
     */
    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        executeRefresh()
    }

    override fun onDataSetMounted(dataSet: PandoraWrapperRvDataSet<DataSet.Data<*, *>>) {
        // Each relation ties a VO class to the creator of its cell. The follow button reads the
        // presenter field only at click time, so it works even though the field is set only after
        // the presenter's constructor, and with it this method, has returned.
        dataSet.registerDVRelation(RecommendPageVO2.Impl::class.java, RecommendPageVH2.Creator(object : RecommendPageVH2.ItemInteract {
            override fun onFollowSelectedClicked() {
                presenter?.followSelectedTopicsThenNext()
            }
        }))
        dataSet.registerDVRelation(UnReadNotifyVO2.Impl::class.java, UnReadNotifyVH2.Creator())
        // the presenter's hot-circles row: a circle opens its page, "change" asks for other circles
        dataSet.registerDVRelation(FeedRcVO2.Impl::class.java, FeedRcVHCreator2(object : FeedRcItemInteract {
            override fun navigate2CircleDetail(vo: FeedRcItemVO2) = ShortTopicDetailActivity.newInstance(context, vo.getIdStr(), vo.getType())
            override fun onMoreClicked() {}
            // Both change overloads hand the presenter the items shown now; this one also passes
            // the row's cursor, the other passes none.
            override fun changeDataInModule(vo: FeedRcPageVO2, wholeVo: FeedRcVO2) { presenter?.fetchHotCircles(wholeVo.getCursor(), vo.getItems()) }
            override fun changeDataInModule(vo: FeedRcPageVO2) { presenter?.fetchHotCircles(null, vo.getItems()) }
        }))
        // GeneralFeedDvPresenter registers its own cell relations on the same data set, with
        // FROM_FOLLOW as its source.
        feedDvPresenter = GeneralFeedDvPresenter(recyclerView.context, BaseFeedDvPresenter.FROM_FLAG.FROM_FOLLOW,
            object : BuryPointContextWrapper() {
                override fun createContextDataInternal(pointKey: String): MutableList<Pair<String, String>>? = null
            }, childFragmentManager).also { it.bindDVRelation(dataSet) }

        // RvAdapter2 over the data set is wrapped in HeaderFooterAdapter, which LoadMoreSupport
        // drives; Pandora.bind2RecyclerViewAdapter makes changes to the data set notify that outer
        // adapter.
        loadMoreSupport = LoadMoreSupport.attachedTo(recyclerView).withAdapter(HeaderFooterAdapter(RvAdapter2(dataSet))).apply {
            recyclerView.adapter = this.adapter
            Pandora.bind2RecyclerViewAdapter(dataSet.dataSet, this.adapter)
            setOnLoadMoreListener(object : LoadMoreSupport.OnLoadMoreListener {
                override fun onLoadMore() {
                    // Reaching the end asks for the page after the stored cursor.
                    load(lastPartId)
                }
            })
        }
    }

    /** The followed circles' content after lastPartId (null: from the newest). */
    private fun load(lastPartId: Int?) {
        val query = CircleContentQueryDto()
        query.uid = if (IUserInfoHolder.userInfo.hasLogin()) IUserInfoHolder.userInfo.uid else null
        // The cursor travels as text, e.g. 57 becomes "57"; null stays null for the first page.
        query.lastPartId = lastPartId?.toString()
        presenter?.fetchCircleData(query)
    }

    override fun executeRefresh() {
        refreshLayout.isRefreshing = true
        // Clearing the cursor here, not just passing null below, stops a load-more that fires
        // before the presenter's next setLastPartId from reusing the old cursor.
        lastPartId = null
        presenter?.clearUnRead()
        presenter?.fetchHotCircles(null, null)
        load(null)
    }

    override fun onLoadMoreEnd(hasMore: Boolean, showTail: Boolean) {
        // Before onDataSetMounted has made the support there is nothing to end.
        val support = loadMoreSupport ?: return
        support.endLoadMore()
        // endLoadMore runs on each call; only when the presenter reports no more does the list
        // switch to its no-more state, with showTail passed on to it.
        if (!hasMore) support.setNoMore(showTail)
    }

    override val isFrontend: Boolean
        get() = isUserVisible

    override fun setLastPartId(it: Int) {
        lastPartId = it
    }

    override fun refreshEnd(clearNotify: Boolean) {
        refreshLayout.isRefreshing = false
        // clearNotify lets the presenter drop the unread notice when a refresh ends.
        if (clearNotify) presenter?.clearUnRead()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        feedDvPresenter?.onDestroy()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The presenter is released with the fragment, later than the EventBus registration and
        // the feed cell presenter, which go with the view.
        presenter?.onDestroy()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun newInstance(): FollowUserFragment = FollowUserFragment()
    }
}
