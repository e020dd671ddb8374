package com.ralrarix.motorfans.modules.index.feed

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenderen.base.LoadMoreSupport
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet

/**
 * A feed channel page of the home tab as its presenter sees it: the list, its pull-to-refresh and
 * load-more, and the moment the presenter hands over the list's data set.
 */
interface IFeedChannelView {

    val rvContent: RecyclerView

    val ptr: SwipeRefreshLayout

    var loadMoreSupport: LoadMoreSupport?

    /** The presenter's data set exists: the page registers its cells and makes the adapter. */
    fun onDataSetMounted(dataSet: PandoraWrapperRvDataSet<DataSet.Data<*, *>>)
}
