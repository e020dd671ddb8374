package com.ralrarix.motorfans.modules.carbarn.sale.brand

import com.zenderen.android.mvp.IBasePresenter
import com.zenderen.android.mvp.ICommonView
import com.ralrarix.motorfans.modules.carbarn.bean.SaleCarEntity

/**
 * A brand's cars on sale in a city (SaleBrandRelatedActivity), followed by cars of a similar price.
 */
interface BrandRelatedContract {

    interface View : ICommonView {
        fun displayBrandRelatedError(page: Int)

        fun displayBrandRelatedList(page: Int, list: List<SaleCarEntity>?)

        fun displayCityInfo(city: String)

        fun displaySamePriceError(page: Int)

        fun displaySamePriceList(page: Int, list: List<SaleCarEntity>?)
    }

    interface Presenter : IBasePresenter<View> {
        fun fetchBrandRelatedList()

        fun fetchSamePriceList()
    }
}
