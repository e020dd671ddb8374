package com.ralrarix.motorfans.modules.carbarn.sale.widget

/**
 * The detail pages' picture rows of the description: a tap on a picture does nothing unless the
 * page says otherwise.
 */
interface SaleDetailInfoImgItemItemInteract : SaleDetailInfoImgItemInteract {
    override fun onImgItemClick(position: Int) {
    }
}
