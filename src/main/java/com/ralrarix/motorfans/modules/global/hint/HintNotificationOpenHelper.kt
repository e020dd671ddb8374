package com.ralrarix.motorfans.modules.global.hint

import android.app.Activity
import android.content.Context
import com.ralrarix.motorfans.common.ui.dialog.HintNotificationDialog
import com.ralrarix.motorfans.common.utils.SharePrefrenceUtil
import com.zenderen.android.util.ApplicationContext
import com.zenderen.android.util.NotificationUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * After the user did something others answer (a comment, a reply...), asks once a day to switch
 * notifications on, while they are off.
 */
class HintNotificationOpenHelper private constructor() {
    companion object {
        private const val KEY_LAST_DAY = "hint_notification_open_last_day"

        /** Shows the hint over the context's activity when notifications are off and it has not shown today. */
        @JvmStatic
        fun notifyOpenNotificationOneTimeInDay(context: Context?) {
            val activity: Activity = ApplicationContext.getActivityContext(context) ?: return
            if (activity.isFinishing || NotificationUtil.areNotificationsEnabled(activity)) return
            val today = SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(Date())
            val preferences = SharePrefrenceUtil.getInstance()
            if (today == preferences.read(KEY_LAST_DAY, "")) return
            preferences.keep(KEY_LAST_DAY, today)
            HintNotificationDialog(activity, 0).show()
        }
    }
}
