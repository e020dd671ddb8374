package com.ralrarix.motorfans.modules.carbarn.sale.widget

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.carbarn.pick.bean.BaseCondition
import osp.leobert.android.pandora.rv.DataSet

/**
 * A chosen item of the sale list's condition bar: a filter condition, or the search keyword.
 */
interface SaleRangeItemVO2 : DataSet.Data<SaleRangeItemVO2, AbsViewHolder2<SaleRangeItemVO2>> {

    /** The chosen condition; null for the keyword. */
    fun rangeInfo(): BaseCondition?

    override fun setToViewHolder(viewHolder: AbsViewHolder2<SaleRangeItemVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(private val condition: BaseCondition) : SaleRangeItemVO2 {
        override fun rangeInfo(): BaseCondition? = condition
    }

    class KeyImpl(val key: String) : SaleRangeItemVO2 {
        override fun rangeInfo(): BaseCondition? = null
    }
}
