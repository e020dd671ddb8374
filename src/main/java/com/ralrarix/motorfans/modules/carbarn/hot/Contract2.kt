package com.ralrarix.motorfans.modules.carbarn.hot

import androidx.recyclerview.widget.RecyclerView
import com.ralrarix.motorfans.modules.carbarn.hot.entity.BrandRankingEntity
import com.ralrarix.motorfans.modules.carbarn.hot.entity.PopularRankingEntity
import com.ralrarix.motorfans.modules.carbarn.hot.entity.ScoreRankingEntity
import com.zenderen.android.mvp.IBasePresenter
import com.zenderen.android.mvp.ICommonView
import osp.leobert.android.pandora.rv.DataSet

/**
 * A ranking list of the car database (MotorRankListFragment): the popular, score or brand ranking.
 */
interface Contract2 {

    interface View : ICommonView {
        fun setPopularList(list: List<PopularRankingEntity>?)

        /** Replaces the whole list. */
        fun setDataList(list: List<DataSet.Data<*, *>>)

        fun setBrandList(list: List<BrandRankingEntity>?)

        fun setScoreList(list: List<ScoreRankingEntity>?)
    }

    interface Presenter : IBasePresenter<View> {

        /** Loads the ranking of the motor type (the brand ranking: of the origin). */
        fun getNewMotorList(motorTypes: String)

        /** The list the ranking shows in; a presenter that reads the rows keeps it. */
        fun bindDataSet(recyclerView: RecyclerView, dataSet: DataSet) {
        }
    }
}
