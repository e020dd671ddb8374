package com.ralrarix.motorfans.modules.feed.widget

import android.view.View
import com.ralrarix.motorfans.entity.base.AuthorEntity

/** The text of a card that shows a video: a tap opens the post; its × offers "not interested" (clickedView anchors the popup). */
interface FeedTextAndVideoChunkItemInteract {

    fun navigate2Detail(vo: FeedChunkVO)

    fun onDislikeClicked(author: AuthorEntity, vo: FeedChunkVO, clickedView: View)
}
