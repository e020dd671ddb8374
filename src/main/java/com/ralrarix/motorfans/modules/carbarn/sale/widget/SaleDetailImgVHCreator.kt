/*
 * Binds the fixed-price head from two sources: the entity gives the picture and name, and the
 * mutable ShopOffer gives the dealer's price, subsidy and stock. Each bind reads the offer's
 * fields as they are at that moment, so a rebind after the offer changes shows the new values.
 * Five views forward taps to the optional interact.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.widget

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.utils.ImageLoader

/**
 * The head of the fixed-price car page (layout app_vh_sale_detail_img): picture, name, the chosen
 * dealer's price (else the guide price), subsidy and the cars in stock.
 */
class SaleDetailImgVHCreator(private val itemInteract: SaleDetailImgItemInteract?) :
    SaleRowVHCreator<SaleDetailImgVO2>(R.layout.app_vh_sale_detail_img) {

    override fun bind(itemView: View, data: SaleDetailImgVO2) {
        val context = itemView.context
        val entity = data.saleDetailEntity
        val offer = data.realData
        val pic: ImageView = itemView.findViewById(R.id.vh_sale_detail_img_pic)
        ImageLoader.Factory.with(context).lazy(pic, entity.goodPic)
        itemView.findViewById<TextView>(R.id.vh_sale_detail_img_name).text =
            listOfNotNull(entity.brandName, entity.goodsCarName ?: entity.goodsName).joinToString(" ")
        // The dealer price is used only when hasPrice is true and the price is non-empty;
        // otherwise the guide price is used. If that is empty too, the no-price text shows.
        val price = if (offer.hasPrice && !offer.price.isNullOrEmpty()) offer.price else entity.goodPrice
        itemView.findViewById<TextView>(R.id.vh_sale_detail_img_price).text =
            if (price.isNullOrEmpty()) context.getString(R.string.motor_detail_no_price) else context.getString(R.string.sale_car_price, price)
        val subsidyTV: TextView = itemView.findViewById(R.id.vh_sale_detail_img_subsidy)
        subsidyTV.text = if (offer.subsidy.isNullOrEmpty()) "" else context.getString(R.string.sale_car_subsidy, offer.subsidy)
        subsidyTV.visibility = if (offer.subsidy.isNullOrEmpty()) View.GONE else View.VISIBLE
        val countTV: TextView = itemView.findViewById(R.id.vh_sale_detail_img_count)
        // hasPrice also picks the stock text: when it is false, the no-stock text shows even if
        // lastNum is above 0.
        countTV.text = if (offer.hasPrice) context.getString(R.string.sale_detail_stock, offer.lastNum) else context.getString(R.string.sale_detail_no_stock)
        pic.setOnClickListener { itemInteract?.onImgClick() }
        countTV.setOnClickListener { itemInteract?.onCountTVClick() }
        subsidyTV.setOnClickListener { itemInteract?.onSubsidyInfoClick() }
        itemView.findViewById<View>(R.id.vh_sale_detail_img_name).setOnClickListener { itemInteract?.onCarPortClick() }
        itemView.findViewById<View>(R.id.vh_sale_detail_img_setting).setOnClickListener { itemInteract?.onSettingClick() }
    }
}
