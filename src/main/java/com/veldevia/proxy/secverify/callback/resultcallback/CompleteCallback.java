/*
 * Handler taking a result of type R, stored as a Callback's onComplete.
 */
package com.veldevia.proxy.secverify.callback.resultcallback;

public interface CompleteCallback<R> {
    void handle(R r);
}
