package com.ralrarix.motorfans.modules.feed.widget

import android.view.View
import com.ralrarix.motorfans.entity.base.AuthorEntity

/** The counts row of a feed card: a tap opens the post; its × offers "not interested" (clickedView anchors the popup). */
interface FeedInfoChunkItemInteract {

    fun navigate2Detail(vo: FeedChunkVO)

    fun onDislikeClicked(author: AuthorEntity, vo: FeedChunkVO, clickedView: View)
}
