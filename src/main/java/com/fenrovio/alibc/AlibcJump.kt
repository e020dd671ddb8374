/*
 * Opens Taobao pages through the Alibaba trade SDK and captures the OAuth redirect. The first use
 * of the object runs init, which registers one web view client with AlibcWebViewService. That
 * client intercepts any URL starting with callbackPageStart, passes it to bindTaobao and finishes
 * the activity of the web view's trade context. jump2OAuth and jumpToOrderList build identical
 * show parameters, differ only in the URL they open, and report failures the same way.
 */
package com.fenrovio.alibc

import android.app.Activity
import android.graphics.Bitmap
import android.util.Pair
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import com.alibaba.baichuan.android.trade.AlibcTrade
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback
import com.alibaba.baichuan.android.trade.model.AlibcShowParams
import com.alibaba.baichuan.android.trade.model.OpenType
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType
import com.alibaba.baichuan.trade.biz.context.AlibcTradeContextManager
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult
import com.alibaba.baichuan.trade.biz.webview.AlibcWebViewService
import com.zenderen.android.log.L
import com.milero.log.EventManager

object AlibcJump {

    /**
     * Receives the whole callback URL, query string included, for each intercepted load; assign it
     * before the OAuth page redirects, or the URL goes to MissingBindCallback.
     */
    var bindTaobao : (String)->Unit = MissingBindCallback

    var callbackPageStart = "https://api.app.example/mall/taobao/callback"

    /**
     * Evaluated once when the object is initialized, so it keeps the callbackPageStart value of
     * that moment even if that property is reassigned later, while interception compares against
     * the current value. jump2OAuth appends the uid right after "state=", so uid "42" makes the
     * URL end in "&state=42".
     */
    var oAuthUrl = "https://oauth.taobao.com/authorize?response_type=code&client_id=YOUR_APP_KEY&view=wap&redirect_uri=$callbackPageStart&state="


    private val webViewClient = object : AlibcWebViewService.IAlibcWebViewClient{
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?, p2: Boolean): Boolean {
            // A matching URL is consumed: returning true stops the web view from loading it, and
            // this happens after the bind callback has run.
            if (url != null && url.startsWith(callbackPageStart)){
                bindTaobao.invoke(url)
                view?.let {
                    L.d("关闭回调页面")
                    // If the context, its activity holder or the activity is null, nothing is
                    // finished, but the URL is still consumed.
                    AlibcTradeContextManager.getContext(it)?.activity?.get()?.finish()
                }
                return true
            }
            // Other URLs return the flag the SDK passed in, unchanged.
            return p2
        }

        override fun onPageStarted(p0: WebView?, p1: String?, p2: Bitmap?) {
        }

        override fun onPageFinished(p0: WebView?, p1: String?) {

        }

        override fun onReceivedError(p0: WebView?, p1: Int, p2: String?, p3: String?) {
        }
    }

    // Registered after the client above is initialized
    init {
        // Runs on the first use of AlibcJump, such as a jump call or an assignment to bindTaobao,
        // so interception is active before either jump opens a page.
        AlibcWebViewService.registAliWebViewClient(webViewClient)
    }

    fun jump2OAuth(uid : String ,activity: Activity) {
        val showParams = AlibcShowParams()
        showParams.openType = OpenType.Auto
        showParams.clientType = "taobao"
        showParams.backUrl = "alisdk://"
        showParams.nativeOpenFailedMode = AlibcFailModeType.AlibcNativeFailModeJumpDOWNLOAD
        AlibcTrade.openByUrl(activity, "",
                oAuthUrl + uid, null,
                WebViewClient(), WebChromeClient(), showParams, null, null,
                object : AlibcTradeCallback {
                    // A null message is reported as an empty string, and the code is sent as text.
                    override fun onFailure(code: Int, msg: String?) {
                        L.e("jumpToOrderList error code = $code msg = $msg")
                        EventManager.getInstance().updateLogPair("S_00000000000082", "",
                                Pair.create("apptype", "1012"), Pair.create("code", code.toString()), Pair.create("msg", msg
                                ?: ""))
                    }

                    // Left empty because the authorization outcome reaches the app through the
                    // redirect to callbackPageStart.
                    override fun onTradeSuccess(p0: AlibcTradeResult?) {
                    }
                })
    }

     fun jumpToOrderList(activity: Activity){
        val showParams = AlibcShowParams()
        showParams.openType = OpenType.Auto
        showParams.clientType = "taobao"
        showParams.backUrl = "alisdk://"
        showParams.nativeOpenFailedMode = AlibcFailModeType.AlibcNativeFailModeJumpDOWNLOAD
        AlibcTrade.openByUrl(activity, "",
                "https://main.m.taobao.com/mytaobao/index.html", null,
                WebViewClient(), WebChromeClient(), showParams, null, null,
                object : AlibcTradeCallback {
                    override fun onFailure(code: Int, msg: String?) {
                        L.e("jumpToOrderList error code = $code msg = $msg")
                        EventManager.getInstance().updateLogPair("S_00000000000082", "",
                                Pair.create("apptype", "1012"), Pair.create("code", code.toString()), Pair.create("msg", msg
                                ?: ""))
                    }

                    override fun onTradeSuccess(p0: AlibcTradeResult?) {
                    }
                })
    }
}
