package com.ralrarix.motorfans.common.umeng

import android.content.Context
import com.umeng.analytics.MobclickAgent
import com.zenderen.android.util.TimeUtil
import java.text.SimpleDateFormat

/** Reports the user's visits of the app's parts to Umeng analytics. */
class UMActiveCollector {

    /** A visit of the shop (a good's page), with its time. */
    fun uploadMall(context: Context) {
        MobclickAgent.onEvent(context, "active_mall",
                hashMapOf("time" to TimeUtil.getCurrentTimeInString(SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))))
    }
}
