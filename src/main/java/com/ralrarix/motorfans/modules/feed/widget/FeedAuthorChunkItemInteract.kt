package com.ralrarix.motorfans.modules.feed.widget

import com.ralrarix.motorfans.entity.base.AuthorEntity

/** The author row of a feed card: a tap on the author opens the author's page, elsewhere the post. */
interface FeedAuthorChunkItemInteract {

    fun navigate2AuthorBio(author: AuthorEntity, vo: FeedChunkVO)

    fun navigate2Detail(vo: FeedChunkVO)
}
