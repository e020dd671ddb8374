package com.ralrarix.motorfans.modules.feed.widget


/** The place a post was made at: a tap opens the post. */
interface FeedLocationChunkItemInteract {

    fun navigate2Detail(vo: FeedChunkVO)
}
