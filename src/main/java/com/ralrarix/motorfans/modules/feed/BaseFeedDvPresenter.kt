package com.ralrarix.motorfans.modules.feed

import android.content.Context
import android.text.TextUtils
import android.util.Pair
import android.view.View
import androidx.annotation.IntDef
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrovio.libdataanalysis.ctr.CtrBuilder
import com.fenrovio.libdataanalysis.ctr.CtrRecyclerPresenter
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.burylog.BuryPointFactory
import com.ralrarix.motorfans.api.forum.ForumApi
import com.ralrarix.motorfans.api.uic.AccountApi
import com.ralrarix.motorfans.common.ui.dialog.CommonDialog
import com.ralrarix.motorfans.common.utils.Utility
import com.ralrarix.motorfans.entity.base.IndexDTO
import com.ralrarix.motorfans.event.travel.FollowPeopleEvent
import com.ralrarix.motorfans.group.GroupEvent
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.http.TaskNotifyRetrofitSubscriber
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.detail.voImpl.CommentVoImpl
import com.ralrarix.motorfans.modules.global.CommentDialogFragment
import com.ralrarix.motorfans.modules.global.Divider
import com.ralrarix.motorfans.modules.global.hint.HintNotificationOpenHelper
import com.ralrarix.motorfans.modules.global.widget.FeedMomentActionVO2
import com.ralrarix.motorfans.modules.home.recommend.CollectionHelper
import com.ralrarix.motorfans.util.IntentUtil
import com.zenderen.android.http.Result
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.http.factory.ApiManager
import com.zenderen.android.util.ApplicationContext
import com.zenderen.android.util.GsonUtil
import com.zenderen.android.util.OnSingleClickListener
import com.zenderen.android.util.OrangeToast
import com.zenderen.android.util.RxDisposableHelper
import org.greenrobot.eventbus.EventBus
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.tracker.BuryPointContextWrapper

/**
 * What every feed list shares once its cells are registered (bindDVRelation, by the subclasses):
 * the host context and screen (fromFlag), the click counting (CTR), and the actions a post offers
 * everywhere: open its detail, praise it, follow or unfollow its author, collect it, comment or
 * reply. Requests still running are ended by onDestroy.
 */
abstract class BaseFeedDvPresenter(
    val mContext: Context,
    @FROM_FLAG val fromFlag: Int,
    val buryPointContext: BuryPointContextWrapper,
    protected val fragmentManager: FragmentManager
) {

    /** Identifies the hosting screen; it decides e.g. whether a post shows its follow button. */
    @IntDef(
        FROM_FLAG.FROM_HOME, FROM_FLAG.FROM_FOLLOW, FROM_FLAG.FROM_NEARBY, FROM_FLAG.FROM_SEARCH_ALL,
        FROM_FLAG.FROM_SEARCH_ESSAY, FROM_FLAG.FROM_CIRCLE, FROM_FLAG.FROM_CIRCLE_DETAIL,
        FROM_FLAG.FROM_MOTOR_DETAIL_RECOM
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class FROM_FLAG {
        companion object {
            const val FROM_HOME = 0
            const val FROM_FOLLOW = 1
            const val FROM_NEARBY = 2
            const val FROM_SEARCH_ALL = 3
            const val FROM_SEARCH_ESSAY = 4
            const val FROM_CIRCLE = 5
            const val FROM_CIRCLE_DETAIL = 6
            const val FROM_MOTOR_DETAIL_RECOM = 7
        }
    }

    /** What the host screen does with a post's actions that the feed can't do alone. */
    interface OnActionCallBack {
        /** The × of a post: the host offers "not interested" for it. */
        fun onDislikeClicked(vo: IndexDTO, clickedView: View) {}

        fun onItemRemoveClickCallBack(id: String, otherData: String, removeView: View) {}

        fun onMomentLinkClickCallBack(id: String, type: String, momentId: String)

        fun onCollectionMoreClick(moduleId: String, type: String, title: String)

        fun navigate2CarMore(type: String)
    }

    var mCtrPresenter: CtrRecyclerPresenter? = null
        protected set

    var onIndexMainItemActionCallBack: OnActionCallBack? = null
        protected set

    /** The follow event a collection's rider cards send when followed (set by the host). */
    var collectionFollowEvent: GroupEvent? = null

    protected val disposableHelper = RxDisposableHelper()
    private var commentDialog: CommentDialogFragment? = null

    /** Registers the cells this feed shows; subclasses add theirs after calling it. */
    open fun bindDVRelation(dataSet: DataSet?) {
    }

    open fun bindCtrPresenter(ctrPresenter: CtrRecyclerPresenter?) {
        this.mCtrPresenter = ctrPresenter
    }

    open fun addOnActionCallBack(callBack: OnActionCallBack?) {
        this.onIndexMainItemActionCallBack = callBack
    }

    protected fun addDisposable(disposable: io.reactivex.disposables.Disposable) {
        disposableHelper.addDisposable(disposable)
    }

    /** A tap on a post's author, for the host's statistics (none by default). */
    open fun updateUserClickEvent(userId: String, momentId: String) {
    }

    /** A tap on a post's zone (circle) label, for the host's statistics (none by default). */
    open fun updateZoneInfoClickEvent(itemId: String, hoopId: String) {
    }

    /** Counts a click on the item (nothing until a CTR presenter is bound). */
    fun onItemClickCtr(builder: CtrBuilder) {
        mCtrPresenter?.onCtrClick(builder)
    }

    fun updateCtrClickTimes(id: String, type: String) {
        onItemClickCtr(CtrBuilder().setRealityId(id).setRealityType(type))
    }

    /** A post of the feed was opened: the host's "feed item" statistics (index_feed_item_key). */
    fun updateFeedItemEvent(id: String, type: String) {
        buryPointContext.track(BuryPointFactory.transfer("index_feed_item_key"), Pair.create("id", id), Pair.create("type", type))
    }

    /** Opens the post's detail page by its id and type. */
    fun toEssayDetail(id: String, type: String) {
        IntentUtil.toIntent(mContext, id, type)
    }

    /** Praises the post, or takes the praise back; the post changes once the server agrees. */
    fun handlePraiseMoment(vo: FeedMomentActionVO2) {
        buryPointContext.track(
            BuryPointFactory.transfer("transfer_bottom_praise"),
            Pair.create("id", vo.getMomentId()), Pair.create("type", vo.getType()),
            Pair.create("momentid", vo.getMomentId())
        )
        updateCtrClickTimes(vo.getMomentId(), vo.getType())
        val activity = ApplicationContext.getActivityContext(mContext) ?: return
        if (!IUserInfoHolder.userInfo.hasLogin()) {
            Utility.startLogin(activity)
            return
        }
        val type = if (vo.getPraise() == 1) "cancel" else "collect"
        addDisposable(ForumApi.Factory.getApi()
            .postPraise(IUserInfoHolder.userInfo.uid, type, vo.getMomentId(), "essay_detail")
            .compose(RxSchedulers.applyFlowableIo())
            .subscribeWith(object : CommonRetrofitSubscriber<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    vo.updatePraiseStatus(if (type == "cancel") 0 else 1)
                }

                override fun onFailureCode(code: Int, result: Result<String>?) {
                    super.onFailureCode(code, result)
                    // already praised: the server says so, and the post shows it
                    if (code == 603001) {
                        OrangeToast.showToast(result?.msg)
                        vo.updatePraiseStatus(1)
                    }
                }

                override fun onFailure(e: RetrofitException?) {
                }
            }))
    }

    /** Asks first; only "确定" unfollows. */
    fun showUnFollowAlert(authorId: Int) {
        CommonDialog.newBuilder(mContext)
            .content("确定要取消关注吗？")
            .negative("放弃", CommonDialog.CancelDialogListener())
            .positive("确定") { dialog, _ ->
                dialog.dismissDialog()
                unfollowUser(authorId)
            }
            .build()
            .showDialog()
    }

    fun followUser(authorId: Int) {
        buryPointContext.track(BuryPointFactory.transfer("transfer_follow_user"), Pair.create("userid", authorId.toString()))
        addDisposable(AccountApi.Manager.getApi()
            .followSomeone(authorId.toString(), IUserInfoHolder.userInfo.uid.toString())
            .compose(RxSchedulers.applyFlowableIo())
            .subscribeWith(object : CommonRetrofitSubscriber<Int>() {
                override fun onSuccess(data: Int?) {
                    OrangeToast.showToast("关注成功！")
                    EventBus.getDefault().post(FollowPeopleEvent(authorId, 0))
                }

                override fun onFailure(e: RetrofitException?) {
                    // 118: already followed, which ends the same way
                    if (e != null && e.code == 118) {
                        OrangeToast.showToast(e.msg)
                        EventBus.getDefault().post(FollowPeopleEvent(authorId, 0))
                    }
                    super.onFailure(e)
                }
            }))
    }

    private fun unfollowUser(authorId: Int) {
        if (fromFlag == FROM_FLAG.FROM_CIRCLE_DETAIL) {
            buryPointContext.track(BuryPointFactory.transfer("transfer_unfollow_user"), Pair.create("userid", authorId.toString()))
        }
        addDisposable(AccountApi.Manager.getApi()
            .unFollowSomeone(authorId.toString(), IUserInfoHolder.userInfo.uid.toString())
            .compose(RxSchedulers.applyFlowableIo())
            .subscribeWith(object : CommonRetrofitSubscriber<Void>() {
                override fun onSuccess(data: Void?) {
                    EventBus.getDefault().post(FollowPeopleEvent(authorId, 2))
                }
            }))
    }

    /** Collects (state 1) or uncollects (0) the post for the user. */
    fun toggleCollectOfPost(state: Int, uid: Int, id: Int) {
        addDisposable(ApiManager.getApi()
            .addFavorite(state, uid, "essay_detail", id)
            .compose(RxSchedulers.applyFlowableIo())
            .subscribeWith(object : CommonRetrofitSubscriber<String>() {
                override fun onSuccess(data: String?) {
                    OrangeToast.showToast(if (state == 1) "收藏成功" else "已取消收藏")
                }
            }))
    }

    /**
     * The comment box: a comment on the post, or, with realityId and sourceId, a reply to one of
     * its comments. The comment is added to the post once the server returns it.
     */
    fun showInputDialog(hint: String, realityId: String?, sourceId: String?, vo: FeedMomentActionVO2) {
        val dialog = commentDialog ?: CommentDialogFragment().also { commentDialog = it }
        dialog.setOnPublishClickedListener(object : OnSingleClickListener() {
            override fun onClicked(v: View?) {
                if (TextUtils.isEmpty(dialog.text.trim())) {
                    OrangeToast.showToast("请输入评论内容")
                    return
                }
                postComment(dialog.text, realityId, sourceId, vo, dialog.mentionedUsers)
                dialog.text = ""
                dialog.dismiss()
            }
        })
        dialog.setHint(hint)
        dialog.show(fragmentManager, "replayDialog")
    }

    private fun postComment(content: String, realityId: String?, sourceId: String?, vo: FeedMomentActionVO2, mentioned: List<*>?) {
        val params = HashMap<String, String>()
        params["type"] = "essay_detail"
        params["repostid"] = vo.getMomentId()
        if (IUserInfoHolder.userInfo.uid > 0) params["autherid"] = IUserInfoHolder.userInfo.uid.toString()
        if (!TextUtils.isEmpty(realityId)) params["realityid"] = realityId!!
        if (!TextUtils.isEmpty(sourceId)) params["sourceid"] = sourceId!!
        params["content"] = content
        if (!mentioned.isNullOrEmpty()) params["highlightPosition"] = GsonUtil.toJson(mentioned)
        addDisposable(ForumApi.Factory.getApi().addComment(params)
            .compose(RxSchedulers.applyFlowableIo())
            .subscribeWith(object : TaskNotifyRetrofitSubscriber<CommentVoImpl>() {
                override fun onSuccess(data: CommentVoImpl?) {
                    super.onSuccess(data)
                    vo.addReply(data)
                    HintNotificationOpenHelper.notifyOpenNotificationOneTimeInDay(mContext)
                }
            }))
    }

    /** Ends every request still running, so none answers into a closed screen. */
    open fun onDestroy() {
        disposableHelper.dispose()
    }

    companion object {

        /**
         * From the end of the page, the last item that is neither a collection block nor an ad:
         * its id, lastScore and dateline go to data[0..2] (the next page's cursor). An empty page
         * sets data[0] and data[1] to "-1".
         */
        @JvmStatic
        fun getFilterLastIds(data: Array<String?>, list: List<IndexDTO?>) {
            if (list.isEmpty()) {
                data[0] = "-1"
                data[1] = "-1"
                return
            }
            for (index in list.indices.reversed()) {
                val dto = list[index] ?: continue
                if (!CollectionHelper.isCollectionType(dto.type) && "banner_detail" != dto.type) {
                    data[0] = dto.id.toString()
                    data[1] = dto.lastScore
                    data[2] = dto.dateline.toString()
                    break
                }
            }
        }

        /** A 5dp gap before each item that starts a section (isSectionStart(position) true). */
        @JvmStatic
        fun helperSetSectionDivider(rv: RecyclerView, isSectionStart: (Int) -> Boolean) {
            rv.addItemDecoration(Divider.generalRvDividerPlus(rv.context, 1, R.drawable.divider_trans_5dp,
                Divider.IgnoreDelegate { position -> !isSectionStart(position) }))
        }

        /** A line under each item but those the delegate ignores. */
        @JvmStatic
        fun helperSetLineDivider(rv: RecyclerView, ignore: Divider.IgnoreDelegate) {
            rv.addItemDecoration(Divider.generalRvDividerM14(rv.context, 1, ignore))
        }
    }
}
