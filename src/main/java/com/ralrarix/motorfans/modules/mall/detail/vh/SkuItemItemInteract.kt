package com.ralrarix.motorfans.modules.mall.detail.vh

/** Taps on a value chip of the SKU bottom sheet. */
interface SkuItemItemInteract {
    fun onItemClick(vo: SkuItemVO2)
}
