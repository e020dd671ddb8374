package com.veldevia.proxy.secverify.callback.oauthpageeventcallback;

/**
 * 页面关闭回调
 */
public interface PageClosedCallback {
    /***
     * 页面关闭
     */
    public void handle();
}
