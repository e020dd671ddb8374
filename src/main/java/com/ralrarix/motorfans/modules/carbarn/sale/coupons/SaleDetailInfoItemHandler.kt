/*
 * Opens the style configuration screen from the sale detail info item. It logs the same event,
 * with the same fields, as the settings taps of the coupon image items.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.coupons

import android.util.Pair

import com.ralrarix.motorfans.modules.carbarn.config.MotorStyleConfigActivity
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailInfoItemInteract
import com.ralrarix.motorfans.modules.log.MotorLogManager

class SaleDetailInfoItemHandler(
        private val dataSet: CouponsDataSet,
        private val activity: SaleCouponsDetailActivity
) : SaleDetailInfoItemInteract {

    override fun navigate2SettingActivity() {
        MotorStyleConfigActivity.newInstance(dataSet.context, activity.presenter.intIdList(), activity.carId.toInt(), 1)
        // Order and car prices are null while the sale detail entity has not loaded; the screen
        // above opens anyway.
        MotorLogManager.track("A_XCG0381002218",
                Pair.create("order_price", activity.presenter.saleDetailEntity?.couponPrice),
                Pair.create("car_price", activity.presenter.saleDetailEntity?.goodPrice),
                Pair.create("city", activity.presenter.selectLocationInfo?.city),
                Pair.create("location", activity.presenter.actionLocationInfo?.city),
                Pair.create("goodsId", activity.carId)
        )
    }

}
