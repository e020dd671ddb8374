package com.ralrarix.motorfans.search.auto

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/** The last row of a search's direct answers: search the whole word itself. */
class AutoRealVO2Impl(val searchKey: String) : DataSet.Data<AutoRealVO2Impl, AbsViewHolder2<AutoRealVO2Impl>> {
    override fun setToViewHolder(viewHolder: AbsViewHolder2<AutoRealVO2Impl>?) {
        viewHolder?.setData(this)
    }
}
