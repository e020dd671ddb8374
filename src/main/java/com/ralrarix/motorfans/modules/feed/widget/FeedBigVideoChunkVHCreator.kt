/*
 * Builds the big video piece of a feed card by reusing the zone moment video view holder and
 * adapting its video taps to the chunk's single detail callback. Both taps it handles end in
 * itemInteract.navigate2Detail, and only when the bound data is also a FeedChunkVO. With other
 * data, or with no itemInteract, a tap does nothing.
 */
package com.ralrarix.motorfans.modules.feed.widget

import android.view.ViewGroup
import com.ralrarix.motorfans.modules.global.widget.BaseFeedMomentWidget
import com.ralrarix.motorfans.modules.global.widget.FeedMomentVideoItemInteract
import com.ralrarix.motorfans.modules.global.widget.FeedMomentVideoVO2
import com.ralrarix.motorfans.modules.global.widget.ZoneFeedMomentVideoVHCreator
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.BuryPointContextWrapper

/**
 * The big video piece of a moment: the moment's video card; a tap on it goes to the chunk callback
 * with the video piece.
 */
class FeedBigVideoChunkVHCreator(
    private val itemInteract: FeedBigVideoChunkItemInteract?,
    private val parentContext: BuryPointContextWrapper
) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): IViewHolder<*> {
        val interact = object : FeedMomentVideoItemInteract {
            override fun navigate2MiniVideoList(mData: FeedMomentVideoVO2) {
                // This tap does not open a mini-video list; it takes the same detail path as a tap
                // on the video.
                navigate2Detail(mData)
            }

            override fun navigate2Detail(mData: FeedMomentVideoVO2) {
                (mData as? FeedChunkVO)?.let { itemInteract?.navigate2Detail(it) }
            }
        }
        // Each call builds a fresh adapter and inner creator, so every view holder has its own
        // interact; TYPE_FEED is passed as the widget type.
        return ZoneFeedMomentVideoVHCreator(interact, type = BaseFeedMomentWidget.TYPE_FEED).createViewHolder(parent)
    }
}
