package com.ralrarix.motorfans.modules.carbarn.sale.widget

import android.view.View
import com.ralrarix.motorfans.R

/** The head of the coupon page without a subsidy (the same row as SaleCouponsImgVHCreator's). */
class SaleCouponsEmptySubsidyImgVHCreator(private val itemInteract: SaleCouponsEmptySubsidyImgItemInteract?) :
    SaleRowVHCreator<SaleCouponsEmptySubsidyImgVO2>(R.layout.app_vh_sale_coupons_img) {

    override fun bind(itemView: View, data: SaleCouponsEmptySubsidyImgVO2) {
        SaleCouponsImgVHCreator.bindHead(itemView, data.saleDetailEntity, "", itemInteract)
    }
}
