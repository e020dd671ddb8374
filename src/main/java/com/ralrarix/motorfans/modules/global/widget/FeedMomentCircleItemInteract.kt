/*
 * Callback fired when a single circle or topic chip is tapped.
 */
package com.ralrarix.motorfans.modules.global.widget

interface FeedMomentCircleItemInteract {
    fun onFeedMomentCircleItemClick(vo: FeedMomentCircleVO2)
}
