package com.ralrarix.motorfans.modules.feed.widget


/** The title (text) of a feed card: a tap opens the post. */
interface FeedTitleChunkItemInteract {

    fun navigate2Detail(vo: FeedChunkVO)
}
