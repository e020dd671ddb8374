package com.ralrarix.motorfans.modules.feed.widget.image

import osp.leobert.android.tracker.BuryPointContextWrapper

/** The pictures piece of a moment with 9 pictures or more. */
class FeedImage9ChunkVHCreator(itemInteract: FeedImageChunkItemInteract?, parentContext: BuryPointContextWrapper) :
    FeedImageChunkVHCreator(9, itemInteract, parentContext)
