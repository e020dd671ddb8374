/*
 * Declares Retrofit GET calls about one motor model: its certified owners, its original pictures
 * and its used motors. Each returns a Flowable of Result wrapping the body, and callers reach the
 * proxy through Factory.getApi(). Paged lists take page and rows as query values. The used-motor
 * lists are split by the user's city, with local and other both given cityName and provinceName,
 * and the same-model list takes excludeId. Path values are put into the address, and query values
 * are appended to it.
 */
package com.ralrarix.motorfans.api.carport.goods;

import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitClient;
import com.zenderen.android.util.Singleton;
import com.ralrarix.motorfans.entity.base.AuthorEntityStyle1;
import com.ralrarix.motorfans.entity.car.SecondHandDetailEntity;
import com.ralrarix.motorfans.entity.car.SecondHandMotorEntity;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * A motor model's certified owners, pictures and the used motors of the same model.
 */
public interface GoodsApi {

    /** Owners certified for the model, a page at a time. */
    @GET("carport/goods/certify/v1/author/list")
    Flowable<Result<List<AuthorEntityStyle1>>> fetchCarAuthList(@Query("goodsId") String goodsId,
                                                                @Query("page") int page,
                                                                @Query("rows") int rows);

    /** The model's original pictures (for the 360-degree view). */
    @GET("carport/goods/v1/imgs/origin/{goodId}")
    Flowable<Result<List<String>>> getMotorOriginImageList(@Path("goodId") String goodId);

    /**
     * One used motor's detail, with its id in the path. lon and lat are sent as text query values,
     * and Retrofit leaves out any query whose value is null.
     */
    @GET("carport/goods/secondhand/v1/detail/{id}")
    Flowable<Result<SecondHandDetailEntity>> fetchSecondHandDetailInfo(@Path("id") String id,
                                                                       @Query("lon") String lon,
                                                                       @Query("lat") String lat);

    /** Other used motors of the same model, leaving out the one shown. */
    @GET("carport/goods/secondhand/v1/same/list")
    Flowable<Result<List<SecondHandMotorEntity>>> fetchSecondHandSameMotorList(@Query("goodId") String goodId,
                                                                              @Query("page") int page,
                                                                              @Query("rows") int rows,
                                                                              @Query("excludeId") String secondHandId);

    /** Used motors of the model in the user's city. */
    @GET("carport/goods/secondhand/v1/local/list")
    Flowable<Result<List<SecondHandMotorEntity>>> fetchSecondHandMotorsOfLocal(@Query("goodId") String goodId,
                                                                              @Query("page") int page,
                                                                              @Query("rows") int rows,
                                                                              @Query("cityName") String cityName,
                                                                              @Query("provinceName") String provinceName);

    /** Used motors of the model outside the user's city. */
    @GET("carport/goods/secondhand/v1/other/list")
    Flowable<Result<List<SecondHandMotorEntity>>> fetchSecondHandMotorsOfOther(@Query("goodId") String goodId,
                                                                              @Query("page") int page,
                                                                              @Query("rows") int rows,
                                                                              @Query("cityName") String cityName,
                                                                              @Query("provinceName") String provinceName);

    /** Hands out one shared GoodsApi proxy. */
    class Factory {
        /**
         * The Singleton's create() hook builds the proxy with RetrofitClient.createApi. getApi
         * hands back whatever sApi.get() returns.
         */
        private static final Singleton<GoodsApi> sApi = new Singleton<GoodsApi>() {
            @Override
            protected GoodsApi create() {
                return RetrofitClient.createApi(GoodsApi.class);
            }
        };

        /**
         * The private constructor keeps Factory from being instantiated elsewhere, since it only
         * holds static members.
         */
        private Factory() {
        }

        /**
         * Callers anywhere in the app reach the GoodsApi calls through this method, and the
         * interface has no implementation other than the proxy that createApi builds.
         */
        public static GoodsApi getApi() {
            return sApi.get();
        }
    }
}
