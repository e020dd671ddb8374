package com.ralrarix.motorfans.modules.index.pgc

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import com.zenderen.android.mvp.IBasePresenter
import com.zenderen.android.mvp.ICommonView
import com.ralrarix.motorfans.modules.detail.ListPgcRecordPublishPresenter
import com.ralrarix.motorfans.modules.detail.RecordFinishListener

interface PGCVideoContract {
    interface IView : ICommonView {
        val provideFragmentManager: FragmentManager
        fun refreshEnd()
        fun executeRefresh()
        val iLifecycleOwner: LifecycleOwner
    }

    interface Presenter : IBasePresenter<IView> {
        /**
         * Nullable and writable because the view builds it after the presenter exists, passing in
         * this presenter's recordFinishListener.
         */
        var recordPublishPresenter: ListPgcRecordPublishPresenter?
        val recordFinishListener: RecordFinishListener
    }
}
