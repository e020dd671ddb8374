package com.ralrarix.motorfans.modules.feed.widget.image

import osp.leobert.android.tracker.BuryPointContextWrapper

/** The pictures piece of a moment with 5 pictures. */
class FeedImage5ChunkVHCreator(itemInteract: FeedImageChunkItemInteract?, parentContext: BuryPointContextWrapper) :
    FeedImageChunkVHCreator(5, itemInteract, parentContext)
