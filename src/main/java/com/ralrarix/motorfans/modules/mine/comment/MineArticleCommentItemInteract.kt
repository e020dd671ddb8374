package com.ralrarix.motorfans.modules.mine.comment

/** Taps on a row of the user's comment list: its author line, or what it was written under. */
interface MineArticleCommentItemInteract {
    fun onClickUserInfo(itemData: MineArticleCommentVO2)

    fun onClickCommentTarget(itemData: MineArticleCommentVO2)
}
