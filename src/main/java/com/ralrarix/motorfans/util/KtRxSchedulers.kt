package com.ralrarix.motorfans.util

import io.reactivex.FlowableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Thread switching for Kotlin callers: the upstream runs on an io worker and its items arrive on
 * the main thread.
 */
object KtRxSchedulers {
    fun <T> applyFlowableIo(): FlowableTransformer<T, T> = FlowableTransformer { upstream ->
        upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
