/*
 * Decides whether to show a center pop-up banner for one banner location and region, and shows it.
 * Construction starts a fixed chain: stored display records for the location are loaded, then the
 * location's daily counter is read, then the banner list is requested. The ready callback hears
 * onDataReady or onNoData when the request ends. Each showDialog call raises the daily counter;
 * once data is in, pickBanner chooses the first eligible banner by its frequency rule and saves a
 * display record so later picks see it. onDestroy drops the callback and cancels a pending
 * request.
 */
package com.ralrarix.motorfans.modules.centerwindow

import android.content.Context
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.log.L
import com.zenderen.android.util.TimeUtil
import com.ralrarix.motorfans.api.forum.ForumApi
import com.ralrarix.motorfans.common.domain.Closure2
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.global.dao.BannerNotifyDao
import com.ralrarix.motorfans.modules.home.center.bean.BannerEntity
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference

class CenterWindowManager(
    val bannerType: Int,
    val province: String,
    val city: String,
    var readyCallback: WindowDataReadyCallback?
) {

    private val logTag = "CenterWindowManager"
    private var times: CenterWindowTimes? = null // 记录弹窗次数
    private val notifyRecords: ArrayList<BannerNotifyDao> = ArrayList()// 弹窗消息记录

    /**
     * Filled only from a successful response, keeping entries with status 1 in response order;
     * pickBanner scans them in that order.
     */
    private val banners: ArrayList<BannerEntity> = ArrayList()// 弹窗信息

    private var positionId: String = ""// 统计位置id

    /**
     * Starts true, so showDialog answers onNotReady until the banner request has succeeded or
     * failed.
     */
    private var requesting: Boolean = true// 是否正在请求接口
    private var subscription: Disposable? = null

    init {
        L.d(logTag, "create : type=$bannerType p=$province c=$city")

        // 获取弹窗消息记录
        val notifyRecordListener = object : Closure2<List<BannerNotifyDao>>() {

            // Runs when the stored records arrive; the counter read and the network request both
            // wait for it.
            override fun invoke(t: List<BannerNotifyDao>?) {
                if (!t.isNullOrEmpty()) {
                    // 缓存弹窗消息记录
                    notifyRecords.addAll(t)
                }
                // The counter is read only after the records load, so a showDialog call before
                // then finds times null and creates a fresh counter at zero, which this line then
                // replaces.
                times = CenterWindowTimes.getTypeTimes(bannerType)

                // 请求弹窗接口
                requestBannerList()
            }
        }

        // 初始化统计位置id
        initPositionId()

        // 开始加载弹窗消息记录
        BannerNotifyDao.getDisplayedBanner(
            this.positionId,
            "",
            arrayListOf(bannerType),
            WeakReference(notifyRecordListener)
        )

    }

    /**
     * Saves a new display record for the banner under this location and position id, and caches it
     * so later picks in this instance see it without reloading.
     */
    private fun recordBannerShown(dayBegin: String, id: String) {
        // 更新记录
        val t = BannerNotifyDao(
            this.bannerType,
            dayBegin,
            this.positionId,
            id
        )

        t.save()

        notifyRecords.add(t)
    }

    /**
     * Walks banners in order and returns the first eligible one, or null. Frequency 1 is always
     * eligible and is not recorded; 2 is shown at most once per day once the day's counter reaches
     * showTime; 3 is shown once ever; other or null frequencies are skipped. Example: with
     * showTime 3, the first two calls of a day pass over a frequency 2 banner and the third shows
     * it, unless its record already holds today's dayBegin.
     */
    private fun pickBanner(dayBegin: String): BannerEntity? {// 挑选需要展示的banner

        // Without the daily counter, nothing is picked.
        val times = this.times ?: return null

        bannerLoop@ for (t in banners) {

            val frequency = t.frequency ?: continue

            when (frequency) {
                "1" -> {
                    return t
                }
                "2" -> {
                    L.d(logTag, "banner time = ${times.times} showTime = ${t.showTime}")

                    // While the counter is still below showTime, this banner is passed over and
                    // the loop moves on to the next one.
                    if (times.times >= t.showTime) {
                        // 同一个广告每天展现最高次数小于当天重复展现次数
                        if (notifyRecords.isNullOrEmpty()) {
                            // 没有记录，直接弹出

                            recordBannerShown(dayBegin, t.bannerId.toString())

                            return t
                        }

                        for (r in notifyRecords) {
                            // Only the first record with this id is checked. If it is from an
                            // earlier day, it is moved to today and saved, and the banner is
                            // shown; if it is from today, the loop skips to the next banner.
                            if (r.b_id == t.bannerId.toString()) {
                                // 找到相同id
                                if (r.displayDay != dayBegin) {
                                    // 当天未展示过

                                    r.displayDay = dayBegin

                                    r.save()

                                    return t
                                }

                                // 当天已展示过，检查下一个
                                continue@bannerLoop
                            }
                        }

                        // 没有该id的记录，显示并且记录
                        recordBannerShown(dayBegin, t.bannerId.toString())

                        return t
                    }
                }
                "3" -> {
                    // Shown only if no record with this id exists at all, whatever its day.
                    var has = false

                    for (r in notifyRecords) {
                        if (r.b_id == t.bannerId.toString()) {
                            has = true

                            break
                        }
                    }

                    if (!has) {
                        // 仅展现过一次
                        recordBannerShown(dayBegin, t.bannerId.toString())

                        return t
                    }
                }
            }
        }

        return null
    }

    /**
     * Keeps only the records whose id matches a banner in the new list; if at least one matches,
     * all other records are deleted from storage and dropped. Example: records for ids 5 and 7
     * with banners 7 and 9 leave only record 7 and delete record 5. If no record matches, nothing
     * is deleted.
     */
    private fun pruneNotifyRecords() {

        if (notifyRecords.isNotEmpty()) {
            val invalidRecords = ArrayList<BannerNotifyDao>()

            for (record in notifyRecords) {// 遍历所有缓存的bannerId

                for (banner in banners) {// 遍历新获取的banner

                    if (record.b_id == banner.bannerId.toString()) {// 找到id

                        invalidRecords.add(record)

                        break
                    }
                }
            }

            if (invalidRecords.isNotEmpty()) {
                notifyRecords.removeAll(invalidRecords)

                if (notifyRecords.isNotEmpty()) {// 把旧的记录都删除
                    for (record in notifyRecords) {
                        record.delete()
                    }

                    notifyRecords.clear()
                }

                notifyRecords.addAll(invalidRecords)
            }
        }
    }

    /**
     * Counts showDialog calls per day. Inside run, times is the counter's own field, so a call on
     * the same day adds one, while a call on a new day sets beginTime to today and restarts the
     * count at 1. The result is saved each time, and a missing counter first starts at 0.
     */
    private fun increaseDayTimes() {
        if (times == null) {
            times = CenterWindowTimes(
                this.bannerType,
                0
            )
        }

        times?.run {
            val todayBegin = TimeUtil.getTodayBeginning()
            if (beginTime == todayBegin) {// 同一天
                times += 1
            } else {
                beginTime = todayBegin
                times = 1
            }

            save()
        }
    }

    /**
     * Must run before the records load in init, which reads positionId.
     */
    private fun initPositionId() {
        positionId = "302"
    }

    private fun requestBannerList() {
        val params: HashMap<String, String> = hashMapOf(
            "location" to bannerType.toString(),
            "province" to province,
            "city" to city
        )

        // Kept so onDestroy can cancel a request that is still in flight.
        subscription = ForumApi
            .Factory
            .getApi()
            .getBannerList(params)
            .compose(RxSchedulers.applyFlowableIo())
            .subscribeWith(object : CommonRetrofitSubscriber<List<BannerEntity>>() {
                // Any failure clears requesting and reports no data.
                override fun onFailure(e: RetrofitException?) {
                    requesting = false
                    readyCallback?.onNoData(this@CenterWindowManager)
                }

                override fun onSuccess(data: List<BannerEntity>?) {
                    requesting = false

                    if (data.isNullOrEmpty()) {
                        readyCallback?.onNoData(this@CenterWindowManager)
                    } else {
                        data.forEach {
                            // Null entries and any status other than 1 are dropped; if none
                            // remain, the callback hears onNoData.
                            if (it != null && it.status == 1) {
                                banners.add(it)
                            }
                        }

                        // Pruning runs only when a callback is set and banners remain. It comes
                        // before onDataReady, so a showDialog made from that callback already sees
                        // the pruned records.
                        readyCallback?.apply {
                            if (banners.isEmpty()) {
                                this.onNoData(this@CenterWindowManager)
                            } else {

                                // 删除没有用的本地缓存
                                this@CenterWindowManager.pruneNotifyRecords()

                                this.onDataReady(this@CenterWindowManager)
                            }
                        }
                    }
                }

                override fun needInterceptFailureMsg(resultCode: Int): Boolean {
                    return true
                }

            })

    }

    private fun showBannerDialog(
        context: Context,
        banner: BannerEntity,
        listener: DialogActionListener?
    ) {
        // Each dialog action is forwarded to the listener with the banner that was shown; with a
        // null listener, the actions are ignored.
        CenterWindowDialog(
            context,
            banner
        ).apply {
            setOnActionListener(object : CenterWindowDialog.OnActionListener {
                override fun onActionClick() {
                    listener?.onClick(banner)
                }

                override fun onActionClosed() {
                    listener?.onClose(banner)
                }

                override fun onActionShow() {
                    listener?.onShow(banner)
                }

            })

            show()
        }
    }

    /**
     * Clearing the callback means a response that still arrives notifies no one. The subscription
     * is disposed only if it exists and is still active.
     */
    fun onDestroy() {

        readyCallback = null

        val sub = subscription

        if (null != sub && !sub.isDisposed) {
            sub.dispose()
        }

    }

    /**
     * 显示弹窗
     */
    fun showDialog(context: Context, listener: DialogActionListener?) {

        L.d(logTag, "showDialog : type=$bannerType p=$province c=$city")

        // 增加当天弹窗次数
        increaseDayTimes()

        // The daily counter is raised before these checks, so calls answered with onNotReady or
        // onNoData still count toward showTime.
        if (requesting) {// 正在请求，接口还未返回
            listener?.onNotReady()

            return
        }

        if (banners.isEmpty()) {// 没有可用的弹窗数据
            listener?.onNoData()

            return
        }

        // today is the counter's beginTime, which increaseDayTimes has just set to today's
        // beginning, turned into text to match the stored displayDay values.
        times?.run {
            val today: String = this.beginTime.toString()

            // 挑选需要准备展示的弹窗
            val bannerEntity = pickBanner(today)

            if (null == bannerEntity) {// 没有可用的弹窗
                listener?.onNoData()
            } else {// 显示弹窗
                showBannerDialog(context, bannerEntity, listener)
            }

            return
        }

        // Reached only if the counter is still null after the increment step.
        listener?.onNoData()
    }
}
