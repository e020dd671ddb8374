package com.ralrarix.motorfans.http;

import android.text.TextUtils;

import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RetrofitSubscriber;
import com.zenderen.android.util.OrangeToast;

/**
 * The app's usual answer handler for its server calls: the payload goes to onSuccess (which does
 * nothing unless overridden), and a failure code shows the server's message to the user, unless
 * needInterceptFailureMsg says the caller handles that code itself, before onFailure is called.
 */
public class CommonRetrofitSubscriber<T> extends RetrofitSubscriber<T> {

    @Override
    public void onSuccess(T data) {
    }

    @Override
    protected void onFailureCode(int code, Result<T> result) {
        String msg = result == null ? null : result.msg;
        if (!needInterceptFailureMsg(code)) {
            showFailureMsg(msg);
        }
        onFailure(new RetrofitException(code, msg));
    }

    /** True when the caller shows (or hides) the message of this failure code itself. */
    protected boolean needInterceptFailureMsg(int code) {
        return false;
    }

    protected void showFailureMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            OrangeToast.showToast(msg);
        }
    }
}
