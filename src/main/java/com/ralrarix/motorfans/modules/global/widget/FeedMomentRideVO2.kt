/*
 * Deprecated ride item type with no members; Impl is an empty instance that passes itself to its
 * holder.
 */
package com.ralrarix.motorfans.modules.global.widget

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

@Deprecated("不需要")
interface FeedMomentRideVO2 : DataSet.Data<FeedMomentRideVO2, AbsViewHolder2<FeedMomentRideVO2>> {
    override fun setToViewHolder(viewHolder: AbsViewHolder2<FeedMomentRideVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl : FeedMomentRideVO2
}
