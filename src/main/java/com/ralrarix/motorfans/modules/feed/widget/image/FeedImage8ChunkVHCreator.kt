package com.ralrarix.motorfans.modules.feed.widget.image

import osp.leobert.android.tracker.BuryPointContextWrapper

/** The pictures piece of a moment with 8 pictures. */
class FeedImage8ChunkVHCreator(itemInteract: FeedImageChunkItemInteract?, parentContext: BuryPointContextWrapper) :
    FeedImageChunkVHCreator(8, itemInteract, parentContext)
