/*
 * Snapshots a Callback's two handlers into final fields; later changes to the Callback are not
 * seen.
 */
package com.veldevia.proxy.secverify.callback.resultcallback;

public class CallBackWrapper<R> {
    public final CompleteCallback<R> onComplete;
    public final ErrorCallback onError;

    public CallBackWrapper(Callback<R> callback) {
        this.onComplete = callback.onComplete;
        this.onError = callback.onError;
    }
}
