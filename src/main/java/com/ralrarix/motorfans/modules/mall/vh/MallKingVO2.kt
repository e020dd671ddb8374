package com.ralrarix.motorfans.modules.mall.vh

import com.ralrarix.motorfans.api.mall.dto.MallHomeKingEntity
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/** The icon row of a shop tab: its entrances, five to a line. */
interface MallKingVO2 : DataSet.Data<MallKingVO2, AbsViewHolder2<MallKingVO2>> {
    val kingList: List<MallHomeKingEntity>

    override fun setToViewHolder(viewHolder: AbsViewHolder2<MallKingVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(override val kingList: List<MallHomeKingEntity>) : MallKingVO2
}
