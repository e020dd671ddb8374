package com.ralrarix.motorfans.modules.mall.detail.vh

/** A tap on the store row of a good. */
interface MallDetailSkuShopItemInteract {
    fun onItemClick(item: MallDetailSkuShopVO2)
}
