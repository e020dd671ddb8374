package com.ralrarix.motorfans.modules.carbarn.sale.widget

/** Taps on the owners' score row: the row (all scores) or one of its score items. */
interface SaleCouponScoreCntItemInteract {
    fun onTrackSectionItemClick()

    fun onTrackLabelInfoClick(tagName: String)
}
