package com.ralrarix.motorfans.modules.mall.detail.vh

/** Taps on a value chip of a SKU property row of the detail page. */
interface MallDetailSkuRvItemInteract {
    fun onItemClick(propRvVo: MallDetailSkuRvVO2, propItemVo: MallDetailSkuItemVO2)
}
