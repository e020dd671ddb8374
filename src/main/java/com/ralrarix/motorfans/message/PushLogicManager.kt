/*
 * Handles a tapped push message on whatever Activity receives it. The JSON payload is parsed into
 * a PushResultEntity, the click is tracked, and the message status is updated. An essay id may be
 * stored, and then the user is sent to jumpUrl through a web page or the URI router, or else
 * through IntentUtil. The activity finishes on the success path and on any exception; the
 * exception path also opens the main activity when it is not already running.
 */
package com.ralrarix.motorfans.message

import android.app.Activity
import android.net.Uri
import android.text.TextUtils

import com.zenderen.android.log.L
import com.zenderen.android.util.GsonUtil
import com.ralrarix.motorfans.MTMainActivity
import com.ralrarix.motorfans.common.utils.ActivityCollector
import com.ralrarix.motorfans.data.push.entity.PushResultEntity
import com.ralrarix.motorfans.data.push.helper.UpdateMsgStatusController
import com.ralrarix.motorfans.home.WebActivityStarter
import com.ralrarix.motorfans.util.IntentUtil
import com.sankuai.waimai.router.common.DefaultUriRequest
import com.sankuai.waimai.router.core.OnCompleteListener
import com.sankuai.waimai.router.core.UriRequest

fun Activity.doPushLogic(jsonData: String) {
    try {
        val bean = GsonUtil.fromJson(jsonData, PushResultEntity::class.java)

        // The link is tracked only for the "link" relation type; other types send null.
        if ("link" == bean.relationType) {
            PushLogicManager.trackClickEvent(bean.id, bean.relationType, bean.link, bean.title)
        } else {
            PushLogicManager.trackClickEvent(bean.id, bean.relationType, null, bean.title)
        }

        UpdateMsgStatusController.getInstance().updateMsgStatus(bean.userId, bean.notifyId, bean.notifyType)

        // The essay id is stored only when msgListType is null or blank and the relation type is
        // moment_detail or essay_detail.
        if (bean.msgListType.isNullOrBlank()) {
            if (("moment_detail" == bean.relationType) || ("essay_detail" == bean.relationType)) {
                PushLogicManager.setPushEssayId(bean.id)
            }
        }

        if (!TextUtils.isEmpty(bean.jumpUrl)) {
            val uri = Uri.parse(bean.jumpUrl)
            if (TextUtils.isEmpty(uri.path)) {
                WebActivityStarter.startNormal(this, bean.jumpUrl, "示例应用")
            } else {
                val request = DefaultUriRequest(this, uri.path!!)
                request.putField("originUrl", bean.jumpUrl)

                for (queryParameterName in uri.queryParameterNames) {
                    request.putExtra(queryParameterName, uri.getQueryParameter(queryParameterName))
                }

                request.onComplete(object : OnCompleteListener {
                    override fun onSuccess(request: UriRequest) {

                    }

                    override fun onError(uriRequest: UriRequest, resultCode: Int) {
                        // Falls back to the web page only when the request carries a globalRetry
                        // field whose string value is empty.
                        if (uriRequest.fields["globalRetry"] != null
                                && TextUtils.isEmpty(java.lang.String.valueOf(uriRequest.fields["globalRetry"]))) {
                            WebActivityStarter.startNormal(this@doPushLogic, bean.jumpUrl, "示例应用")
                        }
                    }
                })

                request.start()
            }
        } else {
            IntentUtil.toIntent(this, bean)
        }
        // Runs straight after dispatch and does not wait for the router callback.
        finish()
    } catch (e: Exception) {
        L.e("doPushLogic", "error = " + e.message)
        // Any exception raised in the block, including while parsing, is tracked as a click with
        // no arguments.
        PushLogicManager.trackClickEvent()
        // Opens the main activity only if ActivityCollector does not already report one, so the
        // user is not left with no screen.
        if (!ActivityCollector.isActivityExist(MTMainActivity::class.java)) {
            MTMainActivity.newInstance(this)
        }
        finish()
    }
}
