/*
 * Declares the view and presenter pair used by both the local-area and the other-area store lists.
 * The presenter hands the view a recycler data set, then reports each fetched page or a failure.
 */
package com.ralrarix.motorfans.cars.second.mvp

import com.zenderen.android.mvp.IBasePresenter
import com.zenderen.android.mvp.ICommonView
import com.ralrarix.motorfans.entity.car.SecondHandMotorEntity
import com.ralrarix.motorfans.modules.global.OnRetryClickListener
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet

interface StoreSecondHandAreasContract {

    interface View : ICommonView {

        fun onDataSetInit(dataSet: PandoraRealRvDataSet<DataSet.Data<*, *>>)

        fun onDataSuccess(data: List<SecondHandMotorEntity>?)

        fun onDataFailure()

    }

    interface Presenter : IBasePresenter<View> {
        /**
         * The retry listener lets a paging subscriber tie failures to a retry action.
         */
        fun fetchSecondHandMotors(page: Int, goodId: String, cityName: String, provinceName: String, retryClickListener: OnRetryClickListener)
    }

}
