/*
 * Shows a pull-to-refresh list inside a feed channel and hands loading, video playback and
 * lifecycle events to a PGCVideoPresenter. initView creates the presenter before giving it the
 * RecyclerView, and attaches a record-publish presenter that shares this fragment's root container
 * and notifyManager. A refresh starts from a swipe, from executeRefresh or from the first time the
 * page becomes visible. Each path scrolls to the top and asks the presenter to reload, and the
 * presenter ends the spinner through refreshEnd. Becoming invisible or having the parent hidden
 * pauses the current video.
 */
package com.ralrarix.motorfans.modules.index.pgc

import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.zenderen.android.http.TaskStateDTO
import com.zenderen.base.LoadMoreSupport
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.modules.detail.ListPgcRecordPublishPresenter
import com.ralrarix.motorfans.modules.global.notify.NormalTaskNotifyController
import com.ralrarix.motorfans.modules.index.feed.AbsFeedChannelFragment
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.milero.log.time.TimeDataManager

import kotlin.Lazy

import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet
import osp.leobert.android.tracker.pager.TrackedPager

/**
 * autoReport is false, so the page point is tracked by hand in onFirstUserVisible.
 */
@TrackedPager(autoReport = false,pagerPoint = "P_10380",whenFragment = TrackedPager.FragmentStrategy.REPLACE_ACTIVITY)
class PGCVideoFragment : AbsFeedChannelFragment(), PGCVideoContract.IView {

    private var presenter: PGCVideoPresenter? = null
    /**
     * This class only ever sets the flag to false; while it is true, the next onUserVisible runs a
     * full executeRefresh.
     */
    private var needRefresh = false
    private val loadMoreSupport: LoadMoreSupport? = null

    /**
     * Both lookups run on first access, so they must not be read before rootView is inflated;
     * ptrLazy and rvContentLazy read through them and return the same views.
     */
    private val recyclerViewLazy: Lazy<RecyclerView> =
        lazy { rootView.findViewById(R.id.id_recyclerview) }
    private val refreshLayoutLazy: Lazy<SwipeRefreshLayout> =
        lazy { rootView.findViewById(R.id.swipe_refresh_layout) }

    override fun setContentViewId(): Int {
        return R.layout.fragment_video_pgc
    }

    /**
     * The flag is cleared first so a later onUserVisible does not refresh again, and the scroll to
     * 0 comes before the reload so the new first items are in view.
     */
    private fun resetToTop(){
        needRefresh=false
        findRecyclerView().scrollToPosition(0)
        presenter?.executeRefresh()
        host?.onContentViewScrolledReset()
    }

    /**
     * The spinner is set by hand here because SwipeRefreshLayout shows it only for a swipe
     * gesture; the swipe path goes straight to resetToTop.
     */
    override fun executeRefresh() {
        super.executeRefresh()
        resetToTop()
        refreshLayout.isRefreshing = true
    }

    /**
     * The presenter must exist before initRecyclerView, otherwise the safe call silently skips
     * binding the list.
     */
    override fun initView() {
        initPresenter()
        presenter?.initRecyclerView(findRecyclerView())
        // When rootView is not a ViewGroup, the displayer gets a new, detached FrameLayout as its
        // container.
        notifyManager.registerDisplayer(object : NormalTaskNotifyController({
            rootView as? ViewGroup? ?: FrameLayout(
                attachedContext
            )
        }) {
            override fun onGoClicked(t: TaskStateDTO) {
            }
        })
    }

    override fun onDestroyView() {
        presenter?.onDestroy()
        super.onDestroyView()
    }

    /**
     * The first load happens here, at first visibility, not in initView or initData.
     */
    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        needRefresh=false
        presenter?.executeRefresh()
        bindScrollEnough()
        MotorLogManager.track("P_10380")
        TimeDataManager.getInstance().setTimePointData(context,null)
    }

    override fun onPause() {
        presenter?.onPause()
        super.onPause()
    }

    /**
     * Only hiding acts; showing again starts no playback.
     */
    fun onReceiverFatherHidden(hidden: Boolean) {
        if (hidden) {
            presenter?.pauseCurrentPlayVideo()
        }
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
    }

    override fun onUserInvisible() {
        super.onUserInvisible()
        presenter?.pauseCurrentPlayVideo()
    }

    override fun onUserVisible() {
        super.onUserVisible()
        if (needRefresh)
            executeRefresh()
        TimeDataManager.getInstance().setTimePointData(context,null)
    }

    override fun initData() {

    }

    private fun findRecyclerView(): RecyclerView = recyclerViewLazy.value
    private val refreshLayout: SwipeRefreshLayout
        get() = refreshLayoutLazy.value

    override fun getIntentInfo() {
    }

    override fun initListener() {
        refreshLayout.setOnRefreshListener {
            resetToTop()
        }
    }

    /**
     * The record-publish presenter gets the same container fallback as the notice displayer, and
     * the PGC presenter's recordFinishListener, so it must be built after the PGC presenter.
     */
    override fun initPresenter() {
        presenter = PGCVideoPresenter(this)
        presenter?.recordPublishPresenter= ListPgcRecordPublishPresenter(rootView as? ViewGroup? ?: FrameLayout(
            attachedContext
        ),notifyManager,presenter!!.recordFinishListener)
    }

    override fun refreshEnd() {
        refreshLayout.isRefreshing = false
    }

    override fun getRvContent(): RecyclerView = rvContentLazy.value

    override fun getLoadMoreSupport(): LoadMoreSupport? = loadMoreSupport

    override fun onDataSetMounted(dataSet: PandoraWrapperRvDataSet<DataSet.Data<*, *>>) {

    }

    override fun getNeedHelpViewStateWhenRefresh(): Boolean = false

    override fun getPtr(): SwipeRefreshLayout = ptrLazy.value

    override val iLifecycleOwner: LifecycleOwner
        get() = this

    private val ptrLazy = lazy { refreshLayout }
    private val rvContentLazy = lazy { findRecyclerView() }
    /**
     * Returns the child manager, so fragments the presenter adds are scoped to this fragment.
     */
    override val provideFragmentManager: FragmentManager
        get() = childFragmentManager

    companion object {
        fun newInstance(): PGCVideoFragment {
            return PGCVideoFragment()
        }
    }
}
