package com.ralrarix.motorfans.modules.feed.widget;

import androidx.annotation.Nullable;

import com.ralrarix.motorfans.modules.feed.widget.image.FeedImageChunkItemInteract;

/** The taps of a moment card (DiscoveryFeedMomentVHCreator): its pictures and its labels besides the common pieces. */
public interface DiscoveryFeedMomentItemInteract extends FeedCardItemInteract {

    @Nullable
    FeedImageChunkItemInteract getImageChunkItemInteract();

    @Nullable
    FeedLabelsItemInteract getLabelChunkItemInteract();
}
