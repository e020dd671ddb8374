package com.ralrarix.motorfans.h5;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;

/**
 * Sets up, resumes, pauses and destroys the app's web views: Android's own
 * (android.webkit.WebView) and the X5 one (com.tencent.smtt.sdk.WebView).
 */
public final class WebViewUtil {
    /** Name under which the page reaches the app's JS bridge object (window.android...). */
    public static final String JS_INTERFACE_NAME = "android";

    private WebViewUtil() {
    }

    /**
     * Turns on what the app's H5 pages need and adds the JS bridge when there is one. Takes either
     * web view: Android's own or the X5 one; any other view is left alone.
     */
    public static void initWebView(Context context, View webView, Object jsInterface) {
        if (webView instanceof android.webkit.WebView) {
            initAndroidWebView((android.webkit.WebView) webView, jsInterface);
        } else if (webView instanceof com.tencent.smtt.sdk.WebView) {
            initX5WebView((com.tencent.smtt.sdk.WebView) webView, jsInterface);
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    private static void initAndroidWebView(android.webkit.WebView webView, Object jsInterface) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        if (jsInterface != null) {
            webView.addJavascriptInterface(jsInterface, JS_INTERFACE_NAME);
        }
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    private static void initX5WebView(com.tencent.smtt.sdk.WebView webView, Object jsInterface) {
        com.tencent.smtt.sdk.WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        if (jsInterface != null) {
            webView.addJavascriptInterface(jsInterface, JS_INTERFACE_NAME);
        }
    }

    public static void resumeWebView(android.webkit.WebView webView) {
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }
    }

    public static void pauseWebView(android.webkit.WebView webView) {
        if (webView != null) {
            webView.onPause();
            webView.pauseTimers();
        }
    }

    /** Detaches the web view from its parent first, as a web view still attached must not be destroyed. */
    public static void destroyWebView(android.webkit.WebView webView) {
        if (webView == null) {
            return;
        }
        if (webView.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
    }

    /** Web view timers are process-wide: any web view resumes them for all. */
    public static void resumeTimers(Activity activity) {
        if (activity == null) {
            return;
        }
        android.webkit.WebView webView = new android.webkit.WebView(activity.getApplicationContext());
        webView.resumeTimers();
        webView.destroy();
    }

    /** Web view timers are process-wide: any web view pauses them for all. */
    public static void pauseTimers(Activity activity) {
        if (activity == null) {
            return;
        }
        android.webkit.WebView webView = new android.webkit.WebView(activity.getApplicationContext());
        webView.pauseTimers();
        webView.destroy();
    }
}
