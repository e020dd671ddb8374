/*
 * Feeds Result envelopes and exceptions straight into a RetrofitSubscriber subclass that records
 * each callback, and checks which callback fires and with what code. One test sends a request
 * through Retrofit with RxErrorHandlingCallAdapterFactory and an OkHttp interceptor that answers
 * 404, to see that status reach onFailure. Another calls RetrofitSubscriber2's onError on a worker
 * thread. The last checks that RetrofitClient's base URL follows a system property, adds a
 * trailing slash, and restores the property afterwards.
 */
package com.zenderen.android.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.reflect.TypeToken;
import com.zenderen.android.http.api.AppApi;
import com.zenderen.android.util.GsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * How an answer reaches the page: the Result envelope's success code gives onSuccess the payload,
 * code 1003 goes to onTokenInvalid alone, any other code is a failure with the server's code and
 * message; transport errors map to the HTTP status, 999 (network) or 1001 (unparsable).
 */
@RunWith(RobolectricTestRunner.class)
public class RetrofitSubscriberTest {

    /**
     * Keeps what each callback received; successCalled is separate from success so that a null
     * payload still shows the call happened.
     */
    static final class Recorder extends RetrofitSubscriber<String> {
        String success;
        boolean successCalled;
        RetrofitException failure;
        boolean tokenInvalid;

        @Override
        public void onSuccess(String data) {
            successCalled = true;
            success = data;
        }

        @Override
        public void onFailure(RetrofitException e) {
            failure = e;
        }

        @Override
        public void onTokenInvalid() {
            tokenInvalid = true;
        }
    }

    /**
     * The TypeToken makes Gson read the envelope's value as a String.
     */
    private static Result<String> parse(String json) {
        return GsonUtil.fromJson(json, new TypeToken<Result<String>>() { }.getType());
    }

    @Test
    public void successCodeGivesThePayload() {
        Recorder r = new Recorder();
        // Code "0" with value "hello" is the success case; the code is a JSON string, not a
        // number.
        r.onNext(parse("{\"code\":\"0\",\"msg\":\"\",\"value\":\"hello\"}"));
        assertTrue(r.successCalled);
        assertEquals("hello", r.success);
        assertNull(r.failure);
    }

    @Test
    public void tokenInvalidGoesOnlyToOnTokenInvalid() {
        Recorder r = new Recorder();
        // No value is given, so only the code decides; 1003 must reach onTokenInvalid and neither
        // onFailure nor onSuccess.
        r.onNext(parse("{\"code\":\"1003\",\"msg\":\"please log in\"}"));
        assertTrue(r.tokenInvalid);
        assertNull(r.failure);
        assertFalse(r.successCalled);
    }

    @Test
    public void otherCodeIsAFailureWithTheServersCodeAndMessage() {
        Recorder r = new Recorder();
        r.onNext(parse("{\"code\":\"183\",\"msg\":\"password too simple\"}"));
        // The main looper is drained before r.failure is read, so a failure posted there is
        // delivered first.
        ShadowLooper.idleMainLooper();
        assertFalse(r.successCalled);
        // The string code "183" comes out as the int 183 on the exception, with the server's
        // message unchanged.
        assertEquals(183, r.failure.code);
        assertEquals("password too simple", r.failure.msg);
    }

    @Test
    public void transportErrorsMapToCodes() {
        Recorder http = new Recorder();
        // An HTTP error keeps its status, here 404, as the failure code.
        http.onError(new HttpException(Response.error(404, ResponseBody.create(MediaType.get("text/plain"), "nope"))));
        assertEquals(404, http.failure.code);

        Recorder network = new Recorder();
        // An IOException counts as a network error, code 999; the looper is drained again before
        // the check.
        network.onError(new IOException("connection reset"));
        ShadowLooper.idleMainLooper();
        assertEquals(999, network.failure.code);

        Recorder parse = new Recorder();
        // A JSON syntax error counts as unparsable, code 1001.
        parse.onError(new com.google.gson.JsonSyntaxException("bad json"));
        assertEquals(1001, parse.failure.code);
    }

    @Test
    public void httpStatusSurvivesTheErrorHandlingCallAdapter() {
        // The interceptor answers every request with a 404 and never touches the network, so the
        // call adapter sees a real HTTP error response.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> new okhttp3.Response.Builder()
                        .request(chain.request())
                        .protocol(Protocol.HTTP_1_1)
                        .code(404)
                        .message("Not Found")
                        .body(ResponseBody.create(MediaType.get("text/plain"), "nope"))
                        .build())
                .build();
        // localhost only serves as the base for building URLs; no request gets past the
        // interceptor.
        AppApi api = new Retrofit.Builder()
                .baseUrl("http://localhost/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(GsonUtil.gson))
                .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
                .build()
                .create(AppApi.class);
        Recorder r = new Recorder();
        // The arguments only need to form a valid request; r receives whatever the call adapter
        // turns the 404 into.
        api.addFavorite(AppApi.CollectState.COLLECT, 1, "essay_detail", 2).subscribe(r);
        ShadowLooper.idleMainLooper();
        assertEquals(404, r.failure.code);
    }

    @Test
    public void networkErrorOffTheMainThreadStillReachesOnFailure() throws Exception {
        // A one-slot array lets the anonymous subscriber hand the exception back to the test
        // thread.
        final RetrofitException[] failure = new RetrofitException[1];
        final RetrofitSubscriber2<String> subscriber = new RetrofitSubscriber2<String>() {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onFailure(RetrofitException e) {
                failure[0] = e;
            }
        };
        // onError runs off the main thread on a daemon worker that is joined for at most five
        // seconds; the isAlive check fails the test if onError blocks instead of returning.
        Thread worker = new Thread(() -> subscriber.onError(new IOException("connection reset")));
        worker.setDaemon(true);
        worker.start();
        worker.join(5000);
        assertFalse(worker.isAlive());
        assertEquals(999, failure[0].code);
    }

    @Test
    public void baseUrlFollowsTheSystemProperty() {
        // The previous value is saved here and put back in finally, so other tests see the
        // property as it was.
        String old = System.getProperty(RetrofitClient.BASE_URL_PROPERTY);
        try {
            System.clearProperty(RetrofitClient.BASE_URL_PROPERTY);
            // With the property cleared, getBaseUrl falls back to its built-in address.
            assertEquals("https://api.service.example/", RetrofitClient.getBaseUrl());
            System.setProperty(RetrofitClient.BASE_URL_PROPERTY, "http://127.0.0.1:8080");
            // A value without a trailing slash gets one, and getRetrofit builds its Retrofit with
            // the same resolved URL.
            assertEquals("http://127.0.0.1:8080/", RetrofitClient.getBaseUrl());
            assertEquals("http://127.0.0.1:8080/", RetrofitClient.getRetrofit().baseUrl().toString());
        } finally {
            if (old == null) System.clearProperty(RetrofitClient.BASE_URL_PROPERTY);
            else System.setProperty(RetrofitClient.BASE_URL_PROPERTY, old);
        }
    }
}
