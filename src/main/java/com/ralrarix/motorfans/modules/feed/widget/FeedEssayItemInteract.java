package com.ralrarix.motorfans.modules.feed.widget;

import androidx.annotation.Nullable;

/**
 * The taps of an essay card (FeedEssayVHCreator): its pictures (one big picture or a grid, both open
 * the essay) and the text beside them, besides the common pieces.
 */
public interface FeedEssayItemInteract extends FeedCardItemInteract {

    @Nullable
    FeedGridImageChunkItemInteract getGridImageChunkItemInteract();

    @Nullable
    FeedBigImageChunkItemInteract getBigImageChunkItemInteract();

    @Nullable
    FeedTextAndImageChunkItemInteract getTextAndImageChunkItemInteract();
}
