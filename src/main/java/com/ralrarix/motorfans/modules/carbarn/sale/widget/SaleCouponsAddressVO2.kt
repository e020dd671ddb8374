package com.ralrarix.motorfans.modules.carbarn.sale.widget

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.carbarn.bean.SaleShopEntity
import osp.leobert.android.pandora.rv.DataSet

/**
 * The place row of the sale detail pages: the chosen city and dealer (a coupon's dealer, Impl,
 * or a fixed-price car's, YKJImpl) and how many dealers of the city take part.
 */
interface SaleCouponsAddressVO2 : DataSet.Data<SaleCouponsAddressVO2, AbsViewHolder2<SaleCouponsAddressVO2>> {
    val selectCity: String

    /** Whether the dealer's subsidy shows (no dealer of the city: none). */
    val showSubsidy: Boolean

    val selectShopEntity: SaleShopEntity?

    val shopSize: Int

    override fun setToViewHolder(viewHolder: AbsViewHolder2<SaleCouponsAddressVO2>?) {
        viewHolder?.setData(this)
    }

    open class Impl(
        override val selectCity: String,
        override val showSubsidy: Boolean,
        override val selectShopEntity: SaleShopEntity?,
        override val shopSize: Int
    ) : SaleCouponsAddressVO2

    /** The place row of a fixed-price car (一口价), which also shows the choice made in the dealer sheet. */
    class YKJImpl(selectCity: String, showSubsidy: Boolean, selectShopEntity: SaleShopEntity?, shopSize: Int) :
        SaleDetailPickAddressVO2.Impl(selectCity, showSubsidy, selectShopEntity, shopSize)
}
