package com.veldevia.proxy.secverify;

import com.veldevia.proxy.secverify.callback.resultcallback.Callback;

/**
 * The app's listener of a pre-fetch: initCallback sets the handlers of success and failure on the
 * Callback (SecVerifyWrapper.preVerify).
 */
public interface ResultCallback<R> {
    void initCallback(Callback<R> callback);
}
