/*
 * A used motorcycle's detail page, whose rows and requests live in UsedMotorDetailPresenter.
 * getIntentInfo reads the id, notice id, list of ids and tracking page. initView finds the views
 * and builds the presenter. The presenter's constructor calls onDataSetMounted, which ties row
 * types to holders and attaches the adapter. initData starts the load. The presenter then calls
 * back: bindUsedMotorInfo sets the buttons and state label, onCollectChanged sets the favourite
 * button, and onLoadSuccess or onLoadingFailure steer paging. Paging is driven by scrolling to the
 * list's end.
 */
package com.ralrarix.motorfans.modules.usedmotor

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.api.usedmotor.bean.UsedMotorDetailEntity
import com.ralrarix.motorfans.cars.second.vh.SecondHandDescStrVHCreator
import com.ralrarix.motorfans.cars.second.vh.SecondHandDescStrVO2
import com.ralrarix.motorfans.cars.second.vh.SecondHandImgItemInteract
import com.ralrarix.motorfans.cars.second.vh.SecondHandImgVHCreator
import com.ralrarix.motorfans.cars.second.vh.SecondHandImgVO2
import com.ralrarix.motorfans.cars.second.vh.SecondHandTitleAndPriceItemInteract
import com.ralrarix.motorfans.cars.second.vh.SecondHandTitleAndPriceVHCreator
import com.ralrarix.motorfans.cars.second.vh.SecondHandTitleAndPriceVO2
import com.ralrarix.motorfans.cars.second.vh.SecondHandTitleSectionVHCreator
import com.ralrarix.motorfans.cars.second.vh.SecondHandTitleSectionVO2
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.common.ui.dialog.CommonDialog
import com.ralrarix.motorfans.common.ui.share.More
import com.ralrarix.motorfans.common.utils.Utility
import com.ralrarix.motorfans.entity.base.ImageEntity
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.detail.ImagePreviewActivity
import com.ralrarix.motorfans.modules.detail.bean.AllImagesDto
import com.ralrarix.motorfans.modules.global.CommentDialogFragment
import com.ralrarix.motorfans.modules.global.OnRetryClickListener
import com.ralrarix.motorfans.modules.global.vh.detailSet2.CommentVO2
import com.ralrarix.motorfans.modules.global.vh.detailSet2.EmptyCommentVH2
import com.ralrarix.motorfans.modules.global.vh.detailSet2.EmptyCommentVO2
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.modules.secondhand.SecondHandMotorItemInteract
import com.ralrarix.motorfans.modules.secondhand.SecondHandMotorVHCreator
import com.ralrarix.motorfans.modules.secondhand.SecondHandMotorVO2
import com.ralrarix.motorfans.modules.usedmotor.vovh.UsedMotorCommentItemInteract
import com.ralrarix.motorfans.modules.usedmotor.vovh.UsedMotorCommentVHCreator
import com.ralrarix.motorfans.modules.usedmotor.vovh.UsedMotorRecommendVO2
import com.sankuai.waimai.router.annotation.RouterUri
import com.zenderen.android.framework.CommonActivity
import com.zenderen.android.ui.StateView
import com.zenderen.android.util.CenterToast
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet

/**
 * A used motorcycle for sale ("/used-car-detail", extra "id"): pictures, title and price, figures,
 * the seller's words, messages and similar ones. Buyers keep it, leave messages and call the
 * seller; the seller marks it sold or deletes it. Opened from lists of used motorcycles with the
 * ids of that list (openUrlIds): "下一辆" goes on to the next of them.
 */
@RouterUri(path = ["/used-car-detail"], exported = true)
class UsedMotorDetailActivity2 : CommonActivity(), UsedMotorContract.View {

    companion object {
        private const val EXTRA_ID = "id"
        private const val EXTRA_NOTICE_ID = "noticeId"
        private const val EXTRA_OPEN_URL_IDS = "openUrlIds"

        /** The page that opens the next detail (tracked with it), set by the opener just before. */
        @JvmStatic
        var PROM_PAGE: String = ""

        /**
         * noticeId stays empty unless the page is opened from a notice. With openUrlIds null there
         * is no next button. A non-Activity context needs the new-task flag for startActivity to
         * work.
         */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, id: String, noticeId: String = "", openUrlIds: ArrayList<String>? = null) {
            val intent = Intent(context, UsedMotorDetailActivity2::class.java)
                    .putExtra(EXTRA_ID, id)
                    .putExtra(EXTRA_NOTICE_ID, noticeId)
                    .putStringArrayListExtra(EXTRA_OPEN_URL_IDS, openUrlIds)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private var usedMotorId = ""
    private var noticeId = ""
    private var openUrlIds: ArrayList<String> = ArrayList()
    private var promPage = ""

    private lateinit var presenter: UsedMotorDetailPresenter
    private lateinit var recyclerView: RecyclerView
    private lateinit var tvCollection: TextView
    private lateinit var tvCall: TextView
    private lateinit var tvManage: TextView
    private lateinit var tvState: TextView
    private var commentDialog: CommentDialogFragment? = null
    private var hasMoreComments = false
    private var retryComments: OnRetryClickListener? = null

    override fun setContentViewId(): Int = R.layout.app_activity_used_motor_detail2

    override fun getIntentInfo() {
        super.getIntentInfo()
        // Missing extras become empty values; an empty id ends the page in initData.
        usedMotorId = intent.getStringExtra(EXTRA_ID) ?: ""
        noticeId = intent.getStringExtra(EXTRA_NOTICE_ID) ?: ""
        openUrlIds = intent.getStringArrayListExtra(EXTRA_OPEN_URL_IDS) ?: ArrayList()
        // PROM_PAGE is read once and cleared at once. A later opening that did not set it is then
        // not tracked under the previous opener's page.
        promPage = PROM_PAGE
        PROM_PAGE = ""
    }

    /**
     * The presenter is instead built at the end of initView. Its constructor calls
     * onDataSetMounted, which needs recyclerView to be found first.
     */
    override fun initPresenterOnCreate(): Boolean = false

    override fun initView() {
        stateView = StateView.bind(findViewById<FrameLayout>(R.id.fl_content))
        recyclerView = findViewById(R.id.recyclerView)
        tvCollection = findViewById(R.id.tv_collection)
        tvCall = findViewById(R.id.tv_call)
        tvManage = findViewById(R.id.tv_manage)
        tvState = findViewById(R.id.tv_state)
        val next = findViewById<TextView>(R.id.tv_next)
        // at is this id's place in openUrlIds, and the button shows only when a later id exists.
        // Example: with ids [a, b, c], id b gives at 1, and 1 < 2, so the button shows and opens
        // c. Id c gives at 2, so the button hides. An id missing from the list gives -1, which
        // also hides it.
        val at = openUrlIds.indexOf(usedMotorId)
        next.visibility = if (at >= 0 && at < openUrlIds.size - 1) View.VISIBLE else View.GONE
        next.setOnClickListener {
            // The same list goes along so the next page can go on further. This page finishes so
            // pages do not stack up.
            start(this, openUrlIds[at + 1], "", openUrlIds)
            finish()
        }
        presenter = UsedMotorDetailPresenter(this)
    }

    override fun initListener() {
        findViewById<View>(R.id.id_back).setOnClickListener { finish() }
        findViewById<View>(R.id.iv_more).setOnClickListener {
            // The sheet shares the motorcycle and offers keep or drop, based on the presenter's
            // current collectState.
            More.of(motorShareConfig()).addCollectAction(presenter.collectState) { presenter.toggleCollect() }.show(this)
        }
        tvCollection.setOnClickListener { presenter.toggleCollect() }
        findViewById<View>(R.id.tv_comment).setOnClickListener { onCommentRequest() }
        tvManage.setOnClickListener { onManagerPanelRequest() }
        tvCall.setOnClickListener { askToCall() }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                // Each scroll that leaves the list unable to go further down asks for more
                // messages. loadMoreComments and the presenter's loading flag keep repeated scroll
                // events from sending repeated requests.
                if (!rv.canScrollVertically(1)) loadMoreComments()
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Without an id nothing can be loaded, so the page tells the user and closes.
        if (usedMotorId.isEmpty()) {
            CenterToast.showToast("缺少参数")
            finish()
            return
        }
        if (promPage.isNotEmpty()) MotorLogManager.track(promPage, Pair.create("id", usedMotorId))
        // After the detail arrives, the presenter also asks for the messages, the similar
        // motorcycles and the favourite state.
        presenter.queryUsedMotorDetailInfo(usedMotorId, noticeId)
    }

    /**
     * A failed page leaves a retry listener, which comes first and is used only once. Otherwise
     * the next page is asked for only while the last page was full. hasMoreComments is cleared
     * before the call, so further scroll events wait until onLoadSuccess sets it again.
     */
    private fun loadMoreComments() {
        val retry = retryComments
        if (retry != null) {
            retryComments = null
            retry.onRetryClick()
        } else if (hasMoreComments) {
            hasMoreComments = false
            presenter.queryCommentList(usedMotorId, null)
        }
    }

    /**
     * Ties each row type the presenter puts in dataSet to the creator that draws it, along with
     * the taps it forwards, then attaches the adapter to the list.
     */
    override fun onDataSetMounted(dataSet: PandoraWrapperRvDataSet<DataSet.Data<*, *>>) {
        dataSet.registerDVRelation(SecondHandImgVO2.Impl::class.java, SecondHandImgVHCreator(object : SecondHandImgItemInteract {
            override fun navigate2PicDetail(view: View) {
                // Nothing opens before the detail came. Each picture address serves as both the
                // shown and the original url.
                val images = presenter.entity?.images ?: return
                val list = images.map { ImageEntity().apply { imgUrl = it; imgOrgUrl = it } }
                ImagePreviewActivity.oldImagePreview(this@UsedMotorDetailActivity2,
                        AllImagesDto.newBuilder().images(list).collectState(0).build(), 0, true, null, false)
            }
        }))
        dataSet.registerDVRelation(SecondHandTitleAndPriceVO2.Impl::class.java, SecondHandTitleAndPriceVHCreator(
                object : SecondHandTitleAndPriceItemInteract {
                    override fun callPhone(tel: String) = askToCall()
                }))
        dataSet.registerDVRelation(SecondHandTitleSectionVO2.Impl::class.java, SecondHandTitleSectionVHCreator())
        dataSet.registerDVRelation(SecondHandDescStrVO2.Impl::class.java, SecondHandDescStrVHCreator())
        dataSet.registerDVRelation(CommentVO2.Impl::class.java, UsedMotorCommentVHCreator(object : UsedMotorCommentItemInteract {
            override fun onReply(vo: CommentVO2) = showCommentBox(vo)

            override fun onDelete(vo: CommentVO2) {
                CommonDialog.newBuilder(this@UsedMotorDetailActivity2)
                        .content("删除这条留言？")
                        .negative("取消", CommonDialog.CancelDialogListener())
                        .positive("删除") { dialog, _ ->
                            dialog.dismissDialog()
                            // The message is deleted as the signed-in user; the presenter removes
                            // its rows once the server accepts.
                            presenter.deleteComment(IUserInfoHolder.userInfo.uid, vo.id)
                        }
                        .build().showDialog()
            }
        }))
        // Tapping the row shown when there are no messages opens the message box.
        dataSet.registerDVRelation(EmptyCommentVO2::class.java, EmptyCommentVH2.Creator { onCommentRequest() })
        dataSet.registerDVRelation(UsedMotorRecommendVO2::class.java, SecondHandMotorVHCreator(object : SecondHandMotorItemInteract {
            override fun navigate2SecondHandMotor(pos: Int, vo: SecondHandMotorVO2) {
                // A similar motorcycle opens without openUrlIds, so that page has no next button.
                start(this@UsedMotorDetailActivity2, vo.id())
            }
        }))
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = RvAdapter2(dataSet)
    }

    override fun bindUsedMotorInfo(entity: UsedMotorDetailEntity) {
        findViewById<TextView>(R.id.um_title).text = entity.title ?: ""
        val owner = presenter.isOwner()
        // On sale means status 1 and not yet sold. Only then can a buyer call, and the state label
        // hides. The label checks ifSell first: status 1 with ifSell 1 shows the sold text. Status
        // 0 and status 2 each have their own text. Any other unsold status falls to the last text.
        val onSale = entity.status == 1 && entity.ifSell == 0
        tvManage.visibility = if (owner) View.VISIBLE else View.GONE
        tvCall.visibility = if (!owner && onSale) View.VISIBLE else View.GONE
        tvState.visibility = if (onSale) View.GONE else View.VISIBLE
        tvState.text = when {
            entity.ifSell == 1 -> "已售出"
            entity.status == 0 -> "审核中"
            entity.status == 2 -> "未通过审核"
            else -> "已下架"
        }
    }

    override fun onCollectChanged(collectState: Int) {
        // Only 1 counts as kept; the selected state drives the button's look.
        tvCollection.text = if (collectState == 1) "已收藏" else "收藏"
        tvCollection.isSelected = collectState == 1
    }

    override fun onStateChanged() {
        // After a delete there is nothing left to show, so the page closes. After marking sold,
        // the detail is fetched again so the buttons and label update.
        if (presenter.deleted) {
            CenterToast.showToast("已删除")
            finish()
        } else {
            presenter.refreshUsedMotorInfo()
        }
    }

    override fun scroll2(startIndex: Int) {
        (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(startIndex, 0)
    }

    /** The seller's sheet: mark it sold, or delete it. */
    override fun onManagerPanelRequest() {
        // Needs the loaded detail. Marking sold is offered only while the motorcycle is on sale;
        // delete is offered in every state.
        val entity = presenter.entity ?: return
        val more = More.of(null)
        if (entity.ifSell == 0 && entity.status == 1) {
            more.addAction(More.ActionConfig(R.drawable.king_second_sell, "已售出") {
                confirm("确认这辆车已经售出？", "已售出") { presenter.markUsedMotorSaled() }
            })
        }
        more.addAction(More.ActionConfig(R.drawable.compare_ic_delete, "删除") {
            confirm("删除后不可恢复，确认删除？", "删除") { presenter.deleteUsedMotorInfo() }
        })
        more.show(this)
    }

    /**
     * Both seller actions pass through this yes/no dialog. then runs only on the positive button,
     * after the dialog is dismissed.
     */
    private fun confirm(question: String, action: String, then: () -> Unit) {
        CommonDialog.newBuilder(this)
                .content(question)
                .negative("取消", CommonDialog.CancelDialogListener())
                .positive(action) { dialog, _ ->
                    dialog.dismissDialog()
                    then()
                }
                .build().showDialog()
    }

    /**
     * The blank CommentVO2 has no id, so the box writes a new message rather than a reply.
     */
    override fun onCommentRequest() = showCommentBox(CommentVO2.Impl.none())

    /** The message box; answering a message (vo with an id) names its author. */
    private fun showCommentBox(vo: CommentVO2) {
        // Messages need a signed-in user; otherwise the login page opens and nothing else happens.
        if (!Utility.checkHasLogin()) {
            Utility.startLogin(this)
            return
        }
        // One dialog is kept and reused. Its hint and publish listener are set again on each call,
        // so a publish uses the latest vo.
        val dialog = commentDialog ?: CommentDialogFragment.instance(true).also { commentDialog = it }
        dialog.setHint(if (vo.id != 0) "回复 ${vo.author ?: ""}" else "问问卖家")
        dialog.setOnPublishClickedListener {
            // A reply sends the answered message's id as the source id; a new message sends an
            // empty one. vo goes along so the presenter can place the reply under it.
            presenter.addComment(dialog.text, usedMotorId, if (vo.id != 0) vo.id.toString() else "", vo)
            dialog.setText("")
            dialog.dismissAllowingStateLoss()
        }
        // Showing an already added fragment again would fail, so the dialog is shown only when it
        // is not yet added.
        if (!dialog.isAdded) dialog.show(supportFragmentManager, "used_motor_comment")
    }

    private fun askToCall() {
        // Only the right button acts: it asks the presenter for the number, and the presenter
        // closes the dialog.
        TellPhoneDialog(this, object : TellPhoneListener {
            override fun onLeftClicked(dialog: Dialog) {
            }

            override fun onRightClick(dialog: Dialog) {
                presenter.getMobile(dialog)
            }
        }).showDialog()
    }

    override fun motorShareConfig(): More.ShareConfig {
        val entity = presenter.entity
        // Before the detail arrives, title and summary are empty. A non-numeric id is shared as 0.
        return More.ShareConfig(entity?.title ?: "", entity?.summary ?: "", entity?.cover,
                "https://wap.app.example/used-car-detail/$usedMotorId?share=true", "used_motor_detail", usedMotorId.toIntOrNull() ?: 0)
    }

    override fun onLoadSuccess(page: Int, pageSize: Int, dataSize: Int) {
        // A full page means more may follow. Example: 20 of 20 rows sets the flag; 7 of 20 clears
        // it, so further scrolling asks for nothing.
        hasMoreComments = dataSize >= pageSize
    }

    override fun onLoadingFailure(listener: OnRetryClickListener?) {
        // Kept for the next bottom-of-list scroll, which runs it once; a null listener leaves
        // nothing to retry.
        retryComments = listener
    }

    override fun onDestroy() {
        super.onDestroy()
        // presenter is lateinit and set only in initView, hence the check before using it.
        if (::presenter.isInitialized) presenter.onDestroy()
    }
}
