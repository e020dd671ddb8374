/*
 * Hosts one feed channel as a list with pull-to-refresh and load-more, and handles a per-item
 * dislike popup. The data lives in the PushContract.Presenter's dataSet. When that set is mounted,
 * it is bound through Pandora to a RvAdapter2, which is wrapped in a HeaderFooterAdapter and then
 * in LoadMoreSupport. A refresh resets the paging fields in presenter.dto and requests the banner
 * and the first page. Load-more and the refill after a dislike ask the presenter for further data.
 * dvPresenter only exists after onDataSetMounted, so calls on it before then are skipped through
 * ?. checks.
 */
package com.ralrarix.motorfans.modules.index.feed.push

import android.util.Pair
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenderen.android.log.L
import com.zenderen.android.util.CommonUtil
import com.zenderen.base.HeaderFooterAdapter
import com.zenderen.base.LoadMoreSupport
import com.fenrovio.libdataanalysis.ctr.CtrRecyclerPresenter
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.business.ad.vh.AdBannerImageVO2
import com.ralrarix.motorfans.business.ad.vh.AdBannerListItemInteract
import com.ralrarix.motorfans.business.ad.vh.AdBannerListVHCreator
import com.ralrarix.motorfans.business.ad.vh.AdBannerListVO2
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.common.base.adapter.vh.StateViewVH2
import com.ralrarix.motorfans.common.base.adapter.vh.StateViewVO2
import com.ralrarix.motorfans.entity.BannerListEntity
import com.ralrarix.motorfans.entity.base.IndexDTO
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.ctr.NormalCtrCollectListener
import com.ralrarix.motorfans.modules.feed.BaseFeedDvPresenter
import com.ralrarix.motorfans.modules.feed.DiscoveryFeedDvPresenter
import com.ralrarix.motorfans.modules.global.Divider
import com.ralrarix.motorfans.modules.global.widget.rc.FeedRcVO2
import com.ralrarix.motorfans.modules.home.IndexMainPresenter
import com.ralrarix.motorfans.modules.index.feed.AbsFeedChannelFragment
import com.ralrarix.motorfans.modules.index.widget.IndexDisLikePopupWindow
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.mine.feedback.CommitActivity
import com.ralrarix.motorfans.mine.feedback.dto.ReportParam
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet
import osp.leobert.android.tracker.BuryPointContextWrapper
import osp.leobert.android.tracker.pager.TrackedPager

/**
 * Page tracking for this fragment; the same page point string is also passed to the CTR presenter
 * below.
 */
@TrackedPager(pagerPoint = "P_XX0305", whenFragment = TrackedPager.FragmentStrategy.REPLACE_ACTIVITY, autoReport = true)
open class FeedPushChannelFragment : AbsFeedChannelFragment(),PushContract.View {

    /**
     * Stays null until onDataSetMounted assigns it, so the ?. call in initListener registers
     * nothing if it runs before the data set is mounted.
     */
    override var loadMoreSupport: LoadMoreSupport? = null

    /**
     * Created in onDataSetMounted and used for view decoration, action callbacks and CTR binding.
     */
    private var dvPresenter: DiscoveryFeedDvPresenter? = null

    /**
     * The views are looked up in rootView on first access, so these must not be read before the
     * layout has been inflated.
     */
    private val rvContentLazy = lazy {
        rootView.findViewById<RecyclerView>(R.id.rv_content)
    }
    private val ptrLazy = lazy {
        rootView.findViewById<SwipeRefreshLayout>(com.zenderen.base.R.id.container)
    }
    /**
     * The presenter is built on first access, which also starts its login-event listening. Any
     * early read of presenter therefore creates it.
     */
    private val presenterLazy = lazy {
        Presenter(this).apply {
            listenLoginEvent()
        }
    }
    /**
     * The collect listener reads presenter.dataSet.dataSet through a lambda on each call, so it
     * always sees the current items rather than a copy taken at construction.
     */
    private val ctrPresenterLazy = lazy {
        CtrRecyclerPresenter(
            rvContent, NormalCtrCollectListener({
                presenter.dataSet.dataSet
            }), "P_XX0305", "A_XX0305001687"
        )
    }
    override fun setContentViewId(): Int {
        return R.layout.app_fragment_index_main
    }

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        executeRefresh()
        // If onDataSetMounted has not yet created dvPresenter, this binding is skipped.
        dvPresenter?.bindCtrPresenter(ctrPresenter)
    }

    override fun getIntentInfo() {

    }

     override fun executeRefresh() {
        super.executeRefresh()
        // Runs before the paging fields are reset and the new requests start, so requests issued
        // for the old page are disposed rather than completing into the refreshed list.
        presenter.disposeAllApiRequest()

        presenter.fetchBanner()
        val param = presenter.dto
        // Clearing lastPartId and setting page to 1 restarts paging. Later loadData calls continue
        // from this state.
        param.lastPartId = null
         param.page = 1//处理分页
         param.autherid =IUserInfoHolder.userInfo.uid

        presenter.loadData()
    }


    override fun initPresenter() {
    }

    val ctrPresenter: CtrRecyclerPresenter
        get() = ctrPresenterLazy.value
    override fun initListener() {
        loadMoreSupport?.setOnLoadMoreListener(object :LoadMoreSupport.OnLoadMoreListener{
            override fun onLoadMore() {
                presenter.loadData()
            }
        })
        ptr.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                executeRefresh()
            }
        })
    }

    val presenter: PushContract.Presenter
        get() =presenterLazy.value
    override val ptr: SwipeRefreshLayout
        get() = ptrLazy.value
    override val rvContent: RecyclerView
        get() = rvContentLazy.value

    override fun initData() {
    }

    override fun initView() {

        // Decides per adapter position whether the divider is drawn. Returning true suppresses it.
        BaseFeedDvPresenter.helperSetLineDivider(rvContent,object : Divider.IgnoreDelegate{
            override fun isIgnore(position: Int): Boolean {
                // positions outside the data set never get a divider
                if(position >=0 && position<presenter.dataSet.count ){

                    // The next item is read too, because an item directly above a FeedRcVO2 or an
                    // AdBannerImageVO2.Impl gets no divider. For example, a normal post at
                    // position 3 followed by an FeedRcVO2 at position 4 returns true for 3.
                    val currentVoW: DataSet.Data<*, *>? = presenterLazy.value.dataSet.getDataByIndex(position)
                    val nextVoW: DataSet.Data<*, *>? = presenterLazy.value.dataSet.getDataByIndex(position + 1)

                    // Banners, ads, state views and recommendation cards never get a divider under
                    // them.
                    if(currentVoW is BannerListEntity
                        || currentVoW is AdBannerListVO2.Impl
                        || currentVoW is StateViewVO2
                        || currentVoW is AdBannerImageVO2.Impl
                        || currentVoW is FeedRcVO2
                        || nextVoW is FeedRcVO2
                        || nextVoW is AdBannerImageVO2.Impl
                        ){
                        return true
                    }

                    return false
                }else{
                    return true
                }

            }
        })
    }

    override fun onDataSetMounted(dataSet: PandoraWrapperRvDataSet<DataSet.Data<*, *>>) {



        // The ad banner list and state view types are registered here. The remaining feed item
        // types are registered later by dvPresenter.bindDVRelation.
        dataSet.registerDVRelation(
            AdBannerListVO2.Impl::class.java,
            AdBannerListVHCreator(AdBannerListItemInteract.Impl())
        )

        // The state view (such as empty or error) is given a fixed height of 450dp converted to
        // pixels for this context.
        dataSet.registerDVRelation(StateViewVO2.Impl::class.java,
            StateViewVH2.Creator2(-1,CommonUtil.dpToPx(rootView.getContext(), 450f))
        );

        // The bury-point wrapper adds no extra context pairs, since it returns null for every key.
        dvPresenter = DiscoveryFeedDvPresenter(rvContent.getContext(), 0,
            object : BuryPointContextWrapper() {
                override fun createContextDataInternal(pointKey: String): MutableList<Pair<String, String>>? {
                    return null
                }
            },
            childFragmentManager)

        // The !! cannot fail here, because dvPresenter was assigned on the previous statement.
        applyViewDecorForFeed(dvPresenter!!)
        dvPresenter?.addOnActionCallBack(object : BaseFeedDvPresenter.OnActionCallBack{
            override fun onDislikeClicked(vo: IndexDTO, clickedView: View) {
                MotorLogManager.track(
                    "A_10029001262",
                    Pair.create("id", "" + vo.id.toString()),
                    Pair.create("type", vo.type)
                )

                activity?.let { activity ->
                    // dim the screen while the popup is shown
                    val window = activity.window
                    // The same params object is kept and reused by the dismiss listener to restore
                    // alpha to 1.
                    val params = window.attributes
                    params.alpha = 0.6f
                    activity.window.setAttributes(params)
                    val dislikePopupWindow = IndexDisLikePopupWindow.create(activity)
                    // Report is offered only when the item has userInfo and its author is not the
                    // current user. A null userInfo gives false.
                    dislikePopupWindow.setReportEnable(vo.userInfo?.let { it.autherid != IUserInfoHolder.userInfo.uid } ?: false)

                    dislikePopupWindow.setOnDisLikeClickListener(object :
                        IndexDisLikePopupWindow.OnDisLikeClickListener {
                        override fun onDislikeClicked() {
                            MotorLogManager.track(
                                "A_10029002251",
                                Pair.create("id", "" + vo.id.toString()),
                                Pair.create("type", vo.type)
                            )

                            val id = vo.id
                            val type = vo.type


                            // The dislike is recorded first, then the item is removed from the
                            // local data set.
                            presenter.updateUnLikeDate(id.toString(), type)
                            presenter.removeDisLikeItemData(id.toString(), type)

                            // After removal, if fewer than 8 items remain, more data is requested.
                            // For example, 8 items minus 1 leaves 7, which triggers loadData2.
                            if (dataSet.count < 8) {
                                presenter.loadData2()
                            }

                            dislikePopupWindow.dismiss()
                        }

                        override fun onExceptUserClicked() {
                            val userInfo = vo.userInfo
                            // Without userInfo there is no author to exclude, so nothing is
                            // tracked and the popup stays open.
                            if (userInfo != null) {
                                MotorLogManager.track(
                                    "A_10029002193",
                                    Pair.create("id", "" + vo.id.toString()),
                                    Pair.create("type", vo.type),
                                    Pair.create("userid", "" + userInfo.autherid.toString())
                                )

                                presenter.updateDislikeAuthor(userInfo.autherid.toString())
                                // This removes the author's items locally. The same fewer-than-8
                                // refill rule then applies.
                                presenter.removeAuthor(userInfo.autherid.toString())
                                if (dataSet.count < 8) {
                                    presenter.loadData2()
                                }
                                dislikePopupWindow.dismiss()
                            }
                        }

                        override fun onReportClicked() {
                            // The report is built from the item's id and author. A fixed target
                            // type string and the number 8 are passed to ReportParam.
                            val reportParam = ReportParam(
                                vo.id,
                                "essay_detail",
                                vo.userInfo.autherid.toString(),
                                vo.userInfo.auther,
                                8
                            )
                            CommitActivity.newInstance(activity, reportParam)
                            dislikePopupWindow.dismiss()
                        }
                    })
                    // Style 3 is applied first so that contentView exists for the position
                    // calculation. The style returned by the calculation is then applied.
                    dislikePopupWindow.displayAsStyle(3)

                    val result = IndexMainPresenter.calculateItemDisLikePopWindowPosition(clickedView, dislikePopupWindow.contentView)
                    dislikePopupWindow.displayAsStyle(result.first)
                    // result.second holds x and y, used as offsets from the top-start of the
                    // window that contains rvContent.
                    dislikePopupWindow.showAtLocation(rvContent, Gravity.TOP or Gravity.START, result.second[0], result.second[1])

                    // undo the dimming once the popup closes
                    dislikePopupWindow.setOnDismissListener(PopupWindow.OnDismissListener {
                        params.alpha = 1f
                        activity.window.setAttributes(params)
                    })
                }
            }

            override fun onMomentLinkClickCallBack(id: String, type: String, momentId: String) {

                MotorLogManager.track(
                    "A_10029001261",
                    Pair.create("id", id),
                    Pair.create("type", type),
                    Pair.create("rid", momentId),
                    Pair.create("rtype", "moment_detail")
                )
            }

            override fun onCollectionMoreClick(moduleId: String, type: String, title: String) {
                // This only logs an error with the class name; no other handling happens for
                // collection clicks in this channel.
                L.e(this@FeedPushChannelFragment.javaClass.simpleName + "理论上没有集合")
            }

            override fun navigate2CarMore(type: String) {
            }
        })

        // Registers the feed item view types on the same dataSet as the registrations above.
        dvPresenter?.bindDVRelation(dataSet)



        val adapter = RvAdapter2(dataSet)

        rvContent.layoutManager = LinearLayoutManager(context)

        // The item animator is disabled, so dislike removals and refills redraw directly without
        // item animations.
        rvContent.itemAnimator = null

        val header = HeaderFooterAdapter(adapter)

        // The adapters are layered: RvAdapter2 is wrapped by HeaderFooterAdapter, which is wrapped
        // by the load-more adapter. The outermost one is set on the RecyclerView.
        loadMoreSupport = LoadMoreSupport.attachedTo(rvContent)
            .withAdapter(header).apply {
                rvContent.adapter = this.adapter
                // Pandora notifies the outermost adapter when the data set changes, so header and
                // footer offsets are taken into account.
                Pandora.bind2RecyclerViewAdapter(dataSet.dataSet, this.adapter)
                this.setOnLoadMoreListener(object : LoadMoreSupport.OnLoadMoreListener {
                    override fun onLoadMore() {
                        presenter.loadData()
                    }
                })
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The presenter is destroyed before the superclass teardown. If it was never accessed
        // before, this call creates it first.
        presenter.onDestroy()
        super.onDestroy()
    }

}
