/*
 * Inflates the dealer row and binds a SaleCouponBottomItemVO2 into it through the inner Holder,
 * which keeps the bound item so a tap can hand it and its position to the interact. The text
 * fields are filled from the item's SaleShopEntity. Missing address, distance or price become
 * empty text rather than a formatted string.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.ViewHolderCreator

/** A dealer of the sheet: name, address, distance, subsidy (a fixed-price car: its price) and whether it is the chosen one. */
class SaleCouponBottomItemVHCreator(private val itemInteract: SaleCouponBottomItemItemInteract?) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<SaleCouponBottomItemVO2> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_sale_coupon_bottom_item, parent, false)
        return Holder(view)
    }

    inner class Holder(itemView: View) : AbsViewHolder2<SaleCouponBottomItemVO2>(itemView) {
        private var data: SaleCouponBottomItemVO2? = null

        init {
            // The listener is set once per holder and reads data at tap time, so a reused holder
            // reports the row it now shows. bindingAdapterPosition can be negative while the
            // holder has no position.
            itemView.setOnClickListener { data?.let { itemInteract?.onShopItemClickListener(bindingAdapterPosition, it) } }
        }

        override fun setData(data: SaleCouponBottomItemVO2) {
            this.data = data
            val shop = data.saleShopEntity
            itemView.findViewById<TextView>(R.id.vh_sale_bottom_shop_name).text = shop.shopName
            itemView.findViewById<TextView>(R.id.vh_sale_bottom_shop_address).text = shop.address ?: ""
            itemView.findViewById<TextView>(R.id.vh_sale_bottom_shop_distance).text =
                if (shop.distance.isNullOrEmpty()) "" else context.getString(R.string.sale_shop_distance, shop.distance)
            // A fixed-price row shows its own price and ignores the dealer's subsidy; any other
            // row shows the subsidy. Either is blank when missing.
            itemView.findViewById<TextView>(R.id.vh_sale_bottom_shop_subsidy).text = when {
                data.isFixedPrice -> if (data.price.isNullOrEmpty()) "" else context.getString(R.string.sale_car_price, data.price)
                shop.subsidy.isNullOrEmpty() -> ""
                else -> context.getString(R.string.sale_car_subsidy, shop.subsidy)
            }
            // Both the check mark and the whole row get the selected state, so the layout can draw
            // the chosen dealer in both places.
            itemView.findViewById<ImageView>(R.id.vh_sale_bottom_shop_check).isSelected = data.isSelected
            itemView.isSelected = data.isSelected
        }
    }
}
