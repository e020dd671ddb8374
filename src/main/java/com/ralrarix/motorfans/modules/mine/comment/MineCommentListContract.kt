package com.ralrarix.motorfans.modules.mine.comment

import com.zenderen.android.mvp.IBasePresenter
import com.zenderen.android.mvp.ICommonView
import com.zenderen.base.LoadMoreLayout
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet

/** The user's comment list: the presenter fills one data set, page by page. */
interface MineCommentListContract {

    interface View : ICommonView {
        /** Receives the presenter's data set (while the presenter is made) to bind its adapter. */
        fun mountDataResource(realData: PandoraRealRvDataSet<DataSet.Data<*, *>>)

        /** A page came: hasMore false once the list has no further page; showTail shows the footer. */
        fun onLoadMoreEnd(hasMore: Boolean, showTail: Boolean)

        /** A later page failed: the footer offers the retry. */
        fun onLoadMoreErr(listener: LoadMoreLayout.OnRetryClickListener)

        /** The footer back to its first state (a first page came). */
        fun resetLoadMore()
    }

    interface Presenter : IBasePresenter<View> {
        /** Asks for the next page (the first one on the first call). */
        fun getCommentList()
    }
}
