/*
 * Copies all four handlers of a VerifyCallCallback once, at construction. The superclass takes
 * complete and error, then this class takes other-login and cancel.
 */
package com.veldevia.proxy.secverify.callback.verifyresultcallback;

import com.veldevia.proxy.secverify.VerifyResult;
import com.veldevia.proxy.secverify.callback.resultcallback.CallBackWrapper;

public class VerifyCallbackWrapper extends CallBackWrapper<VerifyResult> {

    public OtherLoginCallback otherLogin;
    public CancelCallback onCancel;

    public VerifyCallbackWrapper(VerifyCallCallback callback) {
        super(callback);
        this.otherLogin = callback.otherLogin;
        this.onCancel = callback.onCancel;
    }
}
