package com.ralrarix.motorfans.modules.carbarn.sale.widget

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.carbarn.bean.SaleDetailEntity
import osp.leobert.android.pandora.rv.DataSet

/** The basic information of an offer: brand, model/style, guide price and the colours. */
interface SaleDetailInfoVO2 : DataSet.Data<SaleDetailInfoVO2, AbsViewHolder2<SaleDetailInfoVO2>> {
    val saleDetailEntity: SaleDetailEntity

    override fun setToViewHolder(viewHolder: AbsViewHolder2<SaleDetailInfoVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(override val saleDetailEntity: SaleDetailEntity) : SaleDetailInfoVO2
}
