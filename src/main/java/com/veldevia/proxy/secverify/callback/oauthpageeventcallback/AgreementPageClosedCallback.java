package com.veldevia.proxy.secverify.callback.oauthpageeventcallback;

/**
 * 协议页面关闭回调
 */
public interface AgreementPageClosedCallback {
    /***
     * 处理方法
     */
    public void handle();
}
