package com.ralrarix.motorfans.modules.feed.widget

import com.ralrarix.motorfans.entity.base.IndexDTO
import com.ralrarix.motorfans.modules.global.widget.BaseFeedMomentVO2

/** A moment among the search results (DiscoveryFeedMomentVHCreator shows it). */
interface DiscoveryFeedMomentVO2 : BaseFeedMomentVO2, FeedChunkVO {

    class Impl(dto: IndexDTO) : FeedCardVO(dto), DiscoveryFeedMomentVO2

    /** A moment of the nearby (carport) feed. */
    class NearbyImpl(dto: IndexDTO) : FeedCardVO(dto), DiscoveryFeedMomentVO2
}
