package com.ralrarix.motorfans.message

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.fenrovio.motorpush.MotorPushClient
import com.zenderen.android.log.L

/**
 * Receives what the push client tells the app (MotorPushClient.ACTION_TOKEN: the device's push
 * token and its channel) and keeps the token for the signed-in account.
 */
class PushDataReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent?.action != MotorPushClient.ACTION_TOKEN) return
        val token = intent.getStringExtra(MotorPushClient.EXTRA_TOKEN)
        if (!TextUtils.isEmpty(token)) updatePushToken(context, token)
    }

    companion object {
        private const val TAG = "PushDataReceiver"
        private const val PREFS = "motor_push"
        private const val KEY_TOKEN = "push_token"
        private const val KEY_CHANNEL = "push_channel"

        private var appContext: Context? = null

        /** Keeps the token (and the channel it came from) for the account now signed in. */
        @JvmStatic
        fun updatePushToken(context: Context, token: String?) {
            appContext = context.applicationContext
            if (TextUtils.isEmpty(token)) return
            L.d(TAG, "updatePushToken $token")
            context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_TOKEN, token)
                .putString(KEY_CHANNEL, MotorPushClient.getChannel())
                .apply()
        }

        /** A blank token sends again the one kept last (or the push client's current one). */
        @JvmStatic
        fun updatePushToken(token: String?) {
            val context = appContext ?: return
            val value = if (!TextUtils.isEmpty(token)) token
            else MotorPushClient.getToken() ?: context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_TOKEN, null)
            updatePushToken(context, value)
        }
    }
}
