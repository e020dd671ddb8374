package com.ralrarix.motorfans.modules.mine.comment

import com.ralrarix.motorfans.modules.detail.voImpl.CommentVoImpl

/**
 * One of the user's comments as their comment list brings it (forum getUserCommentList): the
 * comment itself, the content it is under (repostid, of type) and that content's brief (an essay
 * or a second-hand car, neither once the content is gone), and the comment it answers, if any.
 */
class MineReplyEntity : CommentVoImpl() {
    /** The id of the content the comment is under. */
    var repostid: Int = 0
    /** The kind of that content. */
    var type: String = ""
    /** The comment this one answers; null for a comment on the content itself. */
    var sourceReply: MineReplyEntity? = null
    var essayData: EssayData? = null
    var secondHandCarData: SecondHandCarData? = null

    class EssayData {
        var essayId: Int = 0
        var title: String? = null
        /** 1: the essay carries red packets. */
        var redPacketFlag: Int = 0
    }

    class SecondHandCarData {
        var secondHandCarId: Int? = null
        var title: String? = null
    }
}
