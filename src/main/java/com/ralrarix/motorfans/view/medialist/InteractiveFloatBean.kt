package com.ralrarix.motorfans.view.medialist

/**
 * What the information layer over a playing video shows of its post: the post (detailId, type),
 * its author, the text, the user's praise and follow states and the counts. canJumpDetail: whether
 * a tap on the text may open the post's detail page (not when the list was opened from it).
 */
class InteractiveFloatBean(
    val detailId: Int,
    val type: String?
) {
    var authorId: Int = 0
    var authorName: String? = null
    var authorAvatar: String? = null
    var content: String? = null
    /** 1: the user praised the post. */
    var praise: Int = 0
    var praiseCount: Int = 0
    var replyCount: Int = 0
    var giftNumber: Int = 0
    var followed: Boolean = false
    var canJumpDetail: Boolean = true
}
