// Stand-in for the YouZan shop SDK (com.youzan.androidsdk), which no package registry serves:
// the shop's web view (over android.webkit.WebView) that loads the shop's pages, signs them in
// with the synced token and passes the pages' events to its subscribers.
package com.youzan.androidsdk.basic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.event.Event;
import com.youzan.androidsdk.event.ShopPageBridge;

public class YouzanBrowser extends WebView {
    private final ShopPageBridge bridge;

    public YouzanBrowser(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public YouzanBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
        bridge = new ShopPageBridge(context);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        addJavascriptInterface(bridge, ShopPageBridge.JS_NAME);
    }

    public void subscribe(Event event) {
        bridge.subscribe(event);
    }

    /** Signs the shop pages in with the token and shows the page again with it. */
    public void sync(YouzanToken token) {
        YouzanSDK.sync(getContext(), token);
        if (getUrl() != null) {
            reload();
        }
    }

    /** Tells the page that no sign-in comes; false when no page is shown to take it. */
    public boolean syncNot() {
        YouzanSDK.userLogout(getContext());
        return getUrl() != null && canGoBack();
    }

    /** Asks the page for its share data, which comes back as a share event. */
    public void sharePage() {
        loadUrl(ShopPageBridge.SHARE_SCRIPT);
    }

    /** One page back; false when there is no page to go back to. */
    public boolean pageGoBack() {
        if (canGoBack()) {
            goBack();
            return true;
        }
        return false;
    }
}
