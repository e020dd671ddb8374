package com.ralrarix.motorfans.modules.carbarn.sale.widget

/** Taps on the place row of the sale detail pages: the city and the chosen dealer. */
interface SaleCouponsAddressItemInteract {
    fun onCityItemClick(currentCity: String)

    fun onShopItemClick(vo: SaleCouponsAddressVO2)
}
