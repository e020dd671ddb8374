package com.ralrarix.motorfans.modules.carbarn.widget

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/** The "see more" row at the end of the sale tab (e.g. "查看更多一口价"). */
interface DiscountTailVO2 : DataSet.Data<DiscountTailVO2, AbsViewHolder2<DiscountTailVO2>> {
    val text: String

    override fun setToViewHolder(viewHolder: AbsViewHolder2<DiscountTailVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(override val text: String) : DiscountTailVO2
}
