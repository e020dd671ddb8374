/*
 * Declares the Retrofit endpoint that uploads CTR counts, and a Factory that hands out one shared
 * instance of it.
 */
package com.ralrarix.motorfans.data.ctr;

import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitClient;
import com.zenderen.android.util.Singleton;

import io.reactivex.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** Uploads the click and view counts (CTR) that the lists collected, as one JSON text. */
public interface CtrApi {

    /**
     * Form-encoded, so the whole batch travels as one "content" field, not as a JSON body.
     */
    @FormUrlEncoded
    @POST("forum/public/ctr/upload")
    Flowable<Result<Void>> updateCtr(@Field("content") String content);

    class Factory {
        /**
         * create() builds the Retrofit service through RetrofitClient, and getInstance returns it
         * via singleton.get().
         */
        private static final Singleton<CtrApi> singleton = new Singleton<CtrApi>() {
            @Override
            protected CtrApi create() {
                return RetrofitClient.createApi(CtrApi.class);
            }
        };

        public static CtrApi getInstance() {
            return singleton.get();
        }
    }
}
