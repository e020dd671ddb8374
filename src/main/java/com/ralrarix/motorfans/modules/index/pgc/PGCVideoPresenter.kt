/*
 * Runs a paged RecyclerView feed of PGC video items with an optional ad banner pinned at index 0,
 * and tracks how long each video is watched. initRecyclerView wires the adapter, load-more footer,
 * item types and interaction callbacks. loadPgcList fetches the current page through
 * AdListPresenter: page 1 replaces the list while keeping the banner, and later pages are
 * appended. A one-second interval posts to a LiveData observed on the view's lifecycle, and each
 * delivered tick counts down the read-finish time of currentVo and reports to
 * recordPublishPresenter. Praise, follow and collect calls and EventBus events update item state
 * in place, and initRecyclerView must run before any load because loads use its lateinit fields.
 */
package com.ralrarix.motorfans.modules.index.pgc

import android.app.Activity
import android.content.pm.ActivityInfo
import android.util.Pair
import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.http.factory.ApiManager
import com.zenderen.android.log.L
import com.zenderen.android.mvp.BasePresenter
import com.zenderen.android.util.CenterToast
import com.zenderen.android.util.RxDisposableHelper
import com.zenderen.base.HeaderFooterAdapter
import com.zenderen.base.LoadMoreSupport
import com.google.gson.JsonElement
import com.fenrovio.libdataanalysis.ctr.CtrConvert
import com.fenrovio.libdataanalysis.ctr.CtrRecyclerPresenter
import com.ralrarix.motorfans.MyApplication
import com.ralrarix.motorfans.api.forum.ForumApi
import com.ralrarix.motorfans.api.uic.AccountApi
import com.ralrarix.motorfans.business.ad.AdListPresenter
import com.ralrarix.motorfans.business.ad.AdNextPageRetrofitSubscriber
import com.ralrarix.motorfans.business.ad.vh.AdBannerListItemInteract
import com.ralrarix.motorfans.business.ad.vh.AdBannerListVHCreator
import com.ralrarix.motorfans.business.ad.vh.AdBannerListVO2
import com.ralrarix.motorfans.business.bean.AdInfoBean
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.common.ui.share.ShareUtil
import com.ralrarix.motorfans.common.ui.toast.IndexToast
import com.ralrarix.motorfans.common.utils.NetworkUtils
import com.ralrarix.motorfans.common.utils.Utility
import com.ralrarix.motorfans.entity.base.IndexDTO
import com.ralrarix.motorfans.event.CollectChangedEvent
import com.ralrarix.motorfans.event.PraisePostEvent
import com.ralrarix.motorfans.event.travel.FollowPeopleEvent
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.ctr.NormalCtrCollectListener
import com.ralrarix.motorfans.modules.detail.DetailActivity2
import com.ralrarix.motorfans.modules.detail.ListPgcRecordPublishPresenter
import com.ralrarix.motorfans.modules.detail.RecordFinishListener
import com.ralrarix.motorfans.modules.detail.RecordHalfFinishListener
import com.ralrarix.motorfans.modules.feed.HomeNearDvPresenter
import com.ralrarix.motorfans.modules.feed.widget.FeedEssayVO2
import com.ralrarix.motorfans.modules.global.Divider
import com.ralrarix.motorfans.modules.index.widget.PGCVideoItemInteract
import com.ralrarix.motorfans.modules.index.widget.PGCVideoVO2
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.modules.mine.bio.UserBio2Activity
import com.ralrarix.motorfans.track.VideoTrack
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subscribers.DisposableSubscriber
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet
import osp.leobert.android.tracker.BuryPointContextWrapper
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.Lazy
import androidx.activity.OnBackPressedCallback

/**
 * Registers itself with EventBus in init and unregisters in onDestroy, so an instance keeps
 * receiving events and timer ticks until onDestroy runs.
 */
class PGCVideoPresenter(view: PGCVideoContract.IView) :
        BasePresenter<PGCVideoContract.IView>(view), PGCVideoContract.Presenter {

    companion object {
        /**
         * Page id sent as frompage in play-time tracking, as pageId in share tracking, and handed
         * to CtrRecyclerPresenter.
         */
        const val enterPage: String = "P_10380"
        /**
         * Partition passed to the AdListPresenter that merges ads into the paged list.
         */
        const val PARTITION: String = "70"
        /**
         * Event id given to CtrRecyclerPresenter together with enterPage.
         */
        const val EVENT_CTR_POS: String = "A_10209001002"
    }

    /**
     * Holds every list item; when a banner exists it sits at index 0 and the washed feed items
     * follow it, and its realDataSet is bound to the adapter in initRecyclerView.
     */
    private val dataSet: PandoraRealRvDataSet<DataSet.Data<*, *>>
    /**
     * Created on first read of nearDvPresenter, which happens in initRecyclerView, using the
     * view's context and fragment manager.
     */
    private val nearDvPresenterLazy: Lazy<HomeNearDvPresenter> = lazy {
        HomeNearDvPresenter(view.attachedContext,
                2,
                BuryPointContextWrapper.createDefault(),
                view.provideFragmentManager)
    }

    /**
     * Passed with page to adListPresenter.loadData.
     */
    private val pageSize = 8
    /**
     * Starts at 1 and is incremented only after a non-empty page is applied; while it equals 1 a
     * response replaces the list instead of appending.
     */
    private var page = 1

    /**
     * Assigned in init; handed out through getRecordFinishListener.
     */
    private val recordFinishListener: RecordFinishListener
    private var recordPublishPresenter: ListPgcRecordPublishPresenter? = null
    /**
     * Set by onPlayStart and onPlayResume and cleared by pauseCurrentPlayVideo; the timer ticks
     * only count down this item.
     */
    private var currentVo: PGCVideoVO2? = null

    /**
     * Subscription of the one-second interval; startTimer disposes any previous one before
     * replacing it.
     */
    private var disposable: Disposable? = null

    private val adListPresenter: AdListPresenter = AdListPresenter(PARTITION)
    /**
     * Only emissions matter, not the stored time. Because it starts with a value, an observer that
     * becomes active receives 0 once, which runs tickReadFinish with currentVo still null and so
     * does nothing.
     */
    private var tikTok = MutableLiveData(0L)
    /**
     * Stays null until the end of initRecyclerView, so clicks before that skip CTR click reporting
     * through the safe calls.
     */
    private var ctrPresenter: CtrRecyclerPresenter? = null

    /**
     * Starts disabled; onFullScreenState enables it, onWindowState disables it, and onDestroy
     * removes it. Its handler only logs isEnabled.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            try {
                L.d("XXX", "pgc on back pressed, $isEnabled")
            } catch (e: Exception) {
                L.e(e)
            }
        }
    }

    init {
        // Subscriber methods below run on the main thread, the same thread that mutates dataSet.
        EventBus.getDefault().register(this)
        // Assigned in init because it is a val declared without initializer.
        dataSet = PandoraRealRvDataSet(Pandora.real())

        // bind timer
        tikTok.observe(view.getILifecycleOwner(), Observer {
            tickReadFinish()
        })
        // The timer runs from construction until onDestroy, independent of the list being loaded.
        startTimer()

        // Reports every item as read finished and read half regardless of progress; the essay id
        // comes from currentVo and becomes "0" when no video is current.
        recordFinishListener = object : RecordHalfFinishListener {

            override fun isReadFinish(): Boolean {
                return true
            }

            override fun getEssayId(): String {
                return (currentVo?.detailId ?: 0).toString()
            }

            override fun isReadHalf(): Boolean {
                return true
            }
        }

    }

    /**
     * Called at the start of a refresh so the next request is for page 1 and the previously
     * playing item stops being counted.
     */
    private fun resetData() {
        page = 1
        // Disposes the current disposableHelper and creates a fresh one, so subscriptions added to
        // the old helper, such as a pending collect request, end before the reload.
        renewDisposableHelper()
        pauseCurrentPlayVideo()
    }

    /**
     * Supplied by the view; every use is a safe call, so null simply disables cache clearing,
     * read-finish recording and notify suppression.
     */
    override fun setRecordPublishPresenter(presenter: ListPgcRecordPublishPresenter?) {
        this.recordPublishPresenter = presenter
    }

    override fun getRecordPublishPresenter(): ListPgcRecordPublishPresenter? {
        return recordPublishPresenter
    }

    override fun getRecordFinishListener(): RecordFinishListener {
        return recordFinishListener
    }

    /**
     * Order matters: the record cache is cleared and page reset to 1 before loadPgcList reads
     * page; the banner request runs independently and only touches index 0.
     */
    fun executeRefresh() {
        MotorLogManager.track("S_00000000000114")
        recordPublishPresenter?.clearCache()
        resetData()
        loadPgcList()
        requestBannerList()
    }

    /**
     * Replaces the banner at index 0 inside one transaction; with a null or empty list the old
     * banner is removed and none is added. Example: banner plus 8 videos and an empty list gives 8
     * videos with no banner.
     */
    private fun updateBanners(list: List<AdInfoBean>?) {
        dataSet.startTransaction()

        // Only index 0 is checked because a banner is only ever inserted there.
        if (dataSet.count > 0) {
            val data = dataSet.getDataByIndex(0)
            if (data is AdBannerListVO2.Impl) {
                dataSet.removeAtPos(0)
            }
        }

        // An empty list is treated like null so no empty banner row is inserted.
        val useful: List<AdInfoBean>? = if (list.isNullOrEmpty()) null else list

        if (useful != null) {
            // The same id string is used to request the ad flow in requestBannerList. Scrolling to
            // 0 makes the new banner visible; this needs layoutManager, so initRecyclerView must
            // have run.
            dataSet.add(0, AdBannerListVO2.Impl("56", useful))
            layoutManager.scrollToPosition(0)
        }

        // Removal and insertion are grouped between startTransaction and this call rather than
        // applied one by one.
        dataSet.endTransaction()
    }

    /**
     * Must be called once before the first load, since it assigns loadMoreSupport, layoutManager
     * and ctrPresenter.
     */
    fun initRecyclerView(recyclerView: RecyclerView) {

        val adapter = RvAdapter2(dataSet)
        // Binds the real data set to the adapter so changes made through dataSet update the list.
        Pandora.bind2RecyclerViewAdapter(dataSet.realDataSet, adapter)

        // Only the banner item type is registered here; the feed item types are registered by
        // nearDvPresenter.bindDVRelation.
        dataSet.registerDVRelation(AdBannerListVO2.Impl::class.java,
                AdBannerListVHCreator(AdBannerListItemInteract.Impl()))

        // Handles every per-item action; startTime is shared across all items, so it measures from
        // the most recent start or resume of any item.
        val interact = object : PGCVideoItemInteract {

            private var startTime: Long = 0

            private fun resetStartTime() {
                startTime = System.currentTimeMillis()
            }

            // Reports whole seconds watched since resetStartTime. Example: started at 10000 ms and
            // paused at 12900 ms gives 2 seconds; paused at 10800 ms gives 0 and nothing is
            // logged.
            private fun trackPlayTime(vo: PGCVideoVO2, @VideoTrack.VideoTrackStatus videoState: String) {
                val endTime = System.currentTimeMillis()
                val time = (endTime - startTime) / 1000

                if (time > 0) {
                    // Network type is read at report time, not at start time.
                    val net =
                            if (NetworkUtils.isWifi(MyApplication.getInstance())) "wifi" else "mobile"

                    // time1 is the measured watch seconds and time2 the item's own duration value.
                    MotorLogManager.track("S_00000000000105",
                            Pair.create("type", "pgc_video"),
                            Pair.create("id", vo.detailId.toString()),
                            Pair.create("videoid", vo.videoId),
                            Pair.create("time1", time.toString()),
                            Pair.create("time2", vo.duration),
                            Pair.create("status", videoState),
                            Pair.create("net", net),
                            Pair.create("frompage", PGCVideoPresenter.enterPage)
                    )
                }
            }

            override fun onPlayAgainClick(vo: PGCVideoVO2) {
                MotorLogManager.track("A_10380002184", Pair.create("id", vo.detailId.toString()))
            }

            override fun onPlayEnd(vo: PGCVideoVO2) {
                // The status string passed here differs from the one passed by onPlayPause, so
                // reports distinguish finished playback from pausing.
                trackPlayTime(vo, "播完")
            }

            override fun onPlayPause(vo: PGCVideoVO2) {
                // The try keeps a failure in the pause event from skipping the play-time report
                // below.
                try {
                    MotorLogManager.track(
                            "A_10380002967",
                            Pair("PGC_id", vo.detailId.toString())
                    )
                } catch (e: Exception) {
                    L.e(e)
                }
                trackPlayTime(vo, "未播完")
            }

            override fun onRateItemClick(rate: Float, vo: PGCVideoVO2, pos: Int) {
                MotorLogManager.track("A_CSP0350001971", Pair.create("id", vo.detailId.toString()),
                        Pair("tag", rate.toString()))
            }

            override fun onAuthorClick(vo: PGCVideoVO2) {
                // Requires both a context and an author; the profile screen receives 2 when the
                // author is followed and 0 otherwise.
                if (view?.attachedContext != null && vo.authorBean != null) {
                    MotorLogManager.track("A_10380002177", Pair.create("userid", vo.authorBean?.autherid.toString()))
                    UserBio2Activity.startActivity(view?.attachedContext!!, vo.authorBean?.autherid!!, (if (vo.followState) 2 else 0))
                }
            }

            override fun onPlayResume(vo: PGCVideoVO2) {
                // On switching to another item, the old one has its countdown reset and is marked
                // not playing so the timer stops counting it; resuming the same item keeps its
                // remaining time.
                if (currentVo != vo) {
                    currentVo?.resetReadFinishLeftTime()
                    currentVo?.isPlaying = false
                }
                currentVo = vo
                // Play time is measured from the resume, not from the original start.
                resetStartTime()
            }

            override fun onPlayStart(vo: PGCVideoVO2) {
                if (currentVo != vo) {
                    currentVo?.resetReadFinishLeftTime()
                    currentVo?.isPlaying = false
                }
                currentVo = vo
                // Start is tracked but resume is not; both reset the play-time clock below.
                MotorLogManager.track("A_10380002176", Pair.create("id", vo.detailId.toString()))

                resetStartTime()
            }

            override fun onTitleClick(vo: PGCVideoVO2, pos: Int) {
                // CTR click is reported only for items implementing CtrConvert and only once
                // ctrPresenter exists.
                if (vo is CtrConvert) {
                    ctrPresenter?.onCtrClick((vo as CtrConvert).convertCtr())
                }
                MotorLogManager.track("A_10380002183", Pair.create("id", vo.detailId.toString()))
                // Read-finish bury point is posted before leaving for the detail screen.
                recordPublishPresenter?.postBuryPointIfReadFinished(vo.detailId)

                if (view?.attachedContext != null) {
                    // Nothing opens without a context, though tracking above has already been
                    // logged.
                    DetailActivity2.newInstance(view?.attachedContext, vo.detailId, vo.detailType)
                }
            }

            // Same steps as onTitleClick, for a click on the item body.
            override fun onItemClick(vo: PGCVideoVO2) {
                if (vo is CtrConvert) {
                    ctrPresenter?.onCtrClick((vo as CtrConvert).convertCtr())
                }
                MotorLogManager.track("A_10380002183", Pair.create("id", vo.detailId.toString()))
                recordPublishPresenter?.postBuryPointIfReadFinished(vo.detailId)

                if (view?.attachedContext != null) {
                    DetailActivity2.newInstance(view?.attachedContext, vo.detailId, vo.detailType)
                }
            }

            // Both network prompt callbacks only log which choice was made.
            override fun onPhoneNetConfirm(vo: PGCVideoVO2, pos: Int) {
                MotorLogManager.track("A_CSP0350001969")
            }

            override fun onPhoneNetCancel(vo: PGCVideoVO2, pos: Int) {
                MotorLogManager.track("A_CSP0350001970")
            }


            // Logged-in users toggle the collect state; others get the collect event logged and
            // the login screen. For logged-in users collectOrCancel logs the same event id only
            // when collecting.
            override fun onCollectClick(vo: PGCVideoVO2, pos: Int) {
                if (IUserInfoHolder.userInfo.hasLogin()) {
                    collectOrCancel(vo)
                } else {
                    MotorLogManager.track("A_10380002180", Pair.create("id", vo.detailId.toString()))
                    if (view != null && view?.attachedContext != null) {
                        Utility.startLogin(view?.attachedContext!!)
                    }
                }
            }

            // Same split as onCollectClick, with praiseOrCancel logging only when praising.
            override fun onPraiseClick(vo: PGCVideoVO2, pos: Int) {
                if (IUserInfoHolder.userInfo.hasLogin()) {
                    praiseOrCancel(vo)
                } else {
                    MotorLogManager.track("A_10380002179", Pair.create("id", vo.detailId.toString()))
                    if (view != null && view?.attachedContext != null) {
                        Utility.startLogin(view?.attachedContext!!)
                    }
                }
            }

            override fun onShareClick(channel: String, vo: PGCVideoVO2) {
                // Tracking pairs from ShareUtil are extended with the channel and this page's id.
                val tracks = ShareUtil.shareInfo(vo.detailId.toString(), "pgc_video")
                tracks.add(Pair.create("channel", channel))
                tracks.add(Pair.create("pageId", enterPage))
                MotorLogManager.track("S_00000000000116", tracks)
            }

            override fun onCommentClick(vo: PGCVideoVO2, pos: Int) {
                MotorLogManager.track("A_10380002178", Pair.create("id", vo.detailId.toString()))
                if (view != null && view?.attachedContext != null) {
                    // Items with comments open the detail screen through the overload taking the
                    // extra trailing true argument; others use the plain form.
                    if (vo.hasComment()) {
                        DetailActivity2.newInstance(view?.attachedContext, vo.detailId, vo.detailType, null, null, true)
                    } else {
                        DetailActivity2.newInstance(view?.attachedContext, vo.detailId, vo.detailType)
                    }
                }
            }

            override fun onFollowClick(vo: PGCVideoVO2, pos: Int) {
                // Tracked before the login check, so it is logged whether or not the user is
                // signed in.
                MotorLogManager.track("A_10380002181", Pair.create("userid", vo.authorBean?.autherid.toString()))
                if (IUserInfoHolder.userInfo.hasLogin()) {
                    followSomeone(vo)
                } else {
                    if (view != null && view?.attachedContext != null) {
                        Utility.startLogin(view?.attachedContext!!)
                    }
                }
            }

            // Returning to the small window re-enables record notifications and disables the
            // back-press callback.
            override fun onWindowState(vo: PGCVideoVO2) {
                MotorLogManager.track("A_CSP0350002194",
                        Pair.create("id", vo.detailId.toString()),
                        Pair.create("type", "小屏"))
                recordPublishPresenter?.setSuppressNotify(false)
                onBackPressedCallback.isEnabled = false
            }

            // Full screen suppresses record notifications and enables the back-press callback
            // until onWindowState runs.
            override fun onFullScreenState(vo: PGCVideoVO2) {
                MotorLogManager.track("A_CSP0350002194",
                        Pair.create("id", vo.detailId.toString()),
                        Pair.create("type", "全屏"))
                recordPublishPresenter?.setSuppressNotify(true)
                onBackPressedCallback.isEnabled = true
            }

        }

        // Reading nearDvPresenter here creates the lazy presenter; it receives the callbacks and
        // registers its item types into dataSet.
        nearDvPresenter.setMPgcVideoItemInteract(interact)
        nearDvPresenter.bindDVRelation(dataSet)
        // The adapter is wrapped in HeaderFooterAdapter for the load-more footer, and the
        // RecyclerView gets the wrapped adapter, so view positions past dataSet.count belong to
        // the footer.
        loadMoreSupport = LoadMoreSupport.attachedTo(recyclerView)
                .withAdapter(HeaderFooterAdapter(adapter))
        recyclerView.adapter = loadMoreSupport.adapter
        // Assigned here and later read by updateBanners and the scroll listener.
        layoutManager = LinearLayoutManager(view.attachedContext)
        recyclerView.layoutManager = layoutManager
        // Loads whatever page currently holds, which is the next page after each success.
        loadMoreSupport.setOnLoadMoreListener {
            loadPgcList()
        }
        adListPresenter.bindRecyclerView(recyclerView, dataSet)

        // The divider is skipped for the banner and for positions at or past dataSet.count.
        // Example: with 9 items, position 9 is the footer and gets no divider.
        recyclerView.addItemDecoration(Divider.generalRvDividerM14(recyclerView.context,
                1,
                object : Divider.IgnoreDelegate {
                    override fun isIgnore(viewPosition: Int): Boolean {

                        if (viewPosition >= dataSet.count) {
                            return true
                        }

                        return dataSet.getDataByIndex(viewPosition) is AdBannerListVO2.Impl
                    }

                }))

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // In landscape, the full-screen state, the visibility check is skipped so the
                // current video is not paused while the list is hidden.
                val activity = view?.attachedContext
                if(activity is Activity) {
                    // land scape, aka, in full screen.
                    if(activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        return
                    }
                }
                // Searches the visible range for a FeedEssayVO2 whose big video chunk is the
                // current item; if none matches, playback tracking stops. Example: visible 3..6
                // with the current video at 2 pauses it.
                currentVo?.apply {
                    var find = false
                    for (i in layoutManager.findFirstVisibleItemPosition()..layoutManager.findLastVisibleItemPosition()) {
                        // Positions from dataSet.count on are footer rows with no data.
                        if (i >= dataSet.count) {
                            break
                        }
                        if (dataSet.getDataByIndex(i) is FeedEssayVO2) {
                            val essay = dataSet.getDataByIndex(i)
                            if (essay is FeedEssayVO2) {
                                val pgcVO = essay.bigVideoChunk?.pgcVideoVO2
                                if (pgcVO == this@apply) {
                                    find = true
                                    break
                                }
                            }
                        }
                    }
                    if (!find) {
                        pauseCurrentPlayVideo()
                    }
                }
            }
        })

        // The lambda returns realDataSet on each call, so CTR collection sees current list
        // contents; the presenter is also handed to nearDvPresenter.
        ctrPresenter =
                CtrRecyclerPresenter(recyclerView, NormalCtrCollectListener { dataSet.realDataSet }, enterPage, EVENT_CTR_POS)
                        .also { nearDvPresenter.bindCtrPresenter(it) }
    }

    /**
     * Both are lateinit and assigned in initRecyclerView; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loadMoreSupport: LoadMoreSupport
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Requests the current page and passes it with pageSize to adListPresenter, which decides when
     * each callback of the subscriber below runs.
     */
    private fun loadPgcList() {
        adListPresenter.loadData(ForumApi.Factory.getApi().getPGCVideoList(page), object : AdNextPageRetrofitSubscriber<List<IndexDTO>>() {

            // On page 1 replaces the list while keeping an existing banner, then asks for first ad
            // data when idle; later pages are appended. page is incremented in both branches.
            override fun dataWashFinished(dataList: MutableList<DataSet.Data<*, *>>, data: List<IndexDTO>?, adList: List<AdInfoBean>?, ext: JsonElement?) {
                if (page == 1) {
                    loadMoreSupport.reset()
                    view?.refreshEnd()

                    dataSet.startTransaction()

                    // find banner
                    var relatedBanner: DataSet.Data<*, *>? = null

                    // The banner object is kept by reference so it survives clearAllData.
                    if (dataSet.count > 0) {
                        val data = dataSet.getDataByIndex(0)
                        if (data is AdBannerListVO2.Impl) {
                            relatedBanner = data
                        }
                    }

                    // Compares the first PGCVideoVO2 already shown with the first returned item;
                    // equal ids mean the refresh brought nothing newer and a toast says so. The
                    // loop stops at the first video either way.
                    if (dataSet.count > 0) {
                        val d = if (data.isNullOrEmpty()) null else data
                        d?.let {
                            for (i in 0 until dataSet.count) {
                                val top = dataSet.getDataByIndex(i)
                                if (top is PGCVideoVO2) {
                                    if (top.detailId == d[0].id) {
                                        IndexToast.showToast("已经是最新视频内容")
                                    }
                                    break
                                }
                            }
                        }
                    }

                    // Clearing then re-adding the banner first keeps it at index 0 ahead of the
                    // new items.
                    dataSet.clearAllData()
                    relatedBanner?.run {
                        dataSet.add(this@run)
                    }

                    dataSet.addAll(dataList)

                    dataSet.endTransaction()

                    // try load banner
                    adListPresenter.firstLoadDataWhenIdle()
                } else {
                    // Appended pages are added outside a transaction.
                    dataSet.addAll(dataList)
                }

                page++
                loadMoreSupport.endLoadMore()


            }

            // Converts each DTO with toDataItem, dropping items that yield null.
            override fun onWashData(t: List<IndexDTO>): MutableList<DataSet.Data<*, *>> {
                val list: MutableList<DataSet.Data<*, *>> = ArrayList()
                for (item in t) {
                    val dataItem = toDataItem(item)
                    dataItem?.let {
                        list.add(dataItem)
                    }
                }

                return list
            }

            // An empty response ends the refresh on page 1 or marks no more data otherwise, and
            // leaves page unchanged. A non-empty one repeats the replace-or-append steps,
            // converting t directly, without the idle ad load.
            override fun onSuccess(t: List<IndexDTO>?) {
                super.onSuccess(t)
                if (t == null || t.isEmpty()) {
                    if (page == 1) {
                        view?.refreshEnd()
                    } else {
                        loadMoreSupport.setNoMore()
                    }
                } else {
                    if (page == 1) {
                        loadMoreSupport.reset()
                        view?.refreshEnd()

                        dataSet.startTransaction()
                        // find banner
                        var relatedBanner: DataSet.Data<*, *>? = null

                        if (dataSet.count > 0) {
                            val data = dataSet.getDataByIndex(0)
                            if (data is AdBannerListVO2.Impl) {
                                relatedBanner = data
                            }
                        }

                        if (dataSet.count > 0) {
                            for (i in 0 until dataSet.count) {
                                val top = dataSet.getDataByIndex(i)
                                if (top is PGCVideoVO2) {
                                    if (top.detailId == t[0].id) {
                                        IndexToast.showToast("已经是最新视频内容")
                                    }
                                    break
                                }
                            }
                        }

                        dataSet.clearAllData()
                        relatedBanner?.run {
                            dataSet.add(this@run)
                        }

                        val list: MutableList<DataSet.Data<*, *>> = ArrayList()
                        for (item in t) {
                            val dataItem = toDataItem(item)
                            dataItem?.let {
                                list.add(dataItem)
                            }
                        }
                        dataSet.addAll(list)
                        dataSet.endTransaction()
                    } else {
                        val list: MutableList<DataSet.Data<*, *>> = ArrayList()
                        for (item in t) {
                            val dataItem = toDataItem(item)
                            dataItem?.let {
                                list.add(dataItem)
                            }
                        }
                        dataSet.addAll(list)
                    }

                    page++
                    loadMoreSupport.endLoadMore()
                }
            }

            // Page 1 failures end the refresh and show the error message or a fallback; later
            // failures show a retry footer that calls loadPgcList again with the same page, since
            // page was not incremented.
            override fun onFailure(e: RetrofitException?) {
                L.e(e)
                if (page == 1) {
                    view?.refreshEnd()
                    loadMoreSupport.reset()
                    CenterToast.showToast(e?.msg ?: "未知错误！")
                } else {
                    loadMoreSupport.showError { loadPgcList() }
                }
            }
        }, page, pageSize)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollectEvent(collectEvent: CollectChangedEvent) {
        if (dataSet.count > 0) {
            for (i in 0 until dataSet.count) {
                val item = dataSet.getDataByIndex(i)
                if (item is PGCVideoVO2) {
                    if (item.detailId == collectEvent.detailId) {
                        item.collectState = collectEvent.collectState
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPraiseEvent(praiseEvent: PraisePostEvent) {
        if (dataSet.count > 0) {
            for (i in 0 until dataSet.count) {
                val item = dataSet.getDataByIndex(i)
                if (item is FeedEssayVO2) {
                    item.syncEssayPraise(praiseEvent.detailId, praiseEvent.praiseState)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowEvent(followEvent: FollowPeopleEvent) {
        if (dataSet.count > 0) {
            for (i in 0 until dataSet.count) {
                val item = dataSet.getDataByIndex(i)
                if (item is PGCVideoVO2) {
                    val vo = item
                    if (vo.authorBean != null) {
                        if (vo.authorBean!!.autherid == followEvent.authorId) {
                            vo.followState = followEvent.followType != 2
                        }
                    }
                }
            }
        }
    }

    /**
     * May return null; callers drop null results.
     */
    private fun toDataItem(item: IndexDTO): DataSet.Data<*, *>? {
        return item.homeNearItemVo
    }

    /**
     * Does nothing when getAdFlow returns null, leaving the banner as is; errors are ignored the
     * same way. Results arrive on the main thread before touching dataSet.
     */
    private fun requestBannerList() {
        AdListPresenter.getAdFlow("56")?.let {
            addDisposable(it
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableSubscriber<List<AdInfoBean>>() {
                        override fun onComplete() {

                        }

                        override fun onNext(t: List<AdInfoBean>?) {
                            // Results arriving after the view is gone are ignored.
                            if (view == null) {
                                return
                            }

                            if (t != null) {
                                val useful: List<AdInfoBean>? = if (t.isNullOrEmpty()) {
                                    null
                                } else {
                                    t
                                }

                                if (useful != null) {
                                    // Keeps only ads whose isUseful is true, so a list with none
                                    // of them ends up empty and updateBanners removes the banner.
                                    val valid: MutableList<AdInfoBean> = arrayListOf()
                                    for (a in useful) {
                                        if (a.isUseful) {
                                            valid.add(a)
                                        }
                                    }

                                    if (valid.size > 1) {
                                        // Sorted ascending with a null sortField counted as 0.
                                        // Example: sortFields 3, null, 1 give the order null, 1,
                                        // 3; sortBy keeps equal keys in their original order.
                                        valid.sortBy {
                                            it.sortField ?: 0
                                        }
                                    }

                                    updateBanners(valid)
                                    return
                                }
                            }

                            // A null list removes any existing banner.
                            updateBanners(null)

                        }

                        override fun onError(t: Throwable) {
                        }

                    }))
        }
    }

    /**
     * Sends cancel when praiseSate is 1 and collect otherwise; on success the local state is
     * flipped from its value at that moment rather than set from the request.
     */
    private fun praiseOrCancel(vo: PGCVideoVO2) {
        if (vo.praiseSate == 0) {
            MotorLogManager.track("A_10380002179", Pair.create("id", vo.detailId.toString()))
        }
        val map = ArrayMap<String, String>()
        map["autherid"] = IUserInfoHolder.userInfo.uid.toString()
        map["id"] = vo.detailId.toString()
        map["idtype"] = "essay_detail"
        map["code"] = if (vo.praiseSate == 1) "cancel" else "collect"
        addDisposable(ForumApi.Factory.getApi().postPraise(map)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<String?>() {
                    override fun onSuccess(t: String?) {
                        vo.praiseSate = if (vo.praiseSate == 1) 0 else 1
                    }
                }))
    }

    /**
     * Only follows, never unfollows; on success followState becomes true and a failure shows a
     * toast.
     */
    private fun followSomeone(vo: PGCVideoVO2) {
        if (vo.authorBean != null) {
            addDisposable(AccountApi.Manager.getApi()
                    .followSomeone(vo.authorBean!!.autherid.toString(), IUserInfoHolder.userInfo.uid.toString())
                    .compose(RxSchedulers.applyFlowableIo())
                    .subscribeWith(object : CommonRetrofitSubscriber<Int?>() {
                        override fun onFailure(e: RetrofitException?) {
                            CenterToast.showToast("关注失败！")
                        }

                        override fun onSuccess(t: Int?) {
                            vo.followState = true
                        }
                    }))
        }
    }

    private fun collectOrCancel(vo: PGCVideoVO2) {
        // Decided once before the request, so success sets collectState from this value. Example:
        // state 1 sends 0 and success sets 0.
        val isToCollect = vo.collectState != 1
        if (isToCollect) {
            MotorLogManager.track("A_10380002180", Pair.create("id", vo.detailId.toString()))
        }

        val o = ApiManager.getApi().addFavorite(
                if (isToCollect) 1 else 0,
                IUserInfoHolder.userInfo.uid, "essay_detail", vo.detailId.toString())
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<String?>() {
                    override fun onFailure(e: RetrofitException?) {
                        CenterToast.showToast("操作失败！")
                    }

                    override fun onSuccess(t: String?) {
                        vo.collectState = if (isToCollect) 1 else 0
                    }
                })
        // Added to disposableHelper directly, so a refresh through renewDisposableHelper disposes
        // it.
        disposableHelper.addDisposable(o)
    }

    /**
     * Each read returns the same lazily created instance.
     */
    private val nearDvPresenter
        get() = nearDvPresenterLazy.value

    private fun renewDisposableHelper() {
        disposableHelper?.dispose()
        disposableHelper = RxDisposableHelper()
    }

    /**
     * 倒计时一个视频看完了。
     */
    private fun tickReadFinish() {
        // Nothing is counted while no video is current.
        val vo = currentVo ?: return
        // A paused current item keeps its remaining time.
        if (!vo.isPlaying) {
            return
        }
        //倒计时
        if (vo.readFinishLeftTime >= 0) {
            // Decrements only while the value is at least 0. Example: from 3 the ticks give 2, 1,
            // 0, then -1, after which counting stops until the item's countdown is reset.
            vo.readFinishLeftTime = vo.readFinishLeftTime - 1
        }
        // 判断收益计算
        if (vo.readFinishLeftTime == 0L) {
            recordPublishPresenter?.calcAcquirementForPoster()
        }

        //记录浏览完成, 无论收益与否
        if (vo.progress + 1 >= vo.readFinishTimeThreshold) {
            recordPublishPresenter?.setReadFinish()
        }
    }

    private fun startTimer() {
        // Stopping first keeps at most one interval running.
        stopTimer()
        disposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Posting the time wakes the LiveData observer, which runs tickReadFinish.
                    tikTok.postValue(System.currentTimeMillis())
                }
    }

    private fun stopTimer() {
        // The disposable is not cleared, so later calls only check isDisposed.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
    }

    override fun onDestroy() {
        try {
            // Guarded so a failure removing the callback does not skip the cleanup below.
            onBackPressedCallback.isEnabled = false
            onBackPressedCallback.remove()
        } catch(e:Exception) {
            L.e(e)
        }
        adListPresenter.onDestroy()
        recordPublishPresenter?.onDestroy()
        stopTimer()
        // Unregistered after the timer stops so no subscriber methods run once the presenter is
        // destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Marks the current item not playing and clears it, so tickReadFinish stops counting until the
     * next start or resume.
     */
    internal fun pauseCurrentPlayVideo() {
        currentVo?.isPlaying = false
        currentVo = null
    }
}
