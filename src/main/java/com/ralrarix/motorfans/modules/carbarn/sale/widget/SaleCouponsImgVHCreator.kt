/*
 * Binds the coupon page head. bind hands the VO's entity and subsidy to the companion bindHead.
 * SaleCouponsEmptySubsidyImgVHCreator calls bindHead too, passing "" so that the same layout shows
 * no subsidy. bindHead loads the picture, sets the name and price texts, shows or hides the
 * subsidy, and wires three taps to the optional interact.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.widget

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.utils.ImageLoader
import com.ralrarix.motorfans.modules.carbarn.bean.SaleDetailEntity

/**
 * The head of the coupon page (layout app_vh_sale_coupons_img): picture, name, guide price, the
 * coupon's price and, when a dealer grants one, the subsidy.
 */
class SaleCouponsImgVHCreator(private val itemInteract: SaleCouponsImgItemInteract?) :
    SaleRowVHCreator<SaleCouponsImgVO2>(R.layout.app_vh_sale_coupons_img) {

    override fun bind(itemView: View, data: SaleCouponsImgVO2) {
        bindHead(itemView, data.saleDetailEntity, data.subsidy, itemInteract)
    }

    /**
     * bindHead works only on the view and the arguments it is given, so it needs no creator
     * instance.
     */
    companion object {
        /** Shows the offer in the head row; a subsidy of "" or "0" hides the subsidy. */
        internal fun bindHead(itemView: View, entity: SaleDetailEntity, subsidy: String, interact: SaleCouponsImgItemInteract?) {
            val context = itemView.context
            val pic: ImageView = itemView.findViewById(R.id.vh_sale_coupons_img_pic)
            ImageLoader.Factory.with(context).lazy(pic, entity.goodPic)
            itemView.findViewById<TextView>(R.id.vh_sale_coupons_img_name).text =
                listOfNotNull(entity.brandName, entity.goodsName ?: entity.goodsCarName).joinToString(" ")
            itemView.findViewById<TextView>(R.id.vh_sale_coupons_img_price).text =
                if (entity.goodPrice.isNullOrEmpty()) context.getString(R.string.motor_detail_no_price)
                else context.getString(R.string.sale_brand_desc_price, entity.goodPrice)
            itemView.findViewById<TextView>(R.id.vh_sale_coupons_img_coupon).text =
                context.getString(R.string.sale_coupon_price, entity.couponPrice ?: "")
            val subsidyTV: TextView = itemView.findViewById(R.id.vh_sale_coupons_img_subsidy)
            val hasSubsidy = subsidy.isNotEmpty() && subsidy != "0"
            subsidyTV.text = if (hasSubsidy) context.getString(R.string.sale_car_subsidy, subsidy) else ""
            subsidyTV.visibility = if (hasSubsidy) View.VISIBLE else View.GONE
            // A tap on the picture always reports position 0.
            pic.setOnClickListener { interact?.onItemClick(0) }
            itemView.findViewById<View>(R.id.vh_sale_coupons_img_coupon_container).setOnClickListener { interact?.onCouponContainer() }
            itemView.findViewById<View>(R.id.vh_sale_coupons_img_setting).setOnClickListener { interact?.onSettingClick() }
        }
    }
}
