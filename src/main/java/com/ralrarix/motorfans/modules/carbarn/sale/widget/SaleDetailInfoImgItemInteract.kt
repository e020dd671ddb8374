package com.ralrarix.motorfans.modules.carbarn.sale.widget

/** Taps on a picture row of a detail's description. */
interface SaleDetailInfoImgItemInteract {
    fun onImgItemClick(position: Int)
}
