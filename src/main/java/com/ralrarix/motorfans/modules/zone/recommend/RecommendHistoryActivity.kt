/*
 * Screen that shows a zone's recommendation history as a paged list, taking the zone id from its
 * launch intent. initView attaches load-more support to the RecyclerView and then creates the
 * presenter. The presenter's constructor calls back onDataSetMounted, which wraps the adapter with
 * that support object, so this order matters. The first load, scroll-triggered load-more and retry
 * clicks all call fetchContentList with the presenter's current pageIndex and 20 items. The
 * presenter reports back through finishLoadMore, onLoadMoreError and the state-view calls.
 */
package com.ralrarix.motorfans.modules.zone.recommend

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenderen.android.framework.CommonActivity
import com.zenderen.android.ui.StateView
import com.zenderen.android.util.CenterToast
import com.zenderen.android.util.OnSingleClickListener
import com.zenderen.base.HeaderFooterAdapter
import com.zenderen.base.LoadMoreSupport
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.common.base.adapter.vh.StateViewVH2
import com.ralrarix.motorfans.common.base.adapter.vh.StateViewVO2
import com.ralrarix.motorfans.modules.feed.ZoneRecommendDvPresenter
import com.ralrarix.motorfans.modules.global.Divider
import com.ralrarix.motorfans.modules.global.OnRetryClickListener
import com.ralrarix.motorfans.modules.global.binding.toPx
import com.ralrarix.motorfans.view.bar.BarStyle4
import java.util.Collections
import kotlin.LazyThreadSafetyMode
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet
import osp.leobert.android.tracker.BuryPointContextWrapper

class RecommendHistoryActivity : CommonActivity(), RecommendHistoryContract.View {

    /**
     * Set in onDataSetMounted. The divider rule reads its count and treats null as 0 items.
     */
    private var dataSet: PandoraWrapperRvDataSet<DataSet.Data<*, *>>? = null

    private var presenter: RecommendHistoryContract.Presenter? = null
    private var loadMoreSupport: LoadMoreSupport? = null
    /**
     * Tracking context that adds no data: every point key yields an empty list.
     */
    private val buryPointContext = object : BuryPointContextWrapper() {
        override fun createContextDataInternal(
            pointKey: String?
        ): List<Pair<String, String>> = Collections.emptyList()
    }
    /**
     * Created on first use in onDataSetMounted. onDestroy reads value, so it is created there if
     * it was never used.
     */
    private val dvPresenter: Lazy<ZoneRecommendDvPresenter> = lazy {
        ZoneRecommendDvPresenter(
            context,
            8,
            buryPointContext,
            supportFragmentManager
        )
    }
    /**
     * Read once from the intent. If the extra is missing, a toast shows, the activity finishes and
     * an empty id is returned so callers still get a String.
     */
    private val zoneId: String by lazy(
        mode = LazyThreadSafetyMode.NONE,
        initializer = {
            this.intent?.getStringExtra(EXTRA_ZONE_ID) ?: run {
                CenterToast.showToast("该圈子不存在")
                finish()
                ""
            }
        }
    )

    /**
     * Retry asks for the presenter's current pageIndex with 20 items and passes itself on, so
     * later failures retry the same way. It does nothing while no presenter exists. setPage writes
     * straight into the presenter's pageIndex.
     */
    private val retryClickListener: OnRetryClickListener by lazy(LazyThreadSafetyMode.NONE) { object : OnRetryClickListener {
        override fun onRetryClick() = presenter.run {
            if (null != this) fetchContentList(zoneId, pageIndex, 20, this@RecommendHistoryActivity.retryClickListener)
            else Unit
        }

        override fun setPage(page: Int) {
            presenter?.pageIndex = page
        }
    } }

    override fun decorRootView(rootView: View?): View {
        val decoratedRootView: View = super.decorRootView(rootView)
        // Binds the inherited state view to the stub inside the decorated root, so the presenter's
        // loading and dismiss calls have a target.
        stateView = StateView.bind(decoratedRootView.findViewById<ViewGroup>(R.id.state_view_stub))
        return decoratedRootView
    }

    /**
     * Always ends the current load. With hasMore false the footer is marked finished, with or
     * without a tail. With true it is reset so scrolling can load again.
     */
    override fun finishLoadMore(hasMore: Boolean, showTail: Boolean) {
        loadMoreSupport?.endLoadMore()
        if (!hasMore) loadMoreSupport?.setNoMore(showTail)
        else loadMoreSupport?.reset()
    }

    override fun finishLoading() {}

    override fun getIntentInfo() {}

    override fun initData(savedInstanceState: Bundle?) {}

    override fun initListener() {

        findViewById<BarStyle4>(R.id.essence_bar).displayLeft(
            R.drawable.ic_back,
            object : OnSingleClickListener() {
                override fun onClicked(v: View?) {
                    onBackPressed()
                }
            }
        )
        // Reaching the end of the list requests the next page. If loadMoreSupport is null, no
        // listener is attached.
        loadMoreSupport?.setOnLoadMoreListener(object : LoadMoreSupport.OnLoadMoreListener {
            override fun onLoadMore() = presenter.run {
                if (null != this) fetchContentList(zoneId, pageIndex, 20, this@RecommendHistoryActivity.retryClickListener)
                else Unit
            }
        })
    }

    /**
     * Constructing the presenter triggers onDataSetMounted, so the adapter is wired before the
     * first fetch of page 1 starts.
     */
    override fun initPresenter() {
        presenter = PresenterImpl(this)
        presenter?.run {
            fetchContentList(zoneId, pageIndex, 20, this@RecommendHistoryActivity.retryClickListener)
        }
    }

    override fun initView() {
        // Positions where i + 1 reaches the item count get no divider. With 5 items, position 4 is
        // skipped, so there is none after the last item.
        findViewById<RecyclerView>(R.id.essence_rv).addItemDecoration(
            Divider.generalRvDividerPlus(
                getContext(),
                1,
                R.drawable.splitter_divider_8dp,
                Divider.IgnoreDelegate { i -> (dataSet?.count ?: 0) <= i + 1 }
            )
        )
        findViewById<BarStyle4>(R.id.essence_bar).setTitle("动态推荐")
        findViewById<BarStyle4>(R.id.essence_bar).hideDivider()
        // Must run before initPresenter, because onDataSetMounted wraps the adapter with this
        // object.
        loadMoreSupport = LoadMoreSupport.attachedTo(findViewById(R.id.essence_rv))
        initPresenter()
    }

    /**
     * Builds the chain RvAdapter2 → HeaderFooterAdapter, which carries the load-more footer. The
     * RecyclerView gets whatever adapter loadMoreSupport returns, and Pandora changes in the set
     * are pushed to the header/footer adapter.
     */
    override fun onDataSetMounted(dataSet: PandoraWrapperRvDataSet<DataSet.Data<*, *>>) {

        this.dataSet = dataSet
        val adapter = RvAdapter2(dataSet)
        val headerFooterAdapter = HeaderFooterAdapter(adapter)
        loadMoreSupport?.withAdapter(headerFooterAdapter)
        Pandora.bind2RecyclerViewAdapter(
            dataSet.getDataSet(),
            headerFooterAdapter
        )
        findViewById<RecyclerView>(R.id.essence_rv).adapter = loadMoreSupport?.getAdapter()
        findViewById<RecyclerView>(R.id.essence_rv).layoutManager =
            LinearLayoutManager(attachedContext)
        dvPresenter.value.bindDVRelation(dataSet)
        // The presenter's state items are drawn by StateViewVH2, created with -1 and 300 converted
        // by toPx against the root view.
        dataSet.registerDVRelation(
            StateViewVO2.Impl::class.java,
            StateViewVH2.Creator2(-1, 300.toPx(rootView))
        )
    }

    /**
     * Both presenters are torn down before the superclass, which drops the presenter's pending
     * requests.
     */
    override fun onDestroy() {
        dvPresenter.value.onDestroy()
        presenter?.run {
            onDestroy()
        }
        super.onDestroy()
    }

    override fun onFirstPageHandled(nullOrEmpty: Boolean) {}

    /**
     * The footer is reset before the error shows. The passed function repeats the failed page
     * request.
     */
    override fun onLoadMoreError(function: () -> Unit) {
        loadMoreSupport?.reset()
        loadMoreSupport?.showError(function)
    }

    override fun setContentViewId(): Int = R.layout.activity_recommend_history

    override fun zoneId(): String = zoneId

    companion object {
        private const val EXTRA_ZONE_ID = "EXT_STR_ZONE_ID"

        /**
         * Stores the zone id under EXTRA_ZONE_ID, where the lazy zoneId reads it.
         */
        fun newInstance(context: Context, zoneId: String) {
            context.startActivity(
                Intent(context, RecommendHistoryActivity::class.java).apply {
                    putExtra(EXTRA_ZONE_ID, zoneId)
                }
            )
        }
    }
}
