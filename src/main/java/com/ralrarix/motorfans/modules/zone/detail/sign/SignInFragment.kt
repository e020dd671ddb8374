/*
 * Runs the sign-in tab of a zone page: a RecyclerView list backed by a Pandora data set, with
 * click callbacks that send actions to SignPresenter or open other screens. initView registers
 * this fragment on EventBus, hooks up the notify manager and creates the presenter. The
 * SignContract.View callback onDataSetMounted then builds the adapter chain and registers one
 * view-holder creator per item type. Visibility callbacks install a scroll helper in the parent
 * fragment and reload the sign status, and EventBus events reload it again. The canPublish flag
 * and the cached ZoneInfo are shared state: the publish and join events change them, and
 * enableOperation reads them before any action.
 */
package com.ralrarix.motorfans.modules.zone.detail.sign

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Pair
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenderen.android.framework.CommonFragment
import com.zenderen.android.http.Result
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.http.TaskStateDTO
import com.zenderen.android.util.CenterToast
import com.zenderen.base.HeaderFooterAdapter
import com.zenderen.base.LoadMoreSupport
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.api.forum.ForumApi
import com.ralrarix.motorfans.api.forum.bean.zone.ZoneInfo
import com.ralrarix.motorfans.api.forum.dto.ContentPraiseModel
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.common.checkable.CheckableJobs
import com.ralrarix.motorfans.common.checkable.jobs.MissingMobileCheckJob
import com.ralrarix.motorfans.common.ui.dialog.CommonDialog
import com.ralrarix.motorfans.common.utils.Utility
import com.ralrarix.motorfans.edit.QuickPublishActivity
import com.ralrarix.motorfans.edit.po.PublishResultEvent
import com.ralrarix.motorfans.edit.po.PublishStartEvent
import com.ralrarix.motorfans.event.DeletePostEvent
import com.ralrarix.motorfans.event.LoginEvent
import com.ralrarix.motorfans.home.WebActivityStarter
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.account.MissingMobileFacade
import com.ralrarix.motorfans.modules.detail.DetailActivity2
import com.ralrarix.motorfans.modules.global.Divider
import com.ralrarix.motorfans.modules.global.binding.ViewBindingJava
import com.ralrarix.motorfans.modules.global.notify.NormalTaskNotifyController
import com.ralrarix.motorfans.modules.global.notify.NotifyManager
import com.ralrarix.motorfans.modules.global.widget.FeedMomentActionVO2
import com.ralrarix.motorfans.modules.zone.detail.ContentListContract
import com.ralrarix.motorfans.modules.zone.detail.sign.template.TaskTemplateListActivity
import com.ralrarix.motorfans.modules.zone.detail.sign.template.event.SetSignTaskEvent
import com.ralrarix.motorfans.modules.zone.detail.sign.widget.SignDynamicItemInteract
import com.ralrarix.motorfans.modules.zone.detail.sign.widget.SignDynamicNoResultVHCreator
import com.ralrarix.motorfans.modules.zone.detail.sign.widget.SignDynamicNoResultVO2
import com.ralrarix.motorfans.modules.zone.detail.sign.widget.SignDynamicVHCreator
import com.ralrarix.motorfans.modules.zone.detail.sign.widget.SignDynamicVO2
import com.ralrarix.motorfans.modules.zone.detail.sign.widget.SignInItemInteract
import com.ralrarix.motorfans.modules.zone.detail.sign.widget.SignInVHCreator
import com.ralrarix.motorfans.modules.zone.detail.sign.widget.SignInVO2
import com.ralrarix.motorfans.modules.zone.detail.sign.widget.SignNoTargetItemInteract
import com.ralrarix.motorfans.modules.zone.detail.sign.widget.SignNoTargetVHCreator
import com.ralrarix.motorfans.modules.zone.detail.sign.widget.SignNoTargetVO2
import com.ralrarix.motorfans.modules.zone.detail.sign.widget.SignTemplateItemInteract
import com.ralrarix.motorfans.modules.zone.detail.sign.widget.SignTemplateVHCreator
import com.ralrarix.motorfans.modules.zone.detail.sign.widget.SignTemplateVO2
import com.ralrarix.motorfans.modules.zone.detail.sign.widget.SignTitleVHCreator
import com.ralrarix.motorfans.modules.zone.detail.sign.widget.SignTitleVO2
import com.ralrarix.motorfans.modules.zone.manage.ZoneJoinOrLeaveChangedEvent
import com.ralrarix.motorfans.ui.widget.StickyNestedScrollingView
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subscribers.DisposableSubscriber
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet
import osp.leobert.android.tracker.BuryPointContext

/**
 * Implements SignContract.View for its presenter and ContentListContract.ChildInteract for the
 * parent fragment, which sets its height and asks it to refresh.
 */
class SignInFragment : CommonFragment(), SignContract.View,
    ContentListContract.ChildInteract {

    /**
     * Stays null until initView calls initPresenter, and every use is a safe call, so presenter
     * requests made before that are skipped.
     */
    private var presenter: SignPresenter? = null
    /**
     * Assigned only in onDataSetMounted, so load-more calls made before the data set is mounted do
     * nothing.
     */
    private var loadMoreSupport: LoadMoreSupport? = null
    /**
     * Set in onAttach only when the parent fragment implements ParentFgInteract; otherwise
     * joining, the scroll helper and the refresh notice are skipped.
     */
    private var parentInteract: ContentListContract.ParentFgInteract? = null

    // false while a post is being published
    private var canPublish = true

    /**
     * Kotlin lazy looks the list up once, on the first getRecyclerView call after rootView exists,
     * and reuses that same view from then on.
     */
    private val recyclerViewLazy = lazy {
        this.rootView.findViewById<RecyclerView>(R.id.rv_sign)
    }
    /**
     * This one tracking context is passed to every view-holder creator and is also used by the
     * track calls in this class.
     */
    private val buryPointContext = SignInBuryPointContext()

    companion object {
        // The two argument keys are written by newInstance and read by hoopIdLazy and
        // zoneInfoLazy.
        private const val HOOP_ID_KEY: String = "hoopIdExt"
        private const val ZONE_INFO_KEY: String = "zoneInfoExt"
        private const val ADD_TASK_TRACK_ID = "A_10286002006"
        private const val SIGN_TIPS_TRACK_ID = "S_00000000000106"
        private const val START_SIGN_TRACK_ID = "A_10286002007"

        // zoneInfo may be null; in that case zoneInfoLazy later shows a toast and falls back to a
        // default ZoneInfo.
        fun newInstance(zoneId: String, zoneInfo: ZoneInfo?): Fragment {
            return SignInFragment().apply {
                arguments = Bundle().apply {
                    putString(HOOP_ID_KEY, zoneId)
                    putSerializable(ZONE_INFO_KEY, zoneInfo)
                }
            }

        }
    }


    /**
     * If the argument is missing it shows a toast, finishes the host when the attached context is
     * an Activity, and still returns a String. LazyThreadSafetyMode.NONE has no locking, so the
     * first read must happen on a single thread.
     */
    private val hoopIdLazy: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(HOOP_ID_KEY) ?: kotlin.run {
            CenterToast.showToast("该圈子不存在")
            attachedContext?.let {
                (it as? Activity)?.finish()
            }
            ""
        }
    }

    /**
     * The fallback ZoneInfo() is created once and cached, so joinStatus writes made in
     * onJoinStatus stay on this same instance and enableOperation reads them later.
     */
    private val zoneInfoLazy: ZoneInfo by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getSerializable(ZONE_INFO_KEY) as? ZoneInfo ?: kotlin.run {
            CenterToast.showToast("该圈子不存在")
            attachedContext?.let {
                (it as? Activity)?.finish()
            }
            ZoneInfo()
        }
    }

    /**
     * Bound to the host activity in initView, added to the global NotifyManager while the tab is
     * visible, and removed on invisibility and in onDestroyView.
     */
    private val notifyManager = NotifyManager()

    /**
     * Compares the measured height, not the layout param, and returns early only when the view
     * already measures at the target. Example: measured 800 and target 1200 sets lp.height to
     * 1200, and reassigning layoutParams requests a new layout.
     */
    private fun setViewHeight(v: View, height: Int) {
        if (v.measuredHeight == height)
            return
        val lp = v.layoutParams
        lp.height = height
        v.layoutParams = lp
    }

    /**
     * The positive button asks the parent to join the zone for the current uid and this hoop id.
     * Nothing happens when parentInteract is null.
     */
    private fun showJoinThenPublishDialog() {
        CommonDialog.newBuilder(context)
            .content("加入圈子后，可操作")
            .negative("取消", ShowJoinThenPublishDialogCancelListener())
            .positive("加入", object : CommonDialog.OnPositiveClickedListener {
                override fun onPositiveClicked(dialog: CommonDialog?, positiveBtn: View?) {
                    parentInteract?.joinZone(IUserInfoHolder.userInfo.uid.toString(), getHoopId(), 3)
                }

            })
            .build().showDialog()
    }

    /**
     * Gives the parent's StickyNestedScrollingView a helper so it can ask whether the list can
     * still scroll up and pass flings on to it. It then registers this fragment as the child and
     * tells the parent the list was refreshed.
     */
    private fun onVisible() {
        parentInteract?.let { inter ->
            inter.setChildViewHelper(object : StickyNestedScrollingView.ChildViewHelper {
                override fun canScrollBeUp(): Boolean {
                    // Direction -1 checks toward the top, so this returns true while rows remain
                    // above the visible ones.
                    return getRecyclerView().canScrollVertically(-1)
                }

                override fun helpTargetFling(velocityY: Int) {
                    // Exceptions from fling are printed and swallowed, so they never reach the
                    // parent's fling handling.
                    try {
                        getRecyclerView().fling(0, velocityY)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
            inter.setChildInteract(this)
        }

        parentInteract?.onGroupListFreshed()
    }

    /**
     * The gates run in a fixed order: logged in, joined (joinStatus == 1), not muted (speakStatus
     * == 1 blocks) and no publish in progress. The first gate that fails shows its own UI and
     * returns false. Example: logged in with joinStatus 0 opens the join dialog; a null
     * speakStatus passes that gate.
     */
    fun enableOperation(): Boolean {
        if (!Utility.checkHasLogin()) {
            Utility.startLogin(context)
            return false
        }
        getZoneInfo().let { zoneInfo ->
            if (zoneInfo.joinStatus != 1) {
                showJoinThenPublishDialog()
                return false
            }

            zoneInfo.speakStatus?.apply {
                if (this == 1) {
                    CenterToast.showToast("已被禁言")
                    return false
                }
            }
            if (!canPublish) {
                CenterToast.showToast("动态发布中，稍后再试吧")
                return false
            }
        }
        return true
    }

    /**
     * Always ends the load-more spinner first. With hasMore false, setNoMore(showTail) decides
     * whether the tail footer shows; otherwise reset re-arms loading for the next page.
     */
    override fun finishLoadMore(hasMore: Boolean, showTail: Boolean) {
        loadMoreSupport?.endLoadMore()
        if (!hasMore) {
            loadMoreSupport?.setNoMore(showTail)
        } else {
            loadMoreSupport?.reset()
        }
    }

    override fun getIntentInfo() {
    }

    /**
     * Returns the same manager instance this fragment adds to and removes from NotifyManager.
     */
    fun getNotificationManager() = notifyManager

    /**
     * The parent passes the height of its sticky area, and both the root view and the list are set
     * to it.
     */
    override fun helpSetMaxHeight(maxHeight: Int) {
        setViewHeight(rootView, maxHeight)
        setViewHeight(getRecyclerView(), maxHeight)
    }

    override fun initData() {
    }

    override fun initListener() {
        // Each trigger asks the presenter for 20 more entries of this zone's sign list.
        loadMoreSupport?.setOnLoadMoreListener(object : LoadMoreSupport.OnLoadMoreListener {
            override fun onLoadMore() {
                presenter?.getMineSignList(getHoopId(), 20)
            }
        })
    }

    override fun initPresenter() {
        presenter = SignPresenter(this)
    }

    override fun initView() {

        // Registration is guarded because EventBus throws if the same subscriber registers twice,
        // for example when the view is created again.
        EventBus.getDefault().apply {
            if (!isRegistered(this@SignInFragment))
                register(this@SignInFragment)
        }

        // Skipped when no activity is attached.
        activity?.let {
            NotifyManager.helpActivity(notifyManager, it)
        }

        // The task displayer attaches to the activity's decor view, and tapping its go action does
        // nothing here.
        notifyManager.registerDisplayer(object : NormalTaskNotifyController({
            activity?.window?.decorView as ViewGroup
        }) {
            override fun onGoClicked(t: TaskStateDTO) {

            }

        })
        // Creating the presenter is the last step of initView, so presenter calls made earlier are
        // dropped by the safe calls.
        initPresenter()
    }

    /**
     * Takes the parent fragment as ParentFgInteract only if it implements that interface.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (parentFragment as? ContentListContract.ParentFgInteract)?.let {
            parentInteract = it
        }
    }

    /**
     * Builds the adapter chain: RvAdapter2 over the data set, wrapped in HeaderFooterAdapter,
     * wrapped in turn by LoadMoreSupport, whose adapter is the one the list shows.
     * Pandora.bind2RecyclerViewAdapter sends data set changes to the header/footer wrapper.
     */
    override fun onDataSetMounted(dataSet: PandoraWrapperRvDataSet<DataSet.Data<*, *>>) {
        val mAdapter = RvAdapter2(dataSet)

        // Must come before withAdapter, and the adapter is read after withAdapter so the list gets
        // the wrapper built around warpAdapter.
        loadMoreSupport = LoadMoreSupport.attachedTo(getRecyclerView())

        val warpAdapter = HeaderFooterAdapter(mAdapter)
        loadMoreSupport?.withAdapter(warpAdapter)

        Pandora.bind2RecyclerViewAdapter(dataSet.dataSet, warpAdapter)
        getRecyclerView().adapter = loadMoreSupport?.adapter

        // Both decorations take rules built from the data set, so divider lines and 10dp spacing
        // are chosen per item position.
        getRecyclerView().addItemDecoration(
            Divider.generalRvDividerPlus(
                getRecyclerView().context,
                1, R.drawable.listview_divider,
                RvDividerRule(dataSet)
            )
        )
        getRecyclerView().addItemDecoration(Divider.space(ViewBindingJava.dp2px(10), RvSpaceRule(dataSet)))

        // The list starts in the no-more state; load-more only works after finishLoadMore(hasMore
        // = true) calls reset.
        loadMoreSupport?.setNoMore()
        getRecyclerView().layoutManager = LinearLayoutManager(attachedContext)
        getRecyclerView().itemAnimator = DefaultItemAnimator()

        // Each registerDVRelation maps one VO Impl class to the creator that makes its view holder
        // and passes click callbacks back here.
        dataSet.registerDVRelation(
            SignNoTargetVO2.Impl::class.java,
            SignNoTargetVHCreator(
                object : SignNoTargetItemInteract {
                    // Opens the task template list only when every enableOperation gate passes.
                    override fun onClickAdd() {
                        if (enableOperation()) {
                            TaskTemplateListActivity.newInstance(context, getHoopId())
                        }
                    }
                }, buryPointContext
            )
        )

        dataSet.registerDVRelation(
            SignTemplateVO2.Impl::class.java,
            SignTemplateVHCreator(object : SignTemplateItemInteract {
                // When allowed, it records the template's titleName as the goal in tracking, then
                // asks the presenter to add the task.
                override fun onAddTask(task: SignTemplateVO2) {
                    task.apply {
                        if (enableOperation()) {
                            buryPointContext.track(ADD_TASK_TRACK_ID, Pair("goal", titleName))
                            presenter?.addTask(getHoopId(), this)
                        }
                    }
                }
            }, buryPointContext)
        )

        dataSet.registerDVRelation(
            SignInVO2.Impl::class.java,
            SignInVHCreator(object : SignInItemInteract {
                // A non-zero essayId opens that post and returns. Otherwise, a signed-in entry
                // (isCheck == 1) with no post starts the quick publish flow. Example: essayId 0
                // with isCheck 0 does nothing.
                override fun jumpDynamic(signInVO2: SignInVO2) {

                    signInVO2.realData.essayId?.takeIf {
                        it != 0L
                    }?.let {
                        DetailActivity2.newInstance(context, it.toInt(), "moment_detail")
                        return
                    }

                    if (signInVO2.realData.isCheck == 1 && (signInVO2.realData.essayId == null || signInVO2.realData.essayId == 0L)) {
                        if (enableOperation()) {
                            // The missing-mobile check runs first, and onAllCheckLegal opens the
                            // publisher only if every job passes. The job is null when no activity
                            // is attached.
                            CheckableJobs.getInstance()
                                .next(activity?.let {
                                    MissingMobileCheckJob(MissingMobileFacade.FORBID_PUBLISH_CONTENT, it)
                                })
                                .onAllCheckLegal(object : CheckableJobs.OnAllCheckLegalListener {
                                    override fun onAllCheckLegal() {
                                        // Needs both a context and a taskId; the publisher
                                        // receives the zone name and the entry's checkin date as
                                        // strings.
                                        context?.let { ctx ->
                                            signInVO2.realData.taskId?.let { id ->
                                                QuickPublishActivity.newZoneSignPostPublish(
                                                    ctx,
                                                    getHoopId(),
                                                    getZoneInfo().name.toString(),
                                                    id,
                                                    signInVO2.realData.checkinDate.toString()
                                                )
                                            }
                                        }
                                    }


                                }).start()
                        }
                    }
                }

                // When allowed and the entry is not yet signed in (isCheck null or 0), the three
                // image views are passed unchanged to presenter.startSignIn. Example: isCheck 1
                // returns at once.
                override fun startSignIn(
                    signInVO2: SignInVO2,
                    anchorIv: ImageView,
                    changeTarget: ImageView,
                    anim: ImageView
                ) {
                    if (enableOperation()) {
                        if (signInVO2.realData.isCheck != null && signInVO2.realData.isCheck != 0)
                            return
                        presenter?.startSignIn(getHoopId(), anchorIv, changeTarget, anim)
                    }
                }

                // Records the tracking event before opening the sign tips web page.
                override fun startToH5() {
                    buryPointContext.track(START_SIGN_TRACK_ID)
                    context?.let {
                        WebActivityStarter.startSignTips(it)
                    }
                }

            }, buryPointContext)
        )

        dataSet.registerDVRelation(SignTitleVO2.Impl::class.java, SignTitleVHCreator())
        dataSet.registerDVRelation(
            SignDynamicVO2.Impl::class.java,
            SignDynamicVHCreator(object : SignDynamicItemInteract {
                // Toggles the praise: praise == 1 sends "cancel", anything else sends "collect".
                // The item's state changes only on success, and result code 603001 marks it
                // praised. Example: praise 0 sends collect, then success sets the status to 1.
                override fun onPraiseClick(vo: FeedMomentActionVO2) {
                    vo.let {
                        val praiseCode = if (it.praise == 1) "cancel" else "collect"
                        val model = ContentPraiseModel()
                        model.id = it.momentId
                        model.idtype = "essay_detail"
                        model.code = praiseCode
                        model.autherId = IUserInfoHolder.userInfo.uid
                        model.setNotSendMessage(1)
                        val subscriber = ForumApi.Factory.getApi().postPraise(model.toRequestParams())
                            .compose(RxSchedulers.applyFlowableIo())
                            .subscribeWith(object : CommonRetrofitSubscriber<String>() {
                                override fun onSuccess(data: String?) {
                                    super.onSuccess(data)
                                    if (praiseCode == "cancel") {
                                        vo.updatePraiseStatus(0)
                                    } else
                                        vo.updatePraiseStatus(1)
                                }

                                override fun onFailureCode(resultCode: Int, result: Result<String>?) {
                                    super.onFailureCode(resultCode, result)
                                    if (resultCode == 603001)
                                        vo.updatePraiseStatus(1)
                                }
                            })
                        // The subscription is handed to the presenter so it is disposed together
                        // with the presenter's other work.
                        presenter?.addDisposable(subscriber)
                    }
                }

                // Opens the post using essayDetail's id and type; a null essayDetail does nothing.
                override fun onItemClick(dynamic: SignDynamicVO2) {
                    dynamic.realData.essayDetail?.let {
                        DetailActivity2.newInstance(context, it.id, dynamic.realData.essayDetail?.type)
                    }
                }

            }, buryPointContext)
        )

        dataSet.registerDVRelation(
            SignDynamicNoResultVO2.Impl::class.java,
            SignDynamicNoResultVHCreator()
        )
    }

    /**
     * A null event is ignored; otherwise the presenter removes the deleted post by id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDelDynamic(event: DeletePostEvent?) {
        if (event != null) {
            presenter?.removeDynamic(event.id)
        }
    }

    /**
     * Undoes initView: removes the notify manager and unregisters from EventBus, so a recreated
     * view can register again.
     */
    override fun onDestroyView() {
        NotifyManager.remove(notifyManager)
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Any publish result turns publishing back on, even one for another zone. Only a matching
     * hoopId reloads the sign status, one second later, through rootView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDynamicEvent(event: PublishResultEvent?) {
        canPublish = true
        if (event?.hoopId == getHoopId()) {
            rootView.postDelayed({
                presenter?.getMineSignStatus(getHoopId(), getZoneInfo().joinStatus == 1)
            }, 1000)
        }

    }

    /**
     * On the first show it installs the parent helper, adds the notify manager, shows the loading
     * view and loads the sign status with the current joined flag.
     */
    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        onVisible()
        NotifyManager.add(notifyManager)

        showLoadingView()
        presenter?.getMineSignStatus(getHoopId(), getZoneInfo().joinStatus == 1)
    }

    override fun finishLoading() {
    }

    /**
     * Writes the event state into the cached ZoneInfo so enableOperation sees it; a null event
     * sets joinStatus to null. The status reloads only when the new state is 1, so leaving does
     * not reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onJoinStatus(event: ZoneJoinOrLeaveChangedEvent?) {
        getZoneInfo().joinStatus = event?.state
        if (getZoneInfo().joinStatus != null) {
            if (getZoneInfo().joinStatus == 1)
                presenter?.getMineSignStatus(getHoopId(), getZoneInfo().joinStatus == 1)
        }
    }

    /**
     * Any LoginEvent reloads the status for the current session.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: LoginEvent?) {
        presenter?.getMineSignStatus(getHoopId(), getZoneInfo().joinStatus == 1)
    }

    /**
     * Blocks enableOperation until the next PublishResultEvent sets canPublish back to true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPublishStartEvent(event: PublishStartEvent?) {
        canPublish = false
    }

    /**
     * Called by the parent fragment to reload this tab.
     */
    override fun onRefreshRequest() {
        presenter?.getMineSignStatus(getHoopId(), getZoneInfo().joinStatus == 1)
    }

    /**
     * Paired with onUserVisible, so the notify manager stays registered only while the tab is
     * shown.
     */
    override fun onUserInvisible() {
        NotifyManager.remove(notifyManager)
        super.onUserInvisible()
    }

    override fun onUserVisible() {
        super.onUserVisible()
        onVisible()
        NotifyManager.add(notifyManager)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignTaskEvent(event: SetSignTaskEvent?) {
        presenter?.getMineSignStatus(getHoopId(), getZoneInfo().joinStatus == 1)
    }

    override fun setContentViewId(): Int {
        return R.layout.app_zone_feed_sign
    }

    /**
     * Places the popup so its right edge meets the anchor's right edge and its bottom meets the
     * anchor's top. Example: anchor at (600, 900) with width 48 and a 300x120 popup gives (348,
     * 780). It shows after delayTime and is dismissed two seconds later.
     */
    override fun showDynamicTips(anchorIv: ImageView, delayTime: Long) {
        buryPointContext.track(SIGN_TIPS_TRACK_ID, Pair("goal", presenter?.mSignEntity?.taskName))
        val popupWindow = SignDynamicPopupWindow()
        val size = popupWindow.getWidthAndHeight()
        val location = IntArray(2)
        // Screen coordinates are read here, when the call is made, not when the delayed runnable
        // runs.
        anchorIv.getLocationOnScreen(location)
        anchorIv.measure(0, 0)

        // Kept as a var so the runnable and the lifecycle observer can both remove the same
        // observer; it is set before anything is posted.
        var observer: LifecycleEventObserver? = null
        // shows the popup above the anchor and dismisses it after two seconds
        val runnable = Runnable {
            observer?.let { lifecycle.removeObserver(it) }
            popupWindow.showAtLocation(
                anchorIv,
                Gravity.NO_GRAVITY,
                location[0] - size[0] + anchorIv.width,
                location[1] - size[1]
            )
            presenter?.addDisposable(Flowable.timer(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSubscriber<Long>() {
                    override fun onComplete() {
                    }

                    override fun onError(t: Throwable) {
                    }

                    override fun onNext(t: Long?) {
                        if (popupWindow.isShowing) {
                            popupWindow.dismiss()
                        }
                    }
                })
            )
        }
        // Only ON_PAUSE matters: it cancels the pending popup and removes the observer, and every
        // other event is ignored.
        val tipObserver = LifecycleEventObserver { source, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> {
                    rootView.removeCallbacks(runnable)
                    observer?.let { source.lifecycle.removeObserver(it) }
                }
                else -> {
                }
            }
        }
        observer = tipObserver
        lifecycle.addObserver(tipObserver)

        rootView.postDelayed(
            runnable,
            delayTime
        )
    }

    /**
     * The first call runs the lazy, which may show a toast and finish the host activity.
     */
    private fun getHoopId(): String {
        return hoopIdLazy
    }

    private fun getZoneInfo(): ZoneInfo {
        return zoneInfoLazy
    }

    /**
     * Returns the cached list from recyclerViewLazy.
     */
    private fun getRecyclerView(): RecyclerView {
        return recyclerViewLazy.value
    }
}
