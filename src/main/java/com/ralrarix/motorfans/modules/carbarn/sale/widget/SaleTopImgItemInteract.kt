package com.ralrarix.motorfans.modules.carbarn.sale.widget

/**
 * Click callback of an ad picture on top of the sale main page.
 */
interface SaleTopImgItemInteract {
    fun onItemClick(vo: SaleTopImgVO2)
}
