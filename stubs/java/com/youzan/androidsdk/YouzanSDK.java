// Stand-in for the YouZan shop SDK (com.youzan.androidsdk), which no package registry serves:
// keeps the synced token and writes its cookie for the shop's pages into the web views' cookie
// store, as the SDK does.
package com.youzan.androidsdk;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

public final class YouzanSDK {
    /** Domain of the shop pages that the token's cookie signs in. */
    public static final String SHOP_COOKIE_DOMAIN = ".youzan.com";

    private static YouzanToken token;
    private static String clientId;
    private static Object adapter;

    /** Keeps the shop's client id and the web view adapter the shop pages are shown with. */
    public static synchronized void init(Context context, String id, Object webAdapter) {
        clientId = id;
        adapter = webAdapter;
    }

    public static synchronized String getClientId() {
        return clientId;
    }

    private YouzanSDK() {
    }

    public static synchronized void sync(Context context, YouzanToken newToken) {
        token = newToken;
        if (newToken == null || TextUtils.isEmpty(newToken.getCookieKey())) {
            return;
        }
        try {
            CookieManager cookies = CookieManager.getInstance();
            cookies.setAcceptCookie(true);
            cookies.setCookie(SHOP_COOKIE_DOMAIN, newToken.getCookieKey() + "=" + newToken.getCookieValue());
            cookies.flush();
        } catch (RuntimeException noWebView) {
            // No web view provider on this device: the token is still kept.
        }
    }

    /** The token of the last sync, or null. */
    public static synchronized YouzanToken getToken() {
        return token;
    }

    /** Forgets the token (the user signed out or cancelled the sign-in). */
    public static synchronized void userLogout(Context context) {
        token = null;
    }
}
