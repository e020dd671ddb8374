package com.ralrarix.motorfans.modules.carbarn.sale.widget

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/**
 * The title above the cars of a similar price on the sale detail pages.
 */
interface SaleDetailSamePriceTitleSectionVO2 : DataSet.Data<SaleDetailSamePriceTitleSectionVO2, AbsViewHolder2<SaleDetailSamePriceTitleSectionVO2>> {

    override fun setToViewHolder(viewHolder: AbsViewHolder2<SaleDetailSamePriceTitleSectionVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl : SaleDetailSamePriceTitleSectionVO2
}
