/*
 * Gives callers the one CarportApi proxy. RetrofitClient builds it from the interface inside the
 * Singleton's create(), and getApi returns whatever that Singleton's get() hands back.
 */
package com.ralrarix.motorfans.cars.api;

import com.zenderen.android.http.RetrofitClient;
import com.zenderen.android.util.Singleton;

/**
 * Hands out the one shared {@link CarportApi} proxy.
 */
public final class CarportApiManager {

    private static final Singleton<CarportApi> sApi = new Singleton<CarportApi>() {
        @Override
        protected CarportApi create() {
            return RetrofitClient.createApi(CarportApi.class);
        }
    };

    private CarportApiManager() {
    }

    public static CarportApi getApi() {
        return sApi.get();
    }
}
