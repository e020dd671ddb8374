/*
 * Receives push service state changes and notification events from the Huawei push receiver base
 * class, passes each to the superclass and only logs it, keeping no state.
 */
package com.fenrovio.motorpush.hua

import android.content.Context
import android.os.Bundle

import com.zenderen.android.log.L
import com.huawei.hms.support.api.push.PushReceiver

class HuaPushEventReceiver:PushReceiver() {
    private val tag: String="HuaPushEventReceiver"

    override fun onPushState(context: Context?, state: Boolean) {
        super.onPushState(context, state)
        L.d(tag,"onPushState = "+state)

    }

    override fun onEvent(context: Context?, event: Event?, extras: Bundle?) {
        L.d(tag,"onEvent = "+event)
        super.onEvent(context, event, extras)
        // Button clicks and opened notifications get an extra log line; any other event, or null,
        // matches no branch and is ignored.
        when(event){
            Event.NOTIFICATION_CLICK_BTN->L.d(tag,"NOTIFICATION_CLICK_BTN")
            Event.NOTIFICATION_OPENED->L.d(tag,"NOTIFICATION_OPENED")
        }
    }
}
