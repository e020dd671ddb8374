/*
 * Declares the store list contract: the view mounts one real data set, and the presenter fetches
 * every store of a given user id.
 */
package com.ralrarix.motorfans.modules.store

import com.zenderen.android.mvp.IBasePresenter
import com.zenderen.android.mvp.ICommonView
import com.ralrarix.motorfans.modules.global.OnRetryClickListener
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet

interface Contract {

    interface View : ICommonView {
        /**
         * Called with the data set the list is bound to; implementations build their adapter here.
         */
        fun mountDataResource(dataSet: PandoraRealRvDataSet<DataSet.Data<*, *>>)
    }


    interface Presenter : IBasePresenter<View> {
        fun fetchAllStores(targetUid: Int, listener: OnRetryClickListener)
    }
}
