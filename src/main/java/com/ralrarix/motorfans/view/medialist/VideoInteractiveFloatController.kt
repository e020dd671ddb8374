package com.ralrarix.motorfans.view.medialist

import com.ralrarix.motorfans.api.forum.ForumApi
import com.ralrarix.motorfans.api.uic.AccountApi
import com.ralrarix.motorfans.common.ui.dialog.GiftSendHelper
import com.ralrarix.motorfans.common.utils.Utility
import com.ralrarix.motorfans.event.PraisePostEvent
import com.ralrarix.motorfans.event.travel.FollowPeopleEvent
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.detail.CommentListActivity
import com.zenderen.android.http.RxSchedulers
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

/**
 * Answers the taps on a VideoInteractiveFloatView: follow the author, praise the post, send the
 * author a gift. Each asks for sign-in first, goes to the server (the gift through its sheet) and
 * shows the new state once it agrees. onSendGiftClicked hears of a gift tap, onSendGiftCallback of its outcome (success, the
 * energy the server reports, the number of gifts). The requests go to disposableCollector. The
 * comment count opens the post's comments.
 */
class VideoInteractiveFloatController(private val floatView: VideoInteractiveFloatView) {

    var onSendGiftCallback: ((Boolean, String?, Int) -> Unit)? = null
    var onSendGiftClicked: ((InteractiveFloatBean) -> Unit)? = null
    var disposableCollector: ((Disposable) -> Unit)? = null

    init {
        floatView.followView.setOnClickListener { follow() }
        floatView.praiseView.setOnClickListener { praise() }
        floatView.commentView.setOnClickListener { comment() }
        floatView.giftView.setOnClickListener { sendGift() }
    }

    private fun checkLogin(): Boolean {
        if (Utility.checkHasLogin()) return true
        Utility.startLogin(floatView.context)
        return false
    }

    private fun collect(d: Disposable) {
        disposableCollector?.invoke(d)
    }

    fun follow() {
        val bean = floatView.bean ?: return
        if (bean.followed || !checkLogin()) return
        collect(AccountApi.Manager.getApi()
            .followSomeone(bean.authorId.toString(), IUserInfoHolder.userInfo.uid.toString())
            .compose(RxSchedulers.applyFlowableIo())
            .subscribeWith(object : CommonRetrofitSubscriber<Int>() {
                override fun onSuccess(data: Int?) {
                    bean.followed = true
                    floatView.bindBean(bean)
                    EventBus.getDefault().post(FollowPeopleEvent(bean.authorId, 0))
                }
            }))
    }

    fun praise() {
        val bean = floatView.bean ?: return
        if (!checkLogin()) return
        val code = if (bean.praise == 1) "cancel" else "collect"
        collect(ForumApi.Factory.getApi()
            .postPraise(IUserInfoHolder.userInfo.uid, code, bean.detailId.toString(), bean.type ?: "essay_detail")
            .compose(RxSchedulers.applyFlowableIo())
            .subscribeWith(object : CommonRetrofitSubscriber<String>() {
                override fun onSuccess(data: String?) {
                    val state = if (code == "cancel") 0 else 1
                    if (bean.praise != state) {
                        bean.praise = state
                        bean.praiseCount = maxOf(0, bean.praiseCount + if (state == 1) 1 else -1)
                    }
                    floatView.bindBean(bean)
                    EventBus.getDefault().post(PraisePostEvent(bean.detailId, state))
                }
            }))
    }

    /** Opens the post's comment page (CommentListActivity), where the user reads and writes comments. */
    fun comment() {
        val bean = floatView.bean ?: return
        CommentListActivity.newInstance(floatView.context, bean.detailId, bean.replyCount, bean.authorId.toString(), bean.type)
    }

    /**
     * Opens the gift sheet (GiftSendDialog) for the author of the post; a gift the server took
     * adds to the post's count.
     */
    fun sendGift() {
        val bean = floatView.bean ?: return
        onSendGiftClicked?.invoke(bean)
        if (!checkLogin()) return
        GiftSendHelper.displaySendGiftDialog(floatView.context, bean.detailId.toString(), bean.authorId.toString(),
            bean.type ?: "essay_detail", true) { suc, energy, giftNum ->
            if (suc) {
                bean.giftNumber += giftNum
                floatView.bindBean(bean)
            }
            onSendGiftCallback?.invoke(suc, energy, giftNum)
        }
    }
}
