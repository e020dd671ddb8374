/*
 * Describes two Retrofit GET endpoints that return RxJava Flowables of wrapped results, one for a
 * page of video list items and one for an article's brief info, plus a Factory that hands out one
 * shared implementation built by RetrofitClient.
 */
package com.ralrarix.motorfans.modules.video.list;

import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitClient;
import com.zenderen.android.util.Singleton;
import com.ralrarix.motorfans.modules.detail.bean.ArticleBriefBean;
import com.ralrarix.motorfans.modules.video.list.bean.VideoListItemBean;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VideosApi {

    /**
     * The detailId argument is sent as the itemId query parameter; Retrofit leaves a query
     * parameter out when its value is null, so a null csyUserId drops autherid from the URL.
     */
    @GET("forum/public/labelController.do?action=20112v5")
    Flowable<Result<List<VideoListItemBean>>> fetchVideos(@Query("itemId") int detailId,
                                                          @Query("autherid") Long csyUserId,
                                                          @Query("page") int page,
                                                          @Query("labelType") String labelType,
                                                          @Query("type") String type);

    @GET("forum/public/businessEssayController.do?action=22016")
    Flowable<Result<ArticleBriefBean>> queryArticleBriefInfo(@Query("id") long articleId,
                                                             @Query("autherid") Long csyUserId);

    class Factory {

        private static final Singleton<VideosApi> apiSingleton = new Singleton<VideosApi>() {
            @Override
            protected VideosApi create() {
                return newApi();
            }

            protected VideosApi newApi() {
                return RetrofitClient.createApi(VideosApi.class);
            }
        };

        /**
         * Returns whatever the Singleton holder yields; its create() builds the API through
         * newApi().
         */
        public static VideosApi getInstance() {
            return apiSingleton.get();
        }
    }
}
