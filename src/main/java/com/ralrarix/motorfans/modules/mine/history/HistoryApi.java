package com.ralrarix.motorfans.modules.mine.history;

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

/** The user's viewing history kept by the server: one page of it (last viewed first), and removing some. */
interface HistoryApi {

    @GET("uic/history/list")
    Flowable<Result<List<CollectionDto>>> fetchHistories(@Query("autherid") int uid,
                                                         @Query("page") int page, @Query("rows") int rows);

    /** Takes the viewed contents (relatedid: their ids, comma-separated) out of the user's history. */
    @FormUrlEncoded
    @POST("uic/history/delete")
    Flowable<Result<String>> deleteHistories(@Field("autherid") int uid, @Field("relatedid") String relatedIds);

    class Factory {
        private static final Singleton<HistoryApi> instance = new Singleton<HistoryApi>() {
            @Override
            protected HistoryApi create() {
                return RetrofitClient.createApi(HistoryApi.class);
            }
        };

        static HistoryApi getInstance() {
            return instance.get();
        }
    }
}
