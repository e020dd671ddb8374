/*
 * Loads and holds one used motorcycle's page for a UsedMotorContract.View. The constructor joins
 * five row groups into one wrapper dataSet and hands it to the view. queryUsedMotorDetailInfo
 * fetches the detail and fills the first three groups through showDetail. It then starts the first
 * message page, the similar motorcycles and the favourite state. Later calls each change one group
 * inside a transaction. State kept between calls includes entity, collectState, deleted, the
 * message page and count, and answered. answered carries the message being replied to from
 * addComment to handleCommentSuccess.
 */
package com.ralrarix.motorfans.modules.usedmotor

import android.app.Dialog
import com.ralrarix.motorfans.api.usedmotor.UsedMotorApi
import com.ralrarix.motorfans.api.usedmotor.bean.UsedMotorDetailEntity
import com.ralrarix.motorfans.cars.second.vh.SecondHandDescStrVO2
import com.ralrarix.motorfans.cars.second.vh.SecondHandImgVO2
import com.ralrarix.motorfans.cars.second.vh.SecondHandTitleAndPriceVO2
import com.ralrarix.motorfans.cars.second.vh.SecondHandTitleSectionVO2
import com.ralrarix.motorfans.common.utils.Utility
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.detail.voImpl.CommentVoImpl
import com.ralrarix.motorfans.modules.global.OnRetryClickListener
import com.ralrarix.motorfans.modules.global.vh.detailSet2.CommentVO2
import com.ralrarix.motorfans.modules.global.vh.detailSet2.EmptyCommentVO2
import com.ralrarix.motorfans.modules.usedmotor.vovh.UsedMotorRecommendVO2
import com.ralrarix.motorfans.util.Transformation
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.mvp.BasePresenter
import com.zenderen.android.util.CenterToast
import io.reactivex.Flowable
import org.greenrobot.eventbus.EventBus
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.RealDataSet
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet

/**
 * The used motorcycle's detail page: its pictures, title and price (group info1), its figures
 * (info2), the seller's words (info3), the messages under it (MSG_GROUP, paged) and similar ones
 * on sale (RECOMMEND_GROUP); favourites, messages, the seller's phone, and the seller's own
 * actions (sold, delete).
 */
class UsedMotorDetailPresenter(view: UsedMotorContract.View) : BasePresenter<UsedMotorContract.View>(view),
        UsedMotorContract.Presenter {

    companion object {
        /**
         * The view compares each page's size with this number to decide whether more pages follow.
         */
        const val COMMENT_PAGE_SIZE = 20
        private const val RECOMMEND_SIZE = 10
        const val EMPTY_COMMENT = "还没有人留言，问问卖家吧"
    }

    /**
     * Groups appear in the order addSub is called in init: pictures with title, figures, seller's
     * words, messages, similar motorcycles.
     */
    val dataSet = PandoraWrapperRvDataSet<DataSet.Data<*, *>>(Pandora.wrapper())
    private val info1: RealDataSet<DataSet.Data<*, *>> = Pandora.real()
    private val info2: RealDataSet<DataSet.Data<*, *>> = Pandora.real()
    private val info3: RealDataSet<DataSet.Data<*, *>> = Pandora.real()
    private val messages: RealDataSet<DataSet.Data<*, *>> = Pandora.real()
    private val recommends: RealDataSet<DataSet.Data<*, *>> = Pandora.real()

    /** The motorcycle shown (null until it came). */
    var entity: UsedMotorDetailEntity? = null
        private set
    private var usedMotorId: String = ""
    /** 1: among the user's favourites. */
    var collectState = 0
        private set
    /** The motorcycle was deleted by its seller here. */
    var deleted = false
        private set
    /**
     * commentPage is the last page that loaded. commentCount counts message rows, not the header
     * or empty row. commentLoading blocks a second page request while one runs.
     */
    private var commentPage = 0
    private var commentCount = 0
    private var commentLoading = false
    /** The message the next one answers (where it goes in the list). */
    private var answered: CommentVO2? = null

    init {
        info1.setAlias(UsedMotorContract.View.GROUP_INFO1)
        info2.setAlias(UsedMotorContract.View.GROUP_INFO2)
        info3.setAlias(UsedMotorContract.View.GROUP_INFO3)
        messages.setAlias(UsedMotorContract.View.MSG_GROUP)
        recommends.setAlias(UsedMotorContract.View.RECOMMEND_GROUP)
        dataSet.addSub(info1)
        dataSet.addSub(info2)
        dataSet.addSub(info3)
        dataSet.addSub(messages)
        dataSet.addSub(recommends)
        // Called from the constructor, so the view must have its list found before it builds this
        // presenter.
        view.onDataSetMounted(dataSet)
    }

    private fun api() = UsedMotorApi.Factory.getApi()

    private fun userId() = IUserInfoHolder.userInfo.uid

    /** Whether the signed-in user sells it. */
    fun isOwner(): Boolean = entity?.let { Utility.checkHasLogin() && it.uid == userId() } ?: false

    override fun queryUsedMotorDetailInfo(usedMotorId: String, noticeId: String?) {
        // Kept for the refresh, favourite, seller-action and phone requests, and to check replies
        // in handleCommentSuccess.
        this.usedMotorId = usedMotorId
        view?.showLoadingView()
        addDisposable(api().detail(usedMotorId)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<UsedMotorDetailEntity>() {
                    override fun onSuccess(data: UsedMotorDetailEntity?) {
                        super.onSuccess(data)
                        if (data == null) {
                            view?.showEmptyView()
                            return
                        }
                        view?.dismissStateView()
                        showDetail(data)
                        // Reset so queryCommentList asks for page 1 and rebuilds the message
                        // group, also when the page is loaded again after an error.
                        commentPage = 0
                        // The three requests run side by side; each one touches only its own group
                        // or state.
                        queryCommentList(usedMotorId, noticeId)
                        fetchRecommends(usedMotorId)
                        queryCollectState()
                    }

                    override fun onFailure(e: RetrofitException?) {
                        super.onFailure(e)
                        // The retry runs this whole method again with the same ids.
                        view?.showErrorView { queryUsedMotorDetailInfo(usedMotorId, noticeId) }
                    }
                }))
    }

    /**
     * A quiet reload, used after marking sold: no loading view is shown, and a failure leaves the
     * old detail in place.
     */
    override fun refreshUsedMotorInfo() {
        if (usedMotorId.isEmpty()) return
        addDisposable(api().detail(usedMotorId)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<UsedMotorDetailEntity>() {
                    override fun onSuccess(data: UsedMotorDetailEntity?) {
                        super.onSuccess(data)
                        if (data != null) showDetail(data)
                    }
                }))
    }

    private fun showDetail(data: UsedMotorDetailEntity) {
        entity = data
        // One transaction covers all three groups, so the list gets one change.
        dataSet.startTransaction()
        info1.clearAllData()
        // The picture row appears only with a cover, and carries the picture count. A missing
        // price shows as 0.
        data.cover?.let { info1.add(SecondHandImgVO2.Impl(it, data.images?.size ?: 0)) }
        info1.add(SecondHandTitleAndPriceVO2.Impl(data.title ?: "",
                Transformation.getPriceStrWithSymbol((data.price ?: 0).toString()), ""))

        info2.clearAllData()
        val figures = ArrayList<String>()
        // Example: a brand with a null goodName gives just the brand. Both null give a blank
        // string, so no model line is added.
        val model = listOfNotNull(data.brandName, data.goodName).joinToString(" ")
        if (model.isNotBlank()) figures.add("车型：$model")
        val summary = data.summary
        if (summary.isNotEmpty()) figures.add(summary)
        // Only a positive purchase price is listed.
        data.buyPrice?.takeIf { it > 0 }?.let { figures.add("新车购入价：${Transformation.getPriceStrWithSymbol(it)}") }
        if (data.viewCnt > 0) figures.add("${data.viewCnt}人看过")
        // The figures section, a header plus the lines joined by newlines, appears only when at
        // least one line exists.
        if (figures.isNotEmpty()) {
            info2.add(SecondHandTitleSectionVO2.Impl("车辆信息"))
            info2.add(SecondHandDescStrVO2.Impl(figures.joinToString("\n")))
        }

        info3.clearAllData()
        if (!data.description.isNullOrBlank()) {
            info3.add(SecondHandTitleSectionVO2.Impl("卖家描述"))
            info3.add(SecondHandDescStrVO2.Impl(data.description))
        }
        dataSet.endTransaction()
        // The view binds after the rows and entity are set, so its button checks see the new
        // detail.
        view?.bindUsedMotorInfo(data)
    }

    /** The next page of messages (the first one after the detail loaded). */
    override fun queryCommentList(id: String, noticeId: String?) {
        // A call made while a page is loading is dropped, not queued.
        if (commentLoading) return
        commentLoading = true
        // page is fixed here, and commentPage moves only on success, so a retry asks for the same
        // page. Example: after page 2 loaded, a failed page 3 leaves commentPage at 2, and the
        // retry asks for page 3 again.
        val page = commentPage + 1
        addDisposable(api().comments(id, page, COMMENT_PAGE_SIZE)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<List<CommentVoImpl>>() {
                    override fun onSuccess(data: List<CommentVoImpl>?) {
                        super.onSuccess(data)
                        commentLoading = false
                        commentPage = page
                        val list = data ?: emptyList()
                        dataSet.startTransaction()
                        // Page 1 rebuilds the group with its header at index 0, where
                        // updateMessagesHead expects it.
                        if (page == 1) {
                            messages.clearAllData()
                            commentCount = 0
                            messages.add(SecondHandTitleSectionVO2.Impl("留言"))
                        }
                        list.forEach { messages.add(CommentVO2.Impl(it)) }
                        commentCount += list.size
                        updateMessagesHead()
                        dataSet.endTransaction()
                        view?.onLoadSuccess(page, COMMENT_PAGE_SIZE, list.size)
                        // a notice about a message opens the page at the messages
                        if (page == 1 && !noticeId.isNullOrEmpty()) view?.scroll2(messages.startIndex)
                    }

                    override fun onFailure(e: RetrofitException?) {
                        super.onFailure(e)
                        commentLoading = false
                        // The view keeps this listener and runs it on the next scroll to the end.
                        view?.onLoadingFailure(OnRetryClickListener { queryCommentList(id, noticeId) })
                    }
                }))
    }

    /** The messages' title counts them; with none, the empty line invites one. */
    private fun updateMessagesHead() {
        // An empty group has no header to update.
        if (messages.dataCount == 0) return
        // Index 0 holds the header placed by page 1 or handleCommentSuccess. Example: a
        // commentCount of 3 puts (3) in the title.
        messages.set(0, SecondHandTitleSectionVO2.Impl(if (commentCount > 0) "留言（$commentCount）" else "留言"))
        // Any empty row is removed first and added back at the end only when no messages remain,
        // so at most one exists.
        val empty = (0 until messages.dataCount).map { messages.getDataByIndex(it) }.filterIsInstance<EmptyCommentVO2>()
        empty.forEach { messages.remove(it) }
        if (commentCount == 0) messages.add(EmptyCommentVO2(EMPTY_COMMENT))
    }

    override fun fetchRecommends(id: String) {
        // One more than needed is asked for, because the answer may include this motorcycle, which
        // is filtered out. Example: 11 come back and one is this id, leaving 10. If this id is not
        // among them, take keeps the first 10.
        addDisposable(api().recommends(id, RECOMMEND_SIZE + 1)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<List<UsedMotorDetailEntity>>() {
                    override fun onSuccess(data: List<UsedMotorDetailEntity>?) {
                        super.onSuccess(data)
                        val others = (data ?: emptyList()).filter { it.id.toString() != id }.take(RECOMMEND_SIZE)
                        dataSet.startTransaction()
                        recommends.clearAllData()
                        if (others.isNotEmpty()) {
                            recommends.add(SecondHandTitleSectionVO2.Impl("相似车源"))
                            others.forEach { recommends.add(UsedMotorRecommendVO2(it)) }
                        }
                        dataSet.endTransaction()
                    }
                }))
    }

    override fun queryCollectState() {
        // When signed out, or before an id is known, the state shows as not kept without asking
        // the server.
        if (!Utility.checkHasLogin() || usedMotorId.isEmpty()) {
            collectState = 0
            view?.onCollectChanged(0)
            return
        }
        addDisposable(api().favoriteState(usedMotorId, userId())
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<Int>() {
                    override fun onSuccess(data: Int?) {
                        super.onSuccess(data)
                        // Any positive answer counts as kept.
                        collectState = if ((data ?: 0) > 0) 1 else 0
                        view?.onCollectChanged(collectState)
                    }
                }))
    }

    override fun toggleCollect() {
        if (!Utility.checkHasLogin()) {
            Utility.startLogin(view?.attachedContext)
            return
        }
        // Asks for the opposite of the current state.
        val wanted = if (collectState == 1) 0 else 1
        addDisposable(api().favorite(usedMotorId, userId(), wanted)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<Int>() {
                    override fun onSuccess(data: Int?) {
                        super.onSuccess(data)
                        // The server's answer wins; with no answer, the wanted state is assumed.
                        collectState = data ?: wanted
                        CenterToast.showToast(if (collectState == 1) "已收藏" else "已取消收藏")
                        view?.onCollectChanged(collectState)
                    }
                }))
    }

    /** Runs one of the seller's changes with the loading dialog; done runs once the server took it. */
    private fun change(call: Flowable<com.zenderen.android.http.Result<Any>>, done: () -> Unit) {
        // Shared by the seller's actions and message deletion. done runs only on success; a
        // failure just hides the dialog.
        view?.showLoadingDialog()
        addDisposable(call.compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<Any>() {
                    override fun onSuccess(data: Any?) {
                        super.onSuccess(data)
                        view?.dismissLoadingDialog()
                        done()
                    }

                    override fun onFailure(e: RetrofitException?) {
                        super.onFailure(e)
                        view?.dismissLoadingDialog()
                    }
                }))
    }

    override fun markUsedMotorSaled() {
        val motor = entity ?: return
        // The event lets other lists react; the view then fetches the detail again.
        change(api().markSold(motor.id, userId(), "在摩托范售出")) {
            EventBus.getDefault().post(UsedMotorModifiedEvent(motor.id))
            view?.onStateChanged()
        }
    }

    override fun deleteUsedMotorInfo() {
        val motor = entity ?: return
        change(api().delete(motor.id, userId(), "")) {
            // Set before onStateChanged, which reads it to decide to close the page.
            deleted = true
            EventBus.getDefault().post(UsedMotorDeleteEvent(motor.id))
            view?.onStateChanged()
        }
    }

    override fun addComment(content: String, realityid: String, sourceid: String, vo: CommentVO2) {
        if (!Utility.checkHasLogin()) {
            Utility.startLogin(view?.attachedContext)
            return
        }
        if (content.isBlank()) {
            CenterToast.showToast("请输入留言内容")
            return
        }
        // Read and cleared in handleCommentSuccess to place the new row.
        answered = vo
        view?.showLoadingDialog()
        val user = IUserInfoHolder.userInfo
        // The content is trimmed, and a missing username is sent as empty.
        addDisposable(api().addComment(realityid, content.trim(), sourceid, user.uid, user.username ?: "")
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<CommentVoImpl>() {
                    override fun onSuccess(data: CommentVoImpl?) {
                        super.onSuccess(data)
                        view?.dismissLoadingDialog()
                        if (data != null) handleCommentSuccess(realityid, data)
                    }

                    override fun onFailure(e: RetrofitException?) {
                        super.onFailure(e)
                        view?.dismissLoadingDialog()
                    }
                }))
    }

    /** The new message goes under the one it answers, else after the last one. */
    override fun handleCommentSuccess(articleId: String, data: CommentVoImpl) {
        // A result for a different motorcycle than the one now shown is ignored.
        if (articleId != usedMotorId) return
        val row = CommentVO2.Impl(data)
        // For a reply, this is the answered message's index in the group. It is null for a new
        // message or when that message is gone. Example: with the header at 0 and ids 5 and 8 at 1
        // and 2, replying to 5 gives anchor 1, and the row goes in at 2, before 8.
        val anchor = answered?.takeIf { it.id != 0 }?.let { answeredId ->
            (0 until messages.dataCount).firstOrNull {
                (messages.getDataByIndex(it) as? CommentVO2)?.id == answeredId.id
            }
        }
        answered = null
        dataSet.startTransaction()
        // If page 1 never loaded, a header is added first so that index 0 holds it.
        if (messages.dataCount == 0) messages.add(SecondHandTitleSectionVO2.Impl("留言"))
        if (anchor != null) messages.add(anchor + 1, row) else messages.add(row)
        commentCount++
        updateMessagesHead()
        dataSet.endTransaction()
        CenterToast.showToast("留言成功")
        // Brings the message group into view after posting.
        view?.scroll2(messages.startIndex)
    }

    override fun deleteComment(uid: Int, id: Int) {
        change(api().deleteComment(id, uid)) {
            // Every row with that id is removed, and the count drops by as many rows.
            val gone = (0 until messages.dataCount).map { messages.getDataByIndex(it) }
                    .filter { (it as? CommentVO2)?.id == id }
            dataSet.startTransaction()
            gone.forEach { messages.remove(it) }
            commentCount -= gone.size
            updateMessagesHead()
            dataSet.endTransaction()
        }
    }

    /** The seller's number, then the dialler; the question dialog goes. */
    override fun getMobile(dialog: Dialog) {
        // The question dialog closes in both outcomes. An empty number shows a toast instead of
        // opening the dialler.
        addDisposable(api().sellerMobile(usedMotorId, userId())
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<String>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        dialog.dismiss()
                        if (data.isNullOrEmpty()) {
                            CenterToast.showToast("卖家暂未留下电话")
                        } else {
                            Utility.makePhoneCall(dialog.context, data)
                        }
                    }

                    override fun onFailure(e: RetrofitException?) {
                        super.onFailure(e)
                        dialog.dismiss()
                    }
                }))
    }
}
