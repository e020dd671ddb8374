/*
 * Hands out one shared LabelApi instance. The Singleton helper builds it on demand through
 * RetrofitClient, and the private constructor leaves only the static accessor.
 */
package com.ralrarix.motorfans.home.api;

import com.zenderen.android.http.RetrofitClient;
import com.zenderen.android.util.Singleton;

public class LabelApiManager {
    private static final Singleton<LabelApi> API_SINGLETON = new Singleton<LabelApi>() {
        @Override
        protected LabelApi create() {
            return createLabelApi();
        }

        protected LabelApi createLabelApi() {
            return RetrofitClient.createApi(LabelApi.class);
        }
    };

    private LabelApiManager() {
    }

    public static LabelApi getApi() {
        return API_SINGLETON.get();
    }
}
