/*
 * Defines the contract between the subscription form and its presenter: the view submits the
 * chosen shop, the sale detail and the buyer's entries through submit, and the presenter calls
 * toResult once the request succeeds.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.subscribe

import com.zenderen.android.mvp.IBasePresenter
import com.zenderen.android.mvp.ICommonView
import com.ralrarix.motorfans.modules.carbarn.bean.SaleDetailEntity
import com.ralrarix.motorfans.modules.carbarn.bean.SaleShopEntity

interface SubscribeSaleCarContract {
    interface View : ICommonView {
        fun toResult()
    }

    interface Presenter : IBasePresenter<View> {
        fun submit(mExtraShopInfo: SaleShopEntity,
                   mExtraSaleDetail: SaleDetailEntity,
                   name: String,
                   phone: String,
                   cityName: String,
                   provinceName: String)
    }
}
