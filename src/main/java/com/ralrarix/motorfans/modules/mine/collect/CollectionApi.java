/*
 * Retrofit definitions for listing and deleting the user's collections, with one shared instance
 * built by Factory.
 */
package com.ralrarix.motorfans.modules.mine.collect;

import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitClient;
import com.zenderen.android.util.Singleton;
import com.ralrarix.motorfans.modules.mine.collect.bean.CollectionDto;

import java.util.List;

import io.reactivex.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The user's collections: one page of them (newest first), and taking one away. */
interface CollectionApi {

    /**
     * One page of rows entries for the user passed as autherid; the list fragment numbers pages
     * from 1.
     */
    @GET("uic/favorite/list")
    Flowable<Result<List<CollectionDto>>> fetchCollections(@Query("autherid") int uid,
                                                           @Query("page") int page, @Query("rows") int rows);

    /** Takes the collected content (relatedid, of that type) out of the user's collections. */
    @FormUrlEncoded
    @POST("uic/favorite/delete")
    Flowable<Result<String>> deleteCollection(@Field("autherid") int uid, @Field("type") String type,
                                              @Field("relatedid") String relatedId);

    class Factory {
        /**
         * The proxy is built in create, which the Singleton helper calls to make its instance.
         */
        private static final Singleton<CollectionApi> instance = new Singleton<CollectionApi>() {
            @Override
            protected CollectionApi create() {
                return RetrofitClient.createApi(CollectionApi.class);
            }
        };

        /**
         * Package-private, so only this package's classes reach the API.
         */
        static CollectionApi getInstance() {
            return instance.get();
        }
    }
}
