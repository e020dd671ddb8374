package com.ralrarix.motorfans.cars.price;

import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitClient;
import com.zenderen.android.util.Singleton;
import com.ralrarix.motorfans.cars.vo.Agency;

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Asking dealers for a car's lowest price: the dealers to ask, the ask itself and the contact the
 * user gave last time.
 */
public interface AskApi {

    /** Dealers that can be asked (brandId/goodsId, cityName, lon/lat, type 1 chosen city / 2 located, category). */
    @GET("carport/business/shop/v1/ask/list")
    Flowable<Result<List<Agency>>> getAgencyList(@QueryMap Map<String, String> params);

    /** Sends the ask to the chosen dealers (shopIds) with the user's name, mobile and car. */
    @FormUrlEncoded
    @POST("carport/business/shop/v1/ask/submit")
    Flowable<Result<List<AskResultEntity>>> updateAskInfo(@FieldMap Map<String, String> params);

    /** The name and mobile of the user's last ask. */
    @GET("carport/business/shop/v1/ask/mobile")
    Flowable<Result<AskMobileEntity>> fetchCacheMobile(@Query("autherid") String uid);

    class Factory {
        private static final Singleton<AskApi> API = new Singleton<AskApi>() {
            @Override
            public AskApi create() {
                return RetrofitClient.createApi(AskApi.class);
            }
        };

        public static AskApi getInstance() {
            return API.get();
        }
    }
}
