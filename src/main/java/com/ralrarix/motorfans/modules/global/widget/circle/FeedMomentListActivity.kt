package com.ralrarix.motorfans.modules.global.widget.circle

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.entity.base.IndexDTO
import com.ralrarix.motorfans.event.travel.FollowPeopleEvent
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.feed.BaseFeedDvPresenter
import com.ralrarix.motorfans.modules.feed.GeneralFeedDvPresenter
import com.ralrarix.motorfans.modules.global.widget.BaseFeedMomentVO2
import com.zenderen.android.framework.CommonActivity
import com.zenderen.android.http.Result
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.util.RxDisposableHelper
import io.reactivex.Flowable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet
import osp.leobert.android.tracker.BuryPointContextWrapper

/**
 * The base of the pages that list moments as feed cards (a circle's page, a zone's page): the cards of
 * the general feed (GeneralFeedDvPresenter as a circle's detail: its taps open the moment, praise,
 * comment, reply, share and follow) in a list, the next page as the list reaches its end, pull to
 * refresh, and the authors' follow state kept in step. A page says how to ask for its moments
 * (requestMoments) and what to keep of each page (onMomentsArrived).
 */
abstract class FeedMomentListActivity : CommonActivity() {

    private var loading = false
    private var hasMore = true
    private var momentRefreshLayout: SwipeRefreshLayout? = null

    protected val disposables = RxDisposableHelper()
    val dataSet: PandoraRealRvDataSet<DataSet.Data<*, *>> = PandoraRealRvDataSet(Pandora.real())
    private val buryPointContext: BuryPointContextWrapper = BuryPointContextWrapper.createDefault()
    private lateinit var feedPresenter: GeneralFeedDvPresenter

    /** The first page's request (refresh) or the next one's. */
    protected abstract fun requestMoments(refresh: Boolean): Flowable<Result<List<IndexDTO>>>

    /** A page arrived, before its cards show: keep what the next request needs. */
    protected open fun onMomentsArrived(list: List<IndexDTO>, refresh: Boolean) {}

    /** A page is asked for while the list is empty (show) or it came (hide): the state view's loading by default. */
    protected open fun showMomentsLoading(show: Boolean) {
        if (show) showLoadingView()
    }

    /** Shows the moments' cards in list, the next page as it reaches its end; refresh's pull loads the first page. */
    protected fun setUpMomentList(list: RecyclerView?, refresh: SwipeRefreshLayout?) {
        feedPresenter = GeneralFeedDvPresenter(this, BaseFeedDvPresenter.FROM_FLAG.FROM_CIRCLE_DETAIL,
            buryPointContext, supportFragmentManager)
        feedPresenter.bindDVRelation(dataSet)
        list?.layoutManager = LinearLayoutManager(this)
        list?.adapter = RvAdapter2(dataSet)
        list?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) load(false)
            }
        })
        momentRefreshLayout = refresh
        refresh?.setOnRefreshListener { load(true) }
    }

    override fun initData(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        load(true)
    }

    /** The first page (refresh) or the next page of the moments. */
    fun load(refresh: Boolean) {
        if (loading || (!refresh && !hasMore)) return
        loading = true
        if (dataSet.dataCount == 0) showMomentsLoading(true)
        disposables.addDisposable(requestMoments(refresh)
            .compose(RxSchedulers.applyFlowableIo())
            .subscribeWith(object : CommonRetrofitSubscriber<List<IndexDTO>>() {
                override fun onSuccess(data: List<IndexDTO>?) {
                    loaded()
                    val list = data.orEmpty()
                    hasMore = list.size >= PAGE_SIZE
                    onMomentsArrived(list, refresh)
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
        momentRefreshLayout?.isRefreshing = false
        showMomentsLoading(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowPeopleEvent(event: FollowPeopleEvent) {
        dataSet.realDataSet.forEach {
            (it as? BaseFeedMomentVO2)?.syncUserFollowState(event.authorId, event.followType)
        }
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        disposables.dispose()
        if (::feedPresenter.isInitialized) feedPresenter.onDestroy()
        super.onDestroy()
    }

    companion object {
        /** The moments asked for per page. */
        const val PAGE_SIZE = 20
    }
}
