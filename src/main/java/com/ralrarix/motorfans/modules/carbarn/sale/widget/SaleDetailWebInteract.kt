/*
 * Declares callbacks to open the settings screen and to dispose a possibly null MWebView.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.widget

import com.ralrarix.motorfans.common.ui.webview.MWebView

interface SaleDetailWebInteract {

    fun navigate2SettingActivity()

    fun disposeWebView(webView: MWebView?)
}
