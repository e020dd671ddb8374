package com.ralrarix.motorfans.modules.carbarn.sale.widget

/**
 * Taps on the basic-information row of the sale detail pages. The coupon page opens the
 * configuration (navigate2SettingActivity); the fixed-price page handles the parameters, the
 * insurance offer and the choice of dealer. Each page overrides the taps it reacts to.
 */
interface SaleDetailInfoItemInteract {
    fun navigate2SettingActivity() {
        onParamsClick()
    }

    fun onParamsClick() {
    }

    fun onConcessionInsuranceClick() {
    }

    fun onSelectActivityClick() {
    }
}
