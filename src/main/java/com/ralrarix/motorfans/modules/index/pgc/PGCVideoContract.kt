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

    interface Presenter : IBasePresenter<IView>, PGCVideoRecordHolder
}

/** The view's lifecycle owner, in the accessor form the presenter reads it by. */
internal fun PGCVideoContract.IView.getILifecycleOwner(): LifecycleOwner = iLifecycleOwner

/** Holds back (true) or shows again (false) the record notices, in the setter form the presenter calls. */
internal fun ListPgcRecordPublishPresenter.setSuppressNotify(suppress: Boolean) {
    suppressNotify = suppress
}
