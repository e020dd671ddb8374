package com.ralrarix.motorfans.modules.index.feed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralrarix.motorfans.modules.feed.BaseFeedDvPresenter
import com.ralrarix.motorfans.modules.global.notify.NotifyManager
import com.ralrarix.motorfans.modules.home.HomeBaseFragment
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet

/**
 * A feed channel page of the home tab: a pull-to-refresh list that its presenter fills.
 * executeRefresh starts a fresh load; subclasses reload their data after it. A channel gives its
 * list either as IFeedChannelView's properties (FeedPushChannelFragment) or by overriding the
 * methods below (PGCVideoFragment); their types are wider than the views so that both forms fit.
 */
abstract class AbsFeedChannelFragment : HomeBaseFragment() {

    private val feedPresenters = ArrayList<BaseFeedDvPresenter>()

    /** Shows the page's task notices (e.g. a finished reading task) over its root view. */
    protected val notifyManager = NotifyManager()

    /** The page holding this channel (its parent, when it listens), told how far the list scrolled. */
    val host: IChannelHost?
        @JvmName("getChannelHost") get() = parentFragment as? IChannelHost

    /** Shows the refresh spinner (of an IFeedChannelView); the subclass then loads its first page again. */
    open fun executeRefresh() {
        (this as? IFeedChannelView)?.ptr?.isRefreshing = true
    }

    open fun getRvContent(): ViewGroup? = null

    open fun getPtr(): ViewGroup? = null

    open fun getLoadMoreSupport(): Any? = null

    /** Whether a refresh also shows the state view (loading, empty, error); no by default. */
    open fun getNeedHelpViewStateWhenRefresh(): Boolean = false

    /** The presenter's data set exists: the page registers its cells and makes the adapter. */
    open fun onDataSetMounted(dataSet: PandoraWrapperRvDataSet<DataSet.Data<*, *>>) {
    }

    /**
     * Tells the host when the list (getRvContent) has scrolled a screen down, and when it is back at
     * its top.
     */
    protected fun bindScrollEnough() {
        val rv = getRvContent() as? RecyclerView ?: return
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var enough = false

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val now = recyclerView.computeVerticalScrollOffset() >= recyclerView.height
                if (now == enough) return
                enough = now
                if (now) host?.onContentViewScrolledEnough() else host?.onContentViewScrolledReset()
            }
        })
    }

    /**
     * Puts the feed's cell presenter under this page: its requests (praise, follow, comment...)
     * end when the page's view goes.
     */
    protected fun applyViewDecorForFeed(dvPresenter: BaseFeedDvPresenter) {
        if (!feedPresenters.contains(dvPresenter)) feedPresenters.add(dvPresenter)
    }

    override fun onDestroyView() {
        feedPresenters.forEach { it.onDestroy() }
        feedPresenters.clear()
        notifyManager.cancelAll()
        super.onDestroyView()
    }

    /** A page holding feed channels: it shows whether the channel's list is scrolled away from its top. */
    interface IChannelHost {
        fun onContentViewScrolledEnough()

        fun onContentViewScrolledReset()
    }
}
