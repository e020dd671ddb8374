package com.ralrarix.motorfans.modules.global.widget

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/**
 * Row model of the zone a moment was posted to (FeedMomentZoneVHCreator / MomentZoneVHCreator):
 * the zone's name, its logo and whether the name shows.
 */
interface FeedMomentZoneVO2 : DataSet.Data<FeedMomentZoneVO2, AbsViewHolder2<FeedMomentZoneVO2>> {
    override fun setToViewHolder(viewHolder: AbsViewHolder2<FeedMomentZoneVO2>?) {
        viewHolder?.setData(this)
    }

    /** True when the zone's name shows on the card. */
    val showHint: Boolean

    /** The zone's logo address. */
    val logo: String?

    fun zoneName(): String?
}
