package com.ralrarix.motorfans.modules.usedmotor.search.widget

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/**
 * The row of a search list that holds its chosen conditions (the page puts its conditions widget
 * into the row's container).
 */
interface SearchConditionsVO2 : DataSet.Data<SearchConditionsVO2, AbsViewHolder2<SearchConditionsVO2>> {

    override fun setToViewHolder(viewHolder: AbsViewHolder2<SearchConditionsVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl : SearchConditionsVO2
}
