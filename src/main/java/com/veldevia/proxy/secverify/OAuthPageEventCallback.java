package com.veldevia.proxy.secverify;

import com.veldevia.proxy.secverify.callback.oauthpageeventcallback.OAuthPageEventResultCallback;

/**
 * The app's listener of the sign-in page's events: initCallback sets, on the result callback, the
 * handlers of the events it wants (SecVerifyWrapper.OtherOAuthPageCallBack).
 */
public interface OAuthPageEventCallback {
    void initCallback(OAuthPageEventResultCallback callback);
}
