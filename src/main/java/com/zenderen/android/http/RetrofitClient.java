package com.zenderen.android.http;

import com.zenderen.android.http.interceptor.NetTrackerInterceptor;
import com.zenderen.android.util.GsonUtil;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the app's Retrofit API interfaces: OkHttp with the request tracker, Gson, and RxJava2
 * Flowables whose failures RxErrorHandlingCallAdapterFactory reports (and passes on unchanged).
 * The base URL is https://api.service.example/ unless the Java system
 * property motorfans.api.base names another (e.g. the local server stand-in); then the full addresses
 * that the code names (e.g. the global config's) go to that host too.
 */
public final class RetrofitClient {
    public static final String DEFAULT_BASE_URL = "https://api.service.example/";
    public static final String BASE_URL_PROPERTY = "motorfans.api.base";

    private static volatile Retrofit retrofit;
    private static volatile String retrofitBase;
    private static final ConcurrentHashMap<Class<?>, Object> apis = new ConcurrentHashMap<>();

    private RetrofitClient() {
    }

    /** The base URL requests go to now. */
    public static String getBaseUrl() {
        String base = System.getProperty(BASE_URL_PROPERTY);
        if (base == null || base.trim().isEmpty()) {
            return DEFAULT_BASE_URL;
        }
        base = base.trim();
        return base.endsWith("/") ? base : base + "/";
    }

    /** The shared Retrofit, rebuilt when the base URL property changed. */
    public static Retrofit getRetrofit() {
        String base = getBaseUrl();
        Retrofit current = retrofit;
        if (current == null || !base.equals(retrofitBase)) {
            synchronized (RetrofitClient.class) {
                if (retrofit == null || !base.equals(retrofitBase)) {
                    OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(20, TimeUnit.SECONDS)
                            .writeTimeout(20, TimeUnit.SECONDS)
                            .addInterceptor(new NetTrackerInterceptor())
                            .addInterceptor(chain -> chain.proceed(toBaseHost(chain.request(), base)))
                            .build();
                    retrofit = new Retrofit.Builder()
                            .baseUrl(base)
                            .client(client)
                            .addConverterFactory(GsonConverterFactory.create(GsonUtil.gson))
                            .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
                            .build();
                    retrofitBase = base;
                    apis.clear();
                }
                current = retrofit;
            }
        }
        return current;
    }

    private static Request toBaseHost(Request request, String base) {
        HttpUrl home = HttpUrl.get(base);
        if (base.equals(DEFAULT_BASE_URL) || request.url().host().equals(home.host())) {
            return request;
        }
        HttpUrl url = request.url().newBuilder().scheme(home.scheme()).host(home.host()).port(home.port()).build();
        return request.newBuilder().url(url).build();
    }

    /** The implementation of the API interface, one per interface and base URL. */
    @SuppressWarnings("unchecked")
    public static <T> T createApi(Class<T> api) {
        Retrofit r = getRetrofit();
        Object made = apis.get(api);
        if (made == null) {
            made = r.create(api);
            Object before = apis.putIfAbsent(api, made);
            if (before != null) made = before;
        }
        return (T) made;
    }
}
