package com.ralrarix.motorfans.modules.feed.widget


/** The single big picture of an essay card: a tap opens the essay. */
interface FeedBigImageChunkItemInteract {

    fun navigate2Detail(vo: FeedChunkVO)
}
