package com.ralrarix.motorfans.modules.carbarn.sale.widget

/**
 * A tap on the subsidy row of the fixed-price car page (the row shares the head's interact):
 * the page's onSubsidyClick, or the rules of the subsidy (navigate2SubsidyActivity).
 */
interface SaleDetailSubsidyItemInteract : SaleDetailImgItemInteract {
    fun onSubsidyClick() {
        navigate2SubsidyActivity()
    }

    fun navigate2SubsidyActivity() {
        onSubsidyInfoClick()
    }
}
