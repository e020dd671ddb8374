package com.ralrarix.motorfans.modules.live.vh

/** The taps of a live room's goods row: the row (the good's page) and its buy button. */
interface LiveGoodsItemItemInteract {
    fun onBuyNowClick(vo: LiveGoodsItemVO2)

    fun onItemClick(vo: LiveGoodsItemVO2)
}
