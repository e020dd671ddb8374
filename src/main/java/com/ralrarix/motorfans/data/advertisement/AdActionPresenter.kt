/*
 * Watches a RecyclerView and logs the ad events that a CtrExposureBridge gives for the rows on
 * screen. attachRecyclerView must come first. It registers a scroll listener that collects each
 * time scrolling stops, and a one-shot attach listener that collects once after the first row
 * appears. collectVisible turns the layout manager's visible range into positions, asks the
 * bridge, and sends each event through MotorLogManager.track. onDestroy removes both listeners and
 * drops the list and bridge.
 */
package com.ralrarix.motorfans.data.advertisement

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ralrarix.motorfans.modules.log.MotorLogManager

/**
 * Logs ad events: at once (immediatelyUpload), or the exposures of the ads a list shows, asked from
 * the bridge each time the list comes to rest and once when it is first laid out.
 */
class AdActionPresenter {

    private var recyclerView: RecyclerView? = null
    private var bridge: CtrExposureBridge? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                collectVisible()
            }
        }
    }

    /**
     * Removes itself on the first attached child, so only the first layout triggers it. Posting
     * defers the collection until the current layout work has run.
     */
    private val layoutListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: android.view.View) {
            recyclerView?.let { rv ->
                rv.removeOnChildAttachStateChangeListener(this)
                rv.post { collectVisible() }
            }
        }

        override fun onChildViewDetachedFromWindow(view: android.view.View) {
        }
    }

    fun attachRecyclerView(recyclerView: RecyclerView, bridge: CtrExposureBridge) {
        // Re-attaching switches lists; the old list's scroll listener is removed so it stops
        // collecting.
        this.recyclerView?.removeOnScrollListener(scrollListener)
        this.recyclerView = recyclerView
        this.bridge = bridge
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.addOnChildAttachStateChangeListener(layoutListener)
    }

    /** Logs the event now. */
    fun immediatelyUpload(event: IBaseCtrEvent) {
        MotorLogManager.track(event.getEventId(), event.getMutableContent())
    }

    /** Asks the bridge about the positions on screen and logs what it gives. */
    fun collectVisible() {
        val rv = recyclerView ?: return
        val bridge = bridge ?: return
        val positions = visiblePositions(rv)
        if (positions.isEmpty()) return
        // A null answer logs nothing. The same positions are asked again at every idle state, so
        // whether an ad still on screen is logged again is up to the bridge.
        bridge.getExposureData(this, positions)?.forEach { immediatelyUpload(it) }
    }

    private fun visiblePositions(rv: RecyclerView): List<Int> {
        var first = RecyclerView.NO_POSITION
        var last = RecyclerView.NO_POSITION
        when (val lm = rv.layoutManager) {
            is LinearLayoutManager -> {
                first = lm.findFirstVisibleItemPosition()
                last = lm.findLastVisibleItemPosition()
            }
            is StaggeredGridLayoutManager -> {
                // Staggered grids report one position per span, and unfilled spans give -1. Those
                // are dropped before taking the minimum, so spans [-1, 4] give first 4.
                first = lm.findFirstVisibleItemPositions(null).filter { it >= 0 }.minOrNull() ?: -1
                last = lm.findLastVisibleItemPositions(null).maxOrNull() ?: -1
            }
        }
        // Other layout managers, an empty list or an inverted range give no positions. For
        // example, first 3 and last 6 give [3, 4, 5, 6].
        if (first < 0 || last < first) return emptyList()
        return (first..last).toList()
    }

    /**
     * Afterwards collectVisible returns at once until attachRecyclerView is called again.
     */
    fun onDestroy() {
        recyclerView?.removeOnScrollListener(scrollListener)
        recyclerView?.removeOnChildAttachStateChangeListener(layoutListener)
        recyclerView = null
        bridge = null
    }
}
