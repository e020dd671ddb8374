/*
 * Declares the Retrofit requests behind the address picker: the province list, and the city list
 * of one province chosen by provinceCode. Each request emits one wrapped list of AddressEntity.
 * ApiManager builds the proxy through RetrofitClient inside a Singleton holder and hands it to
 * callers.
 */
package com.ralrarix.motorfans.modules.address.api;

import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitClient;
import com.zenderen.android.util.Singleton;

import java.util.List;

import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The provinces and cities the address picker offers. */
public interface AddressApi {

    @GET("forum/public/address/province/list")
    Flowable<Result<List<AddressEntity>>> getProvinces();

    /**
     * provinceCode is the code carried by a province row, so cities are only requested after a
     * province has been picked.
     */
    @GET("forum/public/address/city/list")
    Flowable<Result<List<AddressEntity>>> getCities(@Query("provinceCode") String provinceCode);

    final class ApiManager {
        private static final Singleton<AddressApi> sApi = new Singleton<AddressApi>() {
            @Override
            protected AddressApi create() {
                return RetrofitClient.createApi(AddressApi.class);
            }
        };

        private ApiManager() {
        }

        public static AddressApi getApi() {
            return sApi.get();
        }
    }
}
