/*
 * Exposes a suggestion bean's brand to the list as an Int id and a name.
 */
package com.ralrarix.motorfans.modules.usedmotor.search.widget

import com.ralrarix.motorfans.api.forum.bean.AssociateKeywordBean
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/** A brand suggested for the typed keyword. */
interface MiddleRecommendBrandVO2 : DataSet.Data<MiddleRecommendBrandVO2, AbsViewHolder2<MiddleRecommendBrandVO2>> {
    val bean: AssociateKeywordBean

    /**
     * A brandId that does not parse as an Int, e.g. "12a", gives 0.
     */
    fun brandId(): Int = bean.brandId.toIntOrNull() ?: 0

    /**
     * A null name becomes empty text.
     */
    fun brandName(): String = bean.brandName ?: ""

    override fun setToViewHolder(viewHolder: AbsViewHolder2<MiddleRecommendBrandVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(override val bean: AssociateKeywordBean) : MiddleRecommendBrandVO2
}
