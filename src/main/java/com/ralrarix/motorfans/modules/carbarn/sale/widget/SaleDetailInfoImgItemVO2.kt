package com.ralrarix.motorfans.modules.carbarn.sale.widget

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/** A picture of a detail's description, shown at the list's full width. */
interface SaleDetailInfoImgItemVO2 : DataSet.Data<SaleDetailInfoImgItemVO2, AbsViewHolder2<SaleDetailInfoImgItemVO2>> {
    val img: String?

    override fun setToViewHolder(viewHolder: AbsViewHolder2<SaleDetailInfoImgItemVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(override val img: String?) : SaleDetailInfoImgItemVO2
}
