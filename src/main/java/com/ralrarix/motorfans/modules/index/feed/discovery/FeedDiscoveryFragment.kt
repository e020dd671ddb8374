package com.ralrarix.motorfans.modules.index.feed.discovery

import android.util.Pair
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.business.ad.vh.AdBannerListItemInteract
import com.ralrarix.motorfans.business.ad.vh.AdBannerListVHCreator
import com.ralrarix.motorfans.business.ad.vh.AdBannerListVO2
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.entity.base.IndexDTO
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.feed.BaseFeedDvPresenter
import com.ralrarix.motorfans.modules.feed.DiscoveryFeedDvPresenter
import com.ralrarix.motorfans.modules.index.feed.AbsFeedChannelFragment
import com.ralrarix.motorfans.modules.index.feed.push.Presenter
import com.ralrarix.motorfans.modules.index.feed.push.PushContract
import com.zenderen.base.HeaderFooterAdapter
import com.zenderen.base.LoadMoreSupport
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet
import osp.leobert.android.tracker.BuryPointContextWrapper

/**
 * The home tab's discovery page: the recommended feed (banners above posts), loaded page by page
 * as the user scrolls, refreshed by pulling down and when the user logs in or out. It loads when
 * the user first sees it.
 */
class FeedDiscoveryFragment : AbsFeedChannelFragment(), PushContract.View {

    @JvmField
    var vRecyclerView: RecyclerView? = null

    @JvmField
    var vSwipeRefreshLayout: SwipeRefreshLayout? = null

    override var loadMoreSupport: LoadMoreSupport? = null

    override val rvContent: RecyclerView
        get() = vRecyclerView!!

    override val ptr: SwipeRefreshLayout
        get() = vSwipeRefreshLayout!!

    private var presenter: Presenter? = null
    private var dvPresenter: DiscoveryFeedDvPresenter? = null

    override fun setContentViewId(): Int = R.layout.app_fragment_feed_discovery

    override fun initPresenter() {
    }

    override fun initView() {
        rvContent.layoutManager = LinearLayoutManager(context)
        rvContent.itemAnimator = null
        // the presenter hands over its data set (onDataSetMounted) while it is made
        presenter = Presenter(this).apply { listenLoginEvent() }
    }

    override fun initListener() {
        ptr.setOnRefreshListener { executeRefresh() }
    }

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        executeRefresh()
    }

    override fun executeRefresh() {
        super.executeRefresh()
        val presenter = presenter ?: return
        presenter.disposeAllApiRequest()
        presenter.fetchBanner()
        presenter.dto.lastPartId = null
        presenter.dto.page = 1
        presenter.dto.autherid = IUserInfoHolder.userInfo.uid
        presenter.loadData()
    }

    override fun onDataSetMounted(dataSet: PandoraWrapperRvDataSet<DataSet.Data<*, *>>) {
        dvPresenter = DiscoveryFeedDvPresenter(rvContent.context, BaseFeedDvPresenter.FROM_FLAG.FROM_HOME,
            object : BuryPointContextWrapper() {
                override fun createContextDataInternal(pointKey: String): MutableList<Pair<String, String>>? = null
            }, childFragmentManager).also {
            applyViewDecorForFeed(it)
            it.addOnActionCallBack(object : BaseFeedDvPresenter.OnActionCallBack {
                override fun onDislikeClicked(vo: IndexDTO, clickedView: View) {
                    presenter?.updateUnLikeDate(vo.id.toString(), vo.type)
                    presenter?.removeDisLikeItemData(vo.id.toString(), vo.type)
                }

                override fun onMomentLinkClickCallBack(id: String, type: String, momentId: String) {
                }

                override fun onCollectionMoreClick(moduleId: String, type: String, title: String) {
                }

                override fun navigate2CarMore(type: String) {
                }
            })
            it.bindDVRelation(dataSet)
        }
        // the presenter puts the page's ads (page 85) into the feed as banner rows
        dataSet.registerDVRelation(AdBannerListVO2.Impl::class.java, AdBannerListVHCreator(AdBannerListItemInteract.Impl()))

        val adapter = RvAdapter2(dataSet)
        loadMoreSupport = LoadMoreSupport.attachedTo(rvContent).withAdapter(HeaderFooterAdapter(adapter)).apply {
            rvContent.adapter = this.adapter
            Pandora.bind2RecyclerViewAdapter(dataSet.dataSet, this.adapter)
            setOnLoadMoreListener(object : LoadMoreSupport.OnLoadMoreListener {
                override fun onLoadMore() {
                    presenter?.loadData()
                }
            })
        }
    }

    override fun onDestroy() {
        presenter?.onDestroy()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun newInstance(): FeedDiscoveryFragment = FeedDiscoveryFragment()
    }
}
