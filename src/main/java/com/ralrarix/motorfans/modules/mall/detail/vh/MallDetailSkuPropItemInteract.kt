package com.ralrarix.motorfans.modules.mall.detail.vh

/**
 * Taps on the row of the store's services: the row opens the promises, its link the wallet guide,
 * the store's name (JD goods) the store.
 */
interface MallDetailSkuPropItemInteract {
    fun navigate2Energy()

    fun onItemClick() {
    }

    fun onItemClick(data: MallDetailSkuPropVO2) = onItemClick()

    fun shopClick(item: MallDetailSkuPropVO2) {
    }

    fun selectSku() {
    }

    fun showFreightTip() {
    }

    fun couponClick(item: MallDetailSkuPropVO2) {
    }
}
