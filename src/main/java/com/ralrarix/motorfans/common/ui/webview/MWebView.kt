/*
 * A Tencent X5 WebView subclass that turns on JavaScript, turns off zooming and shows HTML
 * fragments inside a page whose colours follow the day/night setting. bindHtmlData is the entry
 * point: it wraps the fragment with wrapHtml and loads the result as a data page.
 */
package com.ralrarix.motorfans.common.ui.webview

import android.content.Context
import android.util.AttributeSet
import com.zenderen.android.log.L
import com.ralrarix.motorfans.spdao.DayNightDao
import com.tencent.smtt.sdk.WebView

class MWebView : WebView {
    constructor(context: Context) : this(context, null)
    /**
     * The one-argument constructor delegates here with a null attribute set, and the default style
     * is fixed at 0.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, 0) {

        settings.javaScriptEnabled = true
        settings.setSupportZoom(false)
        settings.builtInZoomControls = false;
        settings.displayZoomControls = false;

        // This works with the viewport meta tag in wrapHtml so the content fits the screen width.
        settings.loadWithOverviewMode = true;
    }

    /**
     * DayNightDao is read on every call, so a theme change shows on the next bindHtmlData. Both
     * branches share the same head, which disables user scaling, scales images to the container
     * width and zeroes margins. They differ only in the wrapper div's text and background colours.
     */
    private fun wrapHtml(bodyHTML: String): String {
        return if (DayNightDao.isNight()) {
            "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style></head><body><div style=\"color:#ffffff; background:#26262a;\">" + bodyHTML + "</div></body></html>"
        } else {
            "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style></head><body><div style=\"color:#333333; background:#ffffff;\">" + bodyHTML + "</div></body></html>"
        }
    }

    fun bindHtmlData(content: String?) {
        L.d("htmlDev", "bindHtmlData")
        // A null content returns early and loads nothing, so the page already shown stays.
        if (content == null) return
        // The base URL and history URL are both null, and the wrapped page is loaded as UTF-8
        // HTML.
        loadDataWithBaseURL(null, wrapHtml(content), "text/html", "utf-8", null)
    }
}
