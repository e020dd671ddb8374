package com.ralrarix.motorfans.modules.detail

import android.view.ViewGroup

import com.ralrarix.motorfans.modules.global.notify.NotifyManager

/**
 * The detail page's timed reading record: totalTime (ms) is the reading time it counts. The half-read
 * and read-finished records are posted, and their results shown, by ListPgcRecordPublishPresenter.
 */
open class RecordPublishPresenter(
    protected val totalTime: Long,
    mRootView: ViewGroup,
    notificationManager: NotifyManager,
    mRecordFinishListener: RecordFinishListener
) {
    protected val recordPresenter = ListPgcRecordPublishPresenter(mRootView, notificationManager, mRecordFinishListener)

    /** Posts the half-read record once the listener reports half of the content read. */
    open fun postIfReadHalfFirstAccomplished() {
        recordPresenter.calcAcquirementForPoster()
    }
}
