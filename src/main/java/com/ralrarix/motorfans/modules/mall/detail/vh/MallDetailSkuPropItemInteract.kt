package com.ralrarix.motorfans.modules.mall.detail.vh

/** Taps on the row of the store's services: the row opens the promises, its link the wallet guide. */
interface MallDetailSkuPropItemInteract {
    fun navigate2Energy()

    fun onItemClick()
}
