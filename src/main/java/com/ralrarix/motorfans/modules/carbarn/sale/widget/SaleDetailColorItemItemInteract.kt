/*
 * Declares the click callback for a colour item, receiving its position and SaleColorEntity.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.widget

import com.ralrarix.motorfans.modules.carbarn.bean.SaleColorEntity

interface SaleDetailColorItemItemInteract {
    fun onColorItemClick(position: Int, colorInfo: SaleColorEntity)
}
