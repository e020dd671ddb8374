package com.ralrarix.motorfans.modules.feed.widget

import com.ralrarix.motorfans.entity.base.IndexDTO
import com.ralrarix.motorfans.modules.global.widget.BaseFeedMomentVO2
import com.ralrarix.motorfans.modules.index.widget.PGCVideoVO2

/** An essay among the search results (FeedEssayVHCreator shows it). */
interface FeedEssayVO2 : BaseFeedMomentVO2, FeedChunkVO {

    /**
     * The essay's big video piece when it plays a PGC video card (the PGC video tab follows which one
     * plays); the essays of the tree's lists show theirs as the moment's video, so none by default.
     */
    val bigVideoChunk: BigVideoChunk? get() = null

    /** A big video piece: the PGC video it plays. */
    interface BigVideoChunk {
        val pgcVideoVO2: PGCVideoVO2?
    }

    /** An essay with its pictures or its short video. */
    class MiniVideoAndImgImpl(dto: IndexDTO) : FeedCardVO(dto), FeedEssayVO2

    /** An essay of the carport feed. */
    class CarportImpl(dto: IndexDTO) : FeedCardVO(dto), FeedEssayVO2
}
