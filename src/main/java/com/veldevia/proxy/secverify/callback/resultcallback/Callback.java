/*
 * Stores success and failure handlers; each setter call replaces the earlier handler, and unset
 * ones stay null.
 */
package com.veldevia.proxy.secverify.callback.resultcallback;

public class Callback<R> {
    public CompleteCallback<R> onComplete;
    public ErrorCallback onError;

    public void onComplete(CompleteCallback<R> onComplete) {
        this.onComplete = onComplete;
    }

    public void onFailure(ErrorCallback callback) {
        this.onError = callback;
    }
}
