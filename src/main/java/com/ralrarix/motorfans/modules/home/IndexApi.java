package com.ralrarix.motorfans.modules.home;

import com.ralrarix.motorfans.api.forum.bean.zone.ZoneInfo;
import com.ralrarix.motorfans.entity.base.IndexDTO;
import com.ralrarix.motorfans.modules.home.vo.AgencyActivityVO2Impl;
import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitClient;
import com.zenderen.android.util.Singleton;

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The home tab's requests: its feeds (the push channel, the nearby page), the nearby page's zone
 * and activity banners, and "not interested" feedback.
 */
public interface IndexApi {

    /** The riders' zone (circle) of a city. */
    @GET("forum/public/zone/nearby")
    Flowable<Result<ZoneInfo>> getNearByZone(@Query("cityName") String cityName);

    /** Dealers' activities in a city, for the nearby page's banner. */
    @GET("carport/activity/near/banner")
    Flowable<Result<List<AgencyActivityVO2Impl>>> getNearActivityBanner(@Query("cityName") String cityName,
                                                                        @Query("provinceName") String provinceName);

    /** A page of the dealers' activities in a city, or (no city) in a province (the nearby page's "more activities"). */
    @GET("carport/activity/near/list")
    Flowable<Result<List<AgencyActivityVO2Impl>>> getNearActivityList(@Query("cityName") String cityName,
                                                                      @Query("provinceName") String provinceName,
                                                                      @Query("page") int page);

    /** A page of the nearby feed (latitude, longitude, city, page, lastPartId, lastTime). */
    @GET("forum/public/home/near/list")
    Flowable<Result<List<IndexDTO>>> getHomeNearList(@QueryMap Map<String, String> params);

    /** A page of the push (recommend) channel (page, limit, lastPartId, autherid). */
    @GET("forum/public/home/channel/push/list")
    Flowable<Result<List<IndexDTO>>> getPushChannelList(@QueryMap Map<String, String> params);

    /** The user is not interested in a post (id, type, autherid). */
    @FormUrlEncoded
    @POST("forum/public/home/dislike/content")
    Flowable<Result<Object>> postDislikeContent(@FieldMap Map<String, String> params);

    /** The user wants no more posts of an author (dislikeAutherid, autherid). */
    @FormUrlEncoded
    @POST("forum/public/home/dislike/author")
    Flowable<Result<Object>> postDislikeAuthor(@FieldMap Map<String, String> params);

    class Factory {
        private static final Singleton<IndexApi> instance = new Singleton<IndexApi>() {
            @Override
            public IndexApi create() {
                return RetrofitClient.createApi(IndexApi.class);
            }
        };

        public static IndexApi getInstance() {
            return instance.get();
        }
    }
}
