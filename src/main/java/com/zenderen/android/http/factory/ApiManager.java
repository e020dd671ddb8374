package com.zenderen.android.http.factory;

import com.zenderen.android.http.RetrofitClient;
import com.zenderen.android.http.api.AppApi;

/** Hands out the framework's shared {@link AppApi}. */
public final class ApiManager {
    private ApiManager() {
    }

    public static AppApi getApi() {
        return RetrofitClient.createApi(AppApi.class);
    }
}
