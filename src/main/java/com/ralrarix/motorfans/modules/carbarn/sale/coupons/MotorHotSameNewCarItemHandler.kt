/*
 * Routes a tap on a hot or similar car card to a detail screen, then logs the tap. The view
 * model's isNewCarType flag picks both the screen and several of the logged values. Location data
 * is read from the presenter of the coupon detail activity passed in.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.coupons

import android.util.Pair

import com.ralrarix.motorfans.modules.carbarn.sale.detail.SaleCarDetailActivity
import com.ralrarix.motorfans.modules.carbarn.widget.MotorHotSameNewCarItemInteract
import com.ralrarix.motorfans.modules.carbarn.widget.MotorHotSameNewCarVO2
import com.ralrarix.motorfans.modules.log.MotorLogManager

class MotorHotSameNewCarItemHandler(
        private val dataSet: CouponsDataSet,
        private val activity: SaleCouponsDetailActivity
) : MotorHotSameNewCarItemInteract {

    override fun onItemClick(vo: MotorHotSameNewCarVO2) {
        // New-car entries open by carId; all others open the coupon detail page by goodsId plus
        // itemId. Both routes carry the selected location.
        if (vo.isNewCarType) {
            SaleCarDetailActivity.startActivity(
                    dataSet.context,
                    vo.saleCarEntity.carId.toString(),
                    activity.presenter.selectLocationInfo
            )
        } else {
            SaleCouponsDetailActivity.startActivity(
                    dataSet.context,
                    vo.saleCarEntity.goodsId.toString(),
                    activity.presenter.selectLocationInfo,
                    vo.saleCarEntity.itemId
            )
        }

        // Logged after navigation in both branches, with id and order_price following the same
        // flag: a new car with carId 12 sends id "12", saleType "2" and its handsel.
        MotorLogManager.track("A_XCG0381002220",
                Pair.create("id", if (vo.isNewCarType) vo.saleCarEntity.carId.toString() else vo.saleCarEntity.goodsId.toString()),
                Pair.create("saleType", if (vo.isNewCarType) "2" else "1"),
                Pair.create("subsidy", vo.subsidy),
                Pair.create("car_price", vo.saleCarEntity.goodPrice),
                Pair.create("location", activity.presenter.actionLocationInfo?.city),
                Pair.create("city", activity.presenter.selectLocationInfo?.city),
                Pair.create("order_price", if (vo.isNewCarType) vo.saleCarEntity.handsel else vo.saleCarEntity.couponPrice)
        )
    }
}
