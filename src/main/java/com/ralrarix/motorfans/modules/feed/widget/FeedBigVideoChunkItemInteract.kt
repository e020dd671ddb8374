package com.ralrarix.motorfans.modules.feed.widget

import com.ralrarix.motorfans.modules.index.widget.PGCVideoItemInteract

/** What a feed card's big video piece does on a tap outside the player: open the post. */
interface FeedBigVideoChunkItemInteract {

    fun navigate2Detail(vo: FeedChunkVO)

    /** The host's handler of an editors' (PGC) video played in the piece, if it has one. */
    fun getPgcVideoItemInteract(): PGCVideoItemInteract? = null
}
