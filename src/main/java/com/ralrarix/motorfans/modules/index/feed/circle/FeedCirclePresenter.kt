/*
 * Builds the circle feed as one wrapper dataset with four sections, and switches between a content
 * mode, where circle contents are fetched page by page, and a recommend mode, where a selectable
 * list of recommended circles is shown. Two flags held in a State object record that the content
 * fetch or the recommend fetch came back empty. They stop fetchCircleData and
 * fetchRecommendCircles from calling each other again and again. Follow requests post the chosen
 * circles as JSON, then refresh the view after a short delay. Changes that touch several sections
 * run between startTransaction and endTransaction on the wrapper.
 */
package com.ralrarix.motorfans.modules.index.feed.circle

import android.util.Pair
import com.zenderen.android.http.ApiParam
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.mvp.BasePresenter
import com.zenderen.android.ui.StateView
import com.zenderen.android.util.CenterToast
import com.zenderen.android.util.GsonUtil
import com.ralrarix.motorfans.api.forum.ForumApi
import com.ralrarix.motorfans.api.forum.RecommendCircle
import com.ralrarix.motorfans.api.forum.bean.rc.HotCircleWidgetBean
import com.ralrarix.motorfans.api.forum.dto.CircleContentQueryDto
import com.ralrarix.motorfans.common.threading.MainThreadImpl
import com.ralrarix.motorfans.common.ui.toast.IndexToast
import com.ralrarix.motorfans.entity.base.IndexDTO
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.global.widget.BaseFeedMomentVO2
import com.ralrarix.motorfans.modules.global.widget.rc.FeedRcItemVO2
import com.ralrarix.motorfans.modules.global.widget.rc.FeedRcVO2
import com.ralrarix.motorfans.modules.index.followuser.widget.IRecommendItem
import com.ralrarix.motorfans.modules.index.followuser.widget.RecommendCircleVO2
import com.ralrarix.motorfans.modules.index.followuser.widget.RecommendPageVO2
import com.ralrarix.motorfans.modules.log.MotorLogManager
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.RealDataSet
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet
import osp.leobert.android.state.State

class FeedCirclePresenter(view: FeedCircleContract.View) : BasePresenter<FeedCircleContract.View>(view),
        FeedCircleContract.Presenter {

    /**
     * Wrapper that the view mounts. Its sub-sections are added in init, and that order is the
     * display order: heading notify, hot circles widget, recommend circles, circle contents.
     */
    val dataset: PandoraWrapperRvDataSet<DataSet.Data<*, *>>
    val headingNotifySec: RealDataSet<DataSet.Data<*, *>>
    val hotCirclesWidgetSec: RealDataSet<DataSet.Data<*, *>>
    val recommendCircleSec: RealDataSet<DataSet.Data<*, *>>
    val circleContentsSec: RealDataSet<DataSet.Data<*, *>>

    /**
     * Single recommend page item reused across reloads. Its itemDataList holds the current
     * recommended circles, and the follow, select and reload methods all read it.
     */
    private val recommendPage: RecommendPageVO2.Impl
    private val hotCirclesWidget: FeedRcVO2.Impl
    private val unreadNotify: UnReadNotifyVO2.Impl


    /**
     * Two masks are awarded from this State, one for each empty condition. They are applied and
     * removed independently of each other.
     */
    private val state: State = State(2)
    private val contentEmptyStateMask: Long = state.awardStateMask()
    private val recommendEmptyStateMask: Long = state.awardStateMask()

    /**
     * Id of the first item of the last first page loaded. The value -1 means none, so the next
     * non-empty first page always counts as changed.
     */
    private var lastFirstItemId: Int = 0

    // whether the page status has already been tracked once
    private var markSelectAll: Boolean = false

    /**
     * The view receives the dataset before the sections are attached, so the sections are added to
     * a dataset the view already holds.
     */
    init {
        dataset = PandoraWrapperRvDataSet(Pandora.wrapper())
        headingNotifySec = Pandora.real()
        hotCirclesWidgetSec = Pandora.real()
        recommendCircleSec = Pandora.real()
        circleContentsSec = Pandora.real()

        recommendPage = RecommendPageVO2.Impl("推荐话题", "勾选关注你喜欢的话题")
        hotCirclesWidget = FeedRcVO2.Impl()
        unreadNotify = UnReadNotifyVO2.Impl()


        view.onDataSetMounted(dataset)
        dataset.addSub(headingNotifySec)
        dataset.addSub(hotCirclesWidgetSec)
        dataset.addSub(recommendCircleSec)
        dataset.addSub(circleContentsSec)

        lastFirstItemId = -1
    }

    /**
     * When true, the next recommend list marks every item selected instead of only the first
     * three. It is reset to false as soon as fetchRecommendCircles uses it, and also after any
     * content result.
     */
    private var markSelectAll2: Boolean = false

    override fun getMarkSelectAll(): Boolean = markSelectAll2
    override fun setMarkSelectAll(selectAll: Boolean) {
        this.markSelectAll2 = selectAll
    }

    /**
     * Collects the selected recommend items and maps each to a SimpleCircle with its short topic
     * id and type, then posts them as a JSON list for the current uid. The loading dialog opens on
     * start and closes on failure or an invalid token. On success, refreshAfterDelay closes it and
     * refreshes. If nothing is selected, no request is sent and a toast is shown.
     */
    override fun followSelectedTopicsThenNext() {
        val selected = recommendPage.itemDataList.filterIsInstance<RecommendCircleVO2>().
                filter { it.isSelected }

        if (selected.isNotEmpty()) {
            val data = selected.map { SimpleCircle(it.shortTopicId, it.type) }
            addDisposable(ForumApi.Factory.getApi()
                    .followCircles(IUserInfoHolder.userInfo.uid.toString(), GsonUtil.toJson(data))
                    .compose(RxSchedulers.applyFlowableIo())
                    .subscribeWith(object : CommonRetrofitSubscriber<String>() {
                        override fun onSuccess(data: String) {
                            super.onSuccess(data)
                            refreshAfterDelay()
                        }

                        override fun onTokenInvalid() {
                            super.onTokenInvalid()
                            view?.dismissLoadingDialog()
                        }

                        override fun onFailure(e: RetrofitException?) {
                            super.onFailure(e)
                            view?.dismissLoadingDialog()
                        }

                        override fun onStart() {
                            super.onStart()
                            view?.showLoadingDialog()
                        }
                    }))
        } else {
            CenterToast.showToast("请勾选关注你喜欢的话题")
        }
    }

    /**
     * Removes the unread notify item. handleUnreadNotify puts it back later.
     */
    override fun clearUnRead() {
        headingNotifySec.clearAllData()
    }

    /**
     * Only items in the content section that are BaseFeedMomentVO2 get the new follow state; other
     * sections are left alone.
     */
    override fun syncUserFollowState(authorId: Int, followType: Int) {
        circleContentsSec.iterator().forEach {
            if (it is BaseFeedMomentVO2) {
                it.syncUserFollowState(authorId, followType)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // A null cursor and no items mean a first hot-circles load with no ids passed.
        fetchHotCircles(null, null)
    }

    /**
     * markSelectAll is only ever set here and never cleared, so only the first call logs, with 1
     * for content found or 0 for none.
     */
    private fun trackStatus(i: Int) {
        if (markSelectAll) return
        else markSelectAll = true

        MotorLogManager.track("P_10208", Pair.create("status", i.toString()))
    }

    /**
     * A query without a uid never requests content. It either reloads recommendations or, if those
     * already came back empty, shows the empty view.
     */
    override fun fetchCircleData(queryDto: CircleContentQueryDto) {
        if (queryDto.uid == null) {
            trackStatus(0)

            // Once the recommend-empty flag is set, a reload is skipped, which keeps an empty
            // recommend result from starting another reload.
            if (!state.isOnState(recommendEmptyStateMask)) {
                // 重置该状态
                reloadRecommendCircles()
            } else {
                // 本身已经是空状态了，直接提示空状态
                dataset.clearAllData()

                view?.refreshEnd(false)
                view.onLoadMoreEnd(false, false)
                view?.showEmptyView()
            }
        } else {
            addDisposable(ForumApi.Factory.getApi()
                    .fetchCircleList(queryDto.toRequestParams())
                    .compose(RxSchedulers.applyFlowableIo())
                    .subscribeWith(object : CommonRetrofitSubscriber<List<IndexDTO>>() {
                        // Resetting the first id means the next successful load shows the update
                        // toast. Retry reloads hot circles and then re-runs the same query.
                        override fun onFailure(e: RetrofitException?) {
                            lastFirstItemId = -1

                            view?.refreshEnd(false)
                            view?.showErrorView(e?.msg ?: "连接错误", object : StateView.OnRetryClickListener {
                                override fun onRetryClick() {
                                    // 重新加载话题
                                    fetchHotCircles(null, null)
                                    // 重新加载话题相关内容
                                    fetchCircleData(queryDto)
                                }
                            })
                        }

                        override fun onSuccess(data: List<IndexDTO>) {
                            // 缓存区
                            dataset.startTransaction()
                            // 清除掉推荐在第一个流程的数据
                            recommendCircleSec.clearAllData()

                            // A null lastPartId marks a first page or refresh, so the heading, hot
                            // widget and content sections are cleared. The hot widget is added
                            // back only when content exists.
                            if (queryDto.lastPartId == null) {
                                headingNotifySec.clearAllData()
                                hotCirclesWidgetSec.clearAllData()
                                circleContentsSec.clearAllData()

                                if (!data.isNullOrEmpty()) {
                                    trackStatus(1)

                                    hotCirclesWidgetSec.add(hotCirclesWidget)
                                } else {
                                    trackStatus(0)

                                    lastFirstItemId = -1
                                }

                                view?.refreshEnd()
                            }


                            // Empty data is handled differently for a first page and for a later
                            // page.
                            if (data.isNullOrEmpty()) {
                                // 空数据处理
                                if (queryDto.lastPartId == null) {
                                    // An empty first page sets the content-empty flag, then falls
                                    // back to recommendations unless those are flagged empty too.
                                    state.applyState(contentEmptyStateMask)

                                    if (!state.isOnState(recommendEmptyStateMask)) {
                                        // 重置该状态
                                        reloadRecommendCircles()
                                    } else {
                                        // 已经意味着，这次分页的操作也是在空页面上的，清掉
                                        view?.showEmptyView()
                                        setMarkSelectAll(false)
                                    }
                                } else {
                                    // An empty later page ends paging with the flags (false, true)
                                    // and leaves the loaded content in place.
                                    setMarkSelectAll(false)
                                    view?.onLoadMoreEnd(false, true)
                                }

                                lastFirstItemId = -1
                            } else {
                                // Any non-empty result clears both flags, so a later empty result
                                // will try recommendations again.
                                setMarkSelectAll(false)
                                state.removeState(contentEmptyStateMask)
                                state.removeState(recommendEmptyStateMask)

                                val imap = data.map { it.indexItemVo }
                                if (queryDto.lastPartId == null) {
                                    // The toast appears only on a first page whose top id differs
                                    // from the previous one while the view is in front. For
                                    // example, a previous top id of 42 and a new one of 57 shows
                                    // it, and after a reset to -1 any top id shows it.
                                    if (imap.isNotEmpty() && data[0].id != lastFirstItemId
                                            && view.isFrontend) {
                                        IndexToast.showToast("话题内容已更新")
                                    }
                                    // A first page replaces the section, while a later page
                                    // appends to it.
                                    circleContentsSec.data = imap
                                } else {
                                    circleContentsSec.addAll(imap)
                                }

                                // The id of the last item becomes the cursor for the next page.
                                view?.setLastPartId(data.last().id)
                                view?.dismissStateView()
                                // A full page means more may follow. With a pageSize of 20,
                                // getting 20 items keeps load-more on, and getting 13 ends it.
                                view?.onLoadMoreEnd(data.size >= queryDto.pageSize)

                                lastFirstItemId = data[0].id
                            }


                            dataset.endTransaction()
                        }


                    }))
        }

    }

    /**
     * Requests recommended circles for the uid. ids, when present, is sent as its string form.
     */
    override fun fetchRecommendCircles(uid: String?, ids: ApiParam.MultiValue?) {
        addDisposable(ForumApi.Factory.getApi()
                .fetchRecommendCircles(uid, ids?.toString())
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<List<RecommendCircle>>() {
                    override fun onFailure(e: RetrofitException?) {
                        view?.refreshEnd(false)
                        // On failure, retry repeats the same request with the same uid and ids.
                        view?.showErrorView(e?.msg, object : StateView.OnRetryClickListener {
                            override fun onRetryClick() {
                                fetchRecommendCircles(uid, ids)
                            }
                        })
                    }

                    // A non-null result clears the other three sections inside one transaction, so
                    // only the recommend page is left.
                    override fun onSuccess(data: List<RecommendCircle>?) {
                        data?.let {
                            dataset.startTransaction()

                            headingNotifySec.clearAllData()
                            hotCirclesWidgetSec.clearAllData()
                            circleContentsSec.clearAllData()

                            val recoured = it.mapIndexed { index, recommendCircle ->
                                RecommendCircleVO2.Impl(recommendCircle).apply {
                                    // If selectAll was set, every item starts selected; otherwise
                                    // only indices 0, 1 and 2 do. For example, with five circles
                                    // the first three start checked.
                                    this.setSelected(if (getMarkSelectAll()) true else index < 3)
                                }
                            }

                            recommendCircleSec.let { dataSet ->
                                dataSet.clearAllData()
                                dataSet.add(recommendPage)
                                // The selectAll flag is used up here, so a later reload falls back
                                // to selecting the first three.
                                setMarkSelectAll(false)
                                recommendPage.itemDataList = recoured
                            }

                            dataset.endTransaction()
                            view?.dismissStateView()

                            // An empty or null list goes to showEmptyOrLogin; a non-empty list
                            // clears the recommend-empty flag and ends paging.
                            if (it.isEmpty()) {
                                showEmptyOrLogin()
                            } else {
                                state.removeState(recommendEmptyStateMask)
                                view?.refreshEnd()
                                view?.onLoadMoreEnd(false, false)
                            }
                        } ?: run {
                            showEmptyOrLogin()
                        }
                    }

                    // A logged-out user sees an empty view. For a logged-in user, the
                    // recommend-empty flag is set before executeRefresh, so a later
                    // fetchCircleData with no content or no uid shows the empty view instead of
                    // reloading.
                    private fun showEmptyOrLogin() {
                        if (!IUserInfoHolder.userInfo.hasLogin()) {
                            dataset.clearAllData()
                            view?.refreshEnd(false)
                            view.onLoadMoreEnd(false, false)
                            view?.showEmptyView()
                        } else {
                            state.applyState(recommendEmptyStateMask)
                            view?.executeRefresh()
                        }
                    }
                }))
    }

    /**
     * Clears both empty flags, so the next empty content or missing uid tries recommendations
     * again.
     */
    override fun clearAllState() {
        state.removeState(contentEmptyStateMask)
        state.removeState(recommendEmptyStateMask)
    }

    /**
     * Gathers the non-blank item ids of the current recommend items with "," as separator. If none
     * are left, it passes null. For example, ids "a", "" and "b" give two values.
     */
    override fun reloadRecommendCircles() {
        val shortTopicIdMv = ApiParam.MultiValue(",")

        recommendPage.itemDataList.map {
            val itemId = (it as IRecommendItem).itemId.takeIf { id -> !id.isBlank() }
            itemId?.apply {
                shortTopicIdMv.addValue(itemId)
            }
        }

        // The uid is sent only when a user is logged in.
        val curUid = if (IUserInfoHolder.userInfo.hasLogin())
            IUserInfoHolder.userInfo.uid.toString() else null
        fetchRecommendCircles(curUid, if (shortTopicIdMv.size() > 0) shortTopicIdMv else null)
    }

    /**
     * Closes the dialog at once, then asks the view to refresh 500 ms later on the main thread.
     */
    private fun refreshAfterDelay() {
        view?.dismissLoadingDialog()
        MainThreadImpl.getInstance().postDelayed(object : Runnable {
            override fun run() {
                view?.executeRefresh()
            }
        }, 500L)
    }

    /**
     * Unlike followSelectedTopicsThenNext, this sends every recommend item whatever its selection
     * state. The dialog handling is the same.
     */
    override fun followAllCircles() {
        val uid = IUserInfoHolder.userInfo.uid.toString()
        val mapNotNull = recommendPage.itemDataList.filterIsInstance<RecommendCircleVO2>()
                .map { SimpleCircle(it.shortTopicId, it.type) }
        addDisposable(ForumApi.Factory.getApi()
                .followCircles(uid, GsonUtil.toJson(mapNotNull))
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<String>() {
                    override fun onSuccess(data: String) {
                        super.onSuccess(data)
                        refreshAfterDelay()
                    }

                    override fun onTokenInvalid() {
                        super.onTokenInvalid()
                        view?.dismissLoadingDialog()
                    }

                    override fun onFailure(e: RetrofitException?) {
                        super.onFailure(e)
                        view?.dismissLoadingDialog()
                    }

                    override fun onStart() {
                        super.onStart()
                        view?.showLoadingDialog()
                    }
                }))
    }

    /**
     * True when at least one recommend item is selected.
     */
    override fun hasSelected(): Boolean {
        return recommendPage.itemDataList.filterIsInstance<RecommendCircleVO2>().any { it.isSelected }
    }

    /**
     * Recommend mode means the content section holds no items.
     */
    override fun inOnRecommendMode(): Boolean {
        return circleContentsSec.dataCount <= 0
    }

    /**
     * Ignored in recommend mode. Otherwise the heading section is replaced by the single unread
     * item, and its count is set inside the same transaction.
     */
    override fun handleUnreadNotify(count: Int) {
        if (inOnRecommendMode()) return

        dataset.startTransaction()
        headingNotifySec.clearAllData()
        headingNotifySec.add(unreadNotify)
        unreadNotify.unReadCount = count
        dataset.endTransaction()
    }


    /**
     * Does nothing when logged out. The ids of the given items and the cursor, as a string, go
     * into the request; either is null when absent.
     */
    override fun fetchHotCircles(cursor: Int?, items: List<FeedRcItemVO2.Impl>?) {
        if (!IUserInfoHolder.userInfo.hasLogin()) return
        val mv = ApiParam.MultiValue(",")

        items?.let { list ->
            for (item in list) {
                item.dto.id?.let {
                    mv.addValue(it.toInt())
                }
            }
        }

        addDisposable(ForumApi.Factory.getApi()
                .fetchHotCircles(if (mv.size() > 0) mv.toString() else null, cursor?.toString())
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<List<HotCircleWidgetBean>>() {
                    // Keeps only groups whose circleList is non-null and non-empty. If none
                    // remain, the widget is not touched; otherwise it gets the cursor together
                    // with the filtered groups.
                    override fun onSuccess(data: List<HotCircleWidgetBean>?) {
                        super.onSuccess(data)

                        data?.let {
                            it.filter {
                                val notEmpty = it.circleList?.isNotEmpty()
                                notEmpty != null && notEmpty
                            }.let {
                                if (it.isNotEmpty()) it else null
                            }?.let {
                                hotCirclesWidget.setContents(cursor, it)
                            }
                        }
                    }
                }))
    }

    /**
     * Like syncUserFollowState, this updates praise state only on BaseFeedMomentVO2 items in the
     * content section.
     */
    override fun syncEssayPraise(detailId: Int, praiseState: Int) {
        circleContentsSec.iterator().forEach {
            if (it is BaseFeedMomentVO2) {
                it.syncEssayPraise(detailId, praiseState)
            }
        }
    }

}
