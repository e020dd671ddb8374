package com.veldevia.proxy.secverify;

import com.veldevia.proxy.secverify.exception.VerifyException;

/** The app's listener of a one-key sign-in, told each outcome directly (SecVerifyWrapper.verify). */
public interface VerifyCallback {
    void onComplete(VerifyResult result);

    void onFailure(VerifyException exception);

    void onUserCanceled();

    void onOtherLogin();
}
