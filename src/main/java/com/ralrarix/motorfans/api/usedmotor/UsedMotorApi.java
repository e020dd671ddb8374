package com.ralrarix.motorfans.api.usedmotor;

import com.ralrarix.motorfans.api.usedmotor.bean.UsedMotorDetailEntity;
import com.ralrarix.motorfans.api.usedmotor.bean.UsedMotorOrderEntity;
import com.ralrarix.motorfans.modules.detail.voImpl.CommentVoImpl;
import com.ralrarix.motorfans.modules.usedmotor.bean.IndexHotSearchResult;
import com.ralrarix.motorfans.modules.usedmotor.bean.UserMotorSearchEntity;

import java.util.ArrayList;
import java.util.Map;
import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitClient;
import com.zenderen.android.util.Singleton;

import java.util.List;

import com.ralrarix.motorfans.entity.home.RecommendEntity;

import io.reactivex.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The used motorcycles a user sells: the list of what they published and what they do with each
 * (price, sold, off / on the shelf, refresh to the top, delete). uid is the owner, userId the one
 * signed in.
 */
public interface UsedMotorApi {

    class Factory {
        private static final Singleton<UsedMotorApi> instance = new Singleton<UsedMotorApi>() {
            @Override
            protected UsedMotorApi create() {
                return RetrofitClient.createApi(UsedMotorApi.class);
            }
        };

        public static UsedMotorApi getApi() {
            return instance.get();
        }
    }

    /** The used motorcycles uid published, newest first, paged (page from 1, rows). */
    @GET("secondhand/public/user/publish/list")
    Flowable<Result<List<UsedMotorDetailEntity>>> userPublishList(@Query("uid") int uid, @Query("page") int page,
                                                                  @Query("rows") int rows);

    /** Sets the asking price (yuan).  */
    @FormUrlEncoded
    @POST("secondhand/user/price/update")
    Flowable<Result<Object>> changePrice(@Field("id") int id, @Field("uid") int uid, @Field("price") int price);

    /** Marks it sold (reason: how it was sold). */
    @FormUrlEncoded
    @POST("secondhand/user/sale")
    Flowable<Result<Object>> markSold(@Field("id") int id, @Field("uid") int uid, @Field("reason") String reason);

    /** Takes it off the shelf (status 3), with the reason. */
    @FormUrlEncoded
    @POST("secondhand/user/shelve/off")
    Flowable<Result<Object>> offShelve(@Field("id") int id, @Field("uid") int uid, @Field("reason") String reason);

    /** Puts it back on the shelf (status 0: reviewed again). */
    @FormUrlEncoded
    @POST("secondhand/user/shelve/on")
    Flowable<Result<Object>> onShelve(@Field("id") int id, @Field("uid") int uid);

    /** Brings it to the top of the lists at refreshTime (ms; once a day). */
    @FormUrlEncoded
    @POST("secondhand/user/refresh")
    Flowable<Result<Object>> refresh(@Field("id") int id, @Field("uid") int uid, @Field("refreshTime") long refreshTime);

    /** Brings every motorcycle of uid that is on sale to the top at refreshTime (ms). */
    @FormUrlEncoded
    @POST("secondhand/user/refresh/all")
    Flowable<Result<Object>> refreshAll(@Field("uid") int uid, @Field("refreshTime") long refreshTime);

    /** Deletes it (reason: why, when it was still on sale). */
    @FormUrlEncoded
    @POST("secondhand/user/delete")
    Flowable<Result<Object>> delete(@Field("id") int id, @Field("uid") int uid, @Field("reason") String reason);

    /** userPublishList as the older seller's page (UserMotorPublishActivity) calls it. */
    @GET("secondhand/public/user/publish/list")
    Flowable<Result<List<UsedMotorDetailEntity>>> userpublishlist(@Query("uid") int uid, @Query("page") int page,
                                                                  @Query("rows") int rows);

    /** markSold of the older seller's page: no reason; userId is the one signed in. */
    @FormUrlEncoded
    @POST("secondhand/user/sale")
    Flowable<Result<String>> saleUsedMotor(@Field("id") int id, @Field("uid") int uid, @Field("userId") int userId);

    /** delete of the older seller's page: no reason. */
    @FormUrlEncoded
    @POST("secondhand/user/delete")
    Flowable<Result<String>> deleteUsedMotorInfo(@Field("id") String id, @Field("uid") int uid, @Field("userId") int userId);

    /** refresh of the older seller's page: no refreshTime. */
    @FormUrlEncoded
    @POST("secondhand/user/refresh")
    Flowable<Result<String>> refreshUsedMotorInfo(@Field("id") String id, @Field("uid") int uid, @Field("userId") int userId);

    /** One used motorcycle for sale, as its detail page shows it (null when there is none). */
    @GET("secondhand/public/detail")
    Flowable<Result<UsedMotorDetailEntity>> detail(@Query("id") String id);

    /** Other used motorcycles on sale like the one shown (id), most viewed first. */
    @GET("secondhand/public/recommend")
    Flowable<Result<List<UsedMotorDetailEntity>>> recommends(@Query("id") String id, @Query("rows") int rows);

    /** How many views of the motorcycle with id the user uid keeps (0 or 1). */
    @GET("secondhand/public/favorite/state")
    Flowable<Result<Integer>> favoriteState(@Query("id") String id, @Query("uid") int uid);

    /** Keeps (state 1) or drops (state 0) the motorcycle id among uid's favourites; answers the new state. */
    @FormUrlEncoded
    @POST("secondhand/favorite")
    Flowable<Result<Integer>> favorite(@Field("id") String id, @Field("uid") int uid, @Field("state") int state);

    /** The messages left under the motorcycle id, oldest first, paged (page from 1). */
    @GET("secondhand/public/comment/list")
    Flowable<Result<List<CommentVoImpl>>> comments(@Query("id") String id, @Query("page") int page,
                                                   @Query("rows") int rows);

    /** Leaves a message under the motorcycle relatedId (sourceid: the message it answers, or empty); answers it. */
    @FormUrlEncoded
    @POST("secondhand/comment/add")
    Flowable<Result<CommentVoImpl>> addComment(@Field("relatedId") String relatedId, @Field("content") String content,
                                               @Field("sourceid") String sourceid, @Field("autherid") int autherid,
                                               @Field("auther") String auther);

    /** Deletes the message id of its author uid. */
    @FormUrlEncoded
    @POST("secondhand/comment/delete")
    Flowable<Result<Object>> deleteComment(@Field("id") int id, @Field("uid") int uid);

    /** The seller's phone number for a buyer (uid) of the motorcycle id. */
    @GET("secondhand/user/mobile")
    Flowable<Result<String>> sellerMobile(@Query("id") String id, @Query("uid") int uid);

    /** The order orderNum of a sold motorcycle, with the motorcycle. */
    @GET("secondhand/user/order/detail")
    Flowable<Result<UsedMotorOrderEntity>> orderDetail(@Query("orderNum") String orderNum);

    /** Used motorcycles on sale that meet the search's conditions (RentalMotorSearchModel.toParams()). */
    @GET("secondhand/public/search")
    Flowable<Result<UserMotorSearchEntity>> searchUsedMotors(@QueryMap Map<String, String> params);

    /** Used motorcycles on sale elsewhere (not in excludeCityName) that meet the conditions. */
    @GET("secondhand/public/search/recommend")
    Flowable<Result<UserMotorSearchEntity>> recommendUsedMotors(@QueryMap Map<String, String> params);

    /** The brands (type 1) and models people search for most. */
    @GET("secondhand/public/hot/brand")
    Flowable<Result<ArrayList<IndexHotSearchResult>>> getHotSearchBrand();

    /** The keywords people search for most on a search (type 1: the used motorcycles' search). */
    @GET("secondhand/public/hot/keyword")
    Flowable<Result<List<RecommendEntity>>> getHotSearchKeywords(@Query("type") int type);

    /** Submits the owner's part of a listing (the fields of the native publish form); answers its id. */
    @FormUrlEncoded
    @POST("secondhand/user/owner/submit")
    Flowable<Result<Integer>> submitOwner(@FieldMap Map<String, String> params);
}
