/*
 * Singleton function object for a nullable shop and good id whose body does nothing.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.detail

import com.ralrarix.motorfans.modules.carbarn.bean.SaleShopEntity

object ShopSelectionHandler : (SaleShopEntity?, Long?) -> Unit {
    override fun invoke(shopEntity: SaleShopEntity?, goodId: Long?) {
    }
}
