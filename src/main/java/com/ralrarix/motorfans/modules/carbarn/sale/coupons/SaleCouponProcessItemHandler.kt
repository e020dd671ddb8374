/*
 * Handles clicks in the coupon process section of the coupon detail page by opening the subsidy
 * info web page and logging the visit, with values taken from the activity's presenter.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.coupons

import android.util.Pair

import com.ralrarix.motorfans.home.WebActivityStarter
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleCouponProcessItemInteract
import com.ralrarix.motorfans.modules.log.MotorLogManager

class SaleCouponProcessItemHandler(
        private val dataSet: CouponsDataSet,
        private val activity: SaleCouponsDetailActivity
) : SaleCouponProcessItemInteract {

    override fun onProcessItemClick() {
    }

    override fun navigate2SubsidyActivity() {
        // Any argument may be null: a detail entity not yet loaded gives a null subsidy and price,
        // and missing locations give null cities.
        WebActivityStarter.startCouponSubsidyInfo(
                dataSet.context,
                activity.presenter.saleDetailEntity?.firstShopSubsidy(),
                activity.carId,
                activity.presenter.actionLocationInfo?.city,
                activity.presenter.selectLocationInfo?.city,
                activity.presenter.saleDetailEntity?.couponPrice
        )

        // The logged subsidy comes from the selected shop, not from the first-shop subsidy passed
        // above, and falls back to "0".
        MotorLogManager.track("A_XCG0381002195",
                Pair.create("order_price", activity.presenter.saleDetailEntity?.couponPrice),
                Pair.create("car_price", activity.presenter.saleDetailEntity?.goodPrice),
                Pair.create("city", activity.presenter.selectLocationInfo?.city),
                Pair.create("location", activity.presenter.actionLocationInfo?.city),
                Pair.create("goodsId", activity.carId),
                Pair.create("subsidy", activity.selectedShop?.subsidy ?: "0")
        )
    }

}
