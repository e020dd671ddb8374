/*
 * Wraps stored search entries as the history block's item, whose keywords() the keyword holder
 * reads on each bind.
 */
package com.ralrarix.motorfans.modules.usedmotor.search.widget

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.dbcache.entity.SearchEntity
import osp.leobert.android.pandora.rv.DataSet

/** The used motorcycles' search entry: the keywords searched before, newest first. */
interface UmSearchHistoriesVO2 : DataSet.Data<UmSearchHistoriesVO2, AbsViewHolder2<UmSearchHistoriesVO2>> {
    fun keywords(): List<String>

    override fun setToViewHolder(viewHolder: AbsViewHolder2<UmSearchHistoriesVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(private val histories: List<SearchEntity>) : UmSearchHistoriesVO2 {
        /**
         * Entries with a null name are skipped. The order of histories is kept as given; nothing
         * here sorts it.
         */
        override fun keywords(): List<String> = histories.mapNotNull { it.name }
    }
}
