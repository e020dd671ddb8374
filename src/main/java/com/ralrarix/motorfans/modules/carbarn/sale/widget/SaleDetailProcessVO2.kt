package com.ralrarix.motorfans.modules.carbarn.sale.widget

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/** How a fixed-price car is reserved and bought (fixed steps, R.array.sale_detail_process). */
interface SaleDetailProcessVO2 : DataSet.Data<SaleDetailProcessVO2, AbsViewHolder2<SaleDetailProcessVO2>> {
    override fun setToViewHolder(viewHolder: AbsViewHolder2<SaleDetailProcessVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl : SaleDetailProcessVO2
}
