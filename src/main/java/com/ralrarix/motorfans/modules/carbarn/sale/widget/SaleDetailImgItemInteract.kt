package com.ralrarix.motorfans.modules.carbarn.sale.widget

/**
 * Taps on the head of the fixed-price car page (and the subsidy row, which shares it): the
 * picture, the stock count, the car's model, the subsidy and the configuration. A page overrides
 * the taps it reacts to; the picture and the stock count default to onItemClick(0).
 */
interface SaleDetailImgItemInteract {
    fun onImgClick() {
        onItemClick(0)
    }

    fun onCountTVClick() {
        onItemClick(0)
    }

    fun onItemClick(position: Int) {
    }

    fun onCarPortClick() {
    }

    fun onSubsidyInfoClick() {
    }

    fun onSettingClick() {
    }
}
