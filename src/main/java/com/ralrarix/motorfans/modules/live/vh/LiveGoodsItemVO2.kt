package com.ralrarix.motorfans.modules.live.vh

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.live.bean.LiveGoodsEntity
import osp.leobert.android.pandora.rv.DataSet

/** A row of the live room's goods list: one good of the room. */
interface LiveGoodsItemVO2 : DataSet.Data<LiveGoodsItemVO2, AbsViewHolder2<LiveGoodsItemVO2>> {
    val item: LiveGoodsEntity

    override fun setToViewHolder(viewHolder: AbsViewHolder2<LiveGoodsItemVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(override val item: LiveGoodsEntity) : LiveGoodsItemVO2
}
