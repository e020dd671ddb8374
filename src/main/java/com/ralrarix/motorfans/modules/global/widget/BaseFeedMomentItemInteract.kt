package com.ralrarix.motorfans.modules.global.widget

import android.view.View
import com.ralrarix.motorfans.modules.feed.widget.FeedBigVideoChunkItemInteract
import com.ralrarix.motorfans.modules.feed.widget.image.FeedImageChunkItemInteract
import com.ralrarix.motorfans.view.FollowStatusView

/**
 * Everything a moment card (BaseFeedMomentVHCreator) hands to its host: the taps on each of its
 * chunks. Opening the moment (navigate2Detail) is the host's; the other taps do nothing unless the
 * host overrides them (a video opens the moment's detail by default).
 */
abstract class BaseFeedMomentItemInteract : FeedMomentAuthorItemInteract, FeedMomentTextItemInteract,
    FeedMomentImageItemInteract, FeedMomentVideoItemInteract, FeedMomentActionItemInteract,
    FeedMomentLabelItemInteract {

    abstract override fun navigate2Detail(id: String, type: String)

    /** The card bound to this interact shows bean now. */
    open fun injectBean(bean: BaseFeedMomentVO2?) {}

    open fun injectVo(vo: BaseFeedMomentVO2) {}

    /** The "more" of a zone's moment. */
    open fun onZoneMomentMoreClicked(vo: BaseFeedMomentVO2?) {}

    /** A link in the moment was opened (statistics). */
    open fun trackLinkClicked(id: String, type: String, momentId: String) {}

    /** The interact of the picture chunks of the newer feed cells (null: none). */
    open fun getImageChunkItemInteract(): FeedImageChunkItemInteract? = null

    /** The interact of the big video chunks of the newer feed cells (null: none). */
    open fun getVideoChunkItemInteract(): FeedBigVideoChunkItemInteract? = null

    override fun delegateFollowFunc(followStatusView: FollowStatusView, vo: FeedMomentAuthorVO2) {
        followStatusView.visibility = View.GONE
    }

    override fun onFollowStatusChange(vo: FeedMomentAuthorVO2) {}

    override fun onUserFieldClick(uid: String) {}

    override fun onImageClicked(index: Int, vo: FeedMomentImageVO2, view: View) {}

    override fun navigate2MiniVideoList(mData: FeedMomentVideoVO2) {
        navigate2Detail(mData)
    }

    override fun navigate2Detail(mData: FeedMomentVideoVO2) {
        navigate2Detail(mData.momentId, mData.type)
    }

    override fun onPraiseClick(vo: FeedMomentActionVO2) {}

    override fun requestAddMomentReply(vo: FeedMomentActionVO2) {
        navigate2Detail(vo.momentId, vo.type)
    }

    override fun requestReplyComment(item: FeedMomentActionItemVO2, vo: FeedMomentActionVO2) {
        navigate2Detail(vo.momentId, vo.type)
    }

    override fun onActionShareClicked(vo: FeedMomentActionVO2) {}

    override fun track(tag: String, momentId: String, realityId: String, type: String) {}

    override fun onFeedMomentCircleItemClick(momentId: String, vo: AnyLabelVO2) {}
}
