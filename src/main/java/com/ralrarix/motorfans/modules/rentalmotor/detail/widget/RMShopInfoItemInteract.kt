/*
 * Callback set on the shop-info row binding; it receives the row's item.
 */
package com.ralrarix.motorfans.modules.rentalmotor.detail.widget

interface RMShopInfoItemInteract {
    fun toShop(item: RMShopInfoVO2)
}
