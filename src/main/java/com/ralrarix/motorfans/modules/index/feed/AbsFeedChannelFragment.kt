package com.ralrarix.motorfans.modules.index.feed

import com.ralrarix.motorfans.modules.feed.BaseFeedDvPresenter
import com.ralrarix.motorfans.modules.home.HomeBaseFragment

/**
 * A feed channel page of the home tab: a pull-to-refresh list that its presenter fills (see
 * IFeedChannelView). executeRefresh starts a fresh load; subclasses reload their data after it.
 */
abstract class AbsFeedChannelFragment : HomeBaseFragment(), IFeedChannelView {

    private val feedPresenters = ArrayList<BaseFeedDvPresenter>()

    /** Shows the refresh spinner; the subclass then loads its first page again. */
    open fun executeRefresh() {
        ptr.isRefreshing = true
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
        super.onDestroyView()
    }
}
