package com.ralrarix.motorfans.modules.home.moment.topic;

import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitClient;
import com.zenderen.android.util.Singleton;
import com.ralrarix.motorfans.modules.home.center.bean.NearByRidingEntity;
import com.ralrarix.motorfans.modules.home.moment.topic.entity.TopicGuideEntity;
import com.ralrarix.motorfans.modules.home.moment.topic.entity.TopicItemEntity;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The topic page's endpoints (TopicPresenter). Deprecated; its nearby list is the same endpoint as
 * HomeCenterApi's, which should be used instead.
 */
@Deprecated
public interface TopicApi {

    @GET("uic/location/nearby/list")
    Flowable<Result<NearByRidingEntity>> getNearByRidingUserList(@QueryMap Map<String, String> params);

    /** The topics the user follows, a page of {@code limit} after {@code lastPartId}. */
    @GET("forum/public/circle/follow/list")
    Flowable<Result<List<TopicItemEntity>>> fetchFollowTopicList(@QueryMap Map<String, String> params);

    /** Topics to recommend, near {@code lon}/{@code lat} when given. */
    @GET("forum/public/circle/recommend/list")
    Flowable<Result<List<TopicItemEntity>>> fetchRecommendTopicList(@QueryMap Map<String, String> params);

    /** The topics offered to follow the first time. */
    @GET("forum/public/circle/guide/list")
    Flowable<Result<List<TopicGuideEntity>>> fetchGuideTopicList(@QueryMap Map<String, String> params);

    /** Follows ({@code type} 1) or unfollows (2) the topics of {@code circles} (JSON). */
    @FormUrlEncoded
    @POST("forum/public/circle/follow/update")
    Flowable<Result<Object>> updateFollowType(@FieldMap Map<String, String> params);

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
