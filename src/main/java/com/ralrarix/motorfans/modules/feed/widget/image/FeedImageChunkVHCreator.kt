/*
 * Builds the pictures piece of a card that has count pictures, picking the single-picture holder
 * or the multi-picture holder. A per-holder adapter hands picture and white-space taps to
 * FeedImageChunkItemInteract, but only when the bound data is a FeedImageChunkVO2. With other
 * data, or with a null itemInteract, the tap does nothing.
 */
package com.ralrarix.motorfans.modules.feed.widget.image

import android.view.View
import android.view.ViewGroup
import com.ralrarix.motorfans.modules.global.widget.BaseFeedMomentWidget
import com.ralrarix.motorfans.modules.global.widget.FeedMomentImageItemInteract
import com.ralrarix.motorfans.modules.global.widget.FeedMomentImageVO2
import com.ralrarix.motorfans.modules.global.widget.img.FeedV2MultiImageVHCreator
import com.ralrarix.motorfans.modules.global.widget.img.FeedV2SingleImageVHCreator
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.BuryPointContextWrapper

/**
 * The pictures piece of a moment with a given number of pictures (FeedImage1..9ChunkVHCreator):
 * one picture large, more in the nine-picture grid; taps go to the chunk callbacks.
 */
open class FeedImageChunkVHCreator(
    private val count: Int,
    private val itemInteract: FeedImageChunkItemInteract?,
    private val parentContext: BuryPointContextWrapper
) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): IViewHolder<*> {
        val interact = object : FeedMomentImageItemInteract {
            override fun onImageClicked(index: Int, vo: FeedMomentImageVO2, view: View) {
                (vo as? FeedImageChunkVO2)?.let { itemInteract?.onImageClicked(index, it, view) }
            }

            // With the interface's default, this ends in navigate2Detail on the same piece.
            override fun onWhiteSpaceClicked(vo: FeedMomentImageVO2) {
                (vo as? FeedImageChunkVO2)?.let { itemInteract?.onWhiteSpaceClicked(it) }
            }
        }
        // Only count 1 takes the single layout; FeedImage2 through FeedImage9 pass 2 to 9 and all
        // get the multi-picture holder.
        return if (count == 1) {
            FeedV2SingleImageVHCreator(interact, parentContext, type = BaseFeedMomentWidget.TYPE_FEED).createViewHolder(parent)
        } else {
            FeedV2MultiImageVHCreator(interact, parentContext, 0).createViewHolder(parent)
        }
    }
}
