/*
 * Declares a view–presenter contract for signing in within a zone. The presenter loads tasks and
 * the user's sign list and status, starts sign-ins and adds tasks. The View receives the mounted
 * data set, the end of loading and load-more, and delayed tips on an image view.
 */
package com.ralrarix.motorfans.modules.zone.detail.sign

import android.widget.ImageView
import com.zenderen.android.mvp.IBasePresenter
import com.zenderen.android.mvp.ICommonView
import com.ralrarix.motorfans.modules.zone.detail.sign.widget.SignTemplateVO2
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet

interface SignContract {

    interface View : ICommonView {

        fun onDataSetMounted(dataSet: PandoraWrapperRvDataSet<DataSet.Data<*, *>>)

        fun finishLoading()

        fun showDynamicTips(view : ImageView,delayTime : Long)
        /**
         * Both flags default to true, so a bare call reports more data and shows the tail.
         */
        fun finishLoadMore(hasMore: Boolean = true, showTail: Boolean = true)
    }

    interface Presenter : IBasePresenter<View> {
        fun getTaskList()

        fun getMineSignList(hoopId: String, limit: Int)

        fun startSignIn(hoopId: String, view: ImageView, statusView: ImageView, loadingView: ImageView)

        fun getMineSignStatus(hoopId: String, hasJoin: Boolean)

        fun addTask(hoopId: String, signTemplateVO2: SignTemplateVO2)

        fun helpSetMaxHeight(maxHeight: Int)
    }
}
