/*
 * Holds at most one StreamUnit per activity and clears its ad in four cases: when the unit is
 * replaced, when it is asked for by unit or by root view, and when the activity is destroyed. On
 * destroy the observer also removes itself from StreamAdManager's cache.
 */
package com.ralrarix.motorfans.business.ad.bean

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.ralrarix.motorfans.business.ad.manager.StreamAdManager
import com.ralrarix.motorfans.business.ad.manager.StreamUnit

class StreamAdLifeCycleObserver(private val contextHashcode: Int) : LifecycleObserver {


    private var streamUnit: StreamUnit? = null

    fun clearData(viewGroup: ViewGroup) {

        // Clears only if the held unit was shown in this root view, so resetting another container
        // leaves the ad in place.
        if (streamUnit?.rootView == viewGroup) {
            clearData()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        clearData()
        StreamAdManager.SingleHolder.instance
                .removeLifecycleCache(contextHashcode)
    }


    fun setData(data: StreamUnit) {
        clearData()

        streamUnit = data
    }

    fun clearData(data: StreamUnit) {
        if (streamUnit == data) {
            clearData()
        }
    }

    fun clearData() {
        streamUnit?.clearAd()
        streamUnit = null
    }
}
