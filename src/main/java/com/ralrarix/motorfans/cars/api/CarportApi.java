/*
 * Declares the Retrofit endpoints for vehicle models, dealers, rankings, scores, comments and
 * favorites. Each method returns a Flowable of the shared Result wrapper, and the request runs
 * when a caller subscribes. GET methods carry their arguments as query or path values. POST
 * methods marked FormUrlEncoded send Field or FieldMap entries in a form body. addFavorite and
 * removeFavorite each exist twice: one version takes typed arguments and uses a per-model path,
 * the other takes a parameter map and uses a v2 business path, and Java overloading picks between
 * them by argument types.
 */
package com.ralrarix.motorfans.cars.api;

import com.zenderen.android.http.ApiParam;
import com.zenderen.android.http.Result;
import com.ralrarix.motorfans.cars.bean.SimpleMotorStyleModelListEntity;
import com.ralrarix.motorfans.cars.vo.Agency;
import com.ralrarix.motorfans.cars.vo.ImageList;
import com.ralrarix.motorfans.cars.vo.MotorDetailHotTopic;
import com.ralrarix.motorfans.cars.vo.MotorDetailRecommendCar;
import com.ralrarix.motorfans.cars.vo.MotorScore;
import com.ralrarix.motorfans.entity.base.ItemEntity;
import com.ralrarix.motorfans.entity.car.FavoriteResultEntity;
import com.ralrarix.motorfans.modules.carbarn.bean.MotorConfigEntity;
import com.ralrarix.motorfans.modules.carbarn.compare.result.entity.CarDetailEntity;
import com.ralrarix.motorfans.modules.carbarn.config.bean.SummaryDetailEntity;
import com.ralrarix.motorfans.modules.carbarn.detail.bean.MotorSpecialOfferBean;
import com.ralrarix.motorfans.modules.carbarn.hot.entity.BrandRankingEntity;
import com.ralrarix.motorfans.modules.carbarn.hot.entity.PopularRankingEntity;
import com.ralrarix.motorfans.modules.carbarn.hot.entity.ScoreRankingEntity;
import com.ralrarix.motorfans.modules.carbarn.neo.bean.NeoMotorExistMonthBean;
import com.ralrarix.motorfans.modules.carbarn.neo.bean.NeoMotorInfo;
import com.ralrarix.motorfans.modules.carbarn.score.dto.ScoreCommentItemBean;
import com.ralrarix.motorfans.modules.carbarn.score.dto.StoreScore;
import com.ralrarix.motorfans.modules.carbarn.vo.MotorInfoVoImpl;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface CarportApi {
    /**
     * Nested annotation type that only holds int constants, which are implicitly public static
     * final: city is 1, province 2 and country 3. Their name matches the publicityType query value
     * of getMotorSpecialOffer.
     */
    @interface PublicityType {
        int province = 2;
        int city = 1;
        int country = 3;
    }

    /**
     * priceMode is sent under the query name publicityType, so a caller can pass one of the
     * PublicityType constants here.
     */
    @GET("carport/goods/info/v2/specialOffers")
    Flowable<Result<MotorSpecialOfferBean>> getMotorSpecialOffer(@ApiParam @Query("goodsId") String motorId,
                                                                 @ApiParam @Query("areaName") String areaName,
                                                                 @ApiParam @Query("publicityType") int priceMode);

    /**
     * Shares its URL with getNeoMotorList but filters by salesType instead of a date range. The
     * Cache-Control header asks caches on the way to skip stored copies, so each page is fetched
     * fresh.
     */
    @GET("carport/goods/info/v2/new/list")
    @Headers("Cache-Control: no-cache, no-store, max-age=0, must-revalidate")
    Flowable<Result<List<NeoMotorInfo>>> getFutureMotorList(@Query("page") int page,
                                                            @Query("limit") int limit, @Query("salesType") int flag);

    /**
     * Date-range variant of the same list: begin and end go out as beginDate and endDate, and
     * Retrofit drops a null string from the query.
     */
    @GET("carport/goods/info/v2/new/list")
    @Headers("Cache-Control: no-cache, no-store, max-age=0, must-revalidate")
    Flowable<Result<List<NeoMotorInfo>>> getNeoMotorList(@Query("page") int page,
                                                         @Query("limit") int limit, @Query("beginDate") String begin, @Query("endDate") String end);

    @GET("carport/goods/info/new/list/title")
    Flowable<Result<List<NeoMotorExistMonthBean>>> fetchNeoMotorExistMonth();

    /**
     * Pages by page and rows, unlike the new-model lists, which use page and limit.
     */
    @GET("carport/goods/v2/index/hot/list")
    Flowable<Result<List<MotorInfoVoImpl>>> getHotMotorList(@Query("page") int page, @Query("rows") int rows,
                                                                                          @Query("goodType") String goodType);

    /**
     * Each entry of params becomes an extra query pair after the goodId path segment. Retrofit
     * rejects a null motorId here because path values must not be null.
     */
    @GET("carport/goods/info/v3/detail/{goodId}")
    Flowable<Result<CarDetailEntity>> getMotorBaseInfo(@Path("goodId") String motorId, @QueryMap Map<String, String> params);

    @GET("carport/goods/info/v2/compare/list")
    Flowable<Result<List<MotorConfigEntity>>> getMotorConfigs(@Query("ids") String motorIds);

    @GET("carport/goods/info/v2/car/list")
    Flowable<Result<List<SimpleMotorStyleModelListEntity>>> fetchCarModelListSimple(@ApiParam @Query("goodId") String motorId,@ApiParam @Query("color") String potential);


    @GET("carport/goods/info/v2/like/{goodId}/list")
    Flowable<Result<List<MotorDetailRecommendCar>>> getRecommendList(@Path("goodId") String motorId);


    /**
     * The path already carries a fixed action query, and Retrofit appends id, lastPartId, page and
     * limit after it, so one URL holds both.
     */
    @GET("forum/public/topicController.do?action=20127")
    Flowable<Result<List<ItemEntity>>> queryQuestionList(@Query("id") String motorId,
                                                         @Query("lastPartId") String lastPartId,
                                                         @Query("page") int page,
                                                         @Query("limit") int limit);
    @GET("forum/public/shortTopicController.do?action=201014")
    Flowable<Result<MotorDetailHotTopic>> queryHotTopicList(@Query("id") Long motorId,
                                                                     @Query("type") String type);

    @GET("carport/business/shop/score/comment/auth")
    Flowable<Result<Object>> checkShopScoreAuth(@Query("shopId")String shopId,@Query("uid")String uid);

    @GET("carport/goods/praise/user/score/status/{carId}")
    Flowable<Result<String>> getMotorStyleHasScore(@Path("carId") String motorId, @Query("uid") String uid);


    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path
     * segments of the base URL. The same holds for the other two ranking lists and the photo list
     * below.
     */
    @GET("/carport/goods/rank/hot/list")
    Flowable<Result<List<PopularRankingEntity>>> getPopularRankList(@Query("goodType") String goodType);

    @GET("/carport/goods/rank/grade/list")
    Flowable<Result<List<ScoreRankingEntity>>> getScoreRankList(@Query("goodType") String goodType);

    @GET("/carport/brand/rank/list")
    Flowable<Result<List<BrandRankingEntity>>> getBrandRankList(@Query("productType") String type);

    /**
     * The form body holds autherid and goodsId as decimal ints; closeDiscountNotice takes the same
     * pair.
     */
    @FormUrlEncoded
    @POST("carport/goods/openDiscountNotice")
    Flowable<Result<Object>> openDiscountNotice(@Field("autherid")int uid,@Field("goodsId")int motorId);

    @FormUrlEncoded
    @POST("carport/goods/closeDiscountNotice")
    Flowable<Result<Object>> closeDiscountNotice(@Field("autherid")int uid,@Field("goodsId") int motorId);

    /**
     * The whole score form comes from the caller's map, with each entry becoming one form field.
     * The Void payload carries no data back.
     */
    @FormUrlEncoded
    @POST("carport/goods/praise/user/score/v3")
    Flowable<Result<Void>> commitMotorScore(@FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST("carport/goods/praise/user/score/delete")
    Flowable<Result<Object>> deleteMotorScore(@Field("id") String id, @Field("uid") String uid);


    @GET("carport/goods/praise/v1/score/{goodId}")
    Flowable<Result<MotorScore>> getMotorScore(@Path("goodId") String motorId);

    /**
     * Mixes a path value with form fields: goodId fills the URL, while autherid, token, desc and
     * carId go in the body. A null carStyleId leaves carId out of the form.
     */
    @FormUrlEncoded
    @POST("carport/goods/user/check/{goodId}")
    Flowable<Result<String>> modifyMotorConfig(@Field("autherid") int uid,
                                               @Field("token") String token,
                                               @Field("desc") String desc,
                                               @Path("goodId") int motorId,
                                               @Field("carId") Integer carStyleId);

    @GET("/carport/goods/v2/imgs/groupByType")
    Flowable<Result<ArrayList<ImageList>>> getSingleMotorPhotos(@QueryMap Map<String, String> params);

    @GET("carport/business/shop/v3/list")
    Flowable<Result<List<Agency>>> getAgencyList(@QueryMap Map<String, String> params);


    @GET("carport/business/shop/listShopImg")
    Flowable<Result<ArrayList<ImageList>>> getSingleAgencyPhotos(@Query("shopId") int shopId);

    @FormUrlEncoded
    @POST("carport/business/shop/user/score")
    Flowable<Result<Void>> commitStoreScore(@FieldMap Map<String, String> params);

    /**
     * The store and model comment lists share the ScoreCommentItemBean shape and take any further
     * query values only through queryMap.
     */
    @GET("carport/business/shop/score/list/{shopId}")
    Flowable<Result<List<ScoreCommentItemBean>>> fetchStoreComments(@Path("shopId") String shopId, @QueryMap Map<String,String>queryMap);

    @GET("carport/goods/praise/score/list/{goodsId}")
    Flowable<Result<List<ScoreCommentItemBean>>> fetchMotorModelComments(@Path("goodsId") String goodsId, @QueryMap Map<String,String>queryMap);

    @FormUrlEncoded
    @POST("carport/business/shop/score/comment/delete")
    Flowable<Result<Object>> deleteStoreScore(@Field("id") String id, @Field("uid") String uid);

    /**
     * uid and token are boxed, so passing null leaves either one out of the query.
     */
    @GET("carport/business/shop/score/detail/{shopId}")
    Flowable<Result<StoreScore>> getStoreScore(@Path("shopId") String shopId,@Query("uid")Integer uid,@Query("token")String token);

    /**
     * One of three per-model favorite calls that all send autherid: addFavorite posts to the
     * goodId path, removeFavorite sends DELETE to it and isFavorite GETs it. isFavorite has a Void
     * payload, so only the Result wrapper's own fields can carry the outcome.
     */
    @FormUrlEncoded
    @POST("carport/favorite/v2/user/{goodId}")
    Flowable<Result<Void>> addFavorite(@Path("goodId") String motorId,@Field("autherid")int uid);

    @FormUrlEncoded
    @POST("carport/goods/compare/v2/up/stats")
    Flowable<Result<Void>> trackMotorCompare(@Field("ids") String motorIds);

    /**
     * A null potential leaves energyType out of the query.
     */
    @GET("carport/goods/models/attribute")
    Flowable<Result<SummaryDetailEntity>> fetchMotorModelSummary(@ApiParam @Query("goodId") String motorId,
                                                                      @Query("energyType") Integer potential);

    @DELETE("carport/favorite/user/{goodId}")
    Flowable<Result<Void>> removeFavorite(@Path("goodId") String motorId,@Query("autherid") int uid);

    @GET("carport/favorite/user/{goodId}")
    Flowable<Result<Void>> isFavorite(@Path("goodId") String motorId,@Query("autherid") int uid);


    @GET("carport/goods/praise/user/score/check/{goodsId}")
    @Deprecated
    Flowable<Result<String>> userScoreCheck(@Path("goodsId") String goodsId, @Query("uid") String uid);


    /** Follows a model for the user (businessId: the model's goodId, autherid: the user's uid). */
    @FormUrlEncoded
    @POST("carport/favorite/v2/business")
    Flowable<Result<Void>> addFavorite(@FieldMap Map<String, String> params);

    /** Whether the user (autherid) follows the model (businessId). */
    @GET("carport/favorite/v2/business/state")
    Flowable<Result<FavoriteResultEntity>> getUserFavorite(@QueryMap Map<String, String> params);

    /** Stops following the model (businessId) for the user (autherid). */
    @DELETE("carport/favorite/v2/business")
    Flowable<Result<Void>> removeFavorite(@QueryMap Map<String, String> params);

    /** The models of a brand that a dealer (shopId) sells. */
    @GET("carport/business/shop/goods/list")
    Flowable<Result<List<MotorInfoVoImpl>>> getShopBrandMotors(@Query("shopId") String shopId, @Query("brandId") int brandId,
                                                               @Query("page") int page, @Query("rows") int rows);
}
