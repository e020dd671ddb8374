/*
 * Declares a Retrofit GET for one page of a user's followed tags, which takes its query as a map,
 * and a Factory whose Singleton builds the Api through RetrofitClient.createApi.
 */
package com.ralrarix.motorfans.modules.mine.follow;

import com.ralrarix.motorfans.modules.mine.follow.bean.FollowTagDto;
import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitClient;
import com.zenderen.android.util.Singleton;

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The tags a user follows.
 */
public interface Api {

    /** Parameters: autherid, page, limit. */
    @GET("forum/follow/tag/list")
    Flowable<Result<List<FollowTagDto>>> fetchFollowTagList(@QueryMap Map<String, String> params);

    class Factory {
        private static final Singleton<Api> singleton = new Singleton<Api>() {
            @Override
            protected Api create() {
                return RetrofitClient.createApi(Api.class);
            }
        };

        /**
         * Callers share the instance the Singleton holds instead of building their own.
         */
        public static Api getInstance() {
            return singleton.get();
        }
    }
}
