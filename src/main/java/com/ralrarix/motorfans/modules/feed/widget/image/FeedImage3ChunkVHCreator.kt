package com.ralrarix.motorfans.modules.feed.widget.image

import osp.leobert.android.tracker.BuryPointContextWrapper

/** The pictures piece of a moment with 3 pictures. */
class FeedImage3ChunkVHCreator(itemInteract: FeedImageChunkItemInteract?, parentContext: BuryPointContextWrapper) :
    FeedImageChunkVHCreator(3, itemInteract, parentContext)
