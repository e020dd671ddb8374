package com.ralrarix.motorfans.ad

import com.ralrarix.motorfans.common.utils.SharePrefrenceUtil

/**
 * The splash ad's daily bookkeeping, kept in the app's default preferences: when a splash ad was
 * last shown ("new_ad_splash_latest_time", ms as text, which MyApplication also reads) and how many
 * were shown that day.
 */
object SplashAdManager {

    private const val KEY_LATEST_TIME = "new_ad_splash_latest_time"
    private const val KEY_DAY_SHOWED_COUNT = "new_ad_splash_day_showed_count"

    /** Two splash ads are at least this far apart (ms). */
    const val AD_INTERVAL_MS = 30 * 60 * 1000L

    private fun preferences() = SharePrefrenceUtil.getInstance().getDefault()

    /** True until the first splash ad time is stored. */
    fun isNewInstall(): Boolean = preferences().getString(KEY_LATEST_TIME, "").isNullOrEmpty()

    /** Stores now as the time of the last splash ad. */
    fun updateAdShowTime() {
        preferences().edit().putString(KEY_LATEST_TIME, System.currentTimeMillis().toString()).apply()
    }

    fun saveShowedCount(count: Int) {
        preferences().edit().putInt(KEY_DAY_SHOWED_COUNT, count).apply()
    }

    /** How many splash ads were counted today (0 before the first). */
    fun getDayShowedCnt(): Int = preferences().getInt(KEY_DAY_SHOWED_COUNT, 0)

    /** True while the last splash ad is less than AD_INTERVAL_MS ago, so none is shown now. */
    fun isAdIntervalTime(): Boolean {
        val last = preferences().getString(KEY_LATEST_TIME, "")?.toLongOrNull() ?: return false
        return System.currentTimeMillis() - last in 0 until AD_INTERVAL_MS
    }
}
