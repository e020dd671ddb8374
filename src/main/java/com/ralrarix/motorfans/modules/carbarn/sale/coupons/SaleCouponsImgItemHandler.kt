/*
 * Handles the coupon, photo and settings interactions of the sale coupon image item. Each logs a
 * tracking event with prices and cities read from the activity's presenter at the moment of the
 * tap. Photo taps need a loaded sale detail entity, while coupon and settings taps act at once.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.coupons

import android.util.Pair

import com.ralrarix.motorfans.cars.img.MotorPhotosPagerActivity
import com.ralrarix.motorfans.modules.carbarn.config.MotorStyleConfigActivity
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleCouponsImgItemInteract
import com.ralrarix.motorfans.modules.log.MotorLogManager

class SaleCouponsImgItemHandler(private val dataSet: CouponsDataSet,
                                private val activity: SaleCouponsDetailActivity) : SaleCouponsImgItemInteract {

    /**
     * 优惠券点击
     */
    override fun onCouponContainer() {
        // Coupon area taps only log an event and navigate nowhere.
        MotorLogManager.track("A_XCG0381002259")
    }

    /**
     * 照片点击
     */
    override fun onItemClick(position: Int) {
        // Without a loaded detail entity the tap is ignored and nothing is logged.
        activity.presenter.saleDetailEntity?.let {
            // Unlike the empty-subsidy variant, the goods name is passed as it is, with no
            // empty-string fallback.
            MotorPhotosPagerActivity.actionStartForMotor(
                    dataSet.context,
                    activity.carId.toInt(),
                    it.goodsName,
                    ""
            )

            // Subsidy falls back to "0" when no shop is selected.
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

    /**
     * 有几项配置未完善，请设置换购参数
     */
    override fun onSettingClick() {
        MotorStyleConfigActivity.newInstance(dataSet.context, activity.presenter.intIdList(), activity.carId.toInt(), 1)
        // Same event and fields as the other setting handlers; subsidy is not included.
        MotorLogManager.track("A_XCG0381002218",
                Pair.create("order_price", activity.presenter.saleDetailEntity?.couponPrice),
                Pair.create("car_price", activity.presenter.saleDetailEntity?.goodPrice),
                Pair.create("city", activity.presenter.selectLocationInfo?.city),
                Pair.create("location", activity.presenter.actionLocationInfo?.city),
                Pair.create("goodsId", activity.carId)
        )
    }
}
