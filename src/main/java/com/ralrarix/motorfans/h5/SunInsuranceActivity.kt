/*
 * Hosts insurance partner pages in a WebView with a product tab and an order tab whose URLs come
 * from app config. Each tab load requires a login and gets uid, token and the launch tag appended
 * as query parameters. While the product tab is selected, links outside the tab URLs are
 * intercepted. Login pages start the app login and keep their backUrl in pendingRefreshUrl. Other
 * links open in SunInsuranceSubActivity. A LoginEvent received over EventBus then reloads the
 * pending URL with fresh user parameters.
 */
package com.ralrarix.motorfans.h5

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
import com.zenderen.android.util.OnSingleClickListener
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.utils.Utility
import com.ralrarix.motorfans.event.LoginEvent
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.global.IConfigsHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SunInsuranceActivity : CommonActivity() {

    companion object {

        private const val mutualHelpLoginUrl = "https://h5.insure-partner.example/member/user/login-page/login"
        private const val insuranceLoginUrl = "https://h5.insure-partner.example/insurance/other/login"
        private const val tagExtraKey = "t"

        const val TAG_MINE = "my"
        const val TAG_USE_MOTOR = "yongche"

        /**
         * Without a login it only opens the login screen; otherwise the tag travels under extra
         * "t" and initView reads it back.
         */
        fun newInstance(context: Context, tag: String) {

            if (!Utility.checkHasLogin()) {
                Utility.startLogin(context)
                return
            }

            val intent = Intent(context, SunInsuranceActivity::class.java)
            intent.putExtra(tagExtraKey, tag)
            context.startActivity(intent)

        }

        /**
         * Gives "uid=<uid>&token=<token>" from the current user; buildUserParams appends the tag.
         */
        fun getUserInfo(): String {
            return "uid=${IUserInfoHolder.userInfo.uid}&token=${IUserInfoHolder.userInfo.token}"
        }

        /**
         * 从登录页地址中取出 backUrl 参数，登录完成后重新加载
         */

        fun getLoginRefreshUrl(url: String): String? {
            // Returns the text after the first "backUrl=", undecoded and including any later
            // parameters: "a?backUrl=x&y=1" gives "x&y=1". Without the marker the result is null.
            val result = url.split("backUrl=")
            if (result.size < 2) {
                return null
            }
            return result[1]
        }

        /**
         * "a/b" becomes "a/b?p" and "a/b?c=1" becomes "a/b?c=1&p".
         */
        fun getFinalUrl(targetUrl: String, param: String): String {
            return if (targetUrl.contains("?")) {
                targetUrl + "&" + param
            } else {
                "$targetUrl?$param"
            }
        }

        /**
         * Substring match, so login URLs carrying query parameters still count.
         */
        fun isLoginUrl(url: String): Boolean {
            return url.contains(insuranceLoginUrl) || url.contains(mutualHelpLoginUrl)
        }

    }

    /**
     * Read once when the activity is constructed. A null URL hides its tab, but a blank one leaves
     * the tab visible and loads nothing.
     */
    private var productUrl: String? = IConfigsHolder.sConfigs.conf.insurance_product_url
    private var orderUrl: String? = IConfigsHolder.sConfigs.conf.insurance_order_url

    /**
     * Set when a login page is intercepted, cleared once onUserInfoRefresh reloads it, and counted
     * as an own URL by isOwnUrl.
     */
    private var pendingRefreshUrl: String? = null
    /**
     * Set in initView; buildUserParams needs it, so no tab may load before then.
     */
    private lateinit var tag: String

    //我的保单地址
    private val myInsuranceOrderUrl =
        "https://h5.insure-partner.example/insurance/medicare/my-insurance-order"


    override fun initPresenter() {

    }

    override fun setContentViewId(): Int {
        return R.layout.activity_insurance_sun
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The product tab wins when both URLs are set; with both blank, no tab is clicked and the
        // WebView stays empty. The click handlers must already be installed for performClick to
        // load anything.
        when {
            !productUrl.isNullOrBlank() -> findViewById<TextView>(R.id.tv_product).performClick()
            !orderUrl.isNullOrBlank() -> findViewById<TextView>(R.id.tv_order).performClick()
        }
        EventBus.getDefault().register(this)

        L.d(TAG, "product url = $productUrl")
        L.d(TAG, "orderUrl = $orderUrl")
    }

    /**
     * A null or blank target is ignored. Without a login it opens the login screen instead, and
     * the return leaves loadTabUrl itself.
     */
    private fun loadTabUrl(targetUrl: String?) {


        var finalLoadUrl: String? = null

        if (targetUrl?.isBlank() == false) {
            finalLoadUrl = targetUrl
        }

        finalLoadUrl?.let {

            if (!Utility.checkHasLogin()) {
                Utility.startLogin(this)
                return
            }

            finalLoadUrl = getFinalUrl(it, buildUserParams())

            L.d(TAG, "final loadUrl = $finalLoadUrl")

            finalLoadUrl?.let {
                findViewById<WebView>(R.id.web_view).loadUrl(it)
            }

        }

    }

    private fun buildUserParams(): String {
        return "${getUserInfo()}&utm_medium=${tag}"
    }


    /**
     * The interceptors only act while this is true; order-tab navigation gets default handling.
     */
    private var productTabSelected: Boolean = false

    private fun containsUrl(targetUrl: String?, newUrl: String): Boolean {
        // A null or blank target never matches; otherwise it matches when newUrl contains it.
        return !targetUrl.isNullOrBlank() && newUrl.contains(targetUrl!!)
    }

    private fun isPartnerUrl(url: String): Boolean {
        // Only hosts are compared, ignoring case, and null or blank list entries are skipped. A
        // URL with no host, such as a relative one, is rejected.
        val host = Uri.parse(url).host
        if (host.isNullOrBlank()) return false
        return listOf(insuranceLoginUrl, mutualHelpLoginUrl, myInsuranceOrderUrl, productUrl, orderUrl)
            .any { !it.isNullOrBlank() && host.equals(Uri.parse(it).host, ignoreCase = true) }
    }

    /**
     * Runs on the main thread because it drives the WebView. Clearing the pending URL keeps later
     * login events from reloading it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoRefresh(event: LoginEvent?) {
        event?.run {
            if (hasLogin) {
                if (pendingRefreshUrl != null) {
                    var finalUrl = getFinalUrl(pendingRefreshUrl!!, buildUserParams())
                    findViewById<WebView>(R.id.web_view).loadUrl(finalUrl)
                    pendingRefreshUrl = null
                }
            }
        }
    }

    override fun initView() {
        tag = intent.getStringExtra(tagExtraKey)
        findViewById<ImageView>(R.id.iv_back).setImageResource(R.drawable.fabu_quxiao)
        WebViewUtil.initWebView(this, findViewById(R.id.web_view), null)
        // Only null hides a tab; see productUrl for blank values.
        if (productUrl == null) findViewById<TextView>(R.id.tv_product).visibility = View.GONE
        if (orderUrl == null) findViewById<TextView>(R.id.tv_order).visibility = View.GONE
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBackPressed()
        }
        //商品
        findViewById<TextView>(R.id.tv_product).setOnClickListener(object : OnSingleClickListener() {
            override fun onClicked(v: View?) {
                // The flag is set before loading so the interceptors treat the new page as
                // product-tab navigation.
                productTabSelected = true
                loadTabUrl(targetUrl = productUrl)
                findViewById<TextView>(R.id.tv_product).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.sun_insure_pro_press, 0, 0)
                findViewById<TextView>(R.id.tv_order).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.sun_insure_order, 0, 0)
            }
        })
        //订单
        findViewById<TextView>(R.id.tv_order).setOnClickListener(object : OnSingleClickListener() {
            override fun onClicked(v: View?) {
                productTabSelected = false
                loadTabUrl(targetUrl = orderUrl)
                findViewById<TextView>(R.id.tv_product).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.sun_insure_pro, 0, 0)
                findViewById<TextView>(R.id.tv_order).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.sun_insure_order_press, 0, 0)
            }
        })
    }


    override fun initData(savedInstanceState: Bundle?) {
        findViewById<WebView>(R.id.web_view).webViewClient = object : WebViewClient() {

            private fun isOwnUrl(url: String): Boolean {
                return (containsUrl(productUrl, url)
                        || containsUrl(orderUrl, url)
                        || containsUrl(pendingRefreshUrl, url))

            }

            // Returns true, meaning the WebView must not load the URL, for every non-blank URL. A
            // login URL keeps its backUrl only when it is on a known partner host, then starts
            // login. A URL containing myInsuranceOrderUrl opens nothing, and any other URL opens
            // in SunInsuranceSubActivity.
            private fun handleNewUrl(url: String): Boolean {
                L.d(TAG, "url newest = $url")
                if (!url.isBlank()) {
                    var finalUrl: String = url
                    if (isLoginUrl(finalUrl)) {
                        pendingRefreshUrl = getLoginRefreshUrl(finalUrl)?.takeIf { isPartnerUrl(it) }
                        Utility.startLogin(this@SunInsuranceActivity)
                    } else {
                        if (!finalUrl.contains(myInsuranceOrderUrl)) {
                            SunInsuranceSubActivity.newInstance(this@SunInsuranceActivity, finalUrl)
                        }
                    }
                    return true
                }
                return false
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                L.d(TAG, "url shouldOverrideUrlLoading old = $url")

                // On the order tab, final is null and the WebView loads the URL itself.
                val final = if (productTabSelected) url else null

                // A non-null final means url is non-null, so url!! holds here.
                return if (final == null || isOwnUrl(final)) {
                    super.shouldOverrideUrlLoading(view, url)
                } else if (handleNewUrl(url!!)) {
                    true
                } else {
                    super.shouldOverrideUrlLoading(view, url)
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Same decision as the string overload, applied to the request's URL.
                if (Build.VERSION.SDK_INT >= 21) {
                    L.d(TAG, "url shouldOverrideUrlLoading new = ${request?.url}")
                    var url = request?.url
                    val final = if (productTabSelected) url else null
                    return if (final == null || isOwnUrl(final.toString())) {
                        super.shouldOverrideUrlLoading(view, request)
                    } else if (handleNewUrl(url.toString())) {
                        true
                    } else {
                        super.shouldOverrideUrlLoading(view, request)
                    }
                }
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The page title replaces the toolbar title only when the WebView reports one.
                view?.title?.run {
                    findViewById<TextView>(R.id.tv_title).text = this
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        WebViewUtil.resumeWebView(findViewById(R.id.web_view))
    }

    override fun onPause() {
        // The WebView is paused before the activity's own onPause runs.
        WebViewUtil.pauseWebView(findViewById(R.id.web_view))
        super.onPause()
    }

    override fun onDestroy() {
        // Unregistering first stops a late LoginEvent from loading into the destroyed WebView.
        EventBus.getDefault().unregister(this)
        WebViewUtil.destroyWebView(findViewById(R.id.web_view))
        super.onDestroy()
    }

}
