package com.ralrarix.motorfans.cars.vovh

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/**
 * A brand of the brand ranking: its logo, name, score with the number of scores, and last week's views.
 */
interface BrandRankViewItemVO2 : DataSet.Data<BrandRankViewItemVO2, AbsViewHolder2<BrandRankViewItemVO2>> {
    val brandId: String
    val brandName: String?
    val browseCount: String
    val grade: String
    val gradeCount: Int
    val brandLogo: String?

    override fun setToViewHolder(viewHolder: AbsViewHolder2<BrandRankViewItemVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(override val brandId: String,
               override val brandName: String?,
               override val browseCount: String,
               override val grade: String,
               override val gradeCount: Int,
               override val brandLogo: String?) : BrandRankViewItemVO2
}
