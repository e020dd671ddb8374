package com.veldevia.proxy.secverify.callback.oauthpageeventcallback;

/**
 * 协议框被点击回调
 */
public interface CheckboxStatusChangedCallback {

    /**
     * 处理方法
     */
    public void handle(boolean b);
}
