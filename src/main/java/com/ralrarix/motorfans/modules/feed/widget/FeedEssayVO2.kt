package com.ralrarix.motorfans.modules.feed.widget

import com.ralrarix.motorfans.entity.base.IndexDTO
import com.ralrarix.motorfans.modules.global.widget.BaseFeedMomentVO2

/** An essay among the search results (FeedEssayVHCreator shows it). */
interface FeedEssayVO2 : BaseFeedMomentVO2, FeedChunkVO {

    /** An essay with its pictures or its short video. */
    class MiniVideoAndImgImpl(dto: IndexDTO) : FeedCardVO(dto), FeedEssayVO2

    /** An essay of the carport feed. */
    class CarportImpl(dto: IndexDTO) : FeedCardVO(dto), FeedEssayVO2
}
