package com.ralrarix.motorfans.modules.home.moment.topic;

import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitClient;
import com.zenderen.android.util.Singleton;
import com.ralrarix.motorfans.modules.home.center.bean.NearByRidingEntity;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Deprecated; it calls the same nearby-list endpoint as HomeCenterApi, which should be used
 * instead.
 */
@Deprecated
public interface TopicApi {

    @GET("uic/location/nearby/list")
    Flowable<Result<NearByRidingEntity>> getNearByRidingUserList(@QueryMap Map<String, String> params);

    class Factory {
        /**
         * The Retrofit proxy is built in create() and kept by the Singleton for every later call.
         */
        private static final Singleton<TopicApi> instance = new Singleton<TopicApi>() {
            @Override
            public TopicApi create() {
                return RetrofitClient.createApi(TopicApi.class);
            }
        };

        public static TopicApi getInstance() {
            return instance.get();
        }
    }
}
