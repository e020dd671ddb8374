package com.ralrarix.motorfans.modules.carbarn.sale.widget

import android.view.View
import com.ralrarix.motorfans.R

/**
 * The fixed-price page's choice row: the place row (layout app_vh_sale_coupons_address) whose
 * dealer part opens the condition choice.
 */
class SaleDetailPickAddressVHCreator(private val itemInteract: SaleDetailPickAddressItemInteract?) :
    SaleRowVHCreator<SaleCouponsAddressVO2>(R.layout.app_vh_sale_coupons_address) {

    private val placeRow = SaleCouponsAddressVHCreator(object : SaleCouponsAddressItemInteract {
        override fun onCityItemClick(currentCity: String) {
            itemInteract?.onCityItemClick(currentCity)
        }

        override fun onShopItemClick(vo: SaleCouponsAddressVO2) {
            itemInteract?.onConditionItemClick(0)
        }
    })

    override fun bind(itemView: View, data: SaleCouponsAddressVO2) {
        placeRow.bindRow(itemView, data)
    }
}
