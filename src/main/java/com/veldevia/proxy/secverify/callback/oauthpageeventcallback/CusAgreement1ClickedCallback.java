package com.veldevia.proxy.secverify.callback.oauthpageeventcallback;

/**
 * 个性化-第三方协议回调
 */
public interface CusAgreement1ClickedCallback {
    /**
     * 处理方法
     */
    public void handle();
}
