/*
 * Holds one brand of the dealer for the top section, and it binds itself by passing itself to the
 * holder's setData. A null holder is skipped.
 */
package com.ralrarix.motorfans.modules.agency.widget

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.carbarn.compare.result.entity.BrandInfo
import osp.leobert.android.pandora.rv.DataSet

/** A brand the dealer sells, in the top section of its page. */
interface AgencyDetailTopBrandVO2 : DataSet.Data<AgencyDetailTopBrandVO2, AbsViewHolder2<AgencyDetailTopBrandVO2>> {
    val brandInfo: BrandInfo

    override fun setToViewHolder(viewHolder: AbsViewHolder2<AgencyDetailTopBrandVO2>?) {
        viewHolder?.setData(this)
    }

    /**
     * Wraps the given BrandInfo as is.
     */
    class Impl(override val brandInfo: BrandInfo) : AgencyDetailTopBrandVO2
}
