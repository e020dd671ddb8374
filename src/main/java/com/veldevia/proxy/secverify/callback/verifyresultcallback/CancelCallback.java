/*
 * Handler with no arguments, which VerifyCallCallback stores as onCancel.
 */
package com.veldevia.proxy.secverify.callback.verifyresultcallback;

public interface CancelCallback {
    /**
     * 处理方法
     */
    public void handle();
}
