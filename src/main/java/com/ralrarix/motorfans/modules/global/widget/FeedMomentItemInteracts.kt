package com.ralrarix.motorfans.modules.global.widget

import android.view.View
import com.ralrarix.motorfans.view.FollowStatusView

/** Taps on the author row of a moment card. */
interface FeedMomentAuthorItemInteract {
    /** Shows or hides the follow button for this author (the host decides). */
    fun delegateFollowFunc(followStatusView: FollowStatusView, vo: FeedMomentAuthorVO2)

    /** The follow button was tapped. */
    fun onFollowStatusChange(vo: FeedMomentAuthorVO2)

    /** The author was tapped (before the user page opens). */
    fun onUserFieldClick(uid: String)

    /** The zone the moment was posted in was tapped. */
    fun navigate2Zone(vo: FeedMomentAuthorVO2) {}
}

/** A tap on a moment's text. */
interface FeedMomentTextItemInteract {
    fun navigate2Detail(id: String, type: String)
}

/** Taps on a moment's pictures. */
interface FeedMomentImageItemInteract {
    fun onImageClicked(index: Int, vo: FeedMomentImageVO2, view: View)

    /** A tap beside the pictures. */
    fun onWhiteSpaceClicked(vo: FeedMomentImageVO2) {}
}

/** A tap on a moment's location. */
interface FeedMomentLocationItemInteract {
    fun navigate2Detail(id: String, type: String)
}

/** A tap on a moment's video. */
interface FeedMomentVideoItemInteract {
    fun navigate2MiniVideoList(mData: FeedMomentVideoVO2)

    fun navigate2Detail(mData: FeedMomentVideoVO2)
}

/** Taps on a moment's action bar and on the comments under it. */
interface FeedMomentActionItemInteract {
    fun navigate2Detail(id: String, type: String)

    fun onPraiseClick(vo: FeedMomentActionVO2)

    /** "Comment": a new comment on the moment. */
    fun requestAddMomentReply(vo: FeedMomentActionVO2)

    /** A comment under the moment was tapped: a reply to it. */
    fun requestReplyComment(item: FeedMomentActionItemVO2, vo: FeedMomentActionVO2)

    /** "All comments": the moment's detail page, where they are. */
    fun viewAllReply(vo: FeedMomentActionVO2) {
        navigate2Detail(vo.momentId, vo.type)
    }

    fun onActionShareClicked(vo: FeedMomentActionVO2)

    /** For the statistics: which part (tag) of the bar was tapped. */
    fun track(tag: String, momentId: String, realityId: String, type: String)
}

/** A tap on one of a moment's labels (the circles it is in). */
interface FeedMomentLabelItemInteract {
    fun onFeedMomentCircleItemClick(momentId: String, vo: AnyLabelVO2)
}
