package com.veldevia.proxy.secverify.callback.oauthpageeventcallback;

/**
 * 页面已经打开的回调
 */
public interface PageOpenedCallback {

    /***
     * 页面已经打开了
     */
    public void handle();

}
