package com.ralrarix.motorfans.modules.index.feed.discovery

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.modules.index.feed.push.FeedPushChannelFragment

/**
 * The home tab's discovery page: the push (recommended) channel (FeedPushChannelFragment: banners
 * and the page's ads above posts, loaded page by page, refreshed by pulling down and when the user
 * logs in or out; a post's dislike button hides it or its author) in its own layout, whose views
 * ButterKnife binds (FeedDiscoveryFragment_ViewBinding). It loads when the user first sees it.
 */
class FeedDiscoveryFragment : FeedPushChannelFragment() {

    @JvmField
    var vRecyclerView: RecyclerView? = null

    @JvmField
    var vSwipeRefreshLayout: SwipeRefreshLayout? = null

    override val rvContent: RecyclerView
        get() = vRecyclerView!!

    override val ptr: SwipeRefreshLayout
        get() = vSwipeRefreshLayout!!

    override fun setContentViewId(): Int = R.layout.app_fragment_feed_discovery

    companion object {
        @JvmStatic
        fun newInstance(): FeedDiscoveryFragment = FeedDiscoveryFragment()
    }
}
