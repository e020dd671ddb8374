package com.ralrarix.motorfans.api.forum;

import com.ralrarix.motorfans.business.bean.AdInfoBean;
import com.ralrarix.motorfans.api.forum.bean.AssociateKeywordBean;
import com.ralrarix.motorfans.api.forum.bean.rc.HotCircleWidgetBean;
import com.ralrarix.motorfans.api.forum.dto.search.result.SearchResultDto;
import com.ralrarix.motorfans.entity.base.IndexDTO;
import com.ralrarix.motorfans.modules.detail.voImpl.CommentVoImpl;
import com.ralrarix.motorfans.modules.home.center.bean.BannerEntity;
import com.ralrarix.motorfans.modules.mine.comment.MineReplyEntity;
import com.ralrarix.motorfans.modules.zone.manage.bean.UserZoneEntity;
import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitClient;
import com.zenderen.android.http.TaskStateDTO;
import com.zenderen.android.util.Singleton;

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/** The forum's calls: feed contents, circles, banners and ads, praise, comments, reading records, zone management. */
public interface ForumApi {

    /** The ads of a page's slot (params: clientPage, position, provinceName, cityName, page, limit, lastId...). */
    @GET("forum/public/advert/detail/list")
    Flowable<Result<List<AdInfoBean>>> getAdvertDetailList(@QueryMap Map<String, String> params);

    /** The banners of a place (params: positionId / type...). */
    @GET("forum/public/banner/list")
    Flowable<Result<List<BannerEntity>>> getBannerList(@QueryMap Map<String, String> params);

    /** Praises ({@code code} "collect") or takes back ("cancel") the praise of {@code id} of type {@code idtype}. */
    @FormUrlEncoded
    @POST("forum/public/praise")
    Flowable<Result<String>> postPraise(@Field("autherid") int uid, @Field("code") String code,
                                        @Field("id") String id, @Field("idtype") String idtype);

    /** As above with the fields given (autherid, code, id, idtype). */
    @FormUrlEncoded
    @POST("forum/public/praise")
    Flowable<Result<String>> postPraise(@FieldMap Map<String, String> params);

    /** The PGC (editors') video list, page by page. */
    @GET("forum/public/pgc/video/list")
    Flowable<Result<List<IndexDTO>>> getPGCVideoList(@Query("page") int page);

    /** A user's moments (contents), page by page. */
    @GET("forum/public/user/moment/list")
    Flowable<Result<List<IndexDTO>>> getUserMomentList(@Query("autherid") int uid, @Query("page") int page,
                                                       @Query("limit") int limit, @Query("type") String type);

    /** A user's comments (with the content each is under and the comment it answers), page by page. */
    @GET("forum/public/user/comment/list")
    Flowable<Result<List<MineReplyEntity>>> getUserCommentList(@Query("autherid") int uid, @Query("page") int page,
                                                               @Query("limit") int limit);

    /** The comment {@code sourceid} and its replies under the content {@code repostid} of {@code type}, oldest first. */
    @GET("forum/public/comment/history")
    Flowable<Result<List<CommentVoImpl>>> getCommentHistory(@Query("sourceid") String sourceId,
                                                            @Query("repostid") String repostId, @Query("type") String type);

    /** The contents of the circles the user follows (CircleContentQueryDto's params). */
    @GET("forum/public/circle/content/list")
    Flowable<Result<List<IndexDTO>>> fetchCircleList(@QueryMap Map<String, String> params);

    /** Follows circles: {@code circles} is the JSON of the chosen circles. */
    @FormUrlEncoded
    @POST("forum/public/circle/follow")
    Flowable<Result<String>> followCircles(@Field("autherid") String uid, @Field("circles") String circles);

    /** Circles to recommend, leaving out {@code ids} (comma list or JSON). */
    @GET("forum/public/circle/recommend")
    Flowable<Result<List<RecommendCircle>>> fetchRecommendCircles(@Query("autherid") String uid, @Query("ids") String ids);

    /** The user read half of an essay. */
    @FormUrlEncoded
    @POST("forum/public/read/half")
    Flowable<Result<String>> postReadHalf(@Field("essayId") String essayId, @Field("autherid") String uid);

    /** The user read an essay to its end; answers the state of the reading task. */
    @FormUrlEncoded
    @POST("forum/public/read/finish")
    Flowable<Result<TaskStateDTO>> postReadFinish(@Field("essayId") String essayId, @Field("finish") String finish,
                                                  @Field("autherid") String uid);

    /** Sends the user's feedback (content, contact, pictures...). */
    @FormUrlEncoded
    @POST("forum/public/feedback")
    Flowable<Result<Void>> postFeedback(@FieldMap Map<String, String> params);

    /** A zone's join requests and managers, page by page. */
    @GET("forum/public/zone/manager")
    Flowable<Result<UserZoneEntity>> zoneManager(@Query("hoopId") int hoopId, @Query("lastId") int lastId,
                                                 @Query("limit") int limit, @Query("keyword") String keyword);

    /** Accepts or refuses ({@code status}) a join request of a zone. */
    @FormUrlEncoded
    @POST("forum/public/zone/audit")
    Flowable<Result<String>> personAudit(@Field("hoopId") int hoopId, @Field("autherid") int autherid,
                                         @Field("applyId") int applyId, @Field("status") int status);

    /** Mutes ({@code status}) a member of a zone. */
    @FormUrlEncoded
    @POST("forum/public/zone/mute")
    Flowable<Result<String>> jingyanManager(@Field("autherid") int autherid, @Field("status") int status,
                                            @Field("essayOwnerId") int essayOwnerId, @Field("hoopId") int hoopId);

    /** Removes a member from a zone. */
    @FormUrlEncoded
    @POST("forum/public/zone/remove")
    Flowable<Result<String>> removePerson(@Field("hoopId") String hoopId, @Field("autherid") int autherid,
                                          @Field("userId") int userId);

    /** Sets or takes back ({@code type}) a member's manager role in a zone. */
    @FormUrlEncoded
    @POST("forum/public/zone/manager/set")
    Flowable<Result<String>> setcancelManager(@Field("hoopId") int hoopId, @Field("autherid") int autherid,
                                              @Field("uid") int uid, @Field("type") int type);

    /**
     * Posts a comment (type, repostid = the content's id, autherid, content; a reply adds realityid and
     * sourceid = the comment answered; highlightPosition = JSON of the mentioned users); answers the comment.
     */
    @FormUrlEncoded
    @POST("forum/public/comment/add")
    Flowable<Result<CommentVoImpl>> addComment(@FieldMap Map<String, String> params);

    /** The comments under the content {@code id} of {@code type} (as in addComment), paged (page from 1). */
    @GET("forum/public/comment/list")
    Flowable<Result<List<CommentVoImpl>>> commentList(@Query("id") int id, @Query("type") String type,
                                                     @Query("page") int page);

    /** The hot circles widget's pages, leaving out the circles {@code ids} (comma list) already shown, after {@code cursor}. */
    @GET("forum/public/circle/hot/list")
    Flowable<Result<List<HotCircleWidgetBean>>> fetchHotCircles(@Query("ids") String ids, @Query("cursor") String cursor);

    /** The combined search of a word (key, page, limit, lastScore, provinceName, cityName, lat, lon, autherid). */
    @GET("forum/public/search/all")
    Flowable<Result<SearchResultDto>> search(@QueryMap Map<String, String> params);

    class Factory {
        private static final Singleton<ForumApi> singleton = new Singleton<ForumApi>() {
            @Override
            protected ForumApi create() {
                return RetrofitClient.createApi(ForumApi.class);
            }
        };

        public static ForumApi getApi() {
            return singleton.get();
        }
    }

    /** What a typed keyword may stand for: models (motor) and brands (type "3") whose names hold it. */
    @GET("forum/public/search/associate")
    Flowable<Result<List<AssociateKeywordBean>>> fetchAssociateByKeyword(@Query("keyword") String keyword);
}
