/*
 * Handles every user action on a feed moment for a GeneralFeedDvPresenter and reads all of its
 * state from that presenter at call time. Most handlers first record a bury point through the
 * presenter's buryPointContext or a CTR click, and then navigate or pass the work to a presenter
 * method such as praise, follow, collect or the comment input dialog. Commenting and replying go
 * through a CheckableJobs chain that checks login and then the mobile number, and only a passing
 * chain opens the input dialog. Following, collecting and reporting check login directly and send
 * the user to login otherwise. The image and video chunk callbacks share one visitor that routes
 * every chunk click into navigate2Detail.
 */
package com.ralrarix.motorfans.modules.feed

import android.app.Activity
import android.util.Pair
import android.view.View

import com.zenderen.android.http.api.AppApi
import com.zenderen.android.util.ApplicationContext
import com.fenrovio.libdataanalysis.ctr.CtrBuilder
import com.fenrovio.libdataanalysis.ctr.CtrConvert
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.burylog.BuryPointFactory
import com.ralrarix.motorfans.common.checkable.CheckableJobs
import com.ralrarix.motorfans.common.checkable.jobs.HasLoginCheckJob
import com.ralrarix.motorfans.common.checkable.jobs.MissingMobileCheckJob
import com.ralrarix.motorfans.common.ui.share.More
import com.ralrarix.motorfans.common.utils.Utility
import com.ralrarix.motorfans.edit.QuickPublishActivity
import com.ralrarix.motorfans.entity.base.IndexDTO
import com.ralrarix.motorfans.mine.feedback.CommitActivity
import com.ralrarix.motorfans.mine.feedback.dto.ReportParam
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.account.MissingMobileFacade
import com.ralrarix.motorfans.modules.detail.ImagePreviewActivity
import com.ralrarix.motorfans.modules.feed.widget.FeedBigVideoChunkItemInteract
import com.ralrarix.motorfans.modules.feed.widget.FeedChunkVO
import com.ralrarix.motorfans.modules.feed.widget.image.FeedImageChunkItemInteract
import com.ralrarix.motorfans.modules.feed.widget.image.FeedImageChunkVO2
import com.ralrarix.motorfans.modules.global.widget.AnyLabelVO2
import com.ralrarix.motorfans.modules.global.widget.BaseFeedMomentItemInteract
import com.ralrarix.motorfans.modules.global.widget.FeedMomentActionItemVO2
import com.ralrarix.motorfans.modules.global.widget.FeedMomentActionVO2
import com.ralrarix.motorfans.modules.global.widget.FeedMomentAuthorVO2
import com.ralrarix.motorfans.modules.global.widget.FeedMomentImageVO2
import com.ralrarix.motorfans.modules.global.widget.FeedMomentVideoVO2
import com.ralrarix.motorfans.modules.global.widget.circle.ShortTopicDetailActivity
import com.ralrarix.motorfans.modules.video.list2.MiniVideoListActivity
import com.ralrarix.motorfans.view.FollowStatusView

import osp.leobert.android.tracker.BuryPointContextWrapper

internal class GeneralFeedMomentInteract(private val presenter: GeneralFeedDvPresenter) : BaseFeedMomentItemInteract() {

    override fun onImageClicked(index: Int, vo: FeedMomentImageVO2, view: View) {
        // The moment id is sent twice, under "id" and under "momentid".
        presenter.buryPointContext.track(BuryPointFactory.transfer("transfer_img"),
                Pair.create("id", vo.getMomentId()),
                Pair.create("momentid", vo.getMomentId()),
                Pair.create("type", vo.getType()))
        // The preview opens on the clicked index within all of the moment's images. The CTR click
        // is recorded afterwards through the intercept-upload variant, unlike navigate2Detail,
        // which uses onItemClickCtr.
        ImagePreviewActivity.newInstance2(ApplicationContext.getActivityContext(presenter.mContext), vo.getAllImagesDto(), index, false, view, true)
        if (vo is CtrConvert) {
            presenter.mCtrPresenter?.onCtrClickInterceptUpload(vo.convertCtr())
        }
    }


    override fun trackLinkClicked(id: String, type: String, momentId: String) {
        presenter.onIndexMainItemActionCallBack?.onMomentLinkClickCallBack(id, type, momentId)
    }


    override fun navigate2Detail(id: String, type: String) {
        // The click is counted by id and type before the detail page opens. Every detail
        // navigation in this class passes through here.
        presenter.onItemClickCtr(CtrBuilder().setRealityId(id).setRealityType(type))
        presenter.toEssayDetail(id, type)
    }

    override fun onPraiseClick(vo: FeedMomentActionVO2) {
        presenter.handlePraiseMoment(vo)
    }

    override fun delegateFollowFunc(followStatusView: FollowStatusView, vo: FeedMomentAuthorVO2) {
        // Worked example: with fromFlag FROM_CIRCLE_DETAIL and another user as author, followType
        // 2 makes follow false, so the button is visible. followType 0 or 1 makes follow true, so
        // the button is hidden unless hasManualChangedFollow is set. The manual flag therefore
        // keeps the button shown after the user toggles it. Any other source hides it.
        val from: Boolean = presenter.fromFlag == BaseFeedDvPresenter.FROM_FLAG.FROM_MOTOR_DETAIL_RECOM || presenter.fromFlag == BaseFeedDvPresenter.FROM_FLAG.FROM_CIRCLE_DETAIL
        val self: Boolean = vo.getAuthorEntity().autherid == IUserInfoHolder.userInfo.uid
        val follow = vo.getAuthorEntity().followType != 2 && vo.getAuthorEntity().hasManualChangedFollow.not()
        val effective = from && self.not() && follow.not()
        followStatusView.visibility = if (effective) View.VISIBLE else View.GONE
    }


    override fun onFollowStatusChange(vo: FeedMomentAuthorVO2) {
        val activity = ApplicationContext.getActivityContext(presenter.mContext)
        // Without an activity nothing happens, not even the login prompt.
        if (activity == null) return
        if (!Utility.checkHasLogin()) {
            Utility.startLogin(activity)
            return
        }
        // The click is counted only for a logged-in user, before the follow action runs.
        presenter.updateCtrClickTimes(vo.getMomentId(), vo.getType())
        try {
            // FollowType 0 or 1 shows the unfollow confirmation, and 2 follows at once. Any other
            // value does nothing. An exception from either call is printed and swallowed.
            when (vo.getAuthorEntity().followType) {
                0, 1
                -> presenter.showUnFollowAlert(vo.getAuthorEntity().autherid)
                2
                -> presenter.followUser(vo.getAuthorEntity().autherid)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    override fun track(tag: String, momentId: String, sourceId: String, type: String) {
        // Only these two tags are tracked, and any other tag is ignored. The moment id goes under
        // both "momentId" and "id".
        if ("tv_reply_count" == tag) {
            presenter.buryPointContext.track(BuryPointFactory.transfer("transfer_bottom_reply"),
                    Pair.create("momentId", momentId),
                    Pair.create("id", momentId),
                    Pair.create("type", type)
            )
        } else if ("tv_moment_item" == tag) {
            presenter.buryPointContext.track(BuryPointFactory.transfer("transfer_action_item"),
                    Pair.create("replyid", sourceId),
                    Pair.create("momentId", momentId),
                    Pair.create("type", type),
                    Pair.create("id", momentId)
            )
        }
    }

    override fun requestReplyComment(item: FeedMomentActionItemVO2, vo: FeedMomentActionVO2) {
        // The event is recorded before the activity lookup, so it is tracked even when no dialog
        // can follow.
        presenter.buryPointContext.track(BuryPointFactory.transfer("transfer_bottom_recyclerview_reply"),
                Pair.create("id", vo.getMomentId()),
                Pair.create("type", vo.getType())
        )
        val activity = ApplicationContext.getActivityContext(presenter.mContext) ?: return
        // The checks run in order, login and then mobile number. Only when both pass does
        // ReplyCommentCheckListener open the reply dialog.
        CheckableJobs.getInstance()
                .next(HasLoginCheckJob(activity, true))
                .next(MissingMobileCheckJob(MissingMobileFacade.FORBID_PUBLISH_COMMENT, activity))
                .onAllCheckLegal(ReplyCommentCheckListener(item, vo))
                .start()
    }


    override fun requestAddMomentReply(vo: FeedMomentActionVO2) {
        presenter.buryPointContext.track(BuryPointFactory.transfer("transfer_topic_add_comments"),
                Pair.create("id", vo.getMomentId()),
                Pair.create("momentid", vo.getMomentId()),
                Pair.create("type", vo.getType())
        )
        val activity = ApplicationContext.getActivityContext(presenter.mContext) ?: return
        // Same check chain as for replies, but the passing listener opens a comment on the moment
        // itself.
        CheckableJobs.getInstance()
                .next(HasLoginCheckJob(activity, true))
                .next(MissingMobileCheckJob(MissingMobileFacade.FORBID_PUBLISH_COMMENT, activity))
                .onAllCheckLegal(PublishCommentCheckListener(vo))
                .start()
    }


    override fun navigate2MiniVideoList(mData: FeedMomentVideoVO2) {
        // A video moment without vod info is ignored entirely, and no CTR click is counted.
        if (mData.getVodInfoEntity() == null) return
        presenter.updateCtrClickTimes(mData.getMomentId(), mData.getType())
        MiniVideoListActivity.startActivity(presenter.mContext, mData.getMomentId(), false, mData.getMiniMomentVoImpl())
    }

    override fun navigate2Detail(mData: FeedMomentVideoVO2) {
        // Routed through the string overload, so video moments get the same CTR counting as other
        // moments.
        navigate2Detail(mData.getMomentId(), mData.getType())
    }


    override fun onFeedMomentCircleItemClick(momentId: String, vo: AnyLabelVO2) {
        presenter.buryPointContext.track(BuryPointFactory.transfer("transfer_circle_item"),
                Pair.create("id", vo.getIdStr()),
                Pair.create("momentid", momentId)
        )
        // The label's id and type select the topic page. The moment id is only tracked.
        ShortTopicDetailActivity.newInstance(presenter.mContext, vo.getIdStr(), vo.getType())
    }

    override fun onUserFieldClick(uid: String) {
        // Only tracks the click and does not navigate.
        presenter.buryPointContext.track(BuryPointFactory.transfer("transfer_follow_user_detail"),
                Pair.create("userid", uid)
        )
    }

    override fun onActionShareClicked(vo: FeedMomentActionVO2) {
        val activity = ApplicationContext.getActivityContext(presenter.mContext)
        if (activity != null) {
            val config = vo.createShareConfig()
            // With no share config no sheet is shown. Reprinting is offered only for the home or
            // circle-detail sources and only when the moment allows it.
            if (config != null) {
                if (presenter.isDefaultFromFlag() && vo.canBeReprinted()) {
                    config.enableReprint = true
                    config.reprintListener = ReprintActionListener(activity, vo)
                }

                // This tracking context adds the moment id to the events of the share sheet. It is
                // chained onto the presenter's context through wrapBy.
                val sensorParam = object : BuryPointContextWrapper() {
                    override fun createContextDataInternal(pointKey: String?): MutableList<Pair<String, String>> {
                        return mutableListOf(Pair("momentid", vo.getMomentId()))
                    }
                }
                sensorParam.wrapBy(presenter.buryPointContext)
                More.of(config, sensorParam)
                        .show(activity)
            }
        }
    }

    /********************************************************* Custom ************************************************************************/

    val navigate2DetailVisitor: FeedChunkVO.InternalDataVisitor = object : FeedChunkVO.InternalDataVisitor {
        override fun visit(bean: IndexDTO) {
            // The numeric id of the DTO is turned into a string for the shared detail navigation.
            navigate2Detail(bean.id.toString(), bean.type)
        }
    }

    /**
     * 图片事件
     */
    private val imageChunkInteract: FeedImageChunkItemInteract = object : FeedImageChunkItemInteract {
        override fun navigate2Detail(vo: FeedChunkVO) {
            // The chunk VO hands its DTO to the shared visitor, which ends in navigate2Detail and
            // so in a CTR click plus the detail page.
            vo.accept(navigate2DetailVisitor)
        }

        override fun onImageClicked(index: Int, vo: FeedImageChunkVO2, view: View) {
            // Unlike the moment-level onImageClicked, a chunk image click records no bury point
            // and no CTR click.
            ImagePreviewActivity.newInstance2(ApplicationContext.getActivityContext(presenter.mContext), vo.getAllImagesDto(), index, false, view, true)
        }
    }

    /**
     * Each call returns the same instance, created with this object.
     */
    override fun getImageChunkItemInteract(): FeedImageChunkItemInteract {
        return imageChunkInteract
    }

    /**
     * 视频事件
     */
    private val videoChunkInteract: FeedBigVideoChunkItemInteract = object : FeedBigVideoChunkItemInteract {
        override fun navigate2Detail(vo: FeedChunkVO) {
            vo.accept(navigate2DetailVisitor)
        }
    }

    override fun getVideoChunkItemInteract(): FeedBigVideoChunkItemInteract {
        return videoChunkInteract
    }

    /**
     * 创建收藏 Action
     *
     * @param collectState int
     * @param momentId     String
     * @return More.ActionConfig
     */
    private fun createCollectActionConfig(momentId: String, @AppApi.CollectState collectState: Int): More.ActionConfig {
        val actionListener = CollectActionListener(collectState, momentId)
        // State 1 shows the collected icon with "已收藏", and any other state shows the uncollected
        // one. The listener receives the state as passed in.
        return if (collectState == 1) {
            More.ActionConfig(R.drawable.icon_moment_collected, "已收藏", actionListener)
        } else {
            More.ActionConfig(R.drawable.icon_moment_uncollected, "收藏", actionListener)
        }
    }

    /**
     * 创建举报 Action
     *
     * @param dto IndexDTO
     * @return More.ActionConfig?
     */
    private fun createReportActionConfig(dto: IndexDTO): More.ActionConfig? {
        // The current user is not offered a report action on their own posts, so the result is
        // null. A missing userInfo compares as null.
        if (dto.userInfo?.autherid == IUserInfoHolder.userInfo.uid) {
            return null
        }
        return More.ActionConfig(R.drawable.icon_moment_report, "举报", ReportActionListener(dto))
    }

    /**
     * 收藏
     *
     * @property collectState Int
     * @property id String
     */
    private inner class CollectActionListener(private val collectState: Int, private val id: String) : More.ActionClickListener {
        override fun onClick() {
            if (!Utility.checkHasLogin()) {
                Utility.startLogin(presenter.mContext)
                return
            }
            // The requested state is the opposite of the current one: 0 requests 1, and any other
            // value requests 0. The id is parsed as an Int, so "12" becomes 12 and a non-numeric
            // id becomes -1.
            presenter.toggleCollectOfPost(
                    if (collectState == 0) 1 else 0,
                    IUserInfoHolder.userInfo.uid,
                    id.toIntOrNull() ?: -1)
        }
    }

    /**
     * 转发
     *
     * @property activity Activity
     * @property vo FeedMomentActionVO2
     */
    private inner class ReprintActionListener(private val activity: Activity,
                                              private val vo: FeedMomentActionVO2
    ) : More.ActionClickListener {
        override fun onClick() {
            // Only the Impl variant carries a DTO to reprint. For other VO types the click does
            // nothing.
            if (vo is FeedMomentActionVO2.Impl) {
                QuickPublishActivity.newReprintPublish(presenter.mContext, vo.getDto())
            }
        }
    }

    /**
     * 举报
     *
     * @property indexDto IndexDTO
     */
    private inner class ReportActionListener(private val indexDto: IndexDTO) : More.ActionClickListener {
        override fun onClick() {
            // Any exception from the login check or from starting the report page is swallowed.
            try {
                if (!Utility.checkHasLogin()) {
                    Utility.startLogin(presenter.mContext)
                    return
                }
                CommitActivity.newInstance(presenter.mContext, ReportParam(
                        indexDto.id, "essay_detail", indexDto.userInfo?.autherid.toString(), indexDto.userInfo?.auther, 1
                ))

            } catch (e: Exception) {
            }

        }
    }

    /**
     * 帖子底部评论按钮点击事件
     *
     * @property vo FeedMomentActionVO2
     */
    private inner class PublishCommentCheckListener(private val vo: FeedMomentActionVO2) : CheckableJobs.OnAllCheckLegalListener {
        override fun onAllCheckLegal() {
            // No reality or source id is given, so the input targets the moment itself.
            presenter.showInputDialog("评论一下…", null, null, vo)
        }
    }

    /**
     * 回复他人按钮点击事件
     *
     * @property item FeedMomentActionItemVO2
     * @property vo FeedMomentActionVO2
     */
    private inner class ReplyCommentCheckListener(private val item: FeedMomentActionItemVO2, private val vo: FeedMomentActionVO2) : CheckableJobs.OnAllCheckLegalListener {
        override fun onAllCheckLegal() {
            // The hint shows the name of the reply target, and its reality and source ids are
            // passed to the presenter.
            presenter.showInputDialog("回复:${item.getName()}", item.getRealityId(), item.getSourceId(), vo)
        }
    }
}
