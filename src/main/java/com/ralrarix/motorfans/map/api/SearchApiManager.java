package com.ralrarix.motorfans.map.api;

import com.ralrarix.motorfans.map.vo.MapAgencyVO;
import com.ralrarix.motorfans.map.vo.MapPeopleLargerBean;
import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitClient;
import com.zenderen.android.util.Singleton;

import java.util.Map;

import io.reactivex.Flowable;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Field;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The map screens' server calls: places (stores, service points) in an area or a city, how many
 * riders are in a wider area, and clearing the user's shared location.
 */
public final class SearchApiManager {

    public interface Api {
        /** Service places of a kind ("type"), in a city/province or near lat/lon, paged (page, limit). */
        @GET("carport/business/shop/service/list")
        Flowable<Result<MapAgencyVO>> fetchServiceList(@QueryMap Map<String, String> params);

        /** One store's detail (the user's place in the map: autherid, lon, lat). */
        @GET("carport/business/shop/v2/detail/{shopId}")
        Flowable<Result<com.ralrarix.motorfans.cars.vo.Agency>> getStoreDetailInfo(@Path("shopId") String shopId, @QueryMap Map<String, String> params);

        /** A store's current activities, paged. */
        @GET("carport/business/shop/activity/list")
        Flowable<Result<java.util.List<com.ralrarix.motorfans.modules.home.vo.AgencyActivityVO2Impl>>> getStoreActivityList(@Query("shopId") String shopId, @Query("page") int page);

        /** Places of a kind inside the map's bounds. */
        @GET("carport/business/shop/map/list")
        Flowable<Result<MapAgencyVO>> getMapPoint(@QueryMap Map<String, String> params);

        /** The number of riders in a wider area around the map's bounds, and that area. */
        @GET("riding/public/nearby/larger/count")
        Flowable<Result<MapPeopleLargerBean>> getPeopleLargerCount(@QueryMap Map<String, String> params);

        /** Shares the user's location with the riders near them (the people map). */
        @FormUrlEncoded
        @POST("riding/location/upload")
        Flowable<Result<Object>> uploadLocation(@Field("autherid") int uid, @Field("lat") double lat, @Field("lon") double lon);

        /** Removes the user's shared location (others no longer see them on the map). */
        @FormUrlEncoded
        @POST("riding/location/clear")
        Flowable<Result<Object>> clearLocation(@Field("autherid") int uid);
    }

    private static final Singleton<Api> API = new Singleton<Api>() {
        @Override
        protected Api create() {
            return RetrofitClient.createApi(Api.class);
        }
    };

    private SearchApiManager() {
    }

    public static Api getApi() {
        return API.get();
    }
}
