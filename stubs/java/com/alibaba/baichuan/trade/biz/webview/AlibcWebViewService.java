// Stand-in for Alibaba Baichuan (com.alibaba.baichuan), which no package registry serves: there is no
// Taobao client or account behind it, so trades and sign-in end in their failure callback.
package com.alibaba.baichuan.trade.biz.webview;

import android.graphics.Bitmap;
import android.webkit.WebView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the clients that want to see the trade web views' page events. */
public final class AlibcWebViewService {

    private static final List<IAlibcWebViewClient> clients = new CopyOnWriteArrayList<>();

    private AlibcWebViewService() {
    }

    public static void registAliWebViewClient(IAlibcWebViewClient client) {
        if (client != null && !clients.contains(client)) {
            clients.add(client);
        }
    }

    public interface IAlibcWebViewClient {
        boolean shouldOverrideUrlLoading(WebView view, String url, boolean handled);

        void onPageStarted(WebView view, String url, Bitmap favicon);

        void onPageFinished(WebView view, String url);

        void onReceivedError(WebView view, int errorCode, String description, String failingUrl);
    }
}
