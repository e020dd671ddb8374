/*
 * Wraps each call adapter built by RxJava2CallAdapterFactory so that a failing request is logged
 * in debuggable builds, reported to EventManager when it targets the API host, and then passed on
 * unchanged to subscribers. Retrofit calls get for each service method; the delegate decides
 * whether the return type is supported, and the wrapper only adds error handling around the
 * Flowable the delegate builds. Instances come only from create().
 */
package com.zenderen.android.http;

import android.text.TextUtils;
import android.util.Pair;

import com.zenderen.android.http.interceptor.NetTrackerInterceptor;
import com.zenderen.android.log.L;
import com.zenderen.android.util.AppUtil;
import com.google.gson.JsonParseException;
import com.milero.log.EventManager;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Request;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 统一请求异常的回调
 */
public class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {
    private final RxJava2CallAdapterFactory original;

    private RxErrorHandlingCallAdapterFactory() {
        original = RxJava2CallAdapterFactory.create();
    }

    public static CallAdapter.Factory create() {
        return new RxErrorHandlingCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        CallAdapter<?, ?> adapter = original.get(returnType, annotations, retrofit);
        // Returning null tells Retrofit this factory cannot handle the return type, so Retrofit
        // moves on to the next registered factory.
        if (adapter == null) {
            return null;
        }
        return new RxCallAdapterWrapper((CallAdapter) adapter);
    }

    /**
     * Treats every adapted value as a Flowable, so service methods going through this factory are
     * expected to return Flowable.
     */
    private static class RxCallAdapterWrapper implements CallAdapter<Flowable, Flowable> {
        private final CallAdapter<Flowable, Flowable> wrapped;

        public RxCallAdapterWrapper(CallAdapter<Flowable, Flowable> wrapped) {
            this.wrapped = wrapped;
        }

        @Override
        public Type responseType() {
            return wrapped.responseType();
        }

        @Override
        public Flowable adapt(final Call call) {
            // Logs and reports the failure, then re-emits the same throwable so the error still
            // propagates downstream; the failure is remembered for the fallback below.
            final AtomicReference<Throwable> failure = new AtomicReference<>();
            // The failure slot belongs to this adapted Flowable, so every subscription to it
            // shares one slot and the fallback sees whichever failure was stored last.
            return wrapped.adapt(call).onErrorResumeNext(new Function<Throwable, Publisher>() {
                @Override
                public Publisher apply(Throwable throwable) throws Exception {
                    failure.set(throwable);
                    throwable.printStackTrace();
                    // The stack trace above is printed in every build; the request details are
                    // logged only when AppUtil reports a debuggable build.
                    if (AppUtil.isDebuggable()) {
                        L.e("retrofit", "Http onErrorResumeNext--->" + call.request().toString() + "\n" + throwable.getMessage(), throwable);
                    }
                    exceptionReport2(call, throwable);
                    return Flowable.error(throwable);
                }
            }).onExceptionResumeNext(new Flowable() {
                @Override
                protected void subscribeActual(Subscriber s) {
                    // Any Exception that reaches this point is passed on as the original failure
                    // seen above, so subscribers can still tell HTTP, network and parse errors
                    // apart; RetrofitException(999) only when none was seen.
                    Throwable original = failure.get();
                    s.onError(original != null ? original : new RetrofitException(999));
                }
            });
        }


        /**
         * 上传http的异常信息
         * data = {url，请求参数，返回的错误信息}
         */
        private void exceptionReport2(Call call, Throwable t) {
            // Only requests to the API host are reported, and only two failure types. A
            // SocketTimeoutException logs the url, the request body and apptype 2000 with an empty
            // time. A JsonParseException logs the url, the request body and the parser's message.
            // Other throwables, including HTTP status errors, are not reported here.
            String url = call.request().url().toString();
            if (TextUtils.isEmpty(url) || !url.contains("https://api.service.example/")) {
                return;
            }

            if (t instanceof SocketTimeoutException) {
                Request request = call.request();
                EventManager.getInstance().updateLogPair("S_00000000000082", "", Pair.create("url", url), Pair.create("time", ""), Pair.create("apptype", "2000"), Pair.create("data", NetTrackerInterceptor.parseRequestBody(request)));
            } else if (t instanceof JsonParseException) {
                // Any exception from building the parse report is only printed, so the error
                // already in flight is still re-emitted.
                try {
                    Request request = call.request();
                    EventManager.getInstance().updateLogStrs("S_00000000000082", "", new String[]{"url", "data", "res"}, new String[]{url, NetTrackerInterceptor.parseRequestBody(request), t.getMessage()});
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }
}
