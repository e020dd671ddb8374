package com.veldevia.proxy.secverify;

import com.veldevia.proxy.secverify.callback.verifyresultcallback.VerifyCallCallback;

/**
 * The app's listener of a one-key sign-in: initCallback sets the handlers of success, failure,
 * cancel and "other way to sign in" on the VerifyCallCallback (SecVerifyWrapper.verify).
 */
public interface VerifyResultCallback {
    void initCallback(VerifyCallCallback callback);
}
