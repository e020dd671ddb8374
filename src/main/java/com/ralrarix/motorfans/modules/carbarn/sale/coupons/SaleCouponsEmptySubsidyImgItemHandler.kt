/*
 * Handles the image item shown when there is no subsidy. Coupon area taps are only logged, photo
 * taps open the photo pager, and the settings prompt opens the style configuration screen. The
 * prices and cities logged with each action are read from the activity's presenter at tap time, so
 * they are null until loaded.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.coupons

import android.util.Pair

import com.ralrarix.motorfans.cars.img.MotorPhotosPagerActivity
import com.ralrarix.motorfans.modules.carbarn.config.MotorStyleConfigActivity
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleCouponsEmptySubsidyImgItemInteract
import com.ralrarix.motorfans.modules.log.MotorLogManager

class SaleCouponsEmptySubsidyImgItemHandler(
        private val dataSet: CouponsDataSet,
        private val activity: SaleCouponsDetailActivity
) : SaleCouponsEmptySubsidyImgItemInteract {

    override fun onCouponContainer() {
        MotorLogManager.track("A_XCG0381002259")
    }

    override fun onItemClick(position: Int) {
        // Photo taps do nothing until the sale detail entity has loaded; a null goods name is
        // passed as an empty string.
        activity.presenter.saleDetailEntity?.let {
            MotorPhotosPagerActivity.actionStartForMotor(dataSet.context, activity.carId.toInt(), it.goodsName ?: "", "")

            // Subsidy defaults to "0" when no shop is selected or the shop has no subsidy.
            MotorLogManager.track("A_XCG0381002217",
                    Pair.create("order_price", activity.presenter.saleDetailEntity?.couponPrice),
                    Pair.create("car_price", activity.presenter.saleDetailEntity?.goodPrice),
                    Pair.create("city", activity.presenter.selectLocationInfo?.city),
                    Pair.create("location", activity.presenter.actionLocationInfo?.city),
                    Pair.create("goodsId", activity.carId),
                    Pair.create("subsidy", activity.selectedShop?.subsidy ?: "0")
            )
        }
    }

    override fun onSettingClick() {
        // Opens whether or not the detail entity has loaded; the event logged after it leaves out
        // subsidy.
        MotorStyleConfigActivity.newInstance(dataSet.context, activity.presenter.intIdList(), activity.carId.toInt(), 1)
        MotorLogManager.track("A_XCG0381002218",
                Pair.create("order_price", activity.presenter.saleDetailEntity?.couponPrice),
                Pair.create("car_price", activity.presenter.saleDetailEntity?.goodPrice),
                Pair.create("city", activity.presenter.selectLocationInfo?.city),
                Pair.create("location", activity.presenter.actionLocationInfo?.city),
                Pair.create("goodsId", activity.carId)
        )
    }

}
