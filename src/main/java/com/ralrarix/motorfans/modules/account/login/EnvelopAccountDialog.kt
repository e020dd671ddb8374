package com.ralrarix.motorfans.modules.account.login

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.ralrarix.motorfans.MyApplication
import com.ralrarix.motorfans.config.MotorTypeConfig

/**
 * Tells the user that the account is banned (封号), with the server's explanation; shown by every
 * login flow that gets [MotorTypeConfig.ENVELOP_ACCOUNT_CODE].
 */
class EnvelopAccountDialog private constructor(context: Context, msg: String?) {

    private val dialog: AlertDialog = AlertDialog.Builder(context)
        .setTitle("账号已被封禁")
        .setMessage(if (msg.isNullOrEmpty()) "你已经被封号了" else msg)
        .setPositiveButton("知道了") { d, _ -> d.dismiss() }
        .create()

    fun show() {
        dialog.show()
    }

    companion object {
        /** True for the result code of a banned account. */
        @JvmStatic
        fun check(code: Int): Boolean = code == MotorTypeConfig.ENVELOP_ACCOUNT_CODE

        /**
         * Shows the dialog over [context], or over the activity in front when [context] is null;
         * with no live activity nothing is shown.
         */
        @JvmStatic
        fun show(context: Context?, msg: String?) {
            val host: Context = context
                ?: MyApplication.MotorActivityLifecycleCallbacks.currentFrontendActivity?.get()
                ?: return
            if (host is Activity && (host.isFinishing || host.isDestroyed)) return
            EnvelopAccountDialog(host, msg).show()
        }
    }
}
