package com.ralrarix.motorfans.modules.carbarn.sale.widget

/** Taps on the fixed-price page's choice row: the city, or the chosen dealer/colour (the condition). */
interface SaleDetailPickAddressItemInteract {
    fun onCityItemClick(currentCity: String)

    fun onConditionItemClick(position: Int)
}
