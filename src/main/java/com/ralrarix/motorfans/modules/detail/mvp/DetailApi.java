package com.ralrarix.motorfans.modules.detail.mvp;

import com.ralrarix.motorfans.modules.detail.bean.ArticleDetailBean;
import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitClient;

import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The server's calls of the detail page. */
public interface DetailApi {

    /** A post with its states for the user (autherid, null when signed out). */
    @GET("forum/public/essay/detail")
    Flowable<Result<ArticleDetailBean>> queryDetail(@Query("id") int id, @Query("type") String type,
                                                   @Query("autherid") Integer uid);

    final class Factory {
        private static DetailApi api;

        private Factory() {
        }

        public static synchronized DetailApi getApi() {
            if (api == null) api = RetrofitClient.createApi(DetailApi.class);
            return api;
        }
    }
}
