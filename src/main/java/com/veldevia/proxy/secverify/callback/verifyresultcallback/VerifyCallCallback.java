/*
 * Extends the VerifyResult Callback with cancel and other-login handlers. They are set through two
 * methods and kept in public fields. Each setter replaces the earlier one, and unset ones stay
 * null.
 */
package com.veldevia.proxy.secverify.callback.verifyresultcallback;

import com.veldevia.proxy.secverify.VerifyResult;
import com.veldevia.proxy.secverify.callback.resultcallback.Callback;
import com.srs7B9.srsABv.srsKU2.srsMaxs;

public class VerifyCallCallback extends Callback<VerifyResult> implements srsMaxs {

    public CancelCallback onCancel;

    public OtherLoginCallback otherLogin;

    public void onCancel(CancelCallback cancelCallback){
        onCancel = cancelCallback;
    }


    public void onOtherLogin(OtherLoginCallback otherLoginCallback){
        otherLogin = otherLoginCallback;
    }

}
