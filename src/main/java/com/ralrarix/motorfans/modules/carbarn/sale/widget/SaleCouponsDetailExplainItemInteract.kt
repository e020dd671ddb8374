package com.ralrarix.motorfans.modules.carbarn.sale.widget

/** The explanation of the coupon was opened (true) or folded (false). */
interface SaleCouponsDetailExplainItemInteract {
    fun onStateChangeClickListener(isOpen: Boolean)
}
