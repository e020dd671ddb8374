package com.ralrarix.motorfans.modules.feed.widget

/** What a feed card's big video piece does on a tap outside the player: open the post. */
interface FeedBigVideoChunkItemInteract {

    fun navigate2Detail(vo: FeedChunkVO)
}
