/*
 * Declares the Retrofit endpoints for a label's detail and for its article, topic-group and
 * vehicle lists, plus calls that add or remove favorites on brands, cars and labels. Each call
 * returns a Flowable of a Result wrapper, using Void where only success or failure matters. The
 * list endpoints take paging and filter values as a free-form query map, which the tab presenters
 * build.
 */
package com.ralrarix.motorfans.home.api;

import com.zenderen.android.http.Result;
import com.ralrarix.motorfans.entity.base.IndexItemEntity;
import com.ralrarix.motorfans.home.vovh.LabelEntity;
import com.ralrarix.motorfans.home.vovh.LabelGroupImpl;
import com.ralrarix.motorfans.modules.carbarn.vo.MotorInfoVoImpl;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface LabelApi {

    @FormUrlEncoded
    @POST("carport/favorite/v2/user/{businessId}")
    Flowable<Result<Void>> addBrandFavorite(@Path("businessId") int brandId,
                                            @Field("autherid") int uid,
                                            @Field("type") String type);

    /**
     * The favorite type is fixed in the path here, so, unlike addBrandFavorite, the caller cannot
     * choose it.
     */
    @DELETE("carport/favorite/user/{businessId}?type=brand_detail")
    Flowable<Result<Void>> removeBrandFavorite(@Path("businessId") int brandId,
                                               @Query("autherid") int uid);


    /**
     * The action number in the query string selects the server operation; the detail, group and
     * article calls share one controller path and differ only in this number.
     */
    @GET("forum/public/labelController.do?action=20118")
    Flowable<Result<LabelEntity>> getLabelDetail(@QueryMap Map<String, String> map);

    @GET("forum/public/labelController.do?action=20115")
    Flowable<Result<List<LabelGroupImpl>>> getLabelGroup(@QueryMap Map<String, String> map);

    @GET("carport/goods/tag/v2/list")
    Flowable<Result<List<MotorInfoVoImpl>>> getLabelMotor(@QueryMap Map<String, String> map);

    @GET("forum/public/labelController.do?action=20117")
    Flowable<Result<List<IndexItemEntity>>> getLabelArticle(@QueryMap Map<String, String> map);


    @FormUrlEncoded
    @POST("forum/public/motorfavController.do?action=20080")
    Flowable<Result<Void>> addLabelFavorite(@Field("code") int labelId,
                                            @Field("autherid") int uid,
                                            @Field("type") String type,
                                            @Field("relatedid") int relatedid);

    /**
     * Uses the same path template as addBrandFavorite, but takes a String id and sends no type
     * field.
     */
    @FormUrlEncoded
    @POST("carport/favorite/v2/user/{goodId}")
    Flowable<Result<Void>> addCarFavorite(@Path("goodId") String bizId, @Field("autherid") int uid);

    /**
     * Removal sends the user id as a query parameter, because a DELETE here carries no form body.
     */
    @DELETE("carport/favorite/user/{goodId}")
    Flowable<Result<Void>> removeCarFavorite(@Path("goodId") String bizId, @Query("autherid") int uid);
}
