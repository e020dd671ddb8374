package com.ralrarix.motorfans.modules.mall.vh

/** Taps on a good's card of the shop's lists. */
interface MallMainItemItemInteract {
    fun onItemClick(itemVO2: MallMainItemVO2)
}
