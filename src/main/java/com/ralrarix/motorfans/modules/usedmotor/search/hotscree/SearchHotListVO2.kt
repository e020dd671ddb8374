/*
 * Wraps the hot-search answer as a list item whose keywords() the keyword holder reads on each
 * bind.
 */
package com.ralrarix.motorfans.modules.usedmotor.search.hotscree

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.entity.home.RecommendEntity
import osp.leobert.android.pandora.rv.DataSet

/** The used motorcycles' search entry: the keywords people search for most. */
interface SearchHotListVO2 : DataSet.Data<SearchHotListVO2, AbsViewHolder2<SearchHotListVO2>> {
    fun keywords(): List<String>

    override fun setToViewHolder(viewHolder: AbsViewHolder2<SearchHotListVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(private val list: List<RecommendEntity>) : SearchHotListVO2 {
        /**
         * Null keywords and keywords that are empty or only whitespace are dropped, and order is
         * kept, e.g. ["A", " ", null] gives ["A"].
         */
        override fun keywords(): List<String> = list.mapNotNull { it.keyWord?.takeIf { word -> word.isNotBlank() } }
    }
}
