/*
 * Handles taps on the score section and on its labels. Both open the car detail screen with the
 * score switch argument set and the activity's carId. Navigation in both methods waits until the
 * presenter holds a sale detail entity.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.coupons

import android.util.Pair

import com.ralrarix.motorfans.cars.MotorDetailActivity2
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleCouponScoreCntItemInteract
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.kotlin.extension.toActivity

class SaleCouponScoreCntItemHandler(
        private val dataSet: CouponsDataSet,
        private val activity: SaleCouponsDetailActivity
) : SaleCouponScoreCntItemInteract {

    override fun onTrackSectionItemClick() {
        // Without a loaded detail entity the tap does not navigate, but the event below is still
        // logged.
        if (activity.presenter.saleDetailEntity != null) {
            activity.toActivity(
                    dataSet.context,
                    MotorDetailActivity2::class.java,
                    "args_switch_score" to true, "carId" to activity.carId
            )
        }

        MotorLogManager.track("A_XCG0381002219",
                Pair.create("goodsId", activity.carId),
                Pair.create("location", activity.presenter.actionLocationInfo?.city),
                Pair.create("city", activity.presenter.selectLocationInfo?.city)
        )
    }

    override fun onTrackLabelInfoClick(tagName: String) {
        // Here both navigation and logging are skipped while no detail entity is loaded.
        if (activity.presenter.saleDetailEntity != null) {
            activity.toActivity(
                    dataSet.context,
                    MotorDetailActivity2::class.java,
                    "args_switch_score" to true, "carId" to activity.carId
            )

            // Keys differ from the section event: the car is sent as car_id, and the tapped tag
            // name and a subsidy that defaults to "0" are added.
            MotorLogManager.track("A_XCG0318002032",
                    Pair.create("car_id", activity.carId),
                    Pair.create("city", activity.presenter.selectLocationInfo?.city),
                    Pair.create("subsidy", activity.selectedShop?.subsidy ?: "0"),
                    Pair.create("car_price", activity.presenter.saleDetailEntity?.goodPrice),
                    Pair.create("order_price", activity.presenter.saleDetailEntity?.couponPrice),
                    Pair.create("tag", tagName)
            )
        }
    }

}
