package com.ralrarix.motorfans.modules.mall.detail.vh

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/** The name of a SKU property above its chips in the SKU bottom sheet. */
interface SkuTitleVO2 : DataSet.Data<SkuTitleVO2, AbsViewHolder2<SkuTitleVO2>> {
    val title: String

    override fun setToViewHolder(viewHolder: AbsViewHolder2<SkuTitleVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(override val title: String) : SkuTitleVO2
}
