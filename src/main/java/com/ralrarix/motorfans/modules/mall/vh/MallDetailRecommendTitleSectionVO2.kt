/*
 * A heading row for the recommended goods; it binds by handing itself to the holder's setData.
 */
package com.ralrarix.motorfans.modules.mall.vh

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/** The heading over the goods recommended under a good's detail. */
interface MallDetailRecommendTitleSectionVO2 : DataSet.Data<MallDetailRecommendTitleSectionVO2, AbsViewHolder2<MallDetailRecommendTitleSectionVO2>> {
    val title: String

    override fun setToViewHolder(viewHolder: AbsViewHolder2<MallDetailRecommendTitleSectionVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl @JvmOverloads constructor(override val title: String = "为你推荐") : MallDetailRecommendTitleSectionVO2
}
