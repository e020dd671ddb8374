package com.ralrarix.motorfans.modules.carbarn.sale.widget

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/** The subsidy row: the subsidy and the price after it (with the guide price struck through). */
interface SaleDetailSubsidyVO2 : DataSet.Data<SaleDetailSubsidyVO2, AbsViewHolder2<SaleDetailSubsidyVO2>> {
    val subsidyStr: String?

    val priceStr: String?

    override fun setToViewHolder(viewHolder: AbsViewHolder2<SaleDetailSubsidyVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(override val subsidyStr: String?, override val priceStr: String?) : SaleDetailSubsidyVO2
}
