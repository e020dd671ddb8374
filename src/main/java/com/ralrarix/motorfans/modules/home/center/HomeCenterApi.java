/*
 * Declares the home center's Retrofit endpoints, each returning a Flowable of Result. Factory
 * hands out a HomeCenterApi that a Singleton builds through RetrofitClient.createApi.
 */
package com.ralrarix.motorfans.modules.home.center;

import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitClient;
import com.zenderen.android.util.Singleton;
import com.ralrarix.motorfans.modules.home.center.bean.NearByRidingEntity;
import com.ralrarix.motorfans.modules.home.center.bean.RidingDetailEntity;
import com.ralrarix.motorfans.modules.home.center.bean.RidingListEntity;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface HomeCenterApi {

    /**
     * The request header allows a cached response up to 640000 seconds (about 7.4 days) old to be
     * used. getTraceTopList carries the same header.
     */
    @Headers("Cache-Control: max-age=640000")
    @GET("carport/lbs/trace/user/total/new")
    Flowable<Result<RidingDetailEntity>> getRidingDetail(@Query("autherid") int autherid);

    /**
     * Query keys and values are sent as the caller puts them in the map.
     */
    @GET("uic/location/nearby/list")
    Flowable<Result<NearByRidingEntity>> getNearByRidingUserList(@QueryMap Map<String, String> params);

    @Headers("Cache-Control: max-age=640000")
    @GET("uic/trace/top/list")
    Flowable<Result<RidingListEntity>> getTraceTopList();

    class Factory {
        private static final Singleton<HomeCenterApi> instance = new Singleton<HomeCenterApi>() {
            @Override
            public HomeCenterApi create() {
                return RetrofitClient.createApi(HomeCenterApi.class);
            }
        };

        public static HomeCenterApi getInstance() {
            return instance.get();
        }
    }
}
