package com.ralrarix.motorfans.modules.zone.index

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.common.base.adapter.vh.StateViewVH2
import com.ralrarix.motorfans.common.base.adapter.vh.StateViewVO2
import com.ralrarix.motorfans.modules.feed.ZoneRecommendDvPresenter
import com.ralrarix.motorfans.modules.global.OnRetryClickListener
import com.ralrarix.motorfans.modules.global.binding.toPx
import com.ralrarix.motorfans.modules.home.HomeBaseFragment
import com.ralrarix.motorfans.modules.zone.recommend.PresenterImpl
import com.ralrarix.motorfans.modules.zone.recommend.RecommendHistoryContract
import com.zenderen.android.ui.StateView
import com.zenderen.base.HeaderFooterAdapter
import com.zenderen.base.LoadMoreSupport
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet
import osp.leobert.android.tracker.BuryPointContextWrapper
import java.util.Collections

/**
 * The "摩友圈" (zone) page of the home tab (AbCasesV315.createPages): the moments recommended in
 * the zones, 20 a page, loaded when the page is first seen. It lists them the way a zone's
 * recommend list does (RecommendHistoryActivity), over all zones: its zone id is empty.
 */
class ZoneIndexFragment : HomeBaseFragment(), RecommendHistoryContract.View {

    private var presenter: RecommendHistoryContract.Presenter? = null
    private var loadMoreSupport: LoadMoreSupport? = null
    private var recyclerView: RecyclerView? = null

    private val buryPointContext = object : BuryPointContextWrapper() {
        override fun createContextDataInternal(pointKey: String?): List<android.util.Pair<String, String>> =
            Collections.emptyList()
    }

    private val dvPresenter: Lazy<ZoneRecommendDvPresenter> = lazy {
        ZoneRecommendDvPresenter(context, 8, buryPointContext, childFragmentManager)
    }

    private val retryClickListener: OnRetryClickListener = object : OnRetryClickListener {
        override fun onRetryClick() = presenter.run {
            if (null != this) fetchContentList(zoneId(), pageIndex, PAGE_SIZE, this@ZoneIndexFragment.retryClickListener)
            else Unit
        }

        override fun setPage(page: Int) {
            presenter?.pageIndex = page
        }
    }

    override fun setContentViewId(): Int = R.layout.app_fragment_zone_index

    override fun getIntentInfo() {}

    override fun initView() {
        recyclerView = rootView.findViewById(R.id.zone_index_rv)
        stateView = StateView.bind(rootView.findViewById<ViewGroup>(R.id.zone_index_state_stub))
        loadMoreSupport = LoadMoreSupport.attachedTo(recyclerView)
    }

    override fun initData() {}

    override fun initPresenter() {
        // The presenter hands its data set to onDataSetMounted from its constructor.
        presenter = PresenterImpl(this)
    }

    override fun initListener() {
        loadMoreSupport?.setOnLoadMoreListener(object : LoadMoreSupport.OnLoadMoreListener {
            override fun onLoadMore() = presenter.run {
                if (null != this) fetchContentList(zoneId(), pageIndex, PAGE_SIZE, this@ZoneIndexFragment.retryClickListener)
                else Unit
            }
        })
    }

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        if (presenter == null) initPresenter()
        presenter?.run { fetchContentList(zoneId(), pageIndex, PAGE_SIZE, this@ZoneIndexFragment.retryClickListener) }
    }

    override fun onDataSetMounted(dataSet: PandoraWrapperRvDataSet<DataSet.Data<*, *>>) {
        val headerFooterAdapter = HeaderFooterAdapter(RvAdapter2(dataSet))
        loadMoreSupport?.withAdapter(headerFooterAdapter)
        Pandora.bind2RecyclerViewAdapter(dataSet.getDataSet(), headerFooterAdapter)
        recyclerView?.adapter = loadMoreSupport?.getAdapter()
        recyclerView?.layoutManager = LinearLayoutManager(context)
        dvPresenter.value.bindDVRelation(dataSet)
        dataSet.registerDVRelation(
            StateViewVO2.Impl::class.java,
            StateViewVH2.Creator2(-1, 300.toPx(rootView))
        )
    }

    override fun finishLoadMore(hasMore: Boolean, showTail: Boolean) {
        loadMoreSupport?.endLoadMore()
        if (!hasMore) loadMoreSupport?.setNoMore(showTail)
        else loadMoreSupport?.reset()
    }

    override fun onLoadMoreError(retry: () -> Unit) {
        loadMoreSupport?.reset()
        loadMoreSupport?.showError(retry)
    }

    override fun finishLoading() {}

    override fun onFirstPageHandled(nullOrEmpty: Boolean) {}

    /** All zones. */
    override fun zoneId(): String = ""

    override fun onDestroy() {
        if (dvPresenter.isInitialized()) dvPresenter.value.onDestroy()
        presenter?.onDestroy()
        super.onDestroy()
    }

    companion object {
        private const val PAGE_SIZE = 20

        @JvmStatic
        fun newInstance(): ZoneIndexFragment = ZoneIndexFragment()
    }
}
