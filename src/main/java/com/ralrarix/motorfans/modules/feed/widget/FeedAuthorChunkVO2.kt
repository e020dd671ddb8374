package com.ralrarix.motorfans.modules.feed.widget

/** The author row of a feed card; id is the post's. */
interface FeedAuthorChunkVO2 : FeedChunkVO {

    val id: String
}
