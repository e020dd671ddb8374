/*
 * Declares the view and presenter roles for listing a zone's managers: the presenter queries them,
 * and the view shows the header count, mounts the list data set and receives manager change
 * events.
 */
package com.ralrarix.motorfans.modules.zone.manage.manager

import com.zenderen.android.mvp.IBasePresenter
import com.zenderen.android.mvp.ICommonView
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet

interface ZoneManagerContract {

    interface View : ICommonView {

        fun displayHeader(current: Int, count: Int)

        fun onDataSetMounted(dataset: PandoraWrapperRvDataSet<DataSet.Data<*, *>>)

        /**
         * 圈主管理员变化回调
         */
        fun onZoneManagerChangedEvent(event: ZoneManagerChangedEvent)

    }

    interface Presenter : IBasePresenter<View> {

        fun queryAllManagersOfZone(zoneId: String)
    }

}
