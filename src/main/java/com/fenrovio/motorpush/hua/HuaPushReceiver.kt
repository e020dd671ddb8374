/*
 * Receives Huawei push callbacks: a new token is logged and handed to
 * MotorPushClient.sendTokenToApp, while message payloads are decoded as UTF-8 and only logged.
 * Each override also calls the superclass.
 */
package com.fenrovio.motorpush.hua

import android.content.Context
import android.os.Bundle

import com.zenderen.android.log.L
import com.fenrovio.motorpush.MotorPushClient
import com.huawei.hms.support.api.push.PushReceiver

import kotlin.text.Charsets

class HuaPushReceiver:PushReceiver(){
    private val tag:String="HuaPushReceiver"


    override fun onToken(context: Context?, token: String?, extras: Bundle?) {
        super.onToken(context, token, extras)
        L.d(tag,"context = "+context+" token = "+token)
        MotorPushClient.sendTokenToApp(context,token)
    }

    override fun onPushMsg(context: Context?, msg: ByteArray?, token: String?) {
        L.d(tag,"onPushMsg = "+"received")
        super.onPushMsg(context, msg, token)
        // A null payload skips decoding entirely; the token given with a message is logged but
        // never forwarded.
        msg?.let {
            var str = String(it, Charsets.UTF_8)
            L.d(tag,"onPushMsg = "+str+" token = "+token)
        }
    }

}
