package com.ralrarix.motorfans.modules.usedmotor.widget

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.carbarn.pick.bean.RangeCondition
import osp.leobert.android.pandora.rv.DataSet

/**
 * The price choice of a filter drawer: the price bands on offer and the range chosen (a band, or
 * an upper bound set on the bar; null: none).
 */
interface UsedMotorIndexFilterPriceVO2 : DataSet.Data<UsedMotorIndexFilterPriceVO2, AbsViewHolder2<UsedMotorIndexFilterPriceVO2>> {

    val priceList: List<RangeCondition>

    var selectCondition: RangeCondition?

    override fun setToViewHolder(viewHolder: AbsViewHolder2<UsedMotorIndexFilterPriceVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(override val priceList: List<RangeCondition>) : UsedMotorIndexFilterPriceVO2 {
        override var selectCondition: RangeCondition? = null
    }
}
