/*
 * Callback that zone rows bind as itemInteract; it takes the row's FeedMomentZoneVO2.
 */
package com.ralrarix.motorfans.modules.global.widget

interface FeedMomentZoneItemInteract {

    fun onFeedMomentZoneItemClick(vo: FeedMomentZoneVO2)

}
