package com.ralrarix.motorfans.modules.carbarn.widget

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/** A section of the sale tab that found nothing, with the text saying so. */
interface DiscountEmptyVO2 : DataSet.Data<DiscountEmptyVO2, AbsViewHolder2<DiscountEmptyVO2>> {
    val msg: String

    override fun setToViewHolder(viewHolder: AbsViewHolder2<DiscountEmptyVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(override val msg: String) : DiscountEmptyVO2
}
