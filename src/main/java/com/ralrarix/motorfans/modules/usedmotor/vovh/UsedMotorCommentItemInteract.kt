package com.ralrarix.motorfans.modules.usedmotor.vovh

import com.ralrarix.motorfans.modules.global.vh.detailSet2.CommentVO2

/** Taps on a message under a used motorcycle: answer it, or (its author) delete it. */
interface UsedMotorCommentItemInteract {
    fun onReply(vo: CommentVO2)
    fun onDelete(vo: CommentVO2)
}
