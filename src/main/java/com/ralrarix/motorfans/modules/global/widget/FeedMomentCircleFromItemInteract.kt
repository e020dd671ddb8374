/*
 * Callbacks for a moment-circle feed item, covering item taps and detail navigation.
 */
package com.ralrarix.motorfans.modules.global.widget

interface FeedMomentCircleFromItemInteract {
    fun onFeedMomentCircleItemClick(momentId: String, vo: FeedMomentCircleVO2)

    fun navigate2Detail(id: String, type: String)
}
