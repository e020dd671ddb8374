package com.ralrarix.motorfans.h5

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import com.zenderen.android.framework.CommonActivity
import com.zenderen.android.log.L
import com.zenderen.android.util.OrangeToast
import com.ralrarix.motorfans.MTMainActivity
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.utils.ActivityCollector
import com.ralrarix.motorfans.common.utils.Utility
import com.ralrarix.motorfans.event.LoginEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hosts one WebView page opened by newInstance. It intercepts login, weixin pay and tel: links,
 * and reloads a pending page once a LoginEvent reports the user as logged in.
 */
class SunInsuranceSubActivity : CommonActivity() {

    companion object {
        private const val EXTRA_URL = "u"

        /**
         * Stores the URL under EXTRA_URL, the only extra that onCreate reads back to load the
         * first page.
         */
        fun newInstance(context: Context, url: String?) {
            context.startActivity(Intent(context, SunInsuranceSubActivity::class.java)
                    .putExtra(EXTRA_URL, url))
        }
    }

    /**
     * Page to reload after login. handleUrl sets it when it intercepts a login link, and
     * onUserInfoRefresh clears it after a logged-in event; null means nothing is pending.
     */
    private var refreshUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here pairs with unregistering first in onDestroy, so onUserInfoRefresh only
        // runs between these two points.
        EventBus.getDefault().register(this)
        L.d(TAG, "url = ${intent.getStringExtra(EXTRA_URL)}")
        findViewById<WebView>(R.id.web_view).loadUrl(intent.getStringExtra(EXTRA_URL))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoRefresh(loginEvent: LoginEvent?) {
        // A null event or one with hasLogin false leaves refreshUrl untouched, so a later
        // successful login can still reload the page.
        if (loginEvent?.hasLogin == true) {
            refreshUrl?.let {
                if (!it.isNullOrBlank()) {
                    findViewById<WebView>(R.id.web_view).loadUrl(it)
                }
            }
            // Cleared even when the value was blank, so a second login event does not reload
            // anything.
            refreshUrl = null
        }

    }


    /**
     * Fallback used by onBackPressed. It steps back in WebView history when possible. Otherwise it
     * finishes, but first launches MTMainActivity when ActivityCollector does not report it as
     * existing.
     */
    private fun handleBack() {
        when {
            findViewById<WebView>(R.id.web_view) != null
                    && findViewById<WebView>(R.id.web_view).canGoBack()
            -> findViewById<WebView>(R.id.web_view).goBack()
            ActivityCollector.isActivityExist(MTMainActivity::class.java)
            -> finish()

            else -> {
                MTMainActivity.newInstance(this)
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        WebViewUtil.resumeWebView(findViewById<WebView>(R.id.web_view))
    }

    override fun onPause() {
        // The WebView is paused before super.onPause, mirroring onResume, which resumes it after
        // super.onResume.
        WebViewUtil.pauseWebView(findViewById<WebView>(R.id.web_view))
        super.onPause()
    }

    override fun onDestroy() {
        // Unregistering before the WebView is destroyed keeps a late LoginEvent from reaching
        // loadUrl on a destroyed view.
        EventBus.getDefault().unregister(this)
        WebViewUtil.destroyWebView(findViewById<WebView>(R.id.web_view))
        super.onDestroy()
    }

    override fun onBackPressed() {
        val webView = findViewById<WebView>(R.id.web_view)
        // Example: history [A, B] at index 1 inspects A. If A's URL contains "motoClose=1", back
        // closes the activity instead of returning to A. At index 0 there is no earlier page, so
        // back also closes.
        val webBackForwardList = webView.copyBackForwardList()
        if (webBackForwardList != null && webBackForwardList.size > 0) {
            val current = webBackForwardList.currentIndex
            if (current < 1) {
                super.onBackPressed()
                return
            }
            val historyItem = webBackForwardList.getItemAtIndex(current - 1)
            historyItem?.let {
                val url = historyItem.url
                L.d(TAG, "history url = $url")
                if (!url.isNullOrBlank() && url.contains("motoClose=1")) {
                    super.onBackPressed()
                    return
                }
            }
        }
        // Reached when the history is empty, or the previous entry is null or lacks the marker.
        handleBack()
    }

    @SuppressLint("JavascriptInterface", "AddJavascriptInterface")
    override fun initView() {
        findViewById<ImageView>(R.id.iv_back).setImageResource(R.drawable.fabu_quxiao)
        WebViewUtil.initWebView(this, findViewById<WebView>(R.id.web_view), null)
        // Assigned after WebViewUtil.initWebView, so this client replaces any client that call
        // installs.
        findViewById<WebView>(R.id.web_view).webViewClient = object : WebViewClient() {
            // Returns true when the URL was consumed here (login redirect, weixin pay or dial) and
            // false when the caller should load it. A null or blank URL gives false.
            private fun handleUrl(url: String?): Boolean {
                L.d(TAG, "handler url = $url")
                if (url?.isBlank() == true) {
                    return false
                }
                url?.let {
                    return when {
                        SunInsuranceActivity.isLoginUrl(url) -> {
                            // The refresh URL is stored before login starts, so onUserInfoRefresh
                            // can load it when the LoginEvent arrives.
                            refreshUrl = SunInsuranceActivity.getLoginRefreshUrl(url)
                            Utility.startLogin(this@SunInsuranceSubActivity)
                            true
                        }
                        url.startsWith("weixin://wap/pay?") -> {
                            try {
                                val intent = Intent()
                                intent.action = "android.intent.action.VIEW"
                                intent.data = Uri.parse(url)
                                startActivity(intent)
                                true
                            } catch (e: Exception) {
                                e.printStackTrace()
                                OrangeToast.showToast("请先安装微信！")
                                false
                            }
                        }
                        it.startsWith("tel:") -> {
                            try {
                                val dial = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                                dial.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(dial)
                                true
                            } catch (e: Exception) {
                                e.printStackTrace()
                                false
                            }
                        }
                        else -> false
                    }
                }
                return false
            }


            // Legacy callback. For any non-null URL it returns true, either because handleUrl
            // consumed it or after loading the getFinalUrl rewrite itself, so the raw link is
            // never loaded directly.
            override fun shouldOverrideUrlLoading(view: WebView?, urlString: String?): Boolean {
                L.d(TAG, "shouldOverrideUrlLoading = old")
                urlString?.let {
                    if (handleUrl(urlString)) {
                        return true
                    }
                    // URLs that handleUrl does not take are loaded after being rewritten by
                    // getFinalUrl with the current user info.
                    view?.loadUrl(SunInsuranceActivity.getFinalUrl(it, SunInsuranceActivity.getUserInfo()))
                    return true
                }
                return super.shouldOverrideUrlLoading(view, urlString)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                L.d(TAG, "shouldOverrideUrlLoading = new")
                // Below Lollipop, or with a null request, this falls back to the default
                // WebViewClient behaviour.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && request != null) {
                    val url = request.url.toString()
                    if (handleUrl(url)) {
                        return true
                    }
                    // Only the url of this wrapper is read, so the net effect is
                    // loadUrl(getFinalUrl(request url, current user info)). Its other members just
                    // forward to the original request.
                    view?.loadUrl(object : WebResourceRequest {
                        override fun isRedirect(): Boolean {
                            // WebResourceRequest.isRedirect is only available from API N onward,
                            // so older versions report false.
                            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                request.isRedirect
                            } else {
                                false
                            }
                        }

                        override fun getUrl(): Uri {
                            val urlStr = request.url.toString()
                            return Uri.parse(SunInsuranceActivity.getFinalUrl(urlStr, SunInsuranceActivity.getUserInfo()))
                        }

                        override fun getMethod(): String {
                            return request.method
                        }

                        override fun getRequestHeaders(): MutableMap<String, String> {
                            return request.requestHeaders
                        }

                        override fun hasGesture(): Boolean {
                            return request.hasGesture()
                        }

                        override fun isForMainFrame(): Boolean {
                            return request.isForMainFrame
                        }

                    }.url.toString())
                    return true
                }
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The toolbar title is only replaced when the page title is non-null; otherwise
                // the previous title stays.
                if (view != null) {
                    val title = view.title
                    title?.let {
                        findViewById<TextView>(R.id.tv_title).text = it
                    }
                }
            }
        }
    }

    override fun initListener() {
        // The back icon calls the superclass back handler directly, skipping the history and
        // motoClose checks in this class's onBackPressed.
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            super.onBackPressed()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initPresenter() {
    }

    override fun setContentViewId(): Int = R.layout.activity_sub_insurance_sun

}
