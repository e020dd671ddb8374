/*
 * View contract for a screen that receives a RecyclerView dataset once mounted, can clear a red
 * dot and can navigate to discovery.
 */
package com.ralrarix.motorfans.cars.grade

import com.zenderen.android.mvp.ICommonView

import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet

interface MotorVideoContract {

    interface IView : ICommonView {

        fun onDataSetMounted(dataSet: PandoraRealRvDataSet<DataSet.Data<*, *>>)

        fun cancelRedDot()

        fun goToDiscovery()

    }

}
