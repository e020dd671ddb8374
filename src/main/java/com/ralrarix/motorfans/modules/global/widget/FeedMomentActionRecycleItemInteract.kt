package com.ralrarix.motorfans.modules.global.widget

/**
 * Taps on a comment row of a moment (FeedMomentActionItemVHCreator): the user wants to reply to
 * that comment.
 */
interface FeedMomentActionRecycleItemInteract {
    fun requestReplyComment(item: FeedMomentActionItemVO2)
}
