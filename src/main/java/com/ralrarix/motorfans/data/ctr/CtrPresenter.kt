package com.ralrarix.motorfans.data.ctr

import androidx.recyclerview.widget.RecyclerView
import com.ralrarix.motorfans.config.MotorTypeConfig
import com.ralrarix.motorfans.entity.base.IndexItemEntity
import com.fenrovio.libdataanalysis.ctr.CtrCollectListener
import com.fenrovio.libdataanalysis.ctr.CtrRecyclerPresenter
import osp.leobert.android.pandora.rv.DataSet

/**
 * The app's click-through statistics of a feed list, made before the list exists (a page hands it to
 * its feed presenter, then names the list): [injectRvData] starts counting the items of [DataSet]
 * that come into view in the list, on the given page and event.
 */
class CtrPresenter : CtrRecyclerPresenter() {

    fun injectRvData(pageId: String, eventId: String, recyclerView: RecyclerView, dataSet: DataSet) {
        attach(recyclerView, DataSetCollectListener(dataSet), pageId, eventId, null)
    }


    /**
     * The items of a block that the user sees now (a feed collection), on [pageId]/[eventId]: each
     * counted as shown once (CtrMemoryCache, sent with the others when a list pauses).
     */
    fun cacheCtrData2(pageId: String?, eventId: String?, list: List<IndexItemEntity>?) {
        list?.forEach {
            val entity = CtrEntity(it.id, MotorTypeConfig.getClassifyType(it.type), pageId, eventId, null)
            entity.exposure_times = "1"
            CtrMemoryCache.getInstance().put(entity.ctrKey, entity)
        }
    }

    /** A click on the item of [entity]. */
    fun updateCtrData(entity: CtrEntity) {
        CtrMemoryCache.getInstance().update(entity)
    }

    /** The items of the data set at the visible positions; positions past its end (footers) are skipped. */
    private class DataSetCollectListener(private val dataSet: DataSet) : CtrCollectListener {
        override fun collect(recyclerView: RecyclerView, firstPosition: Int, lastPosition: Int): List<Any?> {
            val count = dataSet.count
            return (firstPosition..lastPosition).filter { it in 0 until count }.map { dataSet.getItem(it) }
        }
    }
}
