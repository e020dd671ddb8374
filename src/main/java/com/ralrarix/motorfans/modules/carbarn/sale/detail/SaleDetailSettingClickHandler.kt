/*
 * When the info item asks for settings, opens the style configuration comparison for the
 * activity's carId converted to Int, then logs the click through the presenter if one exists.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.detail

import com.ralrarix.motorfans.modules.carbarn.compare.result.MotorsCompareV2Activity
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailInfoItemInteract

class SaleDetailSettingClickHandler(
        private val dataSet: SaleDetailDataSet,
        private val activity: SaleCarDetailActivity) : SaleDetailInfoItemInteract {
    override fun navigate2SettingActivity() {
        MotorsCompareV2Activity.newInstanceByIdsForMotorStyleConfig(dataSet.context, activity.carId.toInt())
        activity.saleCarDetailPresenter?.trackWrapper("A_40318001767")
    }
}
