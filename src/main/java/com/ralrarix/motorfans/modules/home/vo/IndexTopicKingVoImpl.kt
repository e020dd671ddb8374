package com.ralrarix.motorfans.modules.home.vo

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.home.top.entity.HomeTopItem
import osp.leobert.android.pandora.rv.DataSet

/**
 * The home screen's top grid of shortcuts, in display order.
 */
class IndexTopicKingVoImpl(val items: List<HomeTopItem>) : DataSet.Data<IndexTopicKingVoImpl, AbsViewHolder2<IndexTopicKingVoImpl>> {

    override fun setToViewHolder(holder: AbsViewHolder2<IndexTopicKingVoImpl>) {
        holder.setData(this)
    }
}
