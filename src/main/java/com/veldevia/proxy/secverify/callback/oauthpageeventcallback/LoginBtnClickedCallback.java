package com.veldevia.proxy.secverify.callback.oauthpageeventcallback;

/**
 * 登录按钮被点击回调
 */
public interface LoginBtnClickedCallback {


    /**
     * 处理方法
     */
    public void handle();
}
