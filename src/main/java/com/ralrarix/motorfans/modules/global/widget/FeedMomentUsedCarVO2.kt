package com.ralrarix.motorfans.modules.global.widget

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/** The used motor a moment offers (a tap: ZoneFeedMomentItemInteract.onClickUsedCar). */
interface FeedMomentUsedCarVO2 : DataSet.Data<FeedMomentUsedCarVO2, AbsViewHolder2<FeedMomentUsedCarVO2>> {
    override fun setToViewHolder(viewHolder: AbsViewHolder2<FeedMomentUsedCarVO2>?) {
        viewHolder?.setData(this)
    }
}
