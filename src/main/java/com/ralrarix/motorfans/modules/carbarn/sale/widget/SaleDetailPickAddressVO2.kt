package com.ralrarix.motorfans.modules.carbarn.sale.widget

import com.ralrarix.motorfans.modules.carbarn.bean.SaleShopEntity

/**
 * The place row of the fixed-price car page: the place row of the sale pages plus what the user
 * chose in the dealer sheet (dealer, colour...), shown once chosen.
 */
interface SaleDetailPickAddressVO2 : SaleCouponsAddressVO2 {
    /** The choice as the row shows it; "" before one is made. */
    val selectInfo: String

    fun setSelectInfo(selectInfo: String)

    open class Impl(selectCity: String, showSubsidy: Boolean, selectShopEntity: SaleShopEntity?, shopSize: Int) :
        SaleCouponsAddressVO2.Impl(selectCity, showSubsidy, selectShopEntity, shopSize), SaleDetailPickAddressVO2 {
        private var info = ""

        override val selectInfo: String
            get() = info

        override fun setSelectInfo(selectInfo: String) {
            info = selectInfo
        }
    }
}
