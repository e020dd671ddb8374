package com.ralrarix.motorfans.modules.agency;

import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitClient;
import com.zenderen.android.util.Singleton;
import com.ralrarix.motorfans.cars.vo.Agency;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * A dealer's (shop's) detail and its WeChat contact.
 */
public interface AgencyApi {

    @GET("carport/business/shop/v2/detail/{shopId}")
    Flowable<Result<Agency>> getStoreDetailInfo(@Path("shopId") String shopId, @QueryMap Map<String, String> params);

    /** The WeChat id of the dealer's salesman for the user's city. */
    @GET("carport/business/shop/v1/wechat")
    Flowable<Result<String>> getWeChat(@QueryMap Map<String, String> params);

    /** Hands out one shared AgencyApi proxy. */
    class Factory {
        private static final Singleton<AgencyApi> sApi = new Singleton<AgencyApi>() {
            @Override
            protected AgencyApi create() {
                return RetrofitClient.createApi(AgencyApi.class);
            }
        };

        private Factory() {
        }

        public static AgencyApi getApi() {
            return sApi.get();
        }
    }
}
