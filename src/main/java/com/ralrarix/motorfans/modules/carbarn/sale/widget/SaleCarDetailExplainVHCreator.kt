package com.ralrarix.motorfans.modules.carbarn.sale.widget

import android.view.View
import com.ralrarix.motorfans.R

/** The fixed-price car's questions and answers, shown as the coupon's explanation row. */
class SaleCarDetailExplainVHCreator(itemInteract: SaleCarDetailExplainItemInteract?) :
    SaleRowVHCreator<SaleCarDetailExplainVO2>(R.layout.app_vh_sale_coupons_explain) {

    private val explainRow = SaleCouponsDetailExplainVHCreator(itemInteract)

    override fun bind(itemView: View, data: SaleCarDetailExplainVO2) {
        explainRow.bindRow(itemView, data.explain)
    }
}
