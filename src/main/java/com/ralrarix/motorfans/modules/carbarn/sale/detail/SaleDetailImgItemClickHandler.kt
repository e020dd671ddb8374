/*
 * Routes clicks on the sale-detail image item. Each click logs an event through the activity's
 * saleCarDetailPresenter and opens a screen: the car detail, the subsidy web page, the photo pager
 * or the style configuration comparison. The screen is chosen from the activity's carId or from
 * the presenter's detail entity.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.detail

import com.kotlin.extension.toActivity
import com.ralrarix.motorfans.cars.MotorDetailActivity2
import com.ralrarix.motorfans.cars.img.MotorPhotosPagerActivity
import com.ralrarix.motorfans.home.WebActivityStarter
import com.ralrarix.motorfans.modules.carbarn.compare.result.MotorsCompareV2Activity
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailImgItemInteract

/**
 * Description:车款详情
 */
class SaleDetailImgItemClickHandler(private val dataSet: SaleDetailDataSet,
                                    private val activity: SaleCarDetailActivity) : SaleDetailImgItemInteract {

    override fun onCarPortClick() {
        activity.saleCarDetailPresenter?.trackWrapper("A_40318001767")

        // Navigation runs only when the presenter exists, and the id passed on is the entity's
        // goodId as text.
        activity.saleCarDetailPresenter?.run {
            activity.toActivity(dataSet.context, MotorDetailActivity2::class.java,
                    Pair("carId", this.saleDetailEntity?.goodId.toString()))
        }
    }

    override fun onSubsidyInfoClick() {
        activity.saleCarDetailPresenter?.trackWrapper("A_40318001768")
        WebActivityStarter.startCarSaleSubsidyInfo(dataSet.context, "P_40318", activity.carId)
    }

    override fun onItemClick(position: Int) {
        // Both the log and the photo pager are skipped when the presenter or its detail entity is
        // null.
        activity.saleCarDetailPresenter?.saleDetailEntity?.run {
            activity.saleCarDetailPresenter?.trackCityInfoWrapper("A_XCG0318001870")

            // Here carId resolves on the detail entity, and the title joins brand and car name
            // with one space.
            MotorPhotosPagerActivity.actionStartForStyle(dataSet.context, goodId, carId, "${this.brandName} ${this.goodsCarName}")
        }
    }

    override fun onSettingClick() {
        MotorsCompareV2Activity.newInstanceByIdsForMotorStyleConfig(dataSet.context, activity.carId.toInt())
        // Uses the same event id as onCarPortClick, but logs after navigating.
        activity.saleCarDetailPresenter?.trackWrapper("A_40318001767")
    }
}
