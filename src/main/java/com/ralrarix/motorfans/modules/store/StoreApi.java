/*
 * Retrofit description of the request for the shops a user runs. getStoreList sends the user's uid
 * and the device's position as strings, and returns a Flowable of a Result holding the list of
 * Agency.
 */
package com.ralrarix.motorfans.modules.store;

import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitClient;
import com.zenderen.android.util.Singleton;
import com.ralrarix.motorfans.cars.vo.Agency;

import java.util.List;

import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The shops (dealers, repair shops...) a user runs, with their distance from where the device is.
 */
public interface StoreApi {

    @GET("carport/business/shop/user/list")
    Flowable<Result<List<Agency>>> getStoreList(@Query("uid") int uid, @Query("lat") String lat, @Query("lon") String lon);

    /**
     * getInstance returns what the Singleton holder gives; its create() builds the interface with
     * RetrofitClient.createApi.
     */
    class Factory {
        private static final Singleton<StoreApi> API = new Singleton<StoreApi>() {
            @Override
            public StoreApi create() {
                return RetrofitClient.createApi(StoreApi.class);
            }
        };

        public static StoreApi getInstance() {
            return API.get();
        }
    }
}
