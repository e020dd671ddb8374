package com.ralrarix.motorfans.modules.feed.widget

import osp.leobert.android.tracker.BuryPointContextWrapper

/** Makes the moment cards (DiscoveryFeedMomentVO2); itemInteractCreator makes each card's taps. */
class DiscoveryFeedMomentVHCreator(
    private val itemInteractCreator: () -> DiscoveryFeedMomentItemInteract,
    parentContext: BuryPointContextWrapper?
) : FeedCardVHCreator(parentContext) {

    override fun newItemInteract(): FeedCardItemInteract = itemInteractCreator()
}
