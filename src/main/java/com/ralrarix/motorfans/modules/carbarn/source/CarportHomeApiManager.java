/*
 * Gives callers one shared Retrofit proxy for the car database home endpoints. getApi returns the
 * instance that the Singleton builds through create(), which asks RetrofitClient for it.
 */
package com.ralrarix.motorfans.modules.carbarn.source;

import com.zenderen.android.http.RetrofitClient;
import com.zenderen.android.util.Singleton;

/**
 * Hands out the one shared {@link CarportHomeApi} proxy.
 */
public final class CarportHomeApiManager {

    private static final Singleton<CarportHomeApi> sApi = new Singleton<CarportHomeApi>() {
        @Override
        protected CarportHomeApi create() {
            return RetrofitClient.createApi(CarportHomeApi.class);
        }
    };

    private CarportHomeApiManager() {
    }

    public static CarportHomeApi getApi() {
        return sApi.get();
    }
}
