package com.ralrarix.motorfans.modules.carbarn.sale.widget

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.carbarn.bean.SaleDetailEntity
import osp.leobert.android.pandora.rv.DataSet

/** The head of the coupon page: the car's picture, name, prices and the chosen dealer's subsidy. */
interface SaleCouponsImgVO2 : DataSet.Data<SaleCouponsImgVO2, AbsViewHolder2<SaleCouponsImgVO2>> {
    val saleDetailEntity: SaleDetailEntity

    /** The chosen dealer's subsidy in yuan ("" or "0": none). */
    val subsidy: String

    override fun setToViewHolder(viewHolder: AbsViewHolder2<SaleCouponsImgVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(override val saleDetailEntity: SaleDetailEntity, override val subsidy: String) : SaleCouponsImgVO2
}
