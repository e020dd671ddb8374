package com.fenrovio.libdataanalysis.ctr

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.Gson
import com.zenderen.android.constant.C
import com.zenderen.android.log.L
import io.reactivex.schedulers.Schedulers

/**
 * Click-through statistics of one list: each item that comes into view once the list stops
 * scrolling counts as one exposure on [pageId]/[eventId], each click as one click; the counts are
 * kept in a process-wide cache and sent to the server when the page pauses (or on [tryToUpload]).
 *
 * Items describe themselves through [CtrConvert] and/or a [CtrDataHandler] registered for their
 * class ([appendCtrDataHandler]); other items are not counted.
 */
open class CtrRecyclerPresenter protected constructor() : LifecycleObserver {

    /** The counted list; set by the constructor or, for a presenter made before its list, by [attach]. */
    private var recyclerView: RecyclerView? = null
    private lateinit var collectListener: CtrCollectListener
    private var pageId: String = ""
    private var eventId: String = ""
    private var boundLifecycle: Lifecycle? = null

    @JvmOverloads
    constructor(
        recyclerView: RecyclerView,
        collectListener: CtrCollectListener,
        pageId: String,
        eventId: String,
        lifecycle: Lifecycle? = null
    ) : this() {
        attach(recyclerView, collectListener, pageId, eventId, lifecycle)
    }

    private val handlers = HashMap<Class<*>, CtrDataHandler<Any?>>()

    /** Keys of the items already counted as shown by this list. */
    private val exposed = HashSet<String>()

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) collectItem()
        }
    }

    /** Starts counting [recyclerView]'s items on [pageId]/[eventId] (once; later calls are ignored). */
    protected fun attach(
        recyclerView: RecyclerView,
        collectListener: CtrCollectListener,
        pageId: String,
        eventId: String,
        lifecycle: Lifecycle?
    ) {
        if (this.recyclerView != null) return
        this.recyclerView = recyclerView
        this.collectListener = collectListener
        this.pageId = pageId
        this.eventId = eventId
        boundLifecycle = lifecycle ?: (recyclerView.context as? LifecycleOwner)?.lifecycle
        recyclerView.addOnScrollListener(scrollListener)
        boundLifecycle?.addObserver(this)
    }

    /** Handlers by item class; values that are no CtrDataHandler are ignored. */
    @Suppress("UNCHECKED_CAST")
    fun appendCtrDataHandler(map: Map<Class<*>, *>) {
        for ((clz, handler) in map) {
            if (handler is CtrDataHandler<*>) handlers[clz] = handler as CtrDataHandler<Any?>
        }
    }

    /** Counts the items now visible in the list (each once for this list), after the next layout. */
    fun collectItem() {
        recyclerView?.post { collectVisible() }
    }

    private fun collectVisible() {
        val rv = recyclerView ?: return
        val range = visibleRange(rv) ?: return
        val items = collectListener.collect(rv, range.first, range.second)
        val shown = ArrayList<CtrBuilder>()
        for (item in items) {
            val builder = convert(item) ?: continue
            if (exposed.add(builder.key())) shown.add(builder)
        }
        cacheExposures(shown)
    }

    private fun visibleRange(recyclerView: RecyclerView): Pair<Int, Int>? {
        var first = RecyclerView.NO_POSITION
        var last = RecyclerView.NO_POSITION
        when (val lm = recyclerView.layoutManager) {
            is LinearLayoutManager -> {
                first = lm.findFirstVisibleItemPosition()
                last = lm.findLastVisibleItemPosition()
            }
            is StaggeredGridLayoutManager -> {
                val firsts = lm.findFirstVisibleItemPositions(null)
                val lasts = lm.findLastVisibleItemPositions(null)
                first = firsts.filter { it >= 0 }.minOrNull() ?: RecyclerView.NO_POSITION
                last = lasts.filter { it >= 0 }.maxOrNull() ?: RecyclerView.NO_POSITION
            }
        }
        return if (first >= 0 && last >= first) Pair(first, last) else null
    }

    /** The statistics entry of a list item, or null when the item is not counted. */
    private fun convert(item: Any?): CtrBuilder? {
        if (item == null) return null
        if (item is CtrBuilder) return stamp(item)
        val handler = handlers[item.javaClass]
        val builder = (item as? CtrConvert)?.convertCtr() ?: (if (handler != null) CtrBuilder() else null)
        ?: return null
        handler?.handle(builder, item)
        return stamp(builder)
    }

    private fun stamp(builder: CtrBuilder): CtrBuilder {
        if (builder.pageId == null) builder.pageId = pageId
        if (builder.eventId == null) builder.eventId = eventId
        return builder
    }

    /** The items that the caller knows are shown now: counted as shown (each once for this list). */
    fun setViewCache(list: List<CtrBuilder>) {
        cacheExposures(list.map { stamp(it) }.filter { exposed.add(it.key()) })
    }

    private fun cacheExposures(list: List<CtrBuilder>) {
        for (b in list) cache(b, 1, 0)
    }

    /** A click on [builder]'s item: counted, and everything collected is sent. */
    fun onCtrClick(builder: CtrBuilder) {
        onCtrClickInterceptUpload(builder)
        triggerUpload()
    }

    /** A click on a list item (converted as in [collectItem]); items that are not counted are ignored. */
    fun onCtrClick(item: Any?) {
        val builder = convert(item) ?: return
        onCtrClick(builder)
    }

    /** A click on a list item that describes itself (as [onCtrClick]). */
    fun onCtrConvertClick(item: Any?) = onCtrClick(item)

    /** A click on [builder]'s item, counted but not sent yet. */
    fun onCtrClickInterceptUpload(builder: CtrBuilder) {
        cache(stamp(builder), 0, 1)
    }

    /** Sends what was collected. */
    fun tryToUpload() {
        triggerUpload()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        triggerUpload()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        recyclerView?.removeOnScrollListener(scrollListener)
        boundLifecycle?.removeObserver(this)
    }

    private class Entry(val builder: CtrBuilder, var exposures: Int, var clicks: Int)

    companion object {
        private const val TAG = "CtrRecyclerPresenter"

        /** Counts by key, kept until they are sent. */
        private val pending = LinkedHashMap<String, Entry>()

        private fun cache(builder: CtrBuilder, exposures: Int, clicks: Int) {
            synchronized(pending) {
                val entry = pending.getOrPut(builder.key()) { Entry(builder.copy(), 0, 0) }
                entry.exposures += exposures
                entry.clicks += clicks
            }
        }

        /** Adds an item's own counts (exposure_times, click_times; none given = shown once). */
        private fun cacheOwnCounts(builder: CtrBuilder, defaultExposures: Int, defaultClicks: Int) {
            val exposures = if (builder.exposure_times == null) defaultExposures else CtrBuilder.count(builder.exposure_times)
            val clicks = if (builder.click_times == null) defaultClicks else CtrBuilder.count(builder.click_times)
            cache(builder, exposures, clicks)
        }

        /** One click on an item outside a list presenter. */
        @JvmStatic
        fun singleCacheClickItems(builder: CtrBuilder) {
            cacheOwnCounts(builder.copy().setClickTime(null).setExpTime(null), 0, 1)
        }

        /** Items shown outside a list presenter, with the counts they carry. */
        @JvmStatic
        fun singleCacheCtrItems(list: List<CtrBuilder>) {
            for (b in list) cacheOwnCounts(b, 1, 0)
        }

        /** Sends everything collected so far; on failure the counts are kept for the next time. */
        @JvmStatic
        fun triggerUpload() {
            val batch: List<Entry>
            synchronized(pending) {
                if (pending.isEmpty()) return
                batch = ArrayList(pending.values)
                pending.clear()
            }
            val content = Gson().toJson(batch.map { it.builder.toUploadMap(it.exposures, it.clicks) })
            try {
                CtrUploadApi.Holder.get().upload(content)
                    .subscribeOn(Schedulers.io())
                    .subscribe({ result ->
                        if (result == null || result.code != C.http.HTTP_SUCCESS_STR) restore(batch)
                    }, { error ->
                        L.e(TAG, "upload failed: $error")
                        restore(batch)
                    })
            } catch (e: RuntimeException) {
                L.e(TAG, "upload failed: $e")
                restore(batch)
            }
        }

        private fun restore(batch: List<Entry>) {
            for (e in batch) cache(e.builder, e.exposures, e.clicks)
        }
    }
}
