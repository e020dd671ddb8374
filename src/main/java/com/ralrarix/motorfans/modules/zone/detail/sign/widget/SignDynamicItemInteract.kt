/*
 * Contract a sign-dynamic row uses to report row taps and praise taps to its host.
 */
package com.ralrarix.motorfans.modules.zone.detail.sign.widget

import com.ralrarix.motorfans.modules.global.widget.FeedMomentActionVO2

interface SignDynamicItemInteract {
    fun onItemClick(vo: SignDynamicVO2)

    /**
     * 点赞
     */
    fun onPraiseClick(vo: FeedMomentActionVO2)
}
