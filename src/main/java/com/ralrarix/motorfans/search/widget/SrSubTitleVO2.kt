/*
 * Carries the text of one sub-heading row; Impl returns the title it was built with, and the row
 * passes the whole item to its tap listener.
 */
package com.ralrarix.motorfans.search.widget

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/** A sub-heading within the search results. */
interface SrSubTitleVO2 : DataSet.Data<SrSubTitleVO2, AbsViewHolder2<SrSubTitleVO2>> {
    fun title(): String

    override fun setToViewHolder(viewHolder: AbsViewHolder2<SrSubTitleVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(private val title: String) : SrSubTitleVO2 {
        override fun title(): String = title
    }
}
