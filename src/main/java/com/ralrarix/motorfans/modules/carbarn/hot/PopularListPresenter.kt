package com.ralrarix.motorfans.modules.carbarn.hot

import androidx.recyclerview.widget.RecyclerView
import com.ralrarix.motorfans.business.ad.vh.AdCarPortItemVO2
import com.ralrarix.motorfans.cars.api.CarportApiManager
import com.zenderen.android.mvp.BasePresenter
import osp.leobert.android.pandora.rv.DataSet

/**
 * The popular ranking of a motor type: the models most viewed last week.
 */
class PopularListPresenter(private val motorTypes: String, view: Contract2.View) :
        BasePresenter<Contract2.View>(view), Contract2.Presenter {

    private var dataSet: DataSet? = null

    override fun getNewMotorList(motorTypes: String) {
        loadRanking({ CarportApiManager.getApi().getPopularRankList(this.motorTypes) }) { view, list ->
            view.setPopularList(list)
        }
    }

    override fun bindDataSet(recyclerView: RecyclerView, dataSet: DataSet) {
        this.dataSet = dataSet
    }

    /** The rank (from 1) of a row: ad rows placed in the list don't count. */
    fun getDataIndex(data: DataSet.Data<*, *>): Int {
        val set = dataSet ?: return 0
        var rank = 0
        for (i in 0 until set.count) {
            val item = set.getItem(i)
            if (item !is AdCarPortItemVO2) rank++
            if (item === data) return rank
        }
        return rank
    }
}
