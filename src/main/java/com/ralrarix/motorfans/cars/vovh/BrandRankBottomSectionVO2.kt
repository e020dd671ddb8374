/*
 * Lets the closing row take part in a data set. Binding passes the row itself to the holder, and
 * Impl carries no state, so every instance renders the same.
 */
package com.ralrarix.motorfans.cars.vovh

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/** The end line of the brand ranking. */
interface BrandRankBottomSectionVO2 : DataSet.Data<BrandRankBottomSectionVO2, AbsViewHolder2<BrandRankBottomSectionVO2>> {

    override fun setToViewHolder(viewHolder: AbsViewHolder2<BrandRankBottomSectionVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl : BrandRankBottomSectionVO2
}
