package com.ralrarix.motorfans.modules.feed.widget

import com.ralrarix.motorfans.modules.global.widget.AnyLabelVO2

/**
 * The labels of a feed card: the circles (topics) the post is in and the zone it was posted to.
 * The card opens a circle's page itself after telling the host; a zone label is the host's.
 */
interface FeedLabelsItemInteract {

    /** A circle label was tapped (for the host's statistics); its page opens after. */
    fun onTopicLabelItemClicked(vo: AnyLabelVO2) {}

    fun onZoneLabelItemClicked(vo: AnyLabelVO2)
}
