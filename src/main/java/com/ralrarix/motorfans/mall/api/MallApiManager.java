/*
 * Gives static access to a MallApi that RetrofitClient.createApi builds inside a Singleton's
 * create hook; the private constructor leaves getApi as the only entry point.
 */
package com.ralrarix.motorfans.mall.api;

import com.zenderen.android.http.RetrofitClient;
import com.zenderen.android.util.Singleton;

public class MallApiManager {
    private static final Singleton<MallApi> apiSingleton = new Singleton<MallApi>() {
        @Override
        protected MallApi create() {
            return RetrofitClient.createApi(MallApi.class);
        }
    };
    private MallApiManager() {
    }
    public static MallApi getApi() {
        return apiSingleton.get();
    }
}
