package com.ralrarix.motorfans.modules.feed.widget

/** The praise row of a feed card: a tap opens the post, the praise button praises it. */
abstract class FeedInfo2ChunkItemInteract {

    abstract fun navigate2Detail(vo: FeedChunkVO)

    abstract fun onPraiseClicked(vo: FeedInfo2ChunkVO2)
}
