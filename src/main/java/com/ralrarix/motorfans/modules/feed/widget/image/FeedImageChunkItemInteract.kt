package com.ralrarix.motorfans.modules.feed.widget.image

import android.view.View
import com.ralrarix.motorfans.modules.feed.widget.FeedChunkVO

/** What a feed card's pictures piece does on a tap: open the post, or preview the pictures from index. */
interface FeedImageChunkItemInteract {

    fun navigate2Detail(vo: FeedChunkVO)

    fun onImageClicked(index: Int, vo: FeedImageChunkVO2, view: View)

    /** A tap beside the pictures: the post, as a tap on the card. */
    fun onWhiteSpaceClicked(vo: FeedImageChunkVO2) {
        navigate2Detail(vo)
    }
}
