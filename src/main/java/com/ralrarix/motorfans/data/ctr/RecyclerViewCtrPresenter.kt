/*
 * Records exposures of RecyclerView rows into CtrMemoryCache once scrolling settles, and records
 * click updates as well. Each time the list goes idle, a 500 ms timer starts. When it fires, the
 * visible position range is read from the layout manager and CtrCatchListener converts it to
 * CtrData. Each item is then built into a CtrEntity and stored from an IO worker. Pause calls
 * updateCtr on the cache and destroy cancels any pending timer.
 */
package com.ralrarix.motorfans.data.ctr

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.zenderen.android.http.RxSchedulers
import com.ralrarix.motorfans.config.MotorTypeConfig
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class RecyclerViewCtrPresenter(
    private val recyclerView: RecyclerView,
    private val catchListener: CtrCatchListener,
    private val pageId: String,
    private val eventId: String
) : LifecycleObserver {

    private var disposable: Disposable? = null

    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                disposeTimer()
                if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                    // The work is delayed so that only a list that stays idle for 500 ms is
                    // reported. Results come back on the main thread, where the layout manager is
                    // queried.
                    disposable = Flowable.timer(500, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            reportVisibleItems()
                        }
                }
            }
        })
        (recyclerView.context as? AppCompatActivity)?.apply {
            lifecycle.addObserver(this@RecyclerViewCtrPresenter)
        }
    }

    private fun disposeTimer() {
        disposable?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
    }

    private fun buildCtrEntity(data: CtrData): CtrEntity {
        val ctrEntity = CtrEntity()
        ctrEntity.reality_id = data.getCtrId()
        // The raw type is mapped through getClassifyType for the entity, while the unmapped value
        // is still used for the moment_detail check below.
        ctrEntity.reality_type = MotorTypeConfig.getClassifyType(data.getCtrType())
        ctrEntity.page_id = pageId
        ctrEntity.eventId = eventId
        ctrEntity.levelId = data.getCtrLevelId()
        ctrEntity.exposure_times = "1"
        ctrEntity.click_times = "0"
        if (!TextUtils.equals("moment_detail", data.getCtrType())) {
            ctrEntity.reality_name = data.getCtrSubject()
        }
        return ctrEntity
    }

    private fun cacheCtrData(ctrData: List<CtrData>) {
        // Entities are built and stored on an IO worker, off the main thread that produced the
        // list.
        RxSchedulers.scheduleWorkerIo(Action {
            ctrData.forEach {
                CtrMemoryCache.getInstance().put(buildCtrEntity(it).getCtrKey(), buildCtrEntity(it))
            }
        })
    }

    /**
     * 上报可视范围内的数据
     */
    private fun reportVisibleItems() {
        var firstPosition = -1
        var lastPosition = -1
        recyclerView.layoutManager?.apply {
            when (this) {
                is LinearLayoutManager -> {
                    firstPosition = findFirstVisibleItemPosition()
                    lastPosition = findLastVisibleItemPosition()
                }
                is StaggeredGridLayoutManager -> {
                    // The arrays hold one entry per span. The range runs from the smallest visible
                    // first position to the largest last position across all spans.
                    val staggeredFirstPos = IntArray(spanCount)
                    findFirstVisibleItemPositions(staggeredFirstPos)
                    // For spans [-1, 7, 3] the fold skips -1 and yields 3. If every span is -1,
                    // the result stays -1.
                    firstPosition = staggeredFirstPos.fold(-1) { acc, pos ->
                        if (pos > -1 && (acc == -1 || pos < acc)) pos else acc
                    }

                    val staggeredLastPos = IntArray(spanCount)
                    findLastVisibleItemPositions(staggeredLastPos)
                    lastPosition = staggeredLastPos.fold(-1) { acc, pos -> maxOf(acc, pos) }
                }
            }
        }
        // Stops when no supported layout manager set both ends, when nothing is visible, or when
        // the range is reversed. A null list from the listener is ignored.
        if (firstPosition > -1 && lastPosition > -1 && (firstPosition <= lastPosition)) {
            catchListener.transPosToCtrData(recyclerView, firstPosition, lastPosition)?.apply {
                cacheCtrData(this)
            }
        }
    }

    fun ctrItemClick(ctrData: CtrData) {
        // A click builds the same entity as an exposure and passes it to the cache's update
        // instead of put.
        CtrMemoryCache.getInstance().update(buildCtrEntity(ctrData))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        CtrMemoryCache.getInstance().updateCtr()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        disposeTimer()
    }

}
