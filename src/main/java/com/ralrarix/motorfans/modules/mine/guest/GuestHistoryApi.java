/*
 * Retrofit interface for the visitor-list endpoint, with a lazily built shared instance.
 */
package com.ralrarix.motorfans.modules.mine.guest;

import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitClient;
import com.zenderen.android.util.Singleton;
import com.ralrarix.motorfans.modules.mine.guest.bean.GuestBeanComplex;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

interface GuestHistoryApi {

    @GET("uic/visitor/list")
    Flowable<Result<List<GuestBeanComplex>>> fetchGuestList(@Query("uid")int uid
            , @Query("page") int page, @Query("rows") int rows, @Query("bottomTime") String bottomTime);


    class Factory {
        /**
         * The Singleton builds the Retrofit proxy on the first get, and getInstance returns that
         * same instance afterwards.
         */
        private static final Singleton<GuestHistoryApi> instance = new Singleton<GuestHistoryApi>() {
            @Override
            protected GuestHistoryApi create() {
                return createApi();
            }

            protected GuestHistoryApi createApi() {
                return RetrofitClient.createApi(GuestHistoryApi.class);
            }
        };

        public static GuestHistoryApi getInstance() {
            return instance.get();
        }
    }
}
