/*
 * Declares the presenter calls a coupon sale detail view relies on: loading coupon detail,
 * comments and similar cars, location handling, and a submit check for a chosen shop.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.coupons

import com.zenderen.android.mvp.IBasePresenter
import com.ralrarix.motorfans.modules.carbarn.bean.SaleDetailEntity
import com.ralrarix.motorfans.modules.carbarn.bean.SaleShopEntity

interface Presenter : IBasePresenter<View> {
    /**
     * 获取优惠券的详细信息
     */
    fun getTradeCouponDetail(carId: String)

    /**
     * 刷新车辆评价
     */
    fun fetchMotorComments(goodId: String)

    fun locationCheck()

    /**
     * [selectShopEntity] :优惠券审核门店信息
     * [saleDetailEntity] :优惠券详情
     */
    fun checkSubmitStatus(
        selectShopEntity: SaleShopEntity,
        saleDetailEntity: SaleDetailEntity?
    )

    /**
     * 获取相似车型
     */
    fun fetchSaleCarList()

    /**
     * 搜索定位
     */
    fun actionLocation()
}
