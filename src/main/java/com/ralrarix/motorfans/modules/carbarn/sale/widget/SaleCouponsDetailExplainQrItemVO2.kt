package com.ralrarix.motorfans.modules.carbarn.sale.widget

/**
 * One question and its answer of the explanations on the sale detail pages (R.array.sale_car_ask_title
 * / sale_car_content, coupons_ask_title / coupons_ask_content).
 */
interface SaleCouponsDetailExplainQrItemVO2 {
    val title: String
    val content: String

    class Impl(override val title: String, override val content: String) : SaleCouponsDetailExplainQrItemVO2
}
