/*
 * Receives callbacks from the Meizu push SDK and acts only on the registration result.
 * onRegisterStatus logs the returned pushId and hands it, with the context, to
 * MotorPushClient.sendTokenToApp. Every other override, including the deprecated onRegister and
 * onUnRegister, has an empty body. Unregister, alias, tag and push-switch status updates are
 * therefore ignored.
 */
package com.fenrovio.motorpush.mei

import android.content.Context

import com.zenderen.android.log.L
import com.fenrovio.motorpush.MotorPushClient
import com.meizu.cloud.pushsdk.MzPushMessageReceiver
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus

import kotlin.ReplaceWith

class MeiZuPushReceiver  : MzPushMessageReceiver() {
    /**
     * Log tag shared by the L.d calls in onRegisterStatus.
     */
    private val tag = "MeiZuPushReceiver"

    /**
     * 方法已经过时
     */
    @Deprecated("魅族SDK已废弃",ReplaceWith("onSubTagsStatus"))
    override fun onRegister(context: Context?, s: String?) {
    }

    /**
     * 方法已经过时
     */
    @Deprecated("魅族SDK已废弃",ReplaceWith("onSubTagsStatus"))
    override fun onUnRegister(context: Context?, b: Boolean) {
    }

    /**
     * @param context
     * @param registerStatus 注册状态，含 pushId
     */
    override fun onRegisterStatus(context: Context?, registerStatus: RegisterStatus?) {
        L.d(tag,"==== onRegisterStatus")
        // A null status is skipped without logging the pushId; the pushId itself is forwarded with
        // no null or empty check.
        registerStatus?.let {
            L.d(tag,"==== pushId = " + it.pushId)
            // 将返回的 pushId 传递至 App
            MotorPushClient.sendTokenToApp(context,it.pushId)
        }
    }

    /**
     * Empty overrides like this one only satisfy the abstract receiver, so these events change no
     * state here.
     */
    override fun onUnRegisterStatus(context: Context?, unRegisterStatus: UnRegisterStatus?) {
    }

    /**
     * @param context
     * @param subally 订阅别名实体类
     */
    override fun onSubAliasStatus(context: Context?, subally: SubAliasStatus?) {
    }

    /**
     * @param context
     * @param subTags 订阅标签状态实体类
     */
    override fun onSubTagsStatus(context: Context?, subTags: SubTagsStatus?) {
    }

    override fun onPushStatus(context: Context?, pushSwitchStatus: PushSwitchStatus?) {
    }
}
