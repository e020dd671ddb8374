package com.ralrarix.motorfans.modules.carbarn.hot

import com.ralrarix.motorfans.cars.api.CarportApiManager
import com.zenderen.android.mvp.BasePresenter

/**
 * The brand ranking of an origin (productType "3" imported, "2" joint venture, "1" domestic).
 */
class BrandListPresenter(view: Contract2.View) : BasePresenter<Contract2.View>(view), Contract2.Presenter {

    override fun getNewMotorList(motorTypes: String) {
        loadRanking({ CarportApiManager.getApi().getBrandRankList(motorTypes) }) { view, list ->
            view.setBrandList(list)
        }
    }
}
