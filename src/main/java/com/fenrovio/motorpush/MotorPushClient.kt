package com.fenrovio.motorpush

import android.content.Context
import android.content.Intent
import android.os.Build

/**
 * Picks the push channel for the phone (Huawei push on Huawei/Honor, Meizu push on Meizu, JPush on
 * any other) and passes the token that a channel's receiver gets on to the app as a broadcast
 * (ACTION_TOKEN with EXTRA_TOKEN and EXTRA_CHANNEL, limited to the app's own package).
 */
class MotorPushClient {

    companion object {
        const val ACTION_TOKEN = "com.fenrovio.motorpush.action.TOKEN"
        const val EXTRA_TOKEN = "token"
        const val EXTRA_CHANNEL = "channel"

        const val CHANNEL_HUAWEI = "huawei"
        const val CHANNEL_MEIZU = "meizu"
        const val CHANNEL_JPUSH = "jpush"

        @Volatile
        private var token: String? = null

        @Volatile
        private var context: Context? = null

        /** Set up once with the application (MotorPushInitializer); the channel's SDK registers the phone. */
        @JvmStatic
        fun init(context: Context) {
            this.context = context.applicationContext ?: context
            if (isJPush()) {
                cn.jpush.android.api.JPushInterface.init(context)
            }
        }

        /** The last token a push channel gave, or null. */
        @JvmStatic
        fun getToken(): String? = token

        /** The channel this phone uses, from its maker. */
        @JvmStatic
        fun getChannel(): String {
            val maker = (Build.MANUFACTURER ?: "").lowercase()
            val brand = (Build.BRAND ?: "").lowercase()
            return when {
                maker.contains("huawei") || brand.contains("huawei") || brand.contains("honor") -> CHANNEL_HUAWEI
                maker.contains("meizu") || brand.contains("meizu") -> CHANNEL_MEIZU
                else -> CHANNEL_JPUSH
            }
        }

        @JvmStatic
        fun isJPush(): Boolean = getChannel() == CHANNEL_JPUSH

        /** Keeps the token and tells the app (without any context it only keeps it). */
        @JvmStatic
        fun sendTokenToApp(context: Context?, token: String?) {
            this.token = token
            val context = context ?: this.context ?: return
            val intent = Intent(ACTION_TOKEN)
                .setPackage(context.packageName)
                .putExtra(EXTRA_TOKEN, token)
                .putExtra(EXTRA_CHANNEL, getChannel())
            context.sendBroadcast(intent)
        }
    }
}
