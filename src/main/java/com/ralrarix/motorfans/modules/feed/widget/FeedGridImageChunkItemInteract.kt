package com.ralrarix.motorfans.modules.feed.widget


/** The picture grid of an essay card: a tap opens the essay. */
interface FeedGridImageChunkItemInteract {

    fun navigate2Detail(vo: FeedChunkVO)
}
