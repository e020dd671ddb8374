package com.veldevia.proxy.secverify.callback.oauthpageeventcallback;

/**
 * 个性化-第三方协议2回调
 */
public interface CusAgreement2ClickedCallback {
    /**
     * 处理方法
     */
    public void handle();
}
