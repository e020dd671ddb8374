package com.ralrarix.motorfans.modules.zone.manage.vovh

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/**
 * The author row of a zone's moment as the zone's managers see it (pin, lift, logo actions:
 * ZoneFeedMomentItemInteract.kitemtoprun / kitemup / kitelogo). Hands itself to its holder.
 */
interface UserZoneTopManagerAuthorVO2 : DataSet.Data<UserZoneTopManagerAuthorVO2, AbsViewHolder2<UserZoneTopManagerAuthorVO2>> {
    override fun setToViewHolder(viewHolder: AbsViewHolder2<UserZoneTopManagerAuthorVO2>?) {
        viewHolder?.setData(this)
    }
}
