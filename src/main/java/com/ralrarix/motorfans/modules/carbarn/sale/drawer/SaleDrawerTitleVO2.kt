package com.ralrarix.motorfans.modules.carbarn.sale.drawer

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/** The heading of a section of the filter drawer (价格区间, 品牌...). */
interface SaleDrawerTitleVO2 : DataSet.Data<SaleDrawerTitleVO2, AbsViewHolder2<SaleDrawerTitleVO2>> {
    val title: String

    override fun setToViewHolder(viewHolder: AbsViewHolder2<SaleDrawerTitleVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(override val title: String) : SaleDrawerTitleVO2
}
