/*
 * Pairs a loaded feed ad with its refresh number, the play count at display, and its slot id.
 */
package com.ralrarix.motorfans.business.ad.bean

import com.bytedance.sdk.openadsdk.TTFeedAd

data class StreamAdWrapper internal constructor(
        val ad: TTFeedAd,
        val adIndex: Int,
        var totalCount: Int,
        val slotId: String)
