/*
 * Shows the signed-in user's own used-motorcycle listings as a paged list and turns each row
 * action into presenter calls, action sheets and dialogs. MineUsedMotorsPresenter is created in
 * initView. It fetches pages by uid and page number and reports back through PublishContact.View
 * methods such as displayPublishDetailInfo, onLoadSuccess and onLoadingFailure. Rows live in a
 * Pandora data set mounted in onDateSetMounted, where header and listing items are tied to their
 * view holder creators and wrapped by LoadMoreSupport for paging. A second copy of the header is
 * bound to a separate sticky view and is fed by the sticky decoration as the list scrolls.
 * EventBus delete and modify events and pull-to-refresh all go through reloadList, which resets
 * paging to page one.
 */
package com.ralrarix.motorfans.modules.usedmotor.collectionpublish

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Pair
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenderen.android.framework.CommonActivity
import com.zenderen.android.ui.StateView
import com.zenderen.android.util.CenterToast
import com.zenderen.android.util.OnSingleClickListener
import com.zenderen.base.HeaderFooterAdapter
import com.zenderen.base.LoadMoreSupport
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.api.usedmotor.bean.UsedMotorDetailEntity
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.common.domain.Closure2
import com.ralrarix.motorfans.common.ui.dialog.CommonDialog
import com.ralrarix.motorfans.common.utils.invisible
import com.ralrarix.motorfans.common.utils.visible
import com.ralrarix.motorfans.databinding.AppVhUserUsedMotorHeaderBinding
import com.ralrarix.motorfans.home.WebActivityStarter
import com.ralrarix.motorfans.login.interceptor.LoginWithTargetInterceptor
import com.ralrarix.motorfans.login.interceptor.RouterJumpInterceptor
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.account.bc.BankCardBindActivity
import com.ralrarix.motorfans.modules.account.bc.BankCardReviewActivity
import com.ralrarix.motorfans.modules.global.Divider
import com.ralrarix.motorfans.modules.global.OnRetryClickListener
import com.ralrarix.motorfans.modules.global.binding.toPx
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.modules.usedmotor.UsedMotorDeleteEvent
import com.ralrarix.motorfans.modules.usedmotor.UsedMotorModifiedEvent
import com.ralrarix.motorfans.modules.usedmotor.collectionpublish.present.MineUsedMotorsPresenter
import com.ralrarix.motorfans.modules.usedmotor.collectionpublish.present.PublishContact
import com.ralrarix.motorfans.modules.usedmotor.collectionpublish.widget.UserOldCarPublishItemItemInteract
import com.ralrarix.motorfans.modules.usedmotor.collectionpublish.widget.UserOldCarPublishItemVHCreator
import com.ralrarix.motorfans.modules.usedmotor.collectionpublish.widget.UserOldCarPublishItemVO2
import com.ralrarix.motorfans.modules.usedmotor.collectionpublish.widget.UserUsedMotorHeaderItemInteract
import com.ralrarix.motorfans.modules.usedmotor.collectionpublish.widget.UserUsedMotorHeaderVHCreator
import com.ralrarix.motorfans.modules.usedmotor.collectionpublish.widget.UserUsedMotorHeaderVO2
import com.ralrarix.motorfans.modules.usedmotor.widget.dialog.GuaranteeDialog
import com.ralrarix.motorfans.ui.actionsheet.ActionSheet
import com.ralrarix.motorfans.ui.actionsheet.SheetActionVO2
import com.ralrarix.motorfans.ui.widget.rv.BaseLayoutMargin
import com.ralrarix.motorfans.ui.widget.rv.sticky.FakeStickyHeaderContainer
import com.ralrarix.motorfans.ui.widget.rv.sticky.FakeStickyHeaderContainerNonScroll
import com.ralrarix.motorfans.ui.widget.rv.sticky.OnStickyHeaderStateChangedListener
import com.ralrarix.motorfans.ui.widget.rv.sticky.StickyDecorationV2
import com.ralrarix.motorfans.view.bar.BarStyle4
import com.sankuai.waimai.router.annotation.RouterUri
import com.sankuai.waimai.router.common.DefaultUriRequest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet
import osp.leobert.android.tracker.BuryPointContextWrapper
import osp.leobert.android.tracker.LayoutInflaterWrapper
import osp.leobert.android.tracker.pager.TrackedPager

@TrackedPager(pagerPoint = "P_10310")
@RouterUri(path = ["/my-used-post"], exported = true,
        interceptors = [RouterJumpInterceptor::class, LoginWithTargetInterceptor::class]
)
class MineUsedMotorActivity : CommonActivity(), PublishContact.View {

    /**
     * Shows the loading view at once, then after delay milliseconds clears the list and refetches
     * page one. mPage, the data set and load-more state are reset together, so after onLoadSuccess
     * the next load-more asks for page two. Any exception thrown inside the delayed block is
     * swallowed, and nothing is fetched while presenter is null.
     */
    private fun reloadList(delay: Long = 1200L) {
        showLoadingView()
        rootView.postDelayed({
            try {
                if (presenter != null) {
                    mPage = 1
                    dataSet.clearAllData()
                    loadMoreSupport.reset()
                    presenter?.fetchPublishedUsedMotorList(IUserInfoHolder.userInfo.uid, mPage, retryClickListener)
                }
            } catch (ignored: java.lang.Exception) {
            }
        }, delay)
    }

    /**
     * Wraps the row so the change-price callback can recover it with a type check on the IData it
     * receives.
     */
    class ChangePriceData(val vo: UserOldCarPublishItemVO2) : UsedMotorChangePriceViewModel.IData {
        override fun getBuyPrice(): Int = vo.getBuyPrice()
    }

    /**
     * Opens the change-price dialog for one row. The dialog hands the entered price to
     * changePriceAction, and the dialog is dismissed only from the completion callback passed to
     * presenter.changePrice. It therefore stays open when presenter is null or when that callback
     * never runs.
     */
    private fun showChangePriceDialog(publishItemVO2: UserOldCarPublishItemVO2) {
        val action = EmptyAction()
        val changePriceAction: (UsedMotorChangePriceViewModel.IData, Int, Dialog) -> Unit = { data, price, dialog ->
            var vo: UserOldCarPublishItemVO2? = null
            if (data is ChangePriceData) {
                vo = data.vo
            }
            if (vo != null) {
                // Logs the row id, its old price (0 when money() is null) and the new price before
                // the request is sent.
                MotorLogManager.track("A_ERSC0310002522", Pair.create("id", "${vo.id()}"),
                        Pair.create("price1", "${vo.money() ?: 0}"),
                        Pair.create("price2", "$price"))

                presenter?.changePrice(vo, price) {
                    dialog.dismiss()
                }
            }
        }

        // Built from the wrapped row, two lambdas that both return this, the no-op EmptyAction and
        // the price callback above; emitShowDialog is what puts the dialog on screen.
        val viewModel = UsedMotorChangePriceViewModel(
                ChangePriceData(publishItemVO2),
                {
                    return@UsedMotorChangePriceViewModel this
                },
                { return@UsedMotorChangePriceViewModel this },
                action,changePriceAction
        )
        viewModel.emitShowDialog()

    }

    var refresh: Int = 0

    /**
     * Binds the state view to its stub inside the decorated root and sets the empty-list text and
     * image.
     */
    override fun decorRootView(rootView: View?): View {
        val view = super.decorRootView(rootView)
        stateView = StateView.bind(view.findViewById(R.id.state_view_stub))
        stateView.setEmptyViewStyle("暂时没有发布的二手车信息~", R.drawable.qsy_no_drafts)
        return view
    }

    /**
     * Confirm dialog used for sold rows and status-3 rows, where no reason is asked. On confirm it
     * calls deleteUsedMotor without a reason. The logged status is the row's own status when
     * ifSell() is 0 and the fixed value 4 otherwise; for example, a row with ifSell() 1 and status
     * 0 logs 4.
     */
    private fun showDeleteDialog(publishItemVO2: UserOldCarPublishItemVO2) {
        val trackedCancelClickListener = View.OnClickListener {
            MotorLogManager.track("A_10310001723")
        }
        CommonDialog(context, "", "确定删除这条内容，删除后将不能恢复",
                "取消", "删除",trackedCancelClickListener
                , View.OnClickListener {
            if (this.presenter != null)
                presenter!!.deleteUsedMotor(publishItemVO2.id(), IUserInfoHolder.userInfo.uid)
            if (publishItemVO2.ifSell() == 0) {
                MotorLogManager.track("A_10310001724", Pair.create("id", "${publishItemVO2.id()}"), Pair.create("status", "${publishItemVO2.status}"))
            } else {
                MotorLogManager.track("A_10310001724", Pair.create("id", "${publishItemVO2.id()}"), Pair.create("status", "4"))
            }
        }).showDialog()

    }

    /**
     * Skips divider spacing for adapter positions 0 and 1; for example, position 1 returns true
     * and position 2 returns false.
     */
    private class FirstTwoIgnoreDelegate : BaseLayoutMargin.IgnoreDelegate{
        override fun isIgnore(position: Int): Boolean {
            return position <= 1
        }
    }

    /**
     * Cancel handler for the more-actions sheet; it only logs the cancel.
     */
    private class TrackedSheetClosure : Closure2<ActionSheet>() {
        override fun invoke(sheet: ActionSheet?) {
            MotorLogManager.track("A_ERSC0310001881")
        }
    }

    /**
     * Cancel handler that does nothing, used by the delete-reason sheet.
     */
    private class EmptySheetClosure : Closure2<ActionSheet>() {
        override fun invoke(sheet: ActionSheet?) {

        }
    }

    /**
     * Cancel handler for the off-shelve reason sheet; its body is empty.
     */
    private class DismissSheetClosure : Closure2<ActionSheet>() {
        override fun invoke(sheet: ActionSheet?) {

        }
    }

    /**
     * No-op passed as the action argument of the change-price view model.
     */
    private class EmptyAction : () -> Unit {
        override fun invoke() {
        }
    }

    /**
     * Container for the sticky copy of the header that sits above the list.
     */
    private var stickyHeader: FakeStickyHeaderContainerNonScroll? = null
    /**
     * Binding of the sticky header view. Its vh is set in onDateSetMounted and receives the header
     * item that the sticky listener reports.
     */
    private var stickyBinding: AppVhUserUsedMotorHeaderBinding? = null

    /**
     * Five reason labels shared by the sell, reason-delete and off-shelve sheets. Each label
     * becomes one sheet entry, and the chosen entry's action value is passed to the presenter.
     */
    private val sheetActions = arrayListOf<String>("蓝鲸卖掉的", "闲鱼卖掉的", "卖给朋友了",
                "其他方式卖掉了", "不想卖了")



    /**
     * Reason sheet for marking a listing as sold; nothing is shown when context is null. Picking
     * an entry logs it, calls markUsedMotorSale with that entry's action and closes the sheet.
     * Cancel only logs.
     */
    private fun showSellSheet(publishItemVO2: UserOldCarPublishItemVO2, uid: Int) {
        val sheet = ActionSheet.newBuilder(context ?: return)
                .actions(sheetActions.map {
                    SheetActionVO2.Impl(it, object : ActionSheet.OnActionTriggeredListener {
                        override fun onActionTriggered(sheet: ActionSheet, position: Int, act: SheetActionVO2) {
                            MotorLogManager.track("A_ERSC0310001901", Pair.create("id", "${publishItemVO2.id()}"))
                            presenter?.markUsedMotorSale(publishItemVO2, uid, act.action)
                            sheet.dismiss()
                        }
                    })
                })
                .build()
        sheet.enableBroken("取消", object : Closure2<ActionSheet>() {

                    override fun invoke(sheet: ActionSheet?) {
                        MotorLogManager.track("A_ERSC0310001902", Pair.create("id", "${publishItemVO2.id()}"))
                    }

                })
                .apply {
                    // Colours the cancel entry returned by enableBroken; the same styling is
                    // applied in every action sheet in this class.
                    setTextColor(resources.getColor(R.color.th1))
                }
        sheet.show()
    }

    /**
     * Reason sheet for deleting an unsold row. The chosen action is passed as the third argument
     * of deleteUsedMotor, while the confirm dialog passes none.
     */
    private fun showDeleteActionSheet(id: Int, uid: Int) {
        val sheet = ActionSheet.newBuilder(context ?: return)
                .actions(sheetActions.map {
                    SheetActionVO2.Impl(it, object : ActionSheet.OnActionTriggeredListener {
                        override fun onActionTriggered(sheet: ActionSheet, position: Int, act: SheetActionVO2) {
                            presenter?.deleteUsedMotor(id, uid, act.action)
                            sheet.dismiss()
                        }
                    })
                })
                .build()
        sheet.enableBroken("取消", EmptySheetClosure())
                .apply {
                    setTextColor(resources.getColor(R.color.th1))
                }
        sheet.show()
    }

    /**
     * Reason sheet for taking a row off shelve. It logs id, status and reason (an empty string
     * when action is null), then calls requestOffShelve.
     */
    private fun showOffShelveSheet(publishItemVO2: UserOldCarPublishItemVO2) {
        val sheet = ActionSheet.newBuilder(context ?: return)
                .actions(sheetActions.map {
                    SheetActionVO2.Impl(it, object : ActionSheet.OnActionTriggeredListener {
                        override fun onActionTriggered(sheet: ActionSheet, position: Int, act: SheetActionVO2) {
                            MotorLogManager.track("A_ERSC0310002744",
                                    Pair.create("id", "${publishItemVO2.id()}"),
                                    Pair.create("status", "${publishItemVO2.status}"),
                                    Pair.create("reason", act.action ?: ""))

                            presenter?.requestOffShelve(publishItemVO2, act.action)
                            sheet.dismiss()
                        }
                    })
                })
                .build()
        sheet.enableBroken("取消", DismissSheetClosure())
                .apply {
                    setTextColor(resources.getColor(R.color.th1))
                }
        sheet.show()
    }

    /**
     * Applies one fetched page inside a single data set transaction. Page 1 replaces everything
     * and first adds a header whose flag is true when at least three entities on that page have
     * status 0 or 1. For example, statuses 0, 1, 2, 1 give 3 and true, while 0, 2, 3 give 1 and
     * false. Later pages only append rows and leave the header unchanged.
     */
    override fun displayPublishDetailInfo(page: Int, publishlist: List<UsedMotorDetailEntity>) {
        dataSet.startTransaction()
        if (page == 1) { // 刷新时才更新Header

            dataSet.clearAllData()
            val sum = publishlist
                    .filter {
                        val status = it.status
                        status == 0 || status == 1
                    }
                    .size
            dataSet.add(UserUsedMotorHeaderVO2.Impl(sum >= 3))
        }
        dataSet.addAll(publishlist
                .map { entity ->
                    val vo2 = UserOldCarPublishItemVO2.Impl(entity)
                    // Each new row subscribes to the presenter's tick observer for time changes.
                    // If presenter or the observer is null, the row gets no such updates.
                    presenter?.tickTokObserver?.addOnPropertyChangedCallback(vo2.onGlobalTimeChangeCallback)
                    vo2
                })
        dataSet.endTransaction()
    }

    override fun getPtrView(): SwipeRefreshLayout? {
        return findViewById(R.id.ptr)
    }


    private var presenter: MineUsedMotorsPresenter? = null
    /**
     * Set in onDateSetMounted. reloadList, displayPublishDetailInfo and the sticky callbacks all
     * read it, and reading it before that point throws.
     */
    lateinit var dataSet: PandoraRealRvDataSet<DataSet.Data<*, *>>
    /**
     * Created in onDateSetMounted. initListener, reloadList, onLoadSuccess and onLoadingFailure
     * use it and throw if it has not been set yet.
     */
    lateinit var loadMoreSupport: LoadMoreSupport
    /**
     * Next page to request. It starts at 1, becomes page + 1 after each successful load, returns
     * to 1 in reloadList, and can be overwritten through retryClickListener.setPage.
     */
    var mPage = 1
    override fun setContentViewId() = R.layout.activity_oldcar_publish
    /**
     * For example, a successful page 2 sets mPage to 3; dataSize is handed to loadFinish.
     */
    override fun onLoadSuccess(page: Int, pageSize: Int, dataSize: Int) {
        mPage = page + 1
        LoadMoreSupport.loadFinish(loadMoreSupport, dataSize, false)
    }

    /**
     * Puts LoadMoreSupport into its error state with the given retry listener.
     */
    override fun onLoadingFailure(loadError: OnRetryClickListener?) {
        loadMoreSupport.showError(loadError)
    }

    /**
     * Passed to every fetch. A retry refetches the current mPage with this same listener, and
     * setPage lets the caller rewrite mPage.
     */
    private val retryClickListener = object : OnRetryClickListener {
        override fun onRetryClick() {
            presenter?.fetchPublishedUsedMotorList(IUserInfoHolder.userInfo.uid, mPage, this)
        }

        override fun setPage(page: Int) {
            this@MineUsedMotorActivity.mPage = page
        }
    }

    /**
     * Requests the page in mPage, which is 1 on a fresh start; nothing is fetched while presenter
     * is still null.
     */
    override fun initData(savedInstanceState: Bundle?) {
        presenter?.fetchPublishedUsedMotorList(IUserInfoHolder.userInfo.uid, mPage, retryClickListener)
    }

    /**
     * Load-more requests mPage, which onLoadSuccess has already moved past the last loaded page.
     */
    override fun initListener() {
        loadMoreSupport.setOnLoadMoreListener(object : LoadMoreSupport.OnLoadMoreListener {
            override fun onLoadMore() {
                presenter?.fetchPublishedUsedMotorList(IUserInfoHolder.userInfo.uid, mPage, retryClickListener)
            }
        })
        findViewById<Button>(R.id.btnordercar_mamager).setOnClickListener(object : OnSingleClickListener() {
            override fun onClicked(v: android.view.View?) {
                WebActivityStarter.publishUsedMotor(this@MineUsedMotorActivity)
                MotorLogManager.track("A_ERSC0310001853")
            }
        })
    }

    /**
     * Called from initView, so the presenter exists only after initView has run.
     */
    override fun initPresenter() {
        presenter = MineUsedMotorsPresenter(this)
    }

    /**
     * Sets up the title bar, the bank-account shortcut, the presenter, pull-to-refresh and the
     * sticky header decoration, in that order.
     */
    override fun initView() {
        findViewById<BarStyle4>(R.id.usermotorpublish_bar).setTitle("我的发布")
        findViewById<BarStyle4>(R.id.usermotorpublish_bar).displayLeft(R.drawable.ic_back, android.view.View.OnClickListener {
            finish()
        })
        // The right text is a shortcut for bank-account binding. Status 1 opens the review screen
        // and any other value opens the bind screen. The text is hidden when the status is 1 and
        // shown otherwise, and onResume applies the same rule again.
        findViewById<BarStyle4>(R.id.usermotorpublish_bar)?.run {
            val drawable: Drawable = this@MineUsedMotorActivity.getResources().getDrawable(
                    R.drawable.icon_bind_qianbao)
            // setCompoundDrawables draws nothing without bounds, so the icon gets its intrinsic
            // size before it is placed above the text.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight())
            rightTextView.setCompoundDrawables(null, drawable, null, null)
            rightTextView.text = "绑定收款账户"
            rightTextView.textSize = 10F
            rightTextView.setTextColor(this@MineUsedMotorActivity.getResources().getColor(R.color.th17))
            rightTextView.setOnClickListener {
                MotorLogManager.track("A_ERSC0310002299")

                if (IUserInfoHolder.userInfo.bankAuthStatus == 1) {
                    BankCardReviewActivity.launch(this@MineUsedMotorActivity)
                } else {
                    BankCardBindActivity .launch(this@MineUsedMotorActivity)
                }
            }
            if (IUserInfoHolder.userInfo.bankAuthStatus == 1){
                rightTextView.invisible()
            }else{
                rightTextView.visible()
            }
        }
        initPresenter()

        findViewById<SwipeRefreshLayout>(R.id.ptr)?.run {
            setOnRefreshListener {
                MotorLogManager.track("A_ERSC0310002713")
                // Uses a 1 ms delay instead of the default 1200, so a manual pull refetches almost
                // at once.
                reloadList(1)
            }
        }

        stickyHeader = findViewById(R.id.sticky_header_container)
        // When the sticky container reports a new data index, the item at that index is pushed
        // into the sticky binding's view holder. A null lookup is ignored.
        stickyHeader?.setOnStickyListener(object : FakeStickyHeaderContainer.OnStickyListener {
            override fun onDataChange(dataIndex: Int) {
                dataSet.getDataByIndex(dataIndex)
                        ?.run {
                            stickyBinding?.vh?.setData(this)
                        }
            }

        })


        stickyHeader?.apply {
            // Setting a listener makes the view clickable, so taps on it are consumed by this
            // no-op instead of passing through.
            findViewById<RelativeLayout>(R.id.rl_seem_shop)?.setOnClickListener(EmptyClickListener)
        }

        // Only header items stick. The decoration drives stickyHeader, whose listener above copies
        // the header data, and the state-change callbacks are left empty.
        stickyHeader?.apply {
            this@MineUsedMotorActivity.findViewById<RecyclerView>(R.id.user_manager_publish_rv)
                    .addItemDecoration(object : StickyDecorationV2(this) {
                        override fun needStickyForPosition(position: Int): Boolean {
                            return dataSet.getDataByIndex(position) is UserUsedMotorHeaderVO2
                        }
                    }.apply {
                        setOnStickyChangeListener(object : OnStickyHeaderStateChangedListener {
                            override fun onScrollRequest(offset: Int) {

                            }

                            override fun onNonSticky() {

                            }
                        })
                    })
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers only when not already registered, because EventBus rejects registering the
        // same subscriber twice.
        EventBus.getDefault().run { if (!isRegistered(this@MineUsedMotorActivity)) this else null }?.register(this)
    }

    /**
     * Runs once the data set is mounted and connects the adapter side: view holder creators for
     * header and listing items, the sticky header binding, load-more wrapping and the row divider.
     */
    override fun onDateSetMounted(realData: PandoraRealRvDataSet<DataSet.Data<*, *>>) {
        this.dataSet = realData
        val adapter = RvAdapter2(realData)

        val userUsedMotorHeaderItemInteract = object : UserUsedMotorHeaderItemInteract {
            override fun onApplyToAgency() {
                WebActivityStarter.startQualityUM(context)
            }

            override fun onRefreshClicked() {
                MotorLogManager.track("A_ERSC0310002298")
                this@MineUsedMotorActivity.presenter?.refreshAllUsedMotors()
            }

        }
        // The same interact object is also given to the sticky copy, so both headers trigger the
        // same refresh and apply actions.
        dataSet.registerDVRelation(UserUsedMotorHeaderVO2.Impl::class.java, UserUsedMotorHeaderVHCreator(userUsedMotorHeaderItemInteract, BuryPointContextWrapper.createDefault()))

        // The sticky view gets its own view holder. Its setData assigns vo and calls
        // executePendingBindings, so the copy updates immediately rather than on the next frame.
        // If bind returns null, the holder is not created.
        stickyBinding = DataBindingUtil.bind<AppVhUserUsedMotorHeaderBinding>(findViewById(R.id.stick_view))
                .apply {
                    this?.run {
                        vh = object : DataBindingViewHolder<UserUsedMotorHeaderVO2, AppVhUserUsedMotorHeaderBinding>(this) {
                            var mData: UserUsedMotorHeaderVO2? = null

                            override fun setData(data: UserUsedMotorHeaderVO2?) {
                                super.setData(data)
                                mData = data
                                this.viewDataBinding.vo = data
                                this.viewDataBinding.executePendingBindings()
                            }
                        }
                        itemInteract = userUsedMotorHeaderItemInteract
                    }
                }

        val itemInteract = object : UserOldCarPublishItemItemInteract {
            override fun onChangePriceClicked(publishItemVO2: UserOldCarPublishItemVO2) {
                MotorLogManager.track("A_ERSC0310002521", Pair.create("id", "${publishItemVO2.id()}"))
                showChangePriceDialog(publishItemVO2)
            }

            override fun onOnShelveClick(publishItemVO2: UserOldCarPublishItemVO2) {
                MotorLogManager.track("A_ERSC0310002743",
                        Pair.create("id", "${publishItemVO2.id()}"),
                        Pair.create("status", "${publishItemVO2.status}"))

                presenter?.requestOnShelve(publishItemVO2)
            }

            override fun onPublishEditClick(publishItemVO2: UserOldCarPublishItemVO2) {
                presenter?.checkSeemShopEdit(publishItemVO2)
            }

            override fun onPublishItemClick(publishItemVO2: UserOldCarPublishItemVO2) {
                // Rows with status 2 or 3 do not open the detail page, but the click is still
                // logged.
                if(publishItemVO2.status != 2 && publishItemVO2.status != 3){
                    DefaultUriRequest(this@MineUsedMotorActivity, "/used-car-detail")
                            .putExtra("id", "${publishItemVO2.id()}")
                            .start()
                }
                MotorLogManager.track("A_10310001719", Pair.create("id", "${publishItemVO2.id()}"), Pair.create("status", "${publishItemVO2.status}"))
            }

            override fun onPublishLookOrderClick(publishItemVO2: UserOldCarPublishItemVO2) {

                DefaultUriRequest(this@MineUsedMotorActivity.context, "/common/orderDetail")
                        .putExtra("orderNum", "${publishItemVO2.orderNum()}")
                        .start()
                MotorLogManager.track("A_ERSC0310002102", Pair.create("id", "${publishItemVO2.id()}")
                        , Pair.create("orderid", "${publishItemVO2.orderNum()}"))
            }

            // Builds the sheet with an off-shelve entry only when enableOffShelve is true and a
            // delete entry always. filterNotNull drops the missing entry, so the sheet has one or
            // two actions.
            override fun onPublishMoreClick(publishItemVO2: UserOldCarPublishItemVO2) {

                MotorLogManager.track("A_ERSC0310001854", Pair.create("id", "${publishItemVO2.id()}"))
                var item: SheetActionVO2? = null

                if (publishItemVO2.enableOffShelve)
                    item = SheetActionVO2.Impl("下架", object : ActionSheet.OnActionTriggeredListener {
                        override fun onActionTriggered(sheet: ActionSheet, position: Int, act: SheetActionVO2) {
                            showOffShelveSheet(publishItemVO2)
                            sheet.dismiss()
                        }
                    })

                val delete = SheetActionVO2.Impl("删除", object : ActionSheet.OnActionTriggeredListener {
                    override fun onActionTriggered(sheet: ActionSheet, position: Int, act: SheetActionVO2) {
                        MotorLogManager.track("A_10310001722", Pair.create("id", "${publishItemVO2.id()}"), Pair.create("status", "${publishItemVO2.status}"))

                        // Sold rows and status-3 rows go to the confirm dialog with no reason; all
                        // other rows pick a reason first.
                        if (publishItemVO2.hasSold || publishItemVO2.status == 3) {
                            showDeleteDialog(publishItemVO2)
                        } else {
                            showDeleteActionSheet(publishItemVO2.id(), IUserInfoHolder.userInfo.uid)
                        }
                        sheet.dismiss()
                    }
                })

                val sheet = ActionSheet
                        .newBuilder(this@MineUsedMotorActivity)
                        .actions(arrayListOf<SheetActionVO2?>(item, delete).filterNotNull())
                        .build()
                sheet.enableBroken("取消", TrackedSheetClosure())
                        .apply {
                            setTextColor(this@MineUsedMotorActivity.resources.getColor(R.color.th1))
                        }
                sheet.show()
            }

            override fun onPublishRefreshClick(publishItemVO2: UserOldCarPublishItemVO2) {
                MotorLogManager.track("A_ERSC0310001856", Pair.create("id", "${publishItemVO2.id()}"))
                // Passes the row's ifRefreshed() value along with the id and uid.
                presenter?.userPublishRefresh(publishItemVO2.id(), IUserInfoHolder.userInfo.uid, publishItemVO2.ifRefreshed())
            }

            override fun onPublishSellClick(publishItemVO2: UserOldCarPublishItemVO2) {
                MotorLogManager.track("A_10310001721", Pair.create("id", "${publishItemVO2.id()}"))
                showSellSheet(publishItemVO2, IUserInfoHolder.userInfo.uid)
            }

            // Makes no request. It shows a loading dialog for 300 ms and then a success toast.
            override fun onPunchClicked(publishItemVO2: UserOldCarPublishItemVO2) {
                MotorLogManager.track("A_ERSC0310002320", Pair.create("id", "${publishItemVO2.id()}"))
                showLoadingDialog("")
                rootView.postDelayed({
                    dismissLoadingDialog()
                    CenterToast.showToast("催审成功！蓝鲸将尽快审核~")
                }, 300L)
            }

        }
        dataSet.registerDVRelation(UserOldCarPublishItemVO2.Impl::class.java, UserOldCarPublishItemVHCreator(itemInteract))
        // The data adapter is wrapped in a HeaderFooterAdapter, and the RecyclerView is given the
        // wrapper from loadMoreSupport rather than adapter itself.
        loadMoreSupport = LoadMoreSupport.attachedTo(findViewById<RecyclerView>(R.id.user_manager_publish_rv))
                .withAdapter(HeaderFooterAdapter(adapter))
        findViewById<RecyclerView>(R.id.user_manager_publish_rv).adapter = this.loadMoreSupport.adapter
        findViewById<RecyclerView>(R.id.user_manager_publish_rv)?.layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.user_manager_publish_rv)?.adapter = this.loadMoreSupport.adapter

        // Binds the data set to the inner adapter; list updates depend on this link.
        Pandora.bind2RecyclerViewAdapter(dataSet.realDataSet, adapter)

        // Adds a 10dp gap between rows except at the first two positions (see
        // FirstTwoIgnoreDelegate), plus list padding with 68dp as the second value.
        findViewById<RecyclerView>(R.id.user_manager_publish_rv).addItemDecoration(
                Divider.space(10.toPx(context), FirstTwoIgnoreDelegate())
                        .setPadding(findViewById(R.id.user_manager_publish_rv), 0, 68.toPx(context), 0, 0)
        )

    }

    /**
     * Unregisters only when registered, then releases the presenter before the base class tears
     * down.
     */
    override fun onDestroy() {
        EventBus.getDefault().run { if (isRegistered(this@MineUsedMotorActivity)) this else null }?.unregister(this)
        presenter?.onDestroy()
        super.onDestroy()
    }

    /**
     * A delete event rebuilds the list from page one after the default 1200 ms.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUsedMotorDeleteEvent(event: UsedMotorDeleteEvent) {
        reloadList()
    }

    private class NoOpClickListener : android.view.View.OnClickListener {
        override fun onClick(view: android.view.View?) {
        }

    }

    /**
     * After 300 ms, shows a dialog inflated from app_dialog_used_motor_published that closes on
     * its bottom button or an outside touch. Separately, reloadList refetches after 1200 ms, so
     * the dialog appears before the list reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUsedMotorModifiedEvent(event: UsedMotorModifiedEvent) {
        rootView.postDelayed({
            val dialog = GuaranteeDialog(this@MineUsedMotorActivity)
            val dialogBinding = androidx.databinding.DataBindingUtil.inflate<com.ralrarix.motorfans.databinding.AppDialogUsedMotorPublishedBinding>(
                    LayoutInflaterWrapper.from(this@MineUsedMotorActivity),
                    R.layout.app_dialog_used_motor_published,
                    null,
                    false
            )
            dialog.setContentView(dialogBinding.root)
            dialogBinding.dialogBtnBottomClosed.setOnClickListener {
                dialog.dismiss()
            }
            dialog.setCanceledOnTouchOutside(true)

            dialog.show()

        }, 300)
        reloadList()
    }

    override fun onSaleSuccess(oldMotorId: Int) {

    }

    /**
     * Tip dialog whose cancel does nothing and whose confirm opens the same page as the header's
     * onApplyToAgency. Content gravity is set after the dialog is shown.
     */
    override fun showSeemTips(publishItemVO2: UserOldCarPublishItemVO2) {
        val dialog = CommonDialog(context, "", "个人卖家每日仅可编辑3台车\n入驻商家享更高流量曝光~",
                "取消", "了解详情", NoOpClickListener(), android.view.View.OnClickListener {
            WebActivityStarter.startQualityUM(context)
        })
        dialog.showDialog()
        dialog.setContentGravity(Gravity.CENTER)
    }

    /**
     * Opens the web edit screen for the row id, then logs the id and status.
     */
    override fun startToEditUm(publishItemVO2: UserOldCarPublishItemVO2) {
        WebActivityStarter.modifyUsedMotorInfoInActivity(this, publishItemVO2.id().toString())
        MotorLogManager.track("A_10310001720", Pair.create("id", "${publishItemVO2.id()}"), Pair.create("status", "${publishItemVO2.status}"))
    }

    /**
     * Reapplies the bank-shortcut visibility rule from initView on every resume, so a changed
     * bankAuthStatus shows after returning to this screen.
     */
    override fun onResume() {
        super.onResume()
        if (IUserInfoHolder.userInfo.bankAuthStatus == 1){
            findViewById<BarStyle4>(R.id.usermotorpublish_bar)?.rightTextView?.invisible()
        }else{
            findViewById<BarStyle4>(R.id.usermotorpublish_bar)?.rightTextView?.visible()
        }
    }
}
