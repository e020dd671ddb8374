/*
 * Defines the view and presenter roles for paged lists of new cars at the same level and price.
 */
package com.ralrarix.motorfans.modules.carbarn.detail.index.more

import com.zenderen.android.mvp.IBasePresenter
import com.zenderen.android.mvp.IBaseView
import com.ralrarix.motorfans.modules.carbarn.bean.SaleCarEntity

interface Contract {
    interface View : IBaseView {
        /**
         * 同级别新车推荐
         */
        fun displaySaleCarList(page: Int, saleCarList: List<SaleCarEntity>?)

        /**
         * Called with the page number whose list failed to load.
         */
        fun displaySaleCarError(page: Int)
    }

    interface Presenter : IBasePresenter<View> {
        /**
         * 同级别新车价格
         */
        fun fetchNewCarSamePriceList()
    }
}
