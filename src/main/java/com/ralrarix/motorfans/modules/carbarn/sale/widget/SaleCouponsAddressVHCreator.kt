/*
 * Fills the place row with the city text and then the dealer, which is either its name with a " ·
 * "-joined info line or a no-dealer text. When the VO is a SaleDetailPickAddressVO2 holding a
 * non-empty choice, that choice replaces the info line. SaleDetailPickAddressVHCreator also calls
 * bindRow, with its own interact.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.widget

import android.view.View
import android.widget.TextView
import com.ralrarix.motorfans.R

/** The place row: the city (tap: choose another) and the dealer (tap: choose another dealer), or the choice made in the dealer sheet. */
class SaleCouponsAddressVHCreator(private val itemInteract: SaleCouponsAddressItemInteract?) :
    SaleRowVHCreator<SaleCouponsAddressVO2>(R.layout.app_vh_sale_coupons_address) {

    override fun bind(itemView: View, data: SaleCouponsAddressVO2) {
        bindRow(itemView, data)
    }

    internal fun bindRow(itemView: View, data: SaleCouponsAddressVO2) {
        val context = itemView.context
        val cityTV: TextView = itemView.findViewById(R.id.vh_sale_address_city)
        cityTV.text = context.getString(R.string.sale_address_city, data.selectCity)
        cityTV.setOnClickListener { itemInteract?.onCityItemClick(data.selectCity) }
        val shop = data.selectShopEntity
        val shopTV: TextView = itemView.findViewById(R.id.vh_sale_address_shop)
        val infoTV: TextView = itemView.findViewById(R.id.vh_sale_address_shop_info)
        if (shop == null) {
            shopTV.text = context.getString(R.string.sale_address_no_shop)
            infoTV.text = ""
        } else {
            shopTV.text = shop.shopName
            // With distance "3km", a shown subsidy "500" and 4 dealers, the line has three
            // formatted parts. The dealer count is always added, so this line is never empty.
            val info = mutableListOf<String>()
            if (!shop.distance.isNullOrEmpty()) info.add(context.getString(R.string.sale_shop_distance, shop.distance))
            if (data.showSubsidy && !shop.subsidy.isNullOrEmpty()) info.add(context.getString(R.string.sale_car_subsidy, shop.subsidy))
            info.add(context.getString(R.string.sale_address_shop_count, data.shopSize))
            infoTV.text = info.joinToString(" · ")
        }
        // This runs after the dealer branch, so a chosen condition wins over the computed info; a
        // plain Impl fails the cast and keeps it.
        val chosen = (data as? SaleDetailPickAddressVO2)?.selectInfo.orEmpty()
        if (chosen.isNotEmpty()) infoTV.text = chosen
        itemView.findViewById<View>(R.id.vh_sale_address_shop_container).setOnClickListener { itemInteract?.onShopItemClick(data) }
    }
}
