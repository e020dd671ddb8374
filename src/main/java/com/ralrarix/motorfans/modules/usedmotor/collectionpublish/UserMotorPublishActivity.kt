/*
 * Shows the logged-in user's used-motorcycle listings as a paged RecyclerView and handles each
 * item's actions: open, edit, mark sold, delete, bump and view order. Every action goes through a
 * UserPublishPresent, which reports back through the PublishContact.View overrides here. The
 * dataSet and loadMoreSupport are lateinit and are assigned only in backResource, so list
 * callbacks and load-more wiring depend on it having run. mPage is the shared paging cursor. Sale,
 * refresh or delete success, a UsedMotorModifiedEvent, or a result for request 65 or 66 resets
 * mPage to 1, clears the list and refetches. A guide overlay may appear once, after the first data
 * load, and waits until the window has focus.
 */
package com.ralrarix.motorfans.modules.usedmotor.collectionpublish

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenderen.android.framework.CommonActivity
import com.zenderen.android.ui.StateView
import com.zenderen.android.util.OnSingleClickListener
import com.zenderen.android.util.StatusBarUtil
import com.zenderen.base.HeaderFooterAdapter
import com.zenderen.base.LoadMoreLayout
import com.zenderen.base.LoadMoreSupport
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.ab.AbCasesV315
import com.ralrarix.motorfans.api.usedmotor.bean.UsedMotorDetailEntity
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.common.domain.Closure2
import com.ralrarix.motorfans.common.ui.dialog.CommonDialog
import com.ralrarix.motorfans.common.ui.dialog.EnergyDialog
import com.ralrarix.motorfans.home.WebActivityStarter
import com.ralrarix.motorfans.message.CarBottomDialog
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.global.Divider
import com.ralrarix.motorfans.modules.global.OnRetryClickListener
import com.ralrarix.motorfans.modules.global.binding.toPx
import com.ralrarix.motorfans.modules.global.dao.FunctionLearnedDao
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.modules.usedmotor.UsedMotorDetailActivity2
import com.ralrarix.motorfans.modules.usedmotor.UsedMotorModifiedEvent
import com.ralrarix.motorfans.modules.usedmotor.collectionpublish.present.PublishContact
import com.ralrarix.motorfans.modules.usedmotor.collectionpublish.present.UserPublishPresent
import com.ralrarix.motorfans.modules.usedmotor.collectionpublish.widget.UserOldCarPublishItemItemInteract
import com.ralrarix.motorfans.modules.usedmotor.collectionpublish.widget.UserOldCarPublishItemVHCreator
import com.ralrarix.motorfans.modules.usedmotor.collectionpublish.widget.UserOldCarPublishItemVO2
import com.ralrarix.motorfans.modules.usedmotor.order.UsedMotorOrderDetailActivity
import com.ralrarix.motorfans.modules.usedmotor.order.UserPublishGuideView
import com.ralrarix.motorfans.view.bar.BarStyle1

import kotlin.collections.arrayListOf

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet

class UserMotorPublishActivity: CommonActivity(), PublishContact.View {
    companion object {
        /**
         * Starts the screen with no extras; what it shows is fetched later for the current user's
         * uid.
         */
        fun newInstence(context: Context) {
            context.startActivity(Intent(context, UserMotorPublishActivity::class.java))
        }
    }
    private var presenter: UserPublishPresent?=null
    var refresh = 0
    override fun setContentViewId(): Int {
       return R.layout.activity_oldcar_publish
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registers only when not already registered, because EventBus throws on a second register
        // of the same subscriber; onDestroy undoes this with the matching check.
        EventBus.getDefault().takeIf { !it.isRegistered(this@UserMotorPublishActivity) }?.register(this)
    }

    override fun initView() {
        findViewById<BarStyle1>(R.id.usermotorpublish_bar).setTitle("我的发布")
        findViewById<BarStyle1>(R.id.usermotorpublish_bar).displayLeft(R.drawable.ic_back, View.OnClickListener {
            finish()
        })
        // The presenter is created here, so presenter calls made before initView are skipped by
        // the null-safe calls.
        initPresenter()
    }

    override fun initPresenter() {
        presenter= UserPublishPresent(this)

    }

    override fun initData(savedInstanceState: Bundle?) {
        // First request uses mPage, which is still 1 here; the retry listener lets a failed load
        // re-request the same page.
        presenter?.userPublishDetailInfo(IUserInfoHolder.userInfo.getUid(),mPage,retryClickListener)
        MotorLogManager.track("P_10310")
    }

    /**
     * Shared by the first load, load-more and every reload: setPage lets the caller overwrite
     * mPage, and onRetryClick re-requests whatever mPage currently holds.
     */
    private val retryClickListener = object:OnRetryClickListener{
        override fun setPage(page: Int) {
            this@UserMotorPublishActivity.mPage=page
        }

        override fun onRetryClick() {
            presenter?.userPublishDetailInfo(IUserInfoHolder.userInfo.getUid(),mPage,this)
        }

    }

    override fun initListener() {
        // Load-more asks for mPage, which onLoadSuccess has already moved one past the last loaded
        // page.
        loadMoreSupport.setOnLoadMoreListener(object : LoadMoreSupport.OnLoadMoreListener{
            override fun onLoadMore() {
                presenter?.userPublishDetailInfo(IUserInfoHolder.userInfo.getUid(),mPage,retryClickListener)
            }

        })
        findViewById<Button>(R.id.btnordercar_mamager).setOnClickListener(object : OnSingleClickListener() {
            override fun onClicked(v: View?) {
                // Opens the web flow for publishing a new listing; the list is not reloaded from
                // here.
                WebActivityStarter.publishUsedMotor(this@UserMotorPublishActivity)
                MotorLogManager.track("A_ERSC0310001853")
            }
        })
    }

     /**
      * Set only in backResource; displayPublishDetailInfo and every reload path touch it and need
      * that assignment first.
      */
     lateinit var dataSet: PandoraRealRvDataSet<DataSet.Data<*, *>>
    /**
     * Next page to request: starts at 1, becomes page + 1 after each successful load, and goes
     * back to 1 on every reload.
     */
    var  mPage: Int = 1

    /**
     * Wraps the data set in an adapter and registers the item creator with the click handlers
     * below. It then puts a load-more footer around the adapter through HeaderFooterAdapter and
     * binds the data set so later changes reach the adapter.
     */
    override fun backResource(realData: PandoraRealRvDataSet<DataSet.Data<*,*>>) {
            this.dataSet=realData
        val rvAdapter2 = RvAdapter2(realData)

        dataSet.apply {
            registerDVRelation(UserOldCarPublishItemVO2.Impl::class.java, UserOldCarPublishItemVHCreator(object : UserOldCarPublishItemItemInteract {
                override fun onPublishItemClick(publishItemVO2: UserOldCarPublishItemVO2) {
                    // Items whose sixiaostatus is 2 or 3 do not open the detail page, but the
                    // click is still tracked with its status.
                    if(publishItemVO2.sixiaostatus()!=2&&publishItemVO2.sixiaostatus()!=3) {
                        // The static source page is set before start so the detail screen can read
                        // it.
                        UsedMotorDetailActivity2.PROM_PAGE = "P_10310"
                        UsedMotorDetailActivity2.start(this@UserMotorPublishActivity, publishItemVO2.Id().toString())
                    }
                    MotorLogManager.track("A_10310001719", Pair.create("id", "${publishItemVO2.Id().toString()}"), Pair.create("status", "${publishItemVO2.sixiaostatus()}"))
                }

                override fun onPublishEditClick(publishItemVO2: UserOldCarPublishItemVO2) {
                    WebActivityStarter.modifyUsedMotorInfoInActivity(this@UserMotorPublishActivity, publishItemVO2.Id().toString())
                    MotorLogManager.track("A_10310001720", Pair.create("id", publishItemVO2.Id().toString()), Pair.create("status", publishItemVO2.sixiaostatus().toString()))

                }

                // Asks for confirmation first; cancel only tracks, and confirm calls
                // userPublishSale, whose success comes back through onSaleSuccess and reloads the
                // list.
                override fun onPublishSellClick(b: UserOldCarPublishItemVO2) {
                    MotorLogManager.track("A_10310001721", Pair.create("id", b.Id().toString()))
                    CommonDialog(this@UserMotorPublishActivity.context, "", "请确认您的车辆已经售出", "取消", "已售出", View.OnClickListener{
                        MotorLogManager.track("A_ERSC0310001902", Pair.create("id", b.Id().toString()))
                    }, View.OnClickListener{
                        presenter?.userPublishSale(b,IUserInfoHolder.userInfo.getUid())
                        MotorLogManager.track("A_ERSC0310001901", Pair.create("id", b.Id().toString()))
                    }).showDialog()
                }

                override fun onPublishDeleteClick(b: UserOldCarPublishItemVO2) {

                // For an item whose ifSell() is not 0, the tracked status is the fixed "4" instead
                // of sixiaostatus; the same rule is applied again when the delete is confirmed.
                if (b.ifSell() == 0) {
                    MotorLogManager.track("A_10310001722", Pair.create("id", b.Id().toString()), Pair.create("status", b.sixiaostatus().toString()))
                } else {
                    MotorLogManager.track("A_10310001722", Pair.create("id", b.Id().toString()), Pair.create("status", "4"))
                }
                    CommonDialog(this@UserMotorPublishActivity.context, "", "确定删除这条内容，删除后将不能恢复", "取消", "删除", View.OnClickListener{
                        MotorLogManager.track("A_10310001723")
                    }, View.OnClickListener {
                        // The delete request goes out before tracking; the list refresh happens
                        // later in onDeleteSuccess.
                        presenter?.userPublishDelete(b.Id(),IUserInfoHolder.userInfo.getUid())
                        if (b.ifSell() == 0) {
                            MotorLogManager.track("A_10310001724", Pair.create("id", b.Id().toString()), Pair.create("status", b.sixiaostatus().toString()))
                        } else {
                            MotorLogManager.track("A_10310001724", Pair.create("id", b.Id().toString()), Pair.create("status", "4"))
                        }
                    }).showDialog()

                }

                // Bottom sheet with a delete entry, cancel and refresh. Delete leads to the same
                // confirmation dialog as onPublishDeleteClick, but always tracks the raw
                // sixiaostatus.
                override fun onPublishMoreClick(b: UserOldCarPublishItemVO2) {
                    MotorLogManager.track("A_ERSC0310001854", Pair.create("id", b.Id().toString()))
                    val dialog = CarBottomDialog(this@UserMotorPublishActivity.context)
                    dialog.setFirstItemText("删除")
                    // Touching outside does not close the sheet, so it ends only through one of
                    // its three callbacks.
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.setOnBottomItemClickListener(object : CarBottomDialog.OnBottomItemClickListener {
                        override fun onDeleteClick() {
                            MotorLogManager.track("A_10310001722", Pair.create("id", b.Id().toString()), Pair.create("status", b.sixiaostatus().toString()))
                            dialog.dismiss()
                            CommonDialog(this@UserMotorPublishActivity.context, "", "确定删除这条内容，删除后将不能恢复", "取消", "删除", View.OnClickListener{
                                MotorLogManager.track("A_10310001723")
                            }, View.OnClickListener {
                                presenter?.userPublishDelete(b.Id(),IUserInfoHolder.userInfo.getUid())
                                MotorLogManager.track("A_10310001724", Pair.create("id", b.Id().toString()), Pair.create("status", b.sixiaostatus().toString()))

                            }).showDialog()
                        }

                        override fun onCancelClick() {
                            MotorLogManager.track("A_ERSC0310001881")
                        }

                        override fun onRefreshClick() {
                            dialog.dismiss()
                            MotorLogManager.track("A_ERSC0310001856", Pair.create("id", b.Id().toString()))
                            // Checks whether the refresh feature was already learned. If it was,
                            // the refresh is sent at once. If not, an explanation dialog comes
                            // first, and confirming it both refreshes and records the feature as
                            // learned, so the dialog appears once.
                            FunctionLearnedDao.checkFuncLearn(
                                    arrayListOf(FunctionLearnedDao("fun_v322_refresh_used_motor")),
                                    object : Closure2<List<FunctionLearnedDao>?>() {
                                        override fun invoke(obj: List<FunctionLearnedDao>?) {
                                            // The match is against an entry built with the learned
                                            // flag set to true, so an unlearned entry with the
                                            // same key does not count.
                                            if (obj!!.contains(FunctionLearnedDao("fun_v322_refresh_used_motor", true))) {
                                                presenter?.userPublishRefresh(b.Id(),IUserInfoHolder.userInfo.getUid())
                                            } else {
                                                // refreshDialog and truebtn are lateinit fields
                                                // assigned only here, so they are reachable only
                                                // after this branch has run.
                                                refreshDialog= EnergyDialog(this@UserMotorPublishActivity.context)
                                                refreshDialog.setContentView(R.layout.comm_publishsm_dialog)
                                                truebtn = refreshDialog.findViewById(R.id.truesm_btn)
                                                // With outside touches disabled, the dialog closes
                                                // only through truebtn, which also triggers the
                                                // refresh.
                                                refreshDialog.setCanceledOnTouchOutside(false)
                                                refreshDialog.show()
                                                truebtn.setOnClickListener(object : OnSingleClickListener() {
                                                    override fun onClicked(v: View?) {
                                                        presenter?.userPublishRefresh(b.Id(),IUserInfoHolder.userInfo.getUid())
                                                        FunctionLearnedDao.learn("fun_v322_refresh_used_motor")
                                                        refreshDialog.dismiss()
                                                    }
                                                })
                                            }
                                        }
                                    }
                            )
                        }

                    })
                    dialog.show()
                }

                override fun onPublishSuaxingClick(publishItemVO2: UserOldCarPublishItemVO2) {
                    MotorLogManager.track("A_ERSC0310001856", Pair.create("id", publishItemVO2.Id().toString()))
                    // Refreshes directly with no learned-feature check, unlike the refresh entry
                    // in the bottom sheet.
                    presenter?.userPublishRefresh(publishItemVO2.Id(),IUserInfoHolder.userInfo.getUid())
                }

                override fun onPublishLookOrderClick(publishItemVO2: UserOldCarPublishItemVO2) {
                    // Opens the order by orderNum rather than by listing id; both are tracked.
                    UsedMotorOrderDetailActivity.startFromOrderNum(this@UserMotorPublishActivity.context, publishItemVO2.orderNum().toString())
                    MotorLogManager.track("A_ERSC0310002102", Pair.create("id", publishItemVO2.Id().toString()), Pair.create("orderid", publishItemVO2.orderNum().toString()))

                }
            }))
        }

        // loadMoreSupport gets its only assignment here; initListener, onLoadSuccess,
        // onLoadingFailure and the reload paths all use it.
        loadMoreSupport= LoadMoreSupport.attachedTo<RecyclerView>(findViewById(R.id.user_manager_publish_rv)).
                withAdapter(HeaderFooterAdapter(rvAdapter2))

        findViewById<RecyclerView>(R.id.user_manager_publish_rv).adapter=loadMoreSupport.adapter
        findViewById<RecyclerView>(R.id.user_manager_publish_rv).layoutManager= LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.user_manager_publish_rv).adapter=loadMoreSupport.adapter
        // Binds the underlying data set so the transactions in displayPublishDetailInfo notify
        // rvAdapter2.
        Pandora.bind2RecyclerViewAdapter(dataSet.realDataSet, rvAdapter2)
        //添加分隔线
        findViewById<RecyclerView>(R.id.user_manager_publish_rv).addItemDecoration(
                Divider
                        .space(10.toPx(this.context))
                        .setPadding(findViewById<RecyclerView>(R.id.user_manager_publish_rv), 0, 68.toPx(this.context),0, 0)
        )
    }


    /**
     * Set to true by onFirstVisible and cleared by the first onDataLoadFinish, so the guide check
     * runs once per visible session.
     */
    private var    isFirstLoad=false
    /**
     * Appends each entity as an item inside one transaction rather than replacing the list; that
     * is why every reload path clears dataSet first.
     */
    override fun displayPublishDetailInfo(publishlist: MutableList<UsedMotorDetailEntity>) {
        onDataLoadFinish()
        dataSet.startTransaction()
        publishlist.forEach{
            dataSet.add(UserOldCarPublishItemVO2.Impl(it))
        }
        dataSet.endTransaction()
    }

    /**
     * Full reload from page 1: resetting mPage, clearing items and resetting the footer must all
     * happen before the request, or the new page 1 would be appended after stale rows. Inside
     * presenter?.apply, so nothing happens when the presenter is null.
     */
    override fun onSaleSuccess() {
        presenter?.apply {
            this@UserMotorPublishActivity.mPage=1
            this@UserMotorPublishActivity.dataSet.clearAllData()
            this@UserMotorPublishActivity.loadMoreSupport.reset()
            this@UserMotorPublishActivity.presenter?.userPublishDetailInfo(IUserInfoHolder.userInfo.getUid(),this@UserMotorPublishActivity.mPage,this@UserMotorPublishActivity.retryClickListener)
        }
    }

    /**
     * Same reset-and-reload sequence as after a sale, run when a listing refresh succeeds.
     */
    override fun onRfreshSuccess() {
        presenter?.apply {
            this@UserMotorPublishActivity.mPage=1
            this@UserMotorPublishActivity.dataSet.clearAllData()
            this@UserMotorPublishActivity.loadMoreSupport.reset()
            this@UserMotorPublishActivity.presenter?.userPublishDetailInfo(IUserInfoHolder.userInfo.getUid(),this@UserMotorPublishActivity.mPage,this@UserMotorPublishActivity.retryClickListener)
        }
    }

    /**
     * Waits 1200 ms before the same reset-and-reload; any exception thrown inside the delayed
     * block is caught and discarded.
     */
    override fun onDeleteSuccess() {

        rootView.postDelayed({
            try {

            presenter?.apply {
                this@UserMotorPublishActivity.mPage=1
                this@UserMotorPublishActivity.dataSet.clearAllData()
                this@UserMotorPublishActivity.loadMoreSupport.reset()
                this@UserMotorPublishActivity.presenter?.userPublishDetailInfo(IUserInfoHolder.userInfo.getUid(),this@UserMotorPublishActivity.mPage,this@UserMotorPublishActivity.retryClickListener)

            }
            } catch (e: Exception) {
            }
        }, 1200)

    }

    /**
     * Assigned only in the not-yet-learned refresh branch.
     */
    lateinit var refreshDialog: EnergyDialog
    lateinit var truebtn: Button

    /**
     * Restores the day/night action bar styling; called when the guide completes.
     */
    fun setStatusBarColorll() {
        StatusBarUtil.setActionBarInDayNight(this)
    }
    /**
     * Switches the status bar to a fixed color while the guide is shown.
     */
    fun setlStatusBarColor(){
        StatusBarUtil.setActionBarColorInActivity(this@UserMotorPublishActivity, R.color.c26262a)

    }
    /**
     * The listener must also implement LoadMoreLayout.OnRetryClickListener, or this cast throws
     * ClassCastException.
     */
    override fun onLoadingFailure(listener: OnRetryClickListener) {
        loadMoreSupport.showError(listener as LoadMoreLayout.OnRetryClickListener)
    }

    /**
     * Moves the cursor past the loaded page; for example, page 1 loaded gives mPage 2 for the next
     * load-more. dataSize goes to loadFinish, which decides the footer state.
     */
    override fun onLoadSuccess(page: Int, pageSize: Int, dataSize: Int) {
        this.mPage=page+1
        LoadMoreSupport.loadFinish(loadMoreSupport,dataSize,false)
    }

    /**
     * Binds the empty/loading state view to the publish_con container inside the decorated root
     * and sets its empty message and image.
     */
    override fun decorRootView(rootView: View): View {
        val rootView1 = super.decorRootView(rootView)
        stateView=StateView.bind(rootView1.findViewById<ViewGroup>(R.id.publish_con))
        stateView?.setEmptyViewStyle("暂时没有发布的二手车信息~",R.drawable.qsy_no_drafts)
        return rootView1
    }
    /**
     * Delivered on the main thread, so the reload can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUsedMotorModifiedEvent(event: UsedMotorModifiedEvent) {
        reloadPublishList()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request codes 65 and 66 with RESULT_OK trigger a reload; every other result is
        // ignored.
        if ((requestCode == 65 || requestCode == 66) && resultCode == Activity.RESULT_OK) {
            reloadPublishList()
        }
    }

    /**
     * Shared reset-and-reload used by the event and activity-result paths, delayed by 300 ms;
     * exceptions inside the delayed block are discarded.
     */
    private fun reloadPublishList() {
        rootView.postDelayed({
            try {
                presenter?.apply {
                    this@UserMotorPublishActivity.mPage = 1
                    this@UserMotorPublishActivity.dataSet.clearAllData()
                    this@UserMotorPublishActivity.loadMoreSupport.reset()
                    this@UserMotorPublishActivity.presenter?.userPublishDetailInfo(
                        IUserInfoHolder.userInfo.getUid(),
                        this@UserMotorPublishActivity.mPage,
                        this@UserMotorPublishActivity.retryClickListener
                    )
                }
            } catch (e: Exception) {
            }
        }, 300)
    }

    /**
     * Shows guide step 0 only when the returned list is non-null, non-empty and contains the
     * fun_use_motor_publish_1 entry.
     */
    private val guideCallback = object : Closure2<List<FunctionLearnedDao>>() {
        override fun invoke(obj: List<FunctionLearnedDao>?) {
            if (obj?.isNotEmpty() == true) {
                if (obj.contains(FunctionLearnedDao("fun_use_motor_publish_1"))) {
                    showPublishGuide(0)
                }
            }
        }
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        // Marks that the next finished data load should run the guide check.
        isFirstLoad=true
    }

    /**
     * Called at the start of each displayPublishDetailInfo, but the guide check runs only on the
     * first load after onFirstVisible.
     */
    fun onDataLoadFinish() {
       if (isFirstLoad) {
            AbCasesV315.displayPublishGuideIfNecessary(this.guideCallback)
           isFirstLoad=false
        }
    }

    /**
     * windowFocused becomes true on the first focus gain and is never set back to false;
     * guideWaiting records a guide request that arrived before focus.
     */
    private var windowFocused = false
    private var guideWaiting = false

    /**
     * A deferred guide request is replayed on the next focus change, after super has run.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            windowFocused = true
        }
        super.onWindowFocusChanged(hasFocus)
        if (guideWaiting) {
            guideWaiting = false
            showPublishGuide(0)
        }
    }


    /**
     * Only step 0 is handled; any other value does nothing. Without window focus the request is
     * deferred through guideWaiting. Otherwise the guide view, if present in the layout, is shown,
     * the status bar switches color, and the complete listener restores it. Exceptions from
     * display are discarded.
     */
    private fun showPublishGuide(page: Int) {
        when (page) {
            0 -> {
                if (!windowFocused) {
                    guideWaiting = true
                    return
                }
                rootView.findViewById<UserPublishGuideView?>(R.id.userPublishGuideView)?.apply {
                    setOnCompleteListener {
                        setStatusBarColorll()
                    }
                    try {
                        this.display(page,isFirstLoad)
                    } catch (ex: Exception) {

                    }
                }

                setlStatusBarColor()

            }
        }
    }
    /**
     * Unregisters only when registered, then releases the presenter before the superclass
     * teardown.
     */
    override fun onDestroy() {


        EventBus.getDefault().takeIf { it.isRegistered(this@UserMotorPublishActivity) }?.unregister(this)
        presenter?.onDestroy()
        super.onDestroy()
    }

    /**
     * Assigned in backResource; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit  var loadMoreSupport: LoadMoreSupport

}
