package com.ralrarix.motorfans.modules.carbarn.sale.widget

/** A tap on the fixed-price car's reservation steps. */
interface SaleDetailProcessItemInteract {
    fun onProcessItemClick()
}
