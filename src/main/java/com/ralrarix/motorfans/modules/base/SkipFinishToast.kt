package com.ralrarix.motorfans.modules.base

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.zenderen.android.util.ApplicationContext

/**
 * The short notice shown when a rewarded video has been watched to its end (e.g. "no ads today").
 */
object SkipFinishToast {
    private val main = Handler(Looper.getMainLooper())

    @JvmStatic
    fun toast(msg: String?) {
        if (msg.isNullOrBlank()) return
        val context = ApplicationContext.getApplicationContext() ?: return
        main.post { Toast.makeText(context, msg, Toast.LENGTH_SHORT).show() }
    }
}
