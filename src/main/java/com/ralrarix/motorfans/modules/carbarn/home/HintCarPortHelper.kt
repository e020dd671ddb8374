/*
 * Decides whether to prompt the user to turn on notifications and fetches the hint content to
 * show. notifyHintInfo stops when notifications are already enabled, when the stored display count
 * has reached 3, or when the last display was not more than three calendar days ago; otherwise
 * queryAndShowHint sends the request. Only a successful response raises the count, saves the time
 * and hands the entity to the callback, so a failed request does not use up a display. The
 * request's Disposable is kept so onDestroy can dispose it.
 */
package com.ralrarix.motorfans.modules.carbarn.home

import android.content.Context
import android.text.TextUtils
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.util.NotificationUtil
import com.zenderen.android.util.SecurePreferences
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.carbarn.bean.HintCarModelEntity
import com.ralrarix.motorfans.modules.carbarn.source.CarportHomeApiManager
import com.milero.log.util.MemoryUtil
import io.reactivex.disposables.Disposable
import java.util.Calendar
import java.util.HashMap

/**
 * 其他功能入口开关推送通知的通知提示  // 弹条周期 间隔3天以上  展示计数达到3后不再提醒
 */
class HintCarPortHelper(val context: Context, val hintResultCallBack : HintResultCallBack?) {

    private var requestDisposable: Disposable? = null

    /**
     * 查询并提醒用户打开车库推送
     */
    fun notifyHintInfo() {
        // Any exception, such as a stored value that does not parse as a number, ends the check
        // silently with no hint.
        try {
            val notificationsEnabled = NotificationUtil.areNotificationsEnabled(context);
            if (notificationsEnabled) return //已经同意了授权就不再提醒打开
            //未同意授权  判断条件
            val displayCntString = SecurePreferences.getInstance().getString("key_car_port_display_cnt")
            val displayTimeString = SecurePreferences.getInstance().getString("key_car_port_time")
            // The first recorded display stores "1" and each later one adds 1. No request is made
            // once the stored value reaches 3.
            if (!TextUtils.isEmpty(displayCntString)) {
                val displayTimes = displayCntString.toInt()
                if (displayTimes >= 3) return
            }
            val currentTime = System.currentTimeMillis()
            if (!TextUtils.isEmpty(displayTimeString)) {
                val lastTime = displayTimeString.toLong()
                if (isIntervalExceeded(lastTime, currentTime)) {
                    queryAndShowHint()
                } else {
                    return
                }
            } else {
                queryAndShowHint()
            }
        } catch (e: Exception) {
        }
    }

    private fun queryAndShowHint() {
        val params = HashMap<String, String>()
        val deviceId = MemoryUtil.getDeviceId(context)
        params["deviceId"] = deviceId
        // The user id is sent only when uid is positive; otherwise the request carries just the
        // device id.
        if (IUserInfoHolder.userInfo.uid > 0) {
            params["autherid"] = IUserInfoHolder.userInfo.uid.toString()
        }
        requestDisposable = CarportHomeApiManager.getApi().queryNoticeGood(params)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<HintCarModelEntity>() {
                    override fun onSuccess(contentBean: HintCarModelEntity) {
                        // 记录展示次数和时间
                        val displayCntString = SecurePreferences.getInstance().getString("key_car_port_display_cnt")
                        val displayCnt: String
                        if (TextUtils.isEmpty(displayCntString)) {
                            displayCnt = "1"
                        } else {
                            displayCnt = displayCntString.toInt().inc().toString()
                        }
                        SecurePreferences.getInstance().put("key_car_port_display_cnt", displayCnt)
                        SecurePreferences.getInstance().put("key_car_port_time", System.currentTimeMillis().toString())
                        hintResultCallBack?.displayHintInfo(contentBean)
                    }

                })
    }

    interface HintResultCallBack {
        fun displayHintInfo(contentBean: HintCarModelEntity)
    }

    /**
     * Compares calendar days, ignoring time of day, and adds the length of each year crossed.
     * Example: last shown on day 364 of a 365-day year, now day 3 of the next gives 3 - 364 + 365
     * = 4, which exceeds 3.
     */
    private fun isIntervalExceeded(lastTimeMillis: Long, nowMillis: Long): Boolean {
        val lastCalendar = Calendar.getInstance()

        val nowCalendar = Calendar.getInstance()

        lastCalendar.timeInMillis = lastTimeMillis
        nowCalendar.timeInMillis = nowMillis
        var dayDiff = nowCalendar.get(Calendar.DAY_OF_YEAR) - lastCalendar.get(Calendar.DAY_OF_YEAR)
        // 跨年时补上中间各年的天数
        val yearCursor = lastCalendar.clone() as Calendar
        while (yearCursor.get(Calendar.YEAR) < nowCalendar.get(Calendar.YEAR)) {
            dayDiff += yearCursor.getActualMaximum(Calendar.DAY_OF_YEAR)
            yearCursor.add(Calendar.YEAR, 1)
        }
        return dayDiff > 3
    }


    /**
     * Disposes the pending request only while it is still active; with no request made this does
     * nothing.
     */
    fun onDestroy() {
        requestDisposable?.let {
            val tempDisposable = if (it.isDisposed) {
                null
            } else {
                it
            }
            tempDisposable?.dispose()
        }
    }
}
