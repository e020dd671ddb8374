package com.ralrarix.motorfans.modules.mall.detail.vh

/** A tap on the heading of the comments. */
interface DetailCommentTitleItemInteract {
    fun onItemClick()
}
