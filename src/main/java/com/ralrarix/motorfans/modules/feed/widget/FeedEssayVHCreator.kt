package com.ralrarix.motorfans.modules.feed.widget

import osp.leobert.android.tracker.BuryPointContextWrapper

/** Makes the essay cards (FeedEssayVO2); itemInteractCreator makes each card's taps. */
class FeedEssayVHCreator(
    private val itemInteractCreator: () -> FeedEssayItemInteract,
    parentContext: BuryPointContextWrapper?
) : FeedCardVHCreator(parentContext) {

    override fun newItemInteract(): FeedCardItemInteract = itemInteractCreator()
}
