/*
 * Defines the contract between the zone detail screen and its presenter. The presenter loads zone
 * info, a paged moment list keyed by the last item id, and a car author list, and hands each
 * result or failure to the matching View method.
 */
package com.ralrarix.motorfans.modules.carbarn.detail.zone

import com.zenderen.android.mvp.IBasePresenter
import com.zenderen.android.mvp.ICommonView
import com.zenderen.base.LoadMoreLayout
import com.ralrarix.motorfans.api.zone.bean.MotorRelatedZoneEntity
import com.ralrarix.motorfans.entity.base.AuthorEntityStyle1
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet

interface Contract {

    interface Presenter : IBasePresenter<View> {
        fun fetchZoneInfo()
        /**
         * lastId is the cursor for paging, and the same value comes back in displayZoneListError
         * so that a retry can repeat the request.
         */
        fun fetchMomentList(lastId: String)
        fun fetchCarAuthList()
    }

    interface View : ICommonView {
        /**
         * dataList may be null, and noMoreData tells the view whether to stop offering further
         * loads.
         */
        fun displayZoneListInfo(dataList: List<DataSet.Data<*, *>>?, noMoreData: Boolean)

        fun displayZoneListError(page: Int, listener: LoadMoreLayout.OnRetryClickListener, lastId: String)

        fun displayCarAuthList(list: List<AuthorEntityStyle1>)

        fun displayZoneSectionInfo(motorRelatedZoneEntity: MotorRelatedZoneEntity?)

        fun displayZoneSectionError()

        /**
         * This is nullable, so the presenter has to cope with the view not yet holding a data set.
         */
        fun getDataSet(): PandoraWrapperRvDataSet<DataSet.Data<*, *>>?
    }

}
