package com.ralrarix.motorfans.modules.global.api;

import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitClient;
import com.zenderen.android.util.Singleton;

import java.util.List;

import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.Url;

/** The app-wide settings the server hands out. */
public interface GlobalApi {

    /** app_whole_config: the value is the config's JSON text ({@link Configs.Conf}). */
    @GET
    Flowable<Result<String>> getGlobalConfig(@Url String url);

    /** The colours of motorcycles. */
    @GET("forum/public/motorotherController.do?action=carColorList")
    Flowable<Result<List<CarColor>>> getCarColorConfigs();

    /** The phone's public IP address as the server sees it. */
    @GET("forum/public/motorotherController.do?action=clientIp")
    Flowable<Result<String>> getIp();

    final class ApiManager {
        private static final Singleton<GlobalApi> sApi = new Singleton<GlobalApi>() {
            @Override
            protected GlobalApi create() {
                return RetrofitClient.createApi(GlobalApi.class);
            }
        };

        private ApiManager() {
        }

        public static GlobalApi getApi() {
            return sApi.get();
        }
    }
}
