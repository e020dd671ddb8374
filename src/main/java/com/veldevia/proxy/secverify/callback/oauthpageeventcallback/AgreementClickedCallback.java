package com.veldevia.proxy.secverify.callback.oauthpageeventcallback;

/**
 * 协议被点击回调
 */
public interface AgreementClickedCallback {
    /***
     * 处理方法
     */
    public void handle();
}
