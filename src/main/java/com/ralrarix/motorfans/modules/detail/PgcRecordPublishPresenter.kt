/*
 * Keeps the base presenter, defaulting totalTime to 5000, but overrides the first half-read step
 * so that it only logs an error-level message.
 */
package com.ralrarix.motorfans.modules.detail

import android.util.Log
import android.view.ViewGroup

import com.ralrarix.motorfans.modules.global.notify.NotifyManager

class PgcRecordPublishPresenter (
     totalTime: Long = 5000,
     mRootView: ViewGroup,
     notificationManager: NotifyManager,
     mRecordFinishListener: RecordFinishListener) : RecordPublishPresenter(totalTime,mRootView,notificationManager,mRecordFinishListener){
    /**
     * Posts nothing and changes no state here.
     */
    override fun postIfReadHalfFirstAccomplished() {
        Log.e("xxxx", "不再通过这个类直接处理结算逻辑")
    }


}
