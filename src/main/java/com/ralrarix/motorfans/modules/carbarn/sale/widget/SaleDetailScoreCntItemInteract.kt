package com.ralrarix.motorfans.modules.carbarn.sale.widget

import com.ralrarix.motorfans.cars.vovh.ScoreDisplayItemVO2

/** Taps on the fixed-price page's score row: a score item, the first owner comment, or the row. */
interface SaleDetailScoreCntItemInteract : SaleCouponScoreCntItemInteract {
    fun onTrackScoreItemClick(itemVO2Impl: ScoreDisplayItemVO2.Impl?)
}
