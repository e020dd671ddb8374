package com.ralrarix.motorfans.modules.feed.widget.image

import osp.leobert.android.tracker.BuryPointContextWrapper

/** The pictures piece of a moment with 2 pictures. */
class FeedImage2ChunkVHCreator(itemInteract: FeedImageChunkItemInteract?, parentContext: BuryPointContextWrapper) :
    FeedImageChunkVHCreator(2, itemInteract, parentContext)
