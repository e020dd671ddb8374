/*
 * Presenter for the score ranking list.
 */
package com.ralrarix.motorfans.modules.carbarn.hot

import androidx.recyclerview.widget.RecyclerView
import com.zenderen.android.mvp.BasePresenter
import osp.leobert.android.pandora.rv.DataSet

class ScoreListPresenter(view: Contract2.View) : BasePresenter<Contract2.View>(view),
    Contract2.Presenter {

    override fun getNewMotorList(motorTypes: String) {
        // loadRanking receives a lambda that builds the score-rank request for the given
        // motorTypes, plus a callback that passes the resulting list to the view's setScoreList.
        loadRanking({ com.ralrarix.motorfans.cars.api.CarportApiManager.getApi().getScoreRankList(motorTypes) }) { v, list -> v.setScoreList(list) }
    }

    /**
     * This only delegates to the base implementation.
     */
    override fun bindDataSet(recyclerView: RecyclerView, dataSet: DataSet) {
        super.bindDataSet(recyclerView, dataSet)
    }

}
