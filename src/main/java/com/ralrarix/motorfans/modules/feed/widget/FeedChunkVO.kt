package com.ralrarix.motorfans.modules.feed.widget

import com.ralrarix.motorfans.entity.base.IndexDTO

/**
 * A piece of a feed card (author row, title, pictures, video, labels...). It hides the post it was
 * made from, and hands it only to a visitor: the host decides what a tap does with the post.
 */
interface FeedChunkVO {

    fun accept(visitor: InternalDataVisitor)

    /** What the host does with the post behind a piece (nothing, unless it says). */
    interface InternalDataVisitor {
        fun visit(bean: IndexDTO) {}
    }
}
