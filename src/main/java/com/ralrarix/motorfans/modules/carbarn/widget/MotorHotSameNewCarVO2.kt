package com.ralrarix.motorfans.modules.carbarn.widget

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.carbarn.bean.SaleCarEntity

import osp.leobert.android.pandora.rv.DataSet

/**
 * A car of the new-car sale as a row of the sale lists (hot and same-price cars).
 */
interface MotorHotSameNewCarVO2 : DataSet.Data<MotorHotSameNewCarVO2, AbsViewHolder2<MotorHotSameNewCarVO2>> {
    val saleCarEntity: SaleCarEntity

    /** 0 a sale list's row (shows the subsidy), 1 a row of a model's same-price cars (shows the guide price). */
    val type: Int

    override fun setToViewHolder(viewHolder: AbsViewHolder2<MotorHotSameNewCarVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(override val saleCarEntity: SaleCarEntity, override val type: Int = 0) : MotorHotSameNewCarVO2
}
