/*
 * Declares the MVP contract for the zone apply list. The presenter loads paged apply data,
 * refreshes it and audits an application. The view receives the list data set, the loaded entity
 * and an audit notice.
 */
package com.ralrarix.motorfans.modules.zone.manage.presnt

import com.zenderen.android.mvp.IBasePresenter
import com.zenderen.android.mvp.ICommonView
import com.ralrarix.motorfans.modules.global.OnRetryClickListener
import com.ralrarix.motorfans.modules.global.SingleMainListView
import com.ralrarix.motorfans.modules.zone.manage.bean.UserZoneEntity
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet

interface ApplyContact {

    interface Presenter : IBasePresenter<View> {

        fun userZoneApplyDetailInfo(hoopId: Int, page: Int, retryClickListener: OnRetryClickListener, bool: Boolean)

        /**
         * These ids arrive as strings, unlike the Int ids of the other two methods, and the
         * implementation converts them with toInt().
         */
        fun userZoneAudit(hoopId: String, autherid: String, applyId: String, status: Int)

        fun userZoneApplyrefres(hoopId: Int, page: Int)

    }

    interface View : ICommonView, SingleMainListView {

        fun backResource(realData: PandoraRealRvDataSet<DataSet.Data<*, *>>)

        fun displayUserAuditZonerDetailInfo()

        fun displayUserApplyZonerDetailInfo(userzoneEntity: UserZoneEntity)

    }

}
