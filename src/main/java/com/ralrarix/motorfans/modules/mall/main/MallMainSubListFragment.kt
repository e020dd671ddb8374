/*
 * Shows one mall navigation tab as a two-column grid: top content (ad banners, a shortcut area,
 * brands, a divider) followed by a paged goods list, with pull-to-refresh, load-more and full-list
 * state views. MallSubPresenter does the fetching and reports back through the display*, error and
 * haveNextPage callbacks, and those callbacks write into MallSubDataSet. Pandora binds that data
 * set to the RecyclerView adapter, so changes to it reach the list. initView builds the presenter,
 * view-holder registrations, adapter, load-more support and click-through-rate collection. Nearly
 * every later call goes through a nullable field, so a call that runs before initView does
 * nothing. The first visible moment and each refresh start the top-info and list fetches together.
 */
package com.ralrarix.motorfans.modules.mall.main

import android.graphics.Color
import android.os.Bundle
import android.util.ArrayMap
import android.util.Pair
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenderen.android.framework.AbsViewPagerFragment
import com.zenderen.base.HeaderFooterAdapter
import com.zenderen.base.LoadMoreSupport
import com.zenderen.base.utils.GridSpanUtil
import com.fenrovio.libdataanalysis.ctr.CtrBuilder
import com.fenrovio.libdataanalysis.ctr.CtrDataHandler
import com.fenrovio.libdataanalysis.ctr.CtrRecyclerPresenter
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.api.mall.dto.MallHomeKingEntity
import com.ralrarix.motorfans.api.mall.dto.MallSubMergeEntity
import com.ralrarix.motorfans.business.ad.vh.AdBannerListItemInteract
import com.ralrarix.motorfans.business.ad.vh.AdBannerListVHCreator
import com.ralrarix.motorfans.business.ad.vh.AdBannerListVO2
import com.ralrarix.motorfans.business.bean.AdInfoBean
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.common.base.adapter.vh.StateViewVH2
import com.ralrarix.motorfans.common.base.adapter.vh.StateViewVO2
import com.ralrarix.motorfans.common.utils.Utility
import com.ralrarix.motorfans.entity.mall.MallItemEntity
import com.ralrarix.motorfans.entity.mall.MallRequestEntity
import com.ralrarix.motorfans.modules.carbarn.sale.HeaderFooterAdapterExt
import com.ralrarix.motorfans.modules.ctr.NormalCtrCollectListener
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.modules.mall.brand.MallBrandActivity
import com.ralrarix.motorfans.modules.mall.detail.MallGoodDetailActivity
import com.ralrarix.motorfans.modules.mall.search.MallSearchActivity
import com.ralrarix.motorfans.modules.mall.vh.MallBrandItemInteract
import com.ralrarix.motorfans.modules.mall.vh.MallBrandItemVO2
import com.ralrarix.motorfans.modules.mall.vh.MallBrandVHCreator
import com.ralrarix.motorfans.modules.mall.vh.MallBrandVO2
import com.ralrarix.motorfans.modules.mall.vh.MallComplexBannerItemInteract
import com.ralrarix.motorfans.modules.mall.vh.MallComplexBannerVHCreator
import com.ralrarix.motorfans.modules.mall.vh.MallComplexBannerVO2
import com.ralrarix.motorfans.modules.mall.vh.MallGradientDividerVHCreator
import com.ralrarix.motorfans.modules.mall.vh.MallGradientDividerVO2
import com.ralrarix.motorfans.modules.mall.vh.MallKingItemInteract
import com.ralrarix.motorfans.modules.mall.vh.MallKingVHCreator
import com.ralrarix.motorfans.modules.mall.vh.MallKingVO2
import com.ralrarix.motorfans.modules.mall.vh.MallMainItemItemInteract
import com.ralrarix.motorfans.modules.mall.vh.MallMainItemVHCreator
import com.ralrarix.motorfans.modules.mall.vh.MallMainItemVO2
import com.sankuai.waimai.router.common.DefaultUriRequest
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.tracker.BuryPointContextWrapper

class MallMainSubListFragment : AbsViewPagerFragment(), SubContract.View {

    companion object {

        private const val argIdKey = "arg_id"
        private const val argNameKey = "arg_name"

        /**
         * Stores the id and name under the two argument keys; the lazy fields below read them
         * back.
         */
        fun newInstance(navigationId: String, navigationName: String): MallMainSubListFragment {
            val fragment = MallMainSubListFragment()
            val bundle = Bundle()
            bundle.putString(argIdKey, navigationId)
            bundle.putString(argNameKey, navigationName)
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Null until initPresenter runs; every use is a safe call, so earlier calls are silently
     * skipped.
     */
    private var presenter: MallSubPresenter? = null

    /**
     * Holds every row of the list, including top content, goods and the state row; Pandora
     * observes its inner dataSet in initView.
     */
    private var dataSet: MallSubDataSet = MallSubDataSet()

    private var loadMore: LoadMoreSupport? = null

    /**
     * Read once on first access and then cached; a missing argument yields an empty string rather
     * than null.
     */
    private val navigationIdLazy = lazy {
        arguments?.getString(argIdKey) ?: ""
    }
    private val navigationNameLazy = lazy {
        arguments?.getString(argNameKey) ?: ""
    }

    private fun getNavigationName(): String {
        return navigationNameLazy.value
    }

    fun getNavigationId(): String {
        return navigationIdLazy.value
    }

    private val requestEntity = MallRequestEntity().apply {
        orderSort = "2"
        orderType = "1"
    }

    /**
     * Created inside initView only when the RecyclerView is found; until then, exposure collection
     * and click reporting are no-ops.
     */
    private var ctrPresenter: CtrRecyclerPresenter? = null

    private var refreshLayout: SwipeRefreshLayout? = null

    private var recyclerView: RecyclerView? = null

    /**
     * Runs the same sequence as the swipe listener in initListener but turns the spinner on itself
     * and logs no event. Load-more is reset before the page goes back to 1, so a stale "no more"
     * or error footer does not carry into the new first page.
     */
    fun actionRefresh() {
        refreshLayout?.isRefreshing = true
        loadMore?.reset()
        presenter?.page = 1
        presenter?.zipFetchTopInfo()
        presenter?.fetchSubList()
    }

    /**
     * Only stores the list on dataSet; nothing here notifies the adapter.
     */
    override fun displayComplexBanner(list: List<AdInfoBean>?) {
        dataSet.complexBanner = list
    }

    /**
     * Page 1 clears the old goods and jumps to the top before adding, while later pages append.
     * Example: page 1 with 20 items clears, adds 20, enables load-more and collects exposures;
     * page 3 with an empty list only stops the spinner, leaving the footer to haveNextPage.
     */
    override fun displayMallList(list: List<MallItemEntity>, page: Int) {
        dismissLoadingDialog()
        refreshLayout?.isRefreshing = false
        if (page == 1) {
            dataSet.clearItemData()
            recyclerView?.scrollToPosition(0)
        }
        if (list.isNotEmpty()) {
            dataSet.addItemList(list)
            loadMore?.enable(true)
            loadMore?.endLoadMore()
            if (page == 1) {
                // Exposure collection is triggered only after a fresh first page, when the visible
                // rows have just been replaced.
                ctrPresenter?.collectItem()
            }
        }
    }

    override fun displaySmallBanner(list: List<AdInfoBean>?) {

        dataSet.smallBanner = list

    }

    /**
     * Passes the navigation id with the entity, and scrolls to the top because the top rows were
     * rebuilt.
     */
    override fun displayTopInfo(entity: MallSubMergeEntity?) {
        dataSet.setTopInfo(entity, getNavigationId())
        recyclerView?.scrollToPosition(0)
    }

    /**
     * A failed later page keeps the loaded goods and puts a retry in the footer, which refetches
     * with the presenter's current page. A failed first page swaps the content for state 1, whose
     * retry refetches only the list, not the top info.
     */
    override fun error(page: Int) {
        dismissLoadingDialog()
        refreshLayout?.isRefreshing = false
        if (page != 1) {
            loadMore?.showError { presenter?.fetchSubList() }
        } else {
            // The state change is wrapped in a transaction, unlike the empty-state path in
            // haveNextPage, which calls notifyDataSetChanged itself.
            dataSet.startTransaction()
            dataSet.setState(1) {
                presenter?.fetchSubList()
            }
            dataSet.endTransaction()
        }
    }

    override fun getLoadMore(): LoadMoreSupport? {
        return loadMore
    }

    /**
     * Branch order matters: a next page always wins, then an empty first page becomes state 2, and
     * everything else is marked as no more. Example: page 1, no next page and 0 items shows state
     * 2; page 1 with 5 items, or page 4, calls setNoMore.
     */
    override fun haveNextPage(page: Int, haveNextPage: Boolean) {
        when {
            haveNextPage -> {
                loadMore?.endLoadMore()
            }
            page == 1 && dataSet.mallItemDataSet.count() == 0 -> {
                dataSet.setState(2)
                recyclerView?.adapter?.notifyDataSetChanged()
            }
            else -> {
                loadMore?.setNoMore()
            }
        }
    }

    override fun initListener() {
        // Attaches only if setLoadMore already ran in initView; otherwise the safe call skips it
        // and paging never starts.
        loadMore?.setOnLoadMoreListener {
            presenter?.fetchSubList()
        }

        // SwipeRefreshLayout shows its own spinner on a swipe, so only the tracking event differs
        // from actionRefresh.
        refreshLayout?.setOnRefreshListener {
            MotorLogManager.track("S_00000000000134")
            loadMore?.reset()
            presenter?.page = 1
            presenter?.zipFetchTopInfo()
            presenter?.fetchSubList()
        }
    }

    override fun initPresenter() {
        presenter = MallSubPresenter(this, getNavigationId())
    }

    /**
     * Views are looked up before initPresenter, and every view-holder registration precedes
     * adapter creation, so each row class already has a creator when binding starts.
     */
    override fun initView() {
        refreshLayout = rootView?.findViewById(com.zenderen.base.R.id.container)
        recyclerView = rootView?.findViewById(R.id.recyclerView)
        initPresenter()

        // The Impl and Impl2 banner rows use the same creator type with different arguments; Impl2
        // also passes a dp-converted size and a fixed colour.
        dataSet.registerDVRelation(AdBannerListVO2.Impl::class.java,
                AdBannerListVHCreator(
                        AdBannerListItemInteract.Impl(),
                        listOf(0, 0, 0, 0),
                        listOf(15, 0, 15, 15),
                        0.318f
                ))


        dataSet.registerDVRelation(MallComplexBannerVO2.Impl::class.java,
                MallComplexBannerVHCreator(MallComplexBannerItemInteract.Impl()))
        dataSet.registerDVRelation(AdBannerListVO2.Impl2::class.java,
                AdBannerListVHCreator(
                    AdBannerListItemInteract.Impl(),
                    listOf(0, 0, 0, 0),
                    listOf(15, 0, 15, 15),
                    0.2028f,
                    Utility.dip2px(6.0f),
                    Color.parseColor("#F8F9FB")
                ))
        dataSet.registerDVRelation(MallKingVO2.Impl::class.java,
                MallKingVHCreator(object : MallKingItemInteract {
                    // A null item is ignored; otherwise it logs, reports the click to the
                    // presenter and opens search filtered by the item's chooseProductDepotIds.
                    override fun onItemClick(item: MallHomeKingEntity?) {
                        if (item == null) return
                        MotorLogManager.track("A_SC0204002791",
                                Pair.create("name", item.name),
                                Pair.create("tag", getNavigationName())
                        )
                        presenter?.updateKingClickTimes(item)
                        MallSearchActivity.actionStart(context, null, null, item.chooseProductDepotIds)
                    }
                }, BuryPointContextWrapper.createDefault())
        )
        dataSet.registerDVRelation(MallBrandVO2.Impl::class.java,
                MallBrandVHCreator(object : MallBrandItemInteract {
                    // A brand with a null or empty id opens the category route at index 0; any
                    // other id opens that brand's page. Nothing happens while the fragment has no
                    // context.
                    override fun onItemClick(vo: MallBrandItemVO2) {
                        context?.let {
                            if (vo.item.id.isNullOrEmpty()) {
                                MotorLogManager.track("A_SC0204002792")
                                DefaultUriRequest(it, "/mall/category").putExtra("index", 0).start()
                            } else {
                                MotorLogManager.track("A_SC0204002564",
                                        Pair.create("id", vo.item.id ?: ""),
                                        Pair.create("name", vo.item.brandName ?: ""),
                                        Pair.create("tag", getNavigationName())
                                )
                                MallBrandActivity.actionStart(it, vo.item.id, getNavigationName())
                            }
                        }
                    }
                }, BuryPointContextWrapper.createDefault())
        )
        dataSet.registerDVRelation(MallGradientDividerVO2.Impl::class.java,
                MallGradientDividerVHCreator(BuryPointContextWrapper.createDefault()))
        dataSet.registerDVRelation(MallMainItemVO2.Impl::class.java,
                MallMainItemVHCreator(object : MallMainItemItemInteract {
                    // The detail page opens only with a context, and the logged event depends on
                    // whether the navigation id is "-1". The click-through report runs even when
                    // context is null.
                    override fun onItemClick(vo: MallMainItemVO2) {
                        context?.let {
                            MallGoodDetailActivity.newInstance(it, vo.item.id)
                            if (getNavigationId() == "-1") {
                                MotorLogManager.track("A_SC0204002487",
                                        Pair.create("id", vo.item.id),
                                        Pair.create("tag", getNavigationName())
                                )
                            } else {
                                MotorLogManager.track("A_SC0204002566",
                                        Pair.create("id", vo.item.id),
                                        Pair.create("tag", getNavigationName())
                                )
                            }
                        }
                        ctrPresenter?.onCtrClick(vo)
                    }
                }, 0, 10)
        )
        // 快速构造 固定高度
        dataSet.registerDVRelation(
            StateViewVO2.Impl::class.java,
            StateViewVH2.Creator2(-1, Utility.dip2px(300.0f))
        )

        // Two columns; the span lookup below decides how many each row uses.
        val layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)

        // Goods rows take one of the two columns, so they pair up side by side; the state row,
        // banners, brands and dividers take both.
        val adapter = object : HeaderFooterAdapterExt(RvAdapter2(dataSet)) {
            override fun makeFullSpanExt() {
                GridSpanUtil.makeGridFullSpan(view?.findViewById<RecyclerView>(R.id.recyclerView)) { _, _, position ->
                    val itemViewType = getItemViewType(position)
                    // header and footer view types, like every other item but goods, span the full row
                    if (itemViewType != HeaderFooterAdapter.TYPE_HEADER && itemViewType != HeaderFooterAdapter.TYPE_FOOTER
                            && dataSet.getDataByIndex(position) is MallMainItemVO2.Impl) 1 else 2
                }
            }
        }

        // All adapter, load-more and CTR setup lives inside this block, so a missing RecyclerView
        // leaves loadMore and ctrPresenter null.
        recyclerView?.let { rv ->
            rv.layoutManager = layoutManager
            rv.itemAnimator = null
            // LoadMoreSupport wraps the header/footer adapter, and its outer adapter is both set
            // on the list and bound to Pandora, so data-set changes notify the adapter the list
            // really uses.
            val support = LoadMoreSupport
                    .attachedTo(rv)
                    .withAdapter(adapter)
            Pandora.bind2RecyclerViewAdapter(dataSet.dataSet, support.adapter)
            rv.adapter = support.adapter
            setLoadMore(support)

            // Exposures are read from the live dataSet.dataSet each time they are collected, under
            // the given page and event identifiers.
            ctrPresenter = CtrRecyclerPresenter(
                    requireView().findViewById(R.id.recyclerView),
                    NormalCtrCollectListener { dataSet.dataSet },
                    "P_SC0204", "A_SC0204002569")

            // Handlers are keyed by row class; only goods rows get the reality type and the tab
            // name as tag when exposure or click records are built.
            val handlers = ArrayMap<Class<*>, CtrDataHandler<*>>()
            handlers[MallMainItemVO2.Impl::class.java] = object : CtrDataHandler<MallMainItemVO2.Impl>() {
                override fun handle(ctrBuilder: CtrBuilder, bean: MallMainItemVO2.Impl?) {
                    ctrBuilder.setRealityType("recommend_goods")
                            .setTag(getNavigationName())
                }
            }

            ctrPresenter?.appendCtrDataHandler(handlers)
        }
    }

    /**
     * Shows state 4 and disables load-more until the first page arrives; load-more is switched
     * back on only by displayMallList after a non-empty result.
     */
    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        dataSet.startTransaction()
        dataSet.setState(4)
        dataSet.endTransaction()

        loadMore?.enable(false)
        presenter?.zipFetchTopInfo()
        presenter?.fetchSubList()
    }

    override fun setLoadMore(loadMore: LoadMoreSupport?) {
        this.loadMore = loadMore
    }

    override fun getIntentInfo() {
    }

    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * initView expects this layout to contain both the container refresh layout and the
     * recyclerView id.
     */
    override fun setContentViewId(): Int {
        return R.layout.app_recycleview4
    }
}
