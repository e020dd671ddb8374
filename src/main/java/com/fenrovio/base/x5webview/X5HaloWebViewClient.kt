/*
 * Wraps the X5 web view's error and warning callbacks for logging and optional reporting. Each
 * override first calls the base implementation, then logs its arguments at debug level. When the
 * client is constructed with tracking true, most overrides also build a JSON object whose "action"
 * field names the event, add selected fields, and send the text through reportEvent. Form
 * resubmission and client certificate requests are only logged. Because org.json removes a key
 * whose value is put as null, absent request, response or error fields leave their keys out of the
 * report.
 */
package com.fenrovio.base.x5webview

import android.os.Message
import android.util.Pair

import com.zenderen.android.TmpBridgeHandler
import com.zenderen.android.log.L
import com.tencent.smtt.export.external.interfaces.ClientCertRequest
import com.tencent.smtt.export.external.interfaces.HttpAuthHandler
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

import org.json.JSONObject

/**
 * tracking only gates reporting; logging happens regardless of its value.
 */
open class X5HaloWebViewClient(private val tracking: Boolean) : WebViewClient() {
    private val logTag = "X5HaloWebViewClient"

    /**
     * Sends every report under the same event key and apptype tag, with the JSON text as "data".
     */
    private fun reportEvent(info: String) {
        TmpBridgeHandler.eventAction("S_00000000000082", Pair.create("apptype", "1007"), Pair.create("data", info))
    }

    /**
     * The String argument is logged and reported as msg and the Int as code, so web "x" with date
     * 3 gives {"action":"onDetectedBlankScreen","code":3,"msg":"x"}.
     */
    override fun onDetectedBlankScreen(web: String?, date: Int) {
        super.onDetectedBlankScreen(web, date)
        L.d(logTag, " onDetectedBlankScreen msg = $web code = $date")
        if (tracking.not()) {
            return
        }
        val json = JSONObject()
        json.put("action", "onDetectedBlankScreen")
        json.put("code", date)
        json.put("msg", web)
        val report = json.toString()
        reportEvent(report)
    }

    override fun onFormResubmission(view: WebView?, message: Message?, message1: Message?) {
        super.onFormResubmission(view, message, message1)
        L.d(logTag, " onFormResubmission msg1 = $message msg2 = $message1")
    }

    override fun onReceivedClientCertRequest(view: WebView?, certMessage: ClientCertRequest?) {
        super.onReceivedClientCertRequest(view, certMessage)
        L.d(logTag, " onReceivedClientCertRequest ClientCertRequest = $certMessage")
    }

    /**
     * This four-argument overload reports as "onReceivedErrorOld", while the request-based
     * overload further down reports as "onReceivedErrorNew", so the two can be told apart.
     */
    override fun onReceivedError(view: WebView?, errorCode: Int, info1: String?, info2: String?) {
        super.onReceivedError(view, errorCode, info1, info2)
        L.d(logTag, "onReceivedError1 code = $errorCode s1 = $info1 s3 = $info2")
        if (tracking.not()) {
            return
        }
        val json = JSONObject()
        json.put("action", "onReceivedErrorOld")
        json.put("code", errorCode)
        json.put("info1", info1)
        json.put("info2", info2)
        val report = json.toString()
        reportEvent(report)
    }

    /**
     * Only the two strings are reported; the auth handler appears in the log alone.
     */
    override fun onReceivedHttpAuthRequest(view: WebView?, message: HttpAuthHandler?, msg1: String?, msg2: String?) {
        super.onReceivedHttpAuthRequest(view, message, msg1, msg2)
        L.d(logTag, " onReceivedHttpAuthRequest HttpAuthHandler = $message p2 = $msg1 p3 = $msg2")
        if (tracking.not()) {
            return
        }
        val json = JSONObject()
        json.put("action", "onReceivedHttpAuthRequest")
        json.put("msg1", msg1)
        json.put("msg2", msg2)
        val report = json.toString()
        reportEvent(report)
    }

    /**
     * A null request drops url, forMainForm, gesture and method together, and a null response
     * drops ResponseStatus.
     */
    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, response: WebResourceResponse?) {
        super.onReceivedHttpError(view, request, response)
        L.d(logTag, " onReceivedHttpError request = $request response = $response")
        if (tracking.not()) {
            return
        }
        val json = JSONObject()
        json.put("action", "onReceivedHttpError")
        json.put("url", request?.url)
        json.put("forMainForm", request?.isForMainFrame)
        json.put("gesture", request?.hasGesture())
        json.put("method", request?.method)
        json.put("ResponseStatus", response?.statusCode)
        val report = json.toString()
        reportEvent(report)
    }

    override fun onReceivedSslError(
            view: WebView?, message: SslErrorHandler?, errorMsg: SslError?
    ) {
        super.onReceivedSslError(view, message, errorMsg)
        L.d(logTag, " onReceivedSslError SslErrorHandler = $message SslError = $errorMsg")
        if (tracking.not()) {
            return
        }
        // A null SslError leaves only the action key in the report.
        val json = JSONObject()
        json.put("action", "onReceivedSslError")
        json.put("url", errorMsg?.url)
        json.put("code", errorMsg?.primaryError)
        val report = json.toString()
        reportEvent(report)
    }

    override fun onTooManyRedirects(view: WebView?, message1: Message?, message2: Message?) {
        super.onTooManyRedirects(view, message1, message2)
        L.d(logTag, " onTooManyRedirects Message1 = $message1 Message2 = $message2")
        if (tracking.not()) {
            return
        }
        val json = JSONObject()
        json.put("action", "onTooManyRedirects")
        // toString() is called on the possibly null Message itself, so a null becomes the text
        // "null" and both keys are always present.
        json.put("msg1", message1.toString())
        json.put("msg2", message2.toString())
        val report = json.toString()
        reportEvent(report)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, errorMsg: WebResourceError?) {
        super.onReceivedError(view, request, errorMsg)
        // request.toString() yields the text "null" for a null request rather than throwing.
        L.d(
            logTag,
            " onReceivedError2 request = ${request.toString()} errorCode = ${errorMsg?.errorCode}  errorDesc = " + "${errorMsg?.description}"
        )
        if (tracking.not()) {
            return
        }
        val json = JSONObject()
        json.put("action", "onReceivedErrorNew")
        json.put("url", request?.url)
        json.put("forMainForm", request?.isForMainFrame)
        json.put("gesture", request?.hasGesture())
        json.put("method", request?.method)
        json.put("code", errorMsg?.errorCode)
        json.put("desc", errorMsg?.description)
        val report = json.toString()
        reportEvent(report)
    }
}
