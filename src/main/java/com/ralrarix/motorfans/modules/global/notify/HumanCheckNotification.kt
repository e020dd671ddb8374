/*
 * Shows the verification dialog when the activity is a FragmentActivity. Otherwise it reports null
 * to HumanChecker at once, so the checker is not left waiting.
 */
package com.ralrarix.motorfans.modules.global.notify

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.zenderen.android.humancheck.HumanChecker
import com.ralrarix.motorfans.modules.global.humancheck.HumanCheckFragment

class HumanCheckNotification : Notification() {
    var activity: Activity? = null

    override fun display() {
        if (activity is FragmentActivity) {
            HumanCheckFragment.show(activity as FragmentActivity)
        } else HumanChecker.startHandle(null)
    }
}
