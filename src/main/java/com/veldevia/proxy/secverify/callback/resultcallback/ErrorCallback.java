/*
 * Handler given a VerifyException, stored as a Callback's onError.
 */
package com.veldevia.proxy.secverify.callback.resultcallback;

import com.veldevia.proxy.secverify.exception.VerifyException;

public interface ErrorCallback {
    void handle(VerifyException exception);
}
