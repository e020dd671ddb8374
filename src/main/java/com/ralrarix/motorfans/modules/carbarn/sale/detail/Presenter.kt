/*
 * Presenter contract for the sale-car detail screen, bound to this package's View through
 * IBasePresenter; it fetches detail, list and rate data, checks submit status for a chosen shop,
 * and triggers location, customer and share actions.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.detail

import com.zenderen.android.mvp.IBasePresenter
import com.ralrarix.motorfans.modules.carbarn.bean.SaleDetailEntity
import com.ralrarix.motorfans.modules.carbarn.bean.SaleShopEntity

import osp.leobert.android.tracker.BuryPointContextWrapper

interface Presenter : IBasePresenter<View> {

    fun fetchFQRateList(priceStr: String)

    fun checkSubmitStatus(selectShopEntity: SaleShopEntity, saleDetailEntity: SaleDetailEntity?)

    fun fetchSaleCarList()

    fun getTradeCarDetail(carId: String)

    /**
     * 定位信息统计到这里
     */
    fun locationCheck()

    fun actionLocation()

    fun actionCustomer()

    fun actionShare(buryPointContext: BuryPointContextWrapper)
}
