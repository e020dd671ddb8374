package com.ralrarix.motorfans.modules.carbarn.sale.widget

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/**
 * A sort order of the sale lists' sort popup (SaleMainSortPopup): its name, whether it is the
 * chosen one and the sortBy value the list request sends.
 */
interface SaleMainSortItemVO2 : DataSet.Data<SaleMainSortItemVO2, AbsViewHolder2<SaleMainSortItemVO2>> {
    var name: String
    var select: Boolean
    var sortBy: String

    override fun setToViewHolder(viewHolder: AbsViewHolder2<SaleMainSortItemVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(override var name: String, override var select: Boolean, override var sortBy: String) : SaleMainSortItemVO2
}
