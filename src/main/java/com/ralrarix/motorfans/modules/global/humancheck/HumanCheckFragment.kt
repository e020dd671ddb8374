/*
 * Shows a dialog holding a web page for a verification check and reports the result to the shared
 * HumanChecker. onCreateView sets up the WebView with a JavaScript bridge that holds only a weak
 * reference back to the fragment. onResume then loads the page once. The page calls
 * notificationMessage or close through the bridge, and each call passes a parsed parameter or null
 * to HumanChecker.startHandle, sets hasHandled and dismisses. If the dialog closes without either
 * call, onDestroyView reports null instead.
 */
package com.ralrarix.motorfans.modules.global.humancheck

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import com.zenderen.android.framework.DialogFragmentFixed
import com.zenderen.android.humancheck.HumanCheckParam
import com.zenderen.android.humancheck.HumanChecker
import com.zenderen.android.util.GsonUtil
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.h5.WebViewUtil
import com.ralrarix.motorfans.home.MyWebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import java.lang.ref.WeakReference

class HumanCheckFragment : DialogFragmentFixed() {
    companion object {
        fun show(fragmentActivity: FragmentActivity) {
            HumanCheckFragment().show(fragmentActivity.supportFragmentManager, "HumanCheckFragment")
        }
    }

    private var webView: WebView? = null
    private var loaded = false
    private var hasHandled = false
    private var jsInterface: Interface? = null
    private var fragmentRef: WeakReference<HumanCheckFragment>? = null

    /**
     * Called from both onAttach and onCreateView. On first attach webView is still null, so the
     * first call does nothing. The call in onCreateView runs after WebViewUtil.initWebView, so
     * these clients replace any clients set there.
     */
    private fun attachWebClients(activity: Activity) {
        webView?.setWebViewClient(WebViewClient())
        webView?.setWebChromeClient(MyWebChromeClient(activity))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? Activity)?.also { attachWebClients(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // requestWindowFeature throws if the window content is already set, so a failure here is
        // only printed and the dialog keeps its title.
        try {
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val view = inflater.inflate(R.layout.app_fg_human_check, container)
        webView = view.findViewById(R.id.webview)
        // The WebView keeps the bridge object, and the weak reference stops that from keeping the
        // fragment alive after it is gone.
        fragmentRef = WeakReference(this)
        this.jsInterface = Interface(fragmentRef)
        WebViewUtil.initWebView(context, webView, jsInterface)
        webView?.settings?.setAppCacheEnabled(false)
        context?.also {
            (it as? Activity)?.also { activity ->
                attachWebClients(activity)
            }
        }
        return view
    }

    override fun onDestroyView() {
        // 由于全局的HumanChecker的生命周期较长，所以如果外界直接关闭此Dia了，则这里要通知其认为是结束了，而不是悬停
        if (!hasHandled) HumanChecker.startHandle(null)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The loaded flag limits loading to the first resume, so returning to the dialog does not
        // reload the page and lose its state.
        if (!loaded) {
            webView?.also {
                loaded = true
                it.loadUrl("https://wap.verify-site.example/machine-verification")
            }
        }
    }

    @Keep
    class Interface(fgRef: WeakReference<HumanCheckFragment>?) {
        private val fgRef: WeakReference<HumanCheckFragment>? = fgRef

        @JavascriptInterface
        fun notificationMessage(json: String?) {
            // A null json gives startHandle(null); otherwise the text is parsed into a
            // HumanCheckParam with Gson.
            HumanChecker.startHandle(
                    json?.let { GsonUtil.fromJson(it, HumanCheckParam::class.java) }
            )
            // If the fragment has already been collected, only the checker is told and nothing is
            // dismissed.
            this.fgRef?.get()?.also {
                // hasHandled is set before dismiss so that onDestroyView does not send a second,
                // null result.
                it.hasHandled = true
                it.dismiss()
            }
        }

        @JavascriptInterface
        fun close() {
            HumanChecker.startHandle(null)
            this.fgRef?.get()?.also {
                it.hasHandled = true
                it.dismiss()
            }
        }
    }
}
