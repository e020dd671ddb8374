package com.ralrarix.motorfans.modules.usedmotor.widget

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.usedmotor.bean.IndexHotSearchResult
import osp.leobert.android.pandora.rv.DataSet

/**
 * A choosable entry of the used-motor pickers: a hot brand, or a displacement range. It keeps
 * whether it is chosen.
 */
interface UsedMotorBrandsRecommendItemVO2 : DataSet.Data<UsedMotorBrandsRecommendItemVO2, AbsViewHolder2<UsedMotorBrandsRecommendItemVO2>> {

    var select: Boolean

    fun hasSelect(): Boolean = select

    /** The text the entry shows. */
    fun titleName(): String

    fun brandId(): String?

    /** The lower bound in cc of a displacement entry (null: open). */
    fun minCC(): Int?

    /** The upper bound in cc of a displacement entry (null: open). */
    fun maxCC(): Int?

    override fun setToViewHolder(viewHolder: AbsViewHolder2<UsedMotorBrandsRecommendItemVO2>?) {
        viewHolder?.setData(this)
    }

    /** An entry of the hot-search answer (or a displacement range made as one). */
    class Impl(val result: IndexHotSearchResult) : UsedMotorBrandsRecommendItemVO2 {
        override var select: Boolean = false

        override fun titleName(): String =
            result.name ?: result.displacementName ?: result.brandName ?: ""

        override fun brandId(): String? = result.brandId?.toString()

        override fun minCC(): Int? = result.minCC ?: result.displacementMin

        override fun maxCC(): Int? = result.maxCC ?: result.displacementMax
    }

    /** A brand known only by its id and name (e.g. from a search answer), not from the hot list. */
    class DummyBrand(private val brandId: String?, private val brandName: String?) : UsedMotorBrandsRecommendItemVO2 {
        override var select: Boolean = false

        override fun titleName(): String = brandName ?: ""

        override fun brandId(): String? = brandId

        override fun minCC(): Int? = null

        override fun maxCC(): Int? = null
    }
}
