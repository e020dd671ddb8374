/*
 * Contract for a section made of a title plus a nested collection of items. By default an item
 * binds by passing itself to its holder; PublishVo is one implementation.
 */
package com.ralrarix.motorfans.modules.mine.index.vh

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

interface TitleRecyclerViewVO2 : DataSet.Data<TitleRecyclerViewVO2, AbsViewHolder2<TitleRecyclerViewVO2>> {

    fun getTitle(): CharSequence

    fun getData(): Collection<DataSet.Data<*, *>>

    override fun setToViewHolder(holder: AbsViewHolder2<TitleRecyclerViewVO2>?) {
        holder?.setData(this)
    }

}
