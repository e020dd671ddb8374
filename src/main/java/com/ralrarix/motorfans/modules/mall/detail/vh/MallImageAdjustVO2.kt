package com.ralrarix.motorfans.modules.mall.detail.vh

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/** A picture of a good's description, shown at the full width in its own proportions. */
interface MallImageAdjustVO2 : DataSet.Data<MallImageAdjustVO2, AbsViewHolder2<MallImageAdjustVO2>> {
    val url: String

    override fun setToViewHolder(viewHolder: AbsViewHolder2<MallImageAdjustVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(override val url: String) : MallImageAdjustVO2
}
