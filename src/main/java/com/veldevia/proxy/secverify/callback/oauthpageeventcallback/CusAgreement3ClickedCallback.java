package com.veldevia.proxy.secverify.callback.oauthpageeventcallback;

/**
 * 个性化-第三方协议3回调
 */
public interface CusAgreement3ClickedCallback {
    /**
     * 处理方法
     */
    public void handle();
}
