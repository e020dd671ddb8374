package com.ralrarix.motorfans.modules.carbarn.sale.widget

/** A dealer of the coupon's dealer sheet was chosen. */
interface SaleCouponBottomItemItemInteract {
    fun onShopItemClickListener(position: Int, vo: SaleCouponBottomItemVO2)
}
