package com.ralrarix.motorfans.modules.newcar.widget

/** Taps on a recommended-goods card. */
interface NcRecommendGoodsItemInteract {
    fun onGoodClick(card: NcRecommendGoodsVO2, good: NcRecommendGoodVO2)
}
