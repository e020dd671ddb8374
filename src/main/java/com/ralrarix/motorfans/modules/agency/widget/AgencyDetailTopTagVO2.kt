package com.ralrarix.motorfans.modules.agency.widget

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/** A tag of the dealer (Agency.listTagInfo), in the top section of its page. */
interface AgencyDetailTopTagVO2 : DataSet.Data<AgencyDetailTopTagVO2, AbsViewHolder2<AgencyDetailTopTagVO2>> {
    val tag: String

    override fun setToViewHolder(viewHolder: AbsViewHolder2<AgencyDetailTopTagVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(override val tag: String) : AgencyDetailTopTagVO2
}
