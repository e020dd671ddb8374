/*
 * Measures and reports traffic to the API host as an OkHttp interceptor. Each matching call is
 * timed and gets at most one timing event: for flagged users, otherwise at 3000 ms or more,
 * otherwise on a random sample. I/O failures and 5xx responses are reported directly. Other text
 * responses are buffered, un-gzipped and copied as a string to a serialized emitter, whose
 * io-thread observer checks the business code; only clones of the buffer are read, so the caller
 * can still read the body.
 */
package com.zenderen.android.http.interceptor;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.zenderen.android.http.BaseData;
import com.zenderen.android.util.ApplicationContext;
import com.zenderen.android.util.GsonUtil;
import com.milero.log.EventManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Random;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

public class NetTrackerInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    // 大于等于3000ms, 记录
    // 特殊经销商，记录信息
    // 记录返回在3000以内, 按 randomNum/10000 的概率记录
    public static boolean isVipUser = false;
    /**
     * Example: with randomNum = 25, nextInt(10000) yields 0..9999 and 25 of those values fall
     * below it, so about 0.25% of fast calls are logged; 0 or less disables sampling. Both fields
     * are static, shared by all instances.
     */
    public static int randomNum = 0;

    private final Random random;
    /**
     * Assigned during the constructor, because create's callback runs on the constructing thread
     * as soon as subscribe is called; serialize orders onNext calls arriving from concurrent
     * intercept calls.
     */
    private ObservableEmitter<TrackEvent> trackEmitter;

    public NetTrackerInterceptor() {
        this.random = new Random();
        Observable.create(new ObservableOnSubscribe<TrackEvent>() {
            @Override
            public void subscribe(ObservableEmitter<TrackEvent> e) throws Exception {
                trackEmitter = e.serialize();
            }
        }).unsubscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Observer<TrackEvent>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(TrackEvent t) {
                // Runs on an io-scheduler thread because of observeOn; any exception while
                // checking a body is swallowed, so that response only goes unreported.
                try {
                    BaseData data = GsonUtil.fromJson(t.res, BaseData.class);
                    // True when the body does not parse to BaseData or its code is "-1" or "1010";
                    // a missing code is not an error. The uid defaults to 0 when none is stored.
                    boolean isError = !(data != null && !"-1".equals(data.code) && !"1010".equals(data.code));
                    if (isError) {
                        int uid = t.context.getSharedPreferences("motorsShare", Context.MODE_PRIVATE).getInt("uid", 0);
                        EventManager.getInstance().updateLogStrs("S_00000000000082", uid + "", new String[]{"url", "data", "res"}, new String[]{t.url, parseRequestBody(t.request), t.res});
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();

        Context ctx = ApplicationContext.getApplicationContext();

        // Calls pass through untimed and unreported when the URL is off the API host or no
        // application Context is available yet.
        if (TextUtils.isEmpty(url) || !url.contains("https://api.service.example/") || ctx==null) {
            return chain.proceed(request);
        }

        Response response;
        try {
            long startTime = System.nanoTime();
            response = chain.proceed(request);
            long stopTime = System.nanoTime();
            // Covers the rest of the chain; e.g. 3,250,000,000 ns divides to 3250 ms, which for a
            // non-flagged user takes the slow branch with apptype 2000.
            long ms = (stopTime - startTime) / 1000000;

            // The branches are exclusive and ordered, so a flagged user's slow call is logged once
            // with apptype 2001, and sampling only applies under 3000 ms.
            if (isVipUser) {
                // 特殊经销商，记录信息
                EventManager.getInstance().updateLogPair("S_00000000000082", "", Pair.create("url", url), Pair.create("time", String.valueOf(ms)), Pair.create("apptype", "2001"), Pair.create("data", parseRequestBody(request)));
            } else if (ms >= 3000) {
                // 大于等于3000ms, 记录
                EventManager.getInstance().updateLogPair("S_00000000000082", "", Pair.create("url", url), Pair.create("time", String.valueOf(ms)), Pair.create("apptype", "2000"), Pair.create("data", parseRequestBody(request)));
            } else if (randomNum > 0 && random.nextInt(10000) < randomNum) {
                // 按 randomNum/10000 的概率记录
                EventManager.getInstance().updateLogPair("S_00000000000082", "", Pair.create("url", url), Pair.create("time", String.valueOf(ms)), Pair.create("apptype", "2002"), Pair.create("data", parseRequestBody(request)));
            }

        } catch (IOException e) {
            EventManager.getInstance().updateLogPair("S_00000000000035", "", Pair.create("res", e.getMessage()));
            // Rethrown after reporting, so the caller still receives the I/O failure.
            throw e;
        }

        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            return response;
        }

        // Read before buffering; it is -1 when the length is unknown, so the later check skips
        // only bodies declared empty.
        long contentLength = responseBody.contentLength();

        // Both bounds are inclusive; these responses are reported with their status, and their
        // bodies are not read.
        if (response.code() >= 500 && response.code() <= 599) {
            //code为500 - 599， 记录 url, 请求参数, 服务器状态码
            int uid = ctx.getSharedPreferences("motorsShare", Context.MODE_PRIVATE).getInt("uid", 0);
            EventManager.getInstance().updateLogStrs("S_00000000000082", uid + "", new String[]{"url", "data", "res"}, new String[]{url, parseRequestBody(request), "resCode=" + response.code()});
        } else {
            //读取返回的文本内容，交给 trackEmitter 异步检查业务错误码
            Headers headers = response.headers();
            if (HttpHeaders.hasBody(response) && !bodyHasUnknownEncoding(response.headers())) {
                BufferedSource source = responseBody.source();
                // Loads the whole body into the source's buffer without consuming it, leaving it
                // readable for the caller.
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.buffer();

                GzipSource gzippedResponseBody = null;
                if ("gzip".equalsIgnoreCase(headers.get("Content-Encoding"))) {
                    try {
                        // Decompresses a clone into a new buffer, so the compressed bytes stay in
                        // place for the caller.
                        gzippedResponseBody = new GzipSource(buffer.clone());
                        buffer = new Buffer();
                        buffer.writeAll(gzippedResponseBody);
                    } finally {
                        if (gzippedResponseBody != null) {
                            gzippedResponseBody.close();
                        }
                    }
                }

                Charset charset = UTF8;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(UTF8);
                }

                if (!isPlaintext(buffer)) {
                    return response;
                }

                if (contentLength != 0 && charset != null) {
                    try {
                        // Reads another clone and queues the text with the request and Context for
                        // the background check.
                        String res = buffer.clone().readString(charset);

                        trackEmitter.onNext(new TrackEvent(url, res, ctx, request));

                    } catch (Exception e) {
                    }
                }
            }
        }
        return response;
    }

    /**
     * GET requests return an empty string without touching the body, and so do binary-looking
     * bodies. Any exception while writing the body, such as a null body, returns the fixed failure
     * text instead.
     */
    public static String parseRequestBody(Request request) {
        if ("get".equalsIgnoreCase(request.method())) {
            return "";
        }

        try {
            RequestBody body = request.body();
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            Charset charset = UTF8;
            MediaType contentType = body.contentType();
            if (contentType != null) {
                charset = contentType.charset(UTF8);
            }
            if (isPlaintext(buffer)) {
                return buffer.readString(charset);
            } else {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "解析请求数据失败了";
        }
    }

    /**
     * Returns true if the body in question probably contains human readable text. Uses a small sample
     * of code points to detect unicode control characters commonly used in binary file signatures.
     */
    private static boolean isPlaintext(Buffer buffer) {
        // Only the first 64 bytes are copied and at most 16 code points are checked; a body
        // starting with byte 0x00 gives false, a tab or newline passes, and an empty buffer gives
        // true.
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size();
            byteCount = byteCount < 64 ? byteCount : 64;

            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    private static boolean bodyHasUnknownEncoding(Headers headers) {
        // An absent value, identity and gzip count as known; any other value, e.g. br, makes
        // intercept skip reading the body.
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null
                && !contentEncoding.equalsIgnoreCase("identity")
                && !contentEncoding.equalsIgnoreCase("gzip");
    }

    /**
     * Carries one response from intercept to the io-thread observer; the request is kept so that
     * its body can be rendered there for the report.
     */
    private class TrackEvent {
        private final String url;
        private final String res;
        private final Context context;
        private final Request request;

        TrackEvent(String url, String res, Context context, Request request) {
            this.url = url;
            this.res = res;
            this.context = context;
            this.request = request;
        }
    }
}
