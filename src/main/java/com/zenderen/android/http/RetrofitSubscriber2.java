/*
 * Turns the outcome of a Retrofit Flowable into callbacks. onNext unwraps a Result envelope and
 * passes its value to onSuccess only when the code equals the success string. Business error codes
 * and transport or parse throwables are both reduced to a RetrofitException that is handed to
 * onFailure. Subclasses implement onSuccess and may override onFailure, onFailureCode and
 * onTokenInvalid.
 */
package com.zenderen.android.http;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.zenderen.android.R;
import com.zenderen.android.constant.C;
import com.zenderen.android.log.L;
import com.zenderen.android.util.CommonUtil;
import com.zenderen.android.util.OrangeToast;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;

import io.reactivex.subscribers.DisposableSubscriber;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.UnknownFormatConversionException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * Retrofit请求回调
 */
public abstract class RetrofitSubscriber2<T> extends DisposableSubscriber<T> {
    public static final String TAG = "RetrofitResult";
    /**
     * Stays null after the no-argument constructor; it is held weakly, so getContext can also
     * return null once the Context has been collected.
     */
    private WeakReference<Context> contextRef;

    public RetrofitSubscriber2() {

    }

    public RetrofitSubscriber2(Context context) {
        contextRef = new WeakReference<>(context);

    }

    public Context getContext() {
        if (contextRef != null) {
            return contextRef.get();
        }
        return null;
    }

    /**
     * 按异常类型转换为 RetrofitException，网络异常时额外 Toast 提示
     */
    @Override
    public void onError(Throwable t) {
        t.printStackTrace();
        // HttpException is tested first, so a non-2xx response keeps its status, e.g. 404 becomes
        // RetrofitException(404). UnknownHostException and SocketTimeoutException are IOException
        // subclasses, so the second branch gives every I/O failure code 999.
        if (t instanceof HttpException) {
            HttpException httpException = (HttpException) t;
            RetrofitException exception = new RetrofitException(httpException.code());
            L.e(TAG, "Retrofit Http Error" + t.toString());
            onFailure(exception);

        } else if (t instanceof UnknownHostException || t instanceof SocketTimeoutException || t instanceof java.io.IOException) {
            RetrofitException exception = new RetrofitException(999);
            L.e(TAG, "Retrofit Network Error" + t.toString());
            showToastSafely(R.string.base_error_network_timeout);
            onFailure(exception);
        } else if (t instanceof UnknownFormatConversionException || t instanceof JsonIOException || t instanceof JSONException || t instanceof JsonParseException) {
            RetrofitException exception = new RetrofitException(1001);
            L.e(TAG, "Retrofit Parse Error" + t.toString());
            onFailure(exception);
        } else {
            //其他未知错误
            returnUnKnow(t);
        }
    }

    /**
     * Anything not matched in onError, such as a NullPointerException thrown by an operator, is
     * reported with code 1000.
     */
    private void returnUnKnow(Throwable t) {
        RetrofitException exception = new RetrofitException(1000);
        t.printStackTrace();
        L.e(TAG, "Retrofit unknown Error" + t.getMessage());
        onFailure(exception);
    }


    @Override
    public void onComplete() {
        // empty
    }

    /**
     * Each emitted item must be a Result, or the cast fails; a null item is dropped with no
     * callback. result.value is passed to onSuccess as T without a check. If onSuccess throws, the
     * failure goes back through onError carrying the envelope's code and msg. Code 1003 calls only
     * onTokenInvalid, with no toast and no onFailure; every other non-success code goes to
     * onFailureCode.
     */
    @Override
    public void onNext(T t) {
        if (t == null) {
            return;
        }
        Result result = (Result) t;
        if (TextUtils.equals(C.http.HTTP_SUCCESS_STR, result.code)) {
            try {
                onSuccess((T) result.value);
            } catch (Exception e) {
                e.printStackTrace();
                onError(new RetrofitException(CommonUtil.toInt(result.code), result.msg));
            }
        } else {
            int code = CommonUtil.toInt(result.code);
            switch (code) {
                case 1003:
                    onTokenInvalid();
                    break;
                default:
                    onFailureCode(code, result);
            }
        }
    }

    /**
     * Default handling of a business error: shows the server's msg as a toast when it is
     * non-empty, then calls onFailure; overriding replaces both steps.
     */
    protected void onFailureCode(int code, Result result) {
        if (!TextUtils.isEmpty(result.msg)) {
            OrangeToast.showToast(result.msg);
        }
        onFailure(new RetrofitException(CommonUtil.toInt(result.code), result.msg));
    }

    /**
     * Only logs by default; override it to react to failures coming from both onError and
     * onFailureCode.
     */
    public void onFailure(RetrofitException ex) {
        ex.printStackTrace();
        L.e(TAG, "onError: " + ex.toString(), ex);
    }

    /**
     * Called instead of onFailure when the envelope code is 1003; does nothing unless overridden.
     */
    public void onTokenInvalid() {
    }

    /**
     * 非主线程时将 Toast 投递到主线程弹出
     */
    private void showToastSafely(int resId) {
        // Off the main thread OrangeToast posts the toast to the main looper itself, so the
        // calling thread goes straight on.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            OrangeToast.showToast(resId);
        } else {
            OrangeToast.showToast(resId);
        }
    }

    public abstract void onSuccess(T data);
}
