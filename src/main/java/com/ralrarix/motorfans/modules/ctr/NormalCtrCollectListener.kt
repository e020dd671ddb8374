package com.ralrarix.motorfans.modules.ctr

import androidx.recyclerview.widget.RecyclerView
import com.fenrovio.libdataanalysis.ctr.CtrCollectListener
import osp.leobert.android.pandora.PandoraBoxAdapter

/**
 * The usual way a list hands its visible items to CtrRecyclerPresenter: the items at those
 * positions of the data set that [dataSetProvider] returns (read on each call, so items added later
 * are seen). Positions outside the data set (headers, footers) are skipped.
 */
class NormalCtrCollectListener(private val dataSetProvider: () -> PandoraBoxAdapter<*>?) : CtrCollectListener {

    override fun collect(recyclerView: RecyclerView, firstPosition: Int, lastPosition: Int): List<Any?> {
        val dataSet = dataSetProvider() ?: return emptyList()
        val count = dataSet.dataCount
        val items = ArrayList<Any?>()
        for (position in firstPosition..lastPosition) {
            if (position in 0 until count) items.add(dataSet.getDataByIndex(position))
        }
        return items
    }
}
