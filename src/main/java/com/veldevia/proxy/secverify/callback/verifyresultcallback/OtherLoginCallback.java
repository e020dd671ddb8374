package com.veldevia.proxy.secverify.callback.verifyresultcallback;

/**
 * 其他登录回调
 */
public interface OtherLoginCallback {

    /**
     * 处理方法
     */
    public void handle();
}
