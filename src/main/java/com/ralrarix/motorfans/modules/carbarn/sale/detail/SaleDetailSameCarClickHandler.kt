/*
 * Opens the detail page for a car picked from the same-price list and logs the click. The car type
 * decides which activity opens. Both activities receive the presenter's selected location, or null
 * when no presenter exists.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.detail

import android.util.Pair
import com.ralrarix.motorfans.modules.carbarn.sale.coupons.SaleCouponsDetailActivity
import com.ralrarix.motorfans.modules.carbarn.widget.MotorHotSameNewCarItemInteract
import com.ralrarix.motorfans.modules.carbarn.widget.MotorHotSameNewCarVO2
import com.ralrarix.motorfans.modules.log.MotorLogManager

class SaleDetailSameCarClickHandler(
        private val dataSet: SaleDetailDataSet,
        private val activity: SaleCarDetailActivity) : MotorHotSameNewCarItemInteract {
    override fun onItemClick(vo: MotorHotSameNewCarVO2) {
        // With no context nothing happens, and the tracking event is skipped as well.
        if (dataSet.context != null) {
            // Standard cars open by carId; any other car opens the coupon page by goodsId and
            // itemId.
            if (vo.isNewCarType) {
        //标品车
                SaleCarDetailActivity.startActivity(
                        dataSet.context,
                        vo.saleCarEntity.carId.toString(),
                        activity.saleCarDetailPresenter?.getSelectLocationInfo()
                )
            } else {
                //卡券车
                SaleCouponsDetailActivity.startActivity(
                        dataSet.context,
                        vo.saleCarEntity.goodsId.toString(),
                        activity.saleCarDetailPresenter?.getSelectLocationInfo(),
                        vo.saleCarEntity.itemId
                )
            }

            // Logs after navigation, using the current activity's carId plus the clicked car's
            // subsidy and goodPrice; the Pair here is Android's, not Kotlin's.
            MotorLogManager.track(
                    "A_40318001770",
                    Pair("tag", "同价位"),
                    Pair("car_id", activity.carId),
                    Pair("subsidy", vo.saleCarEntity.subsidy),
                    Pair("car_price", vo.saleCarEntity.goodPrice)
            )
        }
    }
}
