/*
 * Shows the web page named in the start intent inside a WebView; the back button closes the page.
 */
package com.ralrarix.motorfans.modules.mall.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ralrarix.motorfans.R
import com.zenderen.android.framework.CommonActivity

/** The size chart of a good's size property (the page the good's sizeExplainUrl names). */
class MallSkuSizeTipActivity : CommonActivity() {

    companion object {
        private const val KEY_URL = "url"

        /** Nothing opens without an address. */
        fun newInstance(context: Context?, url: String?) {
            // A null context, or a null or blank url, returns without starting anything.
            if (context == null || url.isNullOrBlank()) return
            context.startActivity(Intent(context, MallSkuSizeTipActivity::class.java).putExtra(KEY_URL, url))
        }
    }

    override fun setContentViewId(): Int = R.layout.activity_mall_sku_size_tip

    override fun initPresenter() {
    }

    override fun initView() {
        val web = findViewById<WebView>(R.id.web_mall_size_tip)
        // With a WebViewClient set, links followed inside the page load in this WebView instead of
        // being handed to another app.
        web.webViewClient = WebViewClient()
        // A missing extra loads an empty url.
        web.loadUrl(intent.getStringExtra(KEY_URL) ?: "")
    }

    override fun initListener() {
        findViewById<android.view.View>(R.id.iv_back).setOnClickListener { finish() }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }
}
