/*
 * Builds the view holder for a dealer that subsidises the model. The inner Holder finds its views
 * once, keeps the last bound VO for its click handling, and on each bind shows the dealer's logo,
 * name, address and distance and the VO's subsidy text.
 */
package com.ralrarix.motorfans.modules.carbarn.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.common.utils.ImageLoader
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.BuryPointContextWrapper

/**
 * A subsidising dealer: logo, name, distance, address, the subsidy and the coupon button.
 */
class CouponShopVHCreator(
    private val itemInteract: CouponShopItemInteract?,
    private val parentBuryPointContext: BuryPointContextWrapper
) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<CouponShopVO2> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_coupon_shop, parent, false)
        return Holder(view)
    }

    inner class Holder(itemView: View) : AbsViewHolder2<CouponShopVO2>(itemView) {
        private val vLogoIV: ImageView = itemView.findViewById(R.id.vh_coupon_shop_logo)
        private val vNameTV: TextView = itemView.findViewById(R.id.vh_coupon_shop_name)
        private val vAddressTV: TextView = itemView.findViewById(R.id.vh_coupon_shop_address)
        private val vDistanceTV: TextView = itemView.findViewById(R.id.vh_coupon_shop_distance)
        private val vSubsidyTV: TextView = itemView.findViewById(R.id.vh_coupon_shop_subsidy)
        private val vCouponTV: TextView = itemView.findViewById(R.id.vh_coupon_shop_get)
        private var data: CouponShopVO2? = null

        init {
            // One listener serves both views, so a tap on the coupon button or on the rest of the
            // row calls onClickCoupon with the bound VO. Before the first bind, or with a null
            // interact, a tap does nothing.
            val click = View.OnClickListener { data?.let { itemInteract?.onClickCoupon(it) } }
            itemView.setOnClickListener(click)
            vCouponTV.setOnClickListener(click)
        }

        override fun setData(data: CouponShopVO2) {
            this.data = data
            val agency = data.agency
            ImageLoader.Factory.with(context).lazy(vLogoIV, agency.logo)
            vNameTV.text = agency.shopName
            vAddressTV.text = agency.completeAddress
            // With no distance the field is cleared, rather than keeping the recycled row's value
            // or formatting an empty number.
            vDistanceTV.text = if (agency.distance.isNullOrEmpty()) "" else context.getString(R.string.sale_shop_distance, agency.distance)
            vSubsidyTV.text = data.couponPriceStr
            // couponPriceStr is empty when the dealer names no subsidy, and then the view is
            // hidden.
            vSubsidyTV.visibility = if (data.couponPriceStr.isEmpty()) View.GONE else View.VISIBLE
        }
    }
}
