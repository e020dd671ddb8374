// Stand-in for Alibaba Baichuan (com.alibaba.baichuan), which no package registry serves: there is no
// Taobao client or account behind it, so trades and sign-in end in their failure callback.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;

import java.util.Map;

public final class AlibcTrade {

    /** The code given when no Taobao client can open the page. */
    public static final int CODE_NO_CLIENT = 10001;

    private AlibcTrade() {
    }

    /** Opens a Taobao page: there is no Taobao client here, so the callback gets onFailure. */
    public static int openByUrl(Activity activity, String pageName, String url, WebView webView,
                                WebViewClient webViewClient, WebChromeClient webChromeClient,
                                AlibcShowParams showParams, Object taokeParams, Map<String, String> trackParams,
                                final AlibcTradeCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(CODE_NO_CLIENT, "no Taobao client for " + url));
        }
        return CODE_NO_CLIENT;
    }
}
