/*
 * Registers the zone's recommended-moment card and routes its taps to the base feed presenter's
 * actions. bindDVRelation lets the base class register first, then maps BaseFeedMomentVO2.Impl to
 * a card creator built with ContentInteract and the shared tracking context. ContentInteract is an
 * inner class, so it reaches the outer presenter's context, CTR counting, praise, comment dialog
 * and follow helpers. Actions that need a user check login first and open the login screen
 * otherwise.
 */
package com.ralrarix.motorfans.modules.feed

import android.content.Context
import android.util.Pair
import android.view.View
import androidx.fragment.app.FragmentManager
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.ui.share.More
import com.ralrarix.motorfans.common.utils.Utility
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.detail.ImagePreviewActivity
import com.ralrarix.motorfans.modules.global.widget.BaseFeedMomentVHCreator
import com.ralrarix.motorfans.modules.global.widget.BaseFeedMomentVO2
import com.ralrarix.motorfans.modules.global.widget.FeedMomentActionItemVO2
import com.ralrarix.motorfans.modules.global.widget.FeedMomentActionVO2
import com.ralrarix.motorfans.modules.global.widget.FeedMomentAuthorVO2
import com.ralrarix.motorfans.modules.global.widget.FeedMomentImageVO2
import com.ralrarix.motorfans.modules.zone.recommend.widget.ZoneRecommendContentItemInteract
import com.ralrarix.motorfans.view.FollowStatusView
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.tracker.BuryPointContextWrapper

/**
 * The cells of a zone's recommended moments (RecommendHistoryActivity): each moment is a feed card
 * (IndexDTO.getZoneRecommendItemVo) whose taps open the moment, praise it, comment or reply, share
 * it and follow its author.
 */
class ZoneRecommendDvPresenter(mContext: Context,
                               @FROM_FLAG fromFlag: Int,
                               buryPointContext: BuryPointContextWrapper,
                               fragmentManager: FragmentManager) : BaseFeedDvPresenter(mContext, fromFlag, buryPointContext, fragmentManager) {

    override fun bindDVRelation(dataSet: DataSet?) {
        super.bindDVRelation(dataSet)
        // With a null data set nothing is registered beyond the base step.
        if (dataSet == null) return
        dataSet.registerDVRelation(BaseFeedMomentVO2.Impl::class.java,
            BaseFeedMomentVHCreator(ContentInteract(), false, buryPointContext))
    }

    private inner class ContentInteract : ZoneRecommendContentItemInteract() {
        override fun navigate2Detail(id: String, type: String) {
            // Counts the click for CTR first, which does nothing if no CTR presenter is bound,
            // then opens the detail page by id and type.
            updateCtrClickTimes(id, type)
            toEssayDetail(id, type)
        }

        override fun onImageClicked(index: Int, vo: FeedMomentImageVO2, view: View) {
            // Opens the preview over all of the moment's images at the tapped index, passing the
            // tapped view along.
            ImagePreviewActivity.newInstance2(mContext, vo.allImagesDto, index, false, view, true)
        }

        override fun onPraiseClick(vo: FeedMomentActionVO2) {
            handlePraiseMoment(vo)
        }

        override fun requestAddMomentReply(vo: FeedMomentActionVO2) {
            // Without login the comment box never opens, because checkLogin starts the login
            // screen instead.
            if (!checkLogin()) return
            showInputDialog(mContext.getString(R.string.zone_detail_comment_hint), null, null, vo)
        }

        override fun requestReplyComment(item: FeedMomentActionItemVO2, vo: FeedMomentActionVO2) {
            if (!checkLogin()) return
            // A reply passes the comment's realityId and sourceId, which postComment adds to the
            // request; the hint is formatted with the item's name.
            showInputDialog(mContext.getString(R.string.zone_detail_reply_hint, item.name), item.realityId, item.sourceId, vo)
        }

        override fun onActionShareClicked(vo: FeedMomentActionVO2) {
            // Without a share config no share sheet is shown.
            val config = vo.createShareConfig() ?: return
            // This tracking context adds the moment id to each point and is then wrapped by the
            // presenter's own context.
            val context = object : BuryPointContextWrapper() {
                override fun createContextDataInternal(pointKey: String?): MutableList<Pair<String, String>> {
                    return mutableListOf(Pair("momentid", vo.momentId))
                }
            }
            context.wrapBy(buryPointContext)
            More.of(config, context).show(mContext)
        }

        /** The follow button shows for other users not followed yet (and stays once changed here). */
        override fun delegateFollowFunc(followStatusView: FollowStatusView, vo: FeedMomentAuthorVO2) {
            val author = vo.authorEntity
            val self = author.autherid == IUserInfoHolder.userInfo.uid
            // Example: another user with followType UN_FOLLOWED shows the button, and a followed
            // author shows it only if hasManualChangedFollow is set. The user's own moment never
            // shows it.
            val show = !self && (author.followType == FollowStatusView.UN_FOLLOWED || author.hasManualChangedFollow)
            followStatusView.visibility = if (show) View.VISIBLE else View.GONE
        }

        override fun onFollowStatusChange(vo: FeedMomentAuthorVO2) {
            if (!checkLogin()) return
            val author = vo.authorEntity
            // A followed or mutually followed author gets the confirm dialog before unfollowing;
            // any other status follows at once.
            when (author.followType) {
                FollowStatusView.FOLLOWED, FollowStatusView.EACH_FOLLOWED -> showUnFollowAlert(author.autherid)
                else -> followUser(author.autherid)
            }
        }

        /**
         * Returns true when logged in; otherwise it opens login with the presenter's context and
         * returns false, so callers stop.
         */
        private fun checkLogin(): Boolean {
            if (Utility.checkHasLogin()) return true
            Utility.startLogin(mContext)
            return false
        }
    }
}
