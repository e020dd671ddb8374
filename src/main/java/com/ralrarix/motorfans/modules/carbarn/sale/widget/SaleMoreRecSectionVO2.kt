package com.ralrarix.motorfans.modules.carbarn.sale.widget

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/**
 * The title above the recommended cars of a sale list (shown when the query found few or none).
 */
interface SaleMoreRecSectionVO2 : DataSet.Data<SaleMoreRecSectionVO2, AbsViewHolder2<SaleMoreRecSectionVO2>> {

    override fun setToViewHolder(viewHolder: AbsViewHolder2<SaleMoreRecSectionVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl : SaleMoreRecSectionVO2
}
