/*
 * On a subsidy item request, logs the click through the presenter when one exists, then opens the
 * subsidy web page for the activity's carId with the fixed string P_40318.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.detail

import com.ralrarix.motorfans.home.WebActivityStarter
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailSubsidyItemInteract

class SaleDetailSubsidyClickHandler(
        private val dataSet: SaleDetailDataSet,
        private val activity: SaleCarDetailActivity) : SaleDetailSubsidyItemInteract {
    override fun navigate2SubsidyActivity() {
        activity.saleCarDetailPresenter?.trackWrapper("A_40318001768")
        WebActivityStarter.startCarSaleSubsidyInfo(dataSet.context, "P_40318", activity.carId)
    }
}
