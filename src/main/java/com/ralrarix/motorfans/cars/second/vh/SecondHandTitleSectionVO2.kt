/*
 * Describes a section title row item; Impl wraps a fixed title string.
 */
package com.ralrarix.motorfans.cars.second.vh

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

interface SecondHandTitleSectionVO2 : DataSet.Data<SecondHandTitleSectionVO2, AbsViewHolder2<SecondHandTitleSectionVO2>> {

    class Impl(private val titleStr: String): SecondHandTitleSectionVO2 {
        /**
         * Narrows the return type to non-null String, so Impl never yields null.
         */
        override fun titleInfo(): String = titleStr
    }

    fun titleInfo(): String?

    override fun setToViewHolder(viewHolder: AbsViewHolder2<SecondHandTitleSectionVO2>?) {
        // Binds by passing itself to the holder; nothing happens for a null holder.
        viewHolder?.setData(this)
    }
}
