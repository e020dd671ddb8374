package com.ralrarix.motorfans.modules.mall.vh

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/** The divider between a shop tab's head and its goods. */
interface MallGradientDividerVO2 : DataSet.Data<MallGradientDividerVO2, AbsViewHolder2<MallGradientDividerVO2>> {

    override fun setToViewHolder(viewHolder: AbsViewHolder2<MallGradientDividerVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl : MallGradientDividerVO2
}
