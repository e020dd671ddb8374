package com.ralrarix.motorfans.modules.global.widget

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet

/**
 * Makes [rv] a one-line, sideways-scrolling list of a feed card's circles and returns the data set
 * that fills it (setData(list) / setData(null)); a tapped circle goes to [onCircleClick].
 */
fun helpFeedOneLine(rv: RecyclerView, onCircleClick: (FeedMomentCircleVO2) -> Unit): PandoraRealRvDataSet<FeedMomentCircleVO2.Impl> {
    val dataSet = PandoraRealRvDataSet(Pandora.real<FeedMomentCircleVO2.Impl>())
    dataSet.registerDVRelation(FeedMomentCircleVO2.Impl::class.java, FeedMomentCircleVHCreator2(object : FeedMomentCircleItemInteract {
        override fun onFeedMomentCircleItemClick(vo: FeedMomentCircleVO2) = onCircleClick(vo)
    }))
    rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.HORIZONTAL, false)
    rv.adapter = RvAdapter2(dataSet)
    return dataSet
}
