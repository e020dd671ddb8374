package com.ralrarix.motorfans.modules.carbarn.sale.drawer

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/** An entry of the drawer's section index (the left column): a section's name. */
interface SaleDrawerTitleTipsVO2 : DataSet.Data<SaleDrawerTitleTipsVO2, AbsViewHolder2<SaleDrawerTitleTipsVO2>> {
    val name: String

    override fun setToViewHolder(viewHolder: AbsViewHolder2<SaleDrawerTitleTipsVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(override val name: String) : SaleDrawerTitleTipsVO2
}
