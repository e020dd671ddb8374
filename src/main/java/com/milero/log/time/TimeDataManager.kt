package com.milero.log.time

import android.content.Context
import android.os.SystemClock
import android.util.Pair
import com.milero.log.EventManager

/**
 * Page stay time: a page names itself with setTimePointData(context, pageId, params...); while it
 * is shown (PageTimeCollectLifecycleCallback reports resume and pause) the time is counted, and at
 * each pause one event with the page id, its params and "time" (ms shown) is logged. A null page
 * id stops counting for that page.
 */
class TimeDataManager private constructor() {

    private class TimePoint(val pageId: String, val params: List<Pair<String, String>>) {
        var resumedAt: Long = SystemClock.elapsedRealtime()
    }

    private val points = HashMap<Int, TimePoint>()

    fun setTimePointData(context: Context?, pageId: String?, vararg params: Pair<String, String>) {
        if (context == null) return
        synchronized(points) {
            if (pageId.isNullOrEmpty()) {
                points.remove(System.identityHashCode(context))
            } else {
                points[System.identityHashCode(context)] = TimePoint(pageId, params.toList())
            }
        }
    }

    /** The same, with the params in an array. */
    @JvmName("setTimePointDataArray")
    fun setTimePointData(context: Context?, pageId: String?, params: Array<out Pair<String, String>>) {
        setTimePointData(context, pageId, *params)
    }

    fun onPageResume(context: Context) {
        synchronized(points) {
            points[System.identityHashCode(context)]?.resumedAt = SystemClock.elapsedRealtime()
        }
    }

    fun onPagePause(context: Context) {
        val point = synchronized(points) { points[System.identityHashCode(context)] } ?: return
        val shown = SystemClock.elapsedRealtime() - point.resumedAt
        val pairs = point.params + Pair.create("time", shown.toString())
        EventManager.getInstance().updateLogPair(point.pageId, null, *pairs.toTypedArray())
    }

    fun onPageDestroy(context: Context) {
        synchronized(points) {
            points.remove(System.identityHashCode(context))
        }
    }

    companion object {
        private val instance = TimeDataManager()

        @JvmStatic
        fun getInstance(): TimeDataManager = instance
    }
}
