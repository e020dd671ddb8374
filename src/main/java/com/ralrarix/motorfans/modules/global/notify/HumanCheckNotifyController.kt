/*
 * Displays notifications at a fixed priority of 2. A HumanCheckNotification first gets the
 * activity from the supplier, then is displayed and raised with highLayer. The last one is kept
 * for cancel, and a request with a higher priority raises it again.
 */
package com.ralrarix.motorfans.modules.global.notify

import android.app.Activity

class HumanCheckNotifyController(val activity: () -> Activity) : NotificationController() {

    private var notification: Notification? = null

    override fun display(notification: Notification) {
        this.notification = notification
        (notification as? HumanCheckNotification)?.activity = activity.invoke()
        notification.display()
        notification.highLayer()
    }

    override fun cancel() {
        notification?.cancel()
    }

    override fun getPriority(): Int {
        return 2
    }

    override fun onRequestPlay(p: Int, notification: Notification) {
        super.onRequestPlay(p, notification)
        if (p > getPriority()) this.notification?.highLayer()
    }
}
