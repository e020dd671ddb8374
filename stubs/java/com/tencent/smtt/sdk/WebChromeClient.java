// Stand-in for the Tencent X5 web view (not served by any registry): told of a page's progress
// and title.
package com.tencent.smtt.sdk;

public class WebChromeClient {
    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }
}
