package com.ralrarix.motorfans.modules.global.widget

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/** The red packet of a moment (a tap: ZoneFeedMomentItemInteract.onRedPacketClicked). */
interface FeedRedPacketVO2 : DataSet.Data<FeedRedPacketVO2, AbsViewHolder2<FeedRedPacketVO2>> {
    override fun setToViewHolder(viewHolder: AbsViewHolder2<FeedRedPacketVO2>?) {
        viewHolder?.setData(this)
    }
}
