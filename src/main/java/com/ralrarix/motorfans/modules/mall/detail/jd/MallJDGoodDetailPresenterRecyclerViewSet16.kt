/*
 * On every scroll, passes the first visible position of the first span to the data set, which
 * decides whether to play or pause video.
 */
package com.ralrarix.motorfans.modules.mall.detail.jd

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

internal class ScrollTabSyncListener constructor(private val manager: StaggeredGridLayoutManager,
                                                                      private val presenter: MallJDGoodDetailPresenter) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Passing null makes the manager allocate a new array with one entry per span; the
        // position is used as reported, without subtracting headers.
        val firstVisibleItemPositions = manager.findFirstVisibleItemPositions(null)

        if (firstVisibleItemPositions.isNotEmpty()) {
            presenter.dataSet.checkIfPlayOrPauseVideo(firstVisibleItemPositions[0])
        }
    }

}
