package com.ralrarix.motorfans.modules.carbarn.sale.widget

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.carbarn.bean.SaleDetailEntity
import osp.leobert.android.pandora.rv.DataSet

/** The head of the coupon page when no dealer of the city subsidises the car. */
interface SaleCouponsEmptySubsidyImgVO2 : DataSet.Data<SaleCouponsEmptySubsidyImgVO2, AbsViewHolder2<SaleCouponsEmptySubsidyImgVO2>> {
    val saleDetailEntity: SaleDetailEntity

    override fun setToViewHolder(viewHolder: AbsViewHolder2<SaleCouponsEmptySubsidyImgVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(override val saleDetailEntity: SaleDetailEntity) : SaleCouponsEmptySubsidyImgVO2
}
