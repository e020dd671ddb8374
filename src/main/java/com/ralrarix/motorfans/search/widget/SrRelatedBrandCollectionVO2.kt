/*
 * Holds the related brands shown by the cells row; Impl returns the list it was built with, and
 * the list order is the order of the cells.
 */
package com.ralrarix.motorfans.search.widget

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/** The row of brands related to the search word. */
interface SrRelatedBrandCollectionVO2 : DataSet.Data<SrRelatedBrandCollectionVO2, AbsViewHolder2<SrRelatedBrandCollectionVO2>> {
    /**
     * An empty list gives a row with its heading and no cells.
     */
    fun brands(): List<SrRelatedBrandItemVO2>

    override fun setToViewHolder(viewHolder: AbsViewHolder2<SrRelatedBrandCollectionVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(private val brands: List<SrRelatedBrandItemVO2>) : SrRelatedBrandCollectionVO2 {
        override fun brands(): List<SrRelatedBrandItemVO2> = brands
    }
}
