package com.ralrarix.motorfans.modules.mall.detail.vh

/** Taps on the heading of a SKU property row: it opens the SKU bottom sheet; its size-tips link the tips. */
interface MallDetailSkuTitleSectionItemInteract {
    fun onItemClick()

    fun onSkuTipClick(position: Int, data: MallDetailSkuTitleSectionVO2) {
    }
}
