package com.ralrarix.motorfans.modules.feed.widget;

import androidx.annotation.Nullable;

/**
 * What a post card of the feeds (a moment or an essay, FeedCardVHCreator) hands to its host: how
 * the post is opened (getDetailNavigateHandler: the card's blank space) and the taps of each piece.
 * A null piece interact leaves that tap to the detail handler. One is made per card.
 */
public interface FeedCardItemInteract {

    @Nullable
    FeedChunkVO.InternalDataVisitor getDetailNavigateHandler();

    @Nullable
    FeedAuthorChunkItemInteract getAuthorChunkItemInteract();

    @Nullable
    FeedTitleChunkItemInteract getTitleChunkItemInteract();

    @Nullable
    FeedBigVideoChunkItemInteract getBigVideoChunkItemInteract();

    @Nullable
    FeedTextAndVideoChunkItemInteract getTextAndVideoChunkItemInteract();

    @Nullable
    FeedInfoChunkItemInteract getInfoChunkItemInteract();

    @Nullable
    FeedLocationChunkItemInteract getLocationChunkItemInteract();

    /** The praise row of the card, where the host has one. */
    @Nullable
    default FeedInfo2ChunkItemInteract getInfo2ChunkItemInteract() {
        return null;
    }
}
