package com.ralrarix.motorfans.modules.mall.detail.vh

/** Taps on the heading of a SKU property row: it opens the SKU bottom sheet. */
interface MallDetailSkuTitleSectionItemInteract {
    fun onItemClick()
}
