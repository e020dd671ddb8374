package com.ralrarix.motorfans.modules.feed.widget

/** The praise row of a feed card; setHasPraise shows the user's praise once the server took it. */
interface FeedInfo2ChunkVO2 : FeedChunkVO {

    fun setHasPraise(hasPraise: Boolean)
}
