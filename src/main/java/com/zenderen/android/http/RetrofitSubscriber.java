package com.zenderen.android.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.zenderen.android.R;
import com.zenderen.android.constant.C;
import com.zenderen.android.log.L;
import com.zenderen.android.util.CommonUtil;
import com.zenderen.android.util.OrangeToast;

import io.reactivex.subscribers.DisposableSubscriber;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Handles the answer of a request whose body is the {@link Result} envelope: a success code passes
 * the payload to onSuccess; code 1003 (login token invalid) goes to onTokenInvalid; any other code to
 * onFailureCode, whose default shows the server's message and calls onFailure. Transport errors
 * become a RetrofitException: the HTTP status, 999 for network failures, 1001 for an unparsable
 * answer, 1000 otherwise.
 */
public abstract class RetrofitSubscriber<T> extends DisposableSubscriber<Result<T>> {
    public static final String TAG = "RetrofitResult";
    private static final Handler main = new Handler(Looper.getMainLooper());

    @Override
    public void onNext(Result<T> result) {
        if (result == null) {
            onFailure(new RetrofitException(1001, "empty answer"));
            return;
        }
        if (TextUtils.equals(C.http.HTTP_SUCCESS_STR, result.code)) {
            try {
                onSuccess(result.value, result.ext);
            } catch (Exception e) {
                e.printStackTrace();
                onFailure(new RetrofitException(CommonUtil.toInt(result.code), result.msg, e));
            }
        } else {
            int code = CommonUtil.toInt(result.code, -1);
            if (TextUtils.equals(C.http.HTTP_TOKEN_INVALID_STR, result.code)) {
                onTokenInvalid();
            } else {
                onFailureCode(code, result);
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        RetrofitException exception;
        if (t instanceof RetrofitException) {
            exception = (RetrofitException) t;
        } else if (t instanceof HttpException) {
            exception = new RetrofitException(((HttpException) t).code(), t.getMessage(), t);
        } else if (t instanceof IOException) {
            exception = new RetrofitException(999, null, t);
            main.post(() -> OrangeToast.showToast(R.string.base_error_network_timeout));
        } else if (t instanceof JsonParseException || t instanceof IllegalStateException) {
            exception = new RetrofitException(1001, null, t);
        } else {
            exception = new RetrofitException(1000, t == null ? null : t.getMessage(), t);
        }
        L.e(TAG, "request failed: " + t);
        onFailure(exception);
    }

    @Override
    public void onComplete() {
    }

    /** The payload and the answer's ext; the default passes the payload on to onSuccess(data). */
    public void onSuccess(T data, JsonElement ext) {
        onSuccess(data);
    }

    public abstract void onSuccess(T data);

    /** A failure code from the server: the default shows its message and calls onFailure. */
    protected void onFailureCode(int code, Result<T> result) {
        if (result != null && !TextUtils.isEmpty(result.msg)) {
            OrangeToast.showToast(result.msg);
        }
        onFailure(new RetrofitException(code, result == null ? null : result.msg));
    }

    /** The default only logs. */
    public void onFailure(RetrofitException e) {
        L.e(TAG, "onFailure: " + e, e);
    }

    /** The login token is no longer valid; the default does nothing. */
    public void onTokenInvalid() {
    }
}
