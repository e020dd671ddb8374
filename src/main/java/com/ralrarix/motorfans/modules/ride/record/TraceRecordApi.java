/*
 * Retrofit service, built by Factory through RetrofitClient, with two calls: a GET for one page of
 * a rider's rides, given the page number and rows per page, and a form-encoded POST deleting one
 * ride by trace id and user id. Each returns a Flowable of the server's Result wrapper.
 */
package com.ralrarix.motorfans.modules.ride.record;

import com.ralrarix.motorfans.modules.ride.record.bean.NetTraceRecord;
import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitClient;

import java.util.List;

import io.reactivex.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** A rider's uploaded rides: a page of them, newest first, and deleting one. */
public interface TraceRecordApi {

    @GET("riding/trace/list")
    Flowable<Result<List<NetTraceRecord>>> getTraceList(@Query("userId") int userId, @Query("page") int page,
                                                        @Query("rows") int rows);

    @FormUrlEncoded
    @POST("riding/trace/delete")
    Flowable<Result<Object>> deleteTrace(@Field("traceId") int traceId, @Field("userId") int userId);

    final class Factory {
        private Factory() {
        }

        public static TraceRecordApi getApi() {
            return RetrofitClient.createApi(TraceRecordApi.class);
        }
    }
}
