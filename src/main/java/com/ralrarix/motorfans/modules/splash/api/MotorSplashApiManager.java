/*
 * Holds one shared MotorSplashApi behind a static Singleton whose create hook asks RetrofitClient
 * to build the interface, and getApi hands that instance out.
 */
package com.ralrarix.motorfans.modules.splash.api;

import com.zenderen.android.http.RetrofitClient;
import com.zenderen.android.util.Singleton;

public class MotorSplashApiManager {

    private static final Singleton<MotorSplashApi> apiSingleton = new Singleton<MotorSplashApi>() {
        @Override
        protected MotorSplashApi create() {
            return createApi();
        }

        protected MotorSplashApi createApi() {
            return RetrofitClient.createApi(MotorSplashApi.class);
        }
    };

    /**
     * Private, so the class is used only through getApi.
     */
    private MotorSplashApiManager() {
    }

    public static MotorSplashApi getApi() {
        return apiSingleton.get();
    }
}
