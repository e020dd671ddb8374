package com.ralrarix.motorfans.modules.zone.detail.real.widget

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/**
 * A zone's moment card as its members see it (its "more" menu: ZoneFeedMomentItemInteract.
 * onZoneMomentMoreClicked). Hands itself to its holder.
 */
interface ZoneFeedUsersVO2 : DataSet.Data<ZoneFeedUsersVO2, AbsViewHolder2<ZoneFeedUsersVO2>> {
    override fun setToViewHolder(viewHolder: AbsViewHolder2<ZoneFeedUsersVO2>?) {
        viewHolder?.setData(this)
    }
}
