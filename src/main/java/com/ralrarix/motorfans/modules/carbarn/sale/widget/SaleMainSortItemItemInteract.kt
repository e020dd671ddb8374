package com.ralrarix.motorfans.modules.carbarn.sale.widget

/** A sort order was tapped in the sort popup. */
interface SaleMainSortItemItemInteract {
    fun onItemClick(vo: SaleMainSortItemVO2, adapterPosition: Int)
}
