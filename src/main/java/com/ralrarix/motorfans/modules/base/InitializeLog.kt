package com.ralrarix.motorfans.modules.base

import android.util.Log

/**
 * The start log: how long each step of the app's start took, counted from start().
 */
object InitializeLog {
    private const val TAG = "InitializeLog"
    private var startedAt = 0L

    /** Marks the beginning of the app's start. */
    fun start() {
        startedAt = System.currentTimeMillis()
        Log.i(TAG, "app start")
    }

    /** One step: its name, when it began and when it ended (milliseconds). */
    fun log(step: String, begin: Long, end: Long) {
        Log.i(TAG, "$step: ${end - begin} ms (at ${end - startedAt} ms)")
    }

    /** A step that failed. */
    fun error(step: String, error: Throwable) {
        Log.e(TAG, "$step failed", error)
    }
}
