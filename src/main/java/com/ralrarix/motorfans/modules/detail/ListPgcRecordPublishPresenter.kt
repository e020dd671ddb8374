/*
 * Tracks how far the user has read one essay reported by RecordFinishListener, and posts half-read
 * and read-finish records to ForumApi at most once per essay id until clearCache resets the guard
 * maps. The read-finish response becomes taskStateDto and is shown through NotifyManager as
 * recordPublishNotification, unless suppressNotify holds it back. Clearing suppressNotify later
 * replays the held state. When that state asks for a guide, display also adds a clickable banner
 * to mRootView that opens EnergyExchangeActivity, and onDestroy stops pending finish requests and
 * cancels the notification.
 */
package com.ralrarix.motorfans.modules.detail

import android.text.Html
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.zenderen.android.http.TaskStateDTO
import com.zenderen.android.log.L
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.api.forum.ForumApi
import com.ralrarix.motorfans.common.utils.Utility
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.global.binding.getDp
import com.ralrarix.motorfans.modules.global.binding.overrideMarginBottom
import com.ralrarix.motorfans.modules.global.notify.Notification
import com.ralrarix.motorfans.modules.global.notify.NotifyManager
import com.ralrarix.motorfans.modules.global.notify.TaskNotification
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.util.KtRxSchedulers
import com.ralrarix.motorfans.mine.sign.EnergyExchangeActivity
import com.ralrarix.motorfans.search.SearchUtil

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import java.util.HashMap

import osp.leobert.android.tracker.pager.PagerChainTracker

class ListPgcRecordPublishPresenter(
    private val mRootView: ViewGroup,
    private val notificationManager: NotifyManager,
    private val mRecordFinishListener: RecordFinishListener
) {

    /**
     * Latest read-finish state; the notification reads it through getData, so it must be set
     * before showNotification runs.
     */
    @JvmField
    var taskStateDto: TaskStateDTO? = null
    /**
     * Turning suppression off moves any state that arrived while it was on into taskStateDto and
     * shows it once; turning it on does nothing by itself.
     */
    var suppressNotify: Boolean = false
        set(value) {
            field = value
            if (!field && suppressedReadTaskStateDto != null) {
                taskStateDto = suppressedReadTaskStateDto
                suppressedReadTaskStateDto = null
                showNotification()
            }
        }
    /**
     * Holds only the most recent state received while suppressed; a later response overwrites it.
     */
    private var suppressedReadTaskStateDto: TaskStateDTO? = null

    /**
     * Keyed by essay id; a true entry means that step was already posted, so repeated triggers for
     * the same essay are ignored until clearCache.
     */
    private val halfPostedMap: HashMap<String, Boolean> = HashMap()
    private val finishPostedMap: HashMap<String, Boolean> = HashMap()
    /**
     * Holds only the finish request subscriptions, so onDestroy can stop them; half-read requests
     * are not added.
     */
    private val readFinishDisposables = CompositeDisposable()

    private val recordPublishNotification: Notification = object : TaskNotification<TaskStateDTO>() {
        override fun getMRootView(): ViewGroup {
            return this@ListPgcRecordPublishPresenter.mRootView
        }

        override fun getData(): TaskStateDTO? {
            return taskStateDto
        }

        override fun createNotify(t: TaskStateDTO): CharSequence {
            return Html.fromHtml(SearchUtil.parasEmLable2FontLable2(t.message, "FFCF4B"))
        }

        override fun onGoClicked(t: TaskStateDTO) {
            // Missing or non-numeric counts become 0, so with both missing 0 >= 0 holds and the
            // event is tracked; with total "3" and finishedCount "2" it is not.
            val total = t.total?.toIntOrNull() ?: 0
            val finishedCount = t.finishedCount?.toIntOrNull() ?: 0
            if (finishedCount >= total) {
                MotorLogManager.track(
                    "A_YJ0142001324",
                    Pair("id", mRecordFinishListener.essayId),
                    Pair("type", "essay_detail")
                )
            }
        }

        override fun display() {
            super.display()
            // Without needGuide only the base display runs and no banner is added.
            if (data?.needGuide == true) {
                val clickData = data ?: return
                // Inflated without attaching and tagged with the layout id, which is how a later
                // display recognises the old banner.
                val itemView = LayoutInflater.from(mRootView.context).inflate(R.layout.view_read_sucess2, mRootView, false).apply {
                    overrideMarginBottom(5.getDp())
                    setTag(R.layout.view_read_sucess)
                }
                val tv: TextView = itemView.findViewById(R.id.tv)
                tv.text = createNotify(clickData)
                // The click uses the captured state, so a newer taskStateDto does not change what
                // this banner reports.
                itemView.setOnClickListener {
                    onGoClicked(clickData)
                    mRootView.removeView(itemView)
                    val context = mRootView.context
                    EnergyExchangeActivity.newInstance(context)
                }

                // 删除 添加， 不要重复添加
                (mRootView.getTag(R.id.read_finish_view) as? View)?.let { oldView ->
                    if (oldView.tag == R.layout.view_read_sucess) {
                        mRootView.removeView(oldView)
                    }
                }
                // Remembering the banner on the root lets the next display remove it first, so
                // repeated displays do not stack banners.
                mRootView.setTag(R.id.read_finish_view, itemView)
                mRootView.addView(itemView)

                startShowTimerInternal(itemView)
            }
        }
    }

    /**
     * Nothing is posted unless the listener is a RecordHalfFinishListener that reports half read
     * and this essay has not been posted yet.
     */
    fun calcAcquirementForPoster() {
        postHalfRecordIfNeeded()
    }

    /**
     * Requests already in flight are not cancelled, and a finish response arriving afterwards can
     * still set taskStateDto.
     */
    fun clearCache() {
        taskStateDto = null
        suppressedReadTaskStateDto = null

        halfPostedMap.clear()
        finishPostedMap.clear()
    }

    fun onDestroy() {
        // CompositeDisposable.clear disposes the subscriptions collected so far but leaves the
        // container usable.
        readFinishDisposables.clear()
        recordPublishNotification.cancel()
    }

    fun setReadFinish() {
        postReadFinishIfReady()
    }

    /**
     * Uses the string form of the id because halfPostedMap is keyed by essayId strings; ids never
     * half-posted in the current cache only log.
     */
    fun postBuryPointIfReadFinished(detailId: Int) {
        if (halfPostedMap[detailId.toString()] == true) {
            MotorLogManager.track("S_00000000000107", buildPagePair(), Pair.create("id", detailId.toString()))
        } else {
            L.d("not finished video watching, ignore report point")
        }
    }

    private fun postReadFinishIfReady() {
        val isReadFinish = mRecordFinishListener.isReadFinish
        // A finish already posted for this essay blocks any further post, even if the listener
        // keeps reporting finished.
        if (isReadFinish && finishPostedMap[mRecordFinishListener.essayId] != true) {
            postReadFinish()
        }
    }

    private fun buildPagePair(): Pair<String, String> = Pair.create("page", PagerChainTracker.reservePager(0))

    private fun disposeQuietly(disposable: Disposable?) {
        disposable?.takeUnless { it.isDisposed }?.dispose()
    }

    private fun postHalfRecord() {
        val essayId = mRecordFinishListener.essayId

        // Marked before the request is sent, so a failed request is not retried for this essay.
        halfPostedMap [essayId] = true

        MotorLogManager.track("S_00000000000107", buildPagePair(), Pair.create("id", essayId))

        // The user id is sent only when logged in; the response is handled only by the common
        // subscriber.
        ForumApi.Factory.getApi()
            .postReadHalf(
                mRecordFinishListener.essayId,
                if (Utility.checkHasLogin()) IUserInfoHolder.userInfo.uid.toString() else null
            )
            .compose(KtRxSchedulers.applyFlowableIo())
            .subscribe(object : CommonRetrofitSubscriber<String?>() {})
    }

    private fun postHalfRecordIfNeeded() {
        (mRecordFinishListener as? RecordHalfFinishListener)
            ?.takeIf {
                halfPostedMap.get(it.essayId) != true
                        && it.isReadHalf
            }?.also {
                postHalfRecord()
            }
    }

    private fun postReadFinish() {
        val essayId = mRecordFinishListener.essayId

        // Marked before sending, as in postHalfRecord, so repeated setReadFinish calls post only
        // once per essay.
        finishPostedMap [essayId] = true

        ForumApi.Factory.getApi()
            .postReadFinish(
                mRecordFinishListener.essayId,
                "1",
                if (Utility.checkHasLogin()) IUserInfoHolder.userInfo.uid.toString() else null
            )
            .compose(KtRxSchedulers.applyFlowableIo())
            .doOnSubscribe { readFinishDisposables.add(Disposables.fromSubscription(it)) }
            .subscribe(object : CommonRetrofitSubscriber<TaskStateDTO?>() {
                // A null body changes nothing; a non-null one is stored in taskStateDto whether or
                // not it is shown now.
                override fun onSuccess(data: TaskStateDTO?) {
                    data?.let {
                        this@ListPgcRecordPublishPresenter.taskStateDto = it
                        if (suppressNotify) {
                            suppressedReadTaskStateDto = it
                        } else {
                            suppressedReadTaskStateDto = null
                            showNotification()
                        }
                    }
                }
            })
    }

    private fun showNotification() {
        notificationManager.requestNotification(4, recordPublishNotification)
    }
}
