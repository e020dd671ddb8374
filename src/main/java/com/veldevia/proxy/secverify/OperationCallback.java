package com.veldevia.proxy.secverify;

import com.veldevia.proxy.secverify.exception.VerifyException;

/** The app's listener of a pre-fetch, told the outcome directly (SecVerifyWrapper.preVerify). */
public interface OperationCallback {
    void onComplete(Object data);

    void onFailure(VerifyException exception);
}
