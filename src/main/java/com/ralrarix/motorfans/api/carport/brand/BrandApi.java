package com.ralrarix.motorfans.api.carport.brand;

import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitClient;
import com.zenderen.android.util.Singleton;
import com.ralrarix.motorfans.modules.carbarn.brand.bean.BrandInfo;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * A brand's own information.
 */
public interface BrandApi {

    @GET("carport/brand/v2/info/{brandId}")
    Flowable<Result<BrandInfo>> getBrandInfo(@Path("brandId") int brandId);

    /** Hands out one shared BrandApi proxy. */
    class Factory {
        private static final Singleton<BrandApi> sApi = new Singleton<BrandApi>() {
            @Override
            protected BrandApi create() {
                return RetrofitClient.createApi(BrandApi.class);
            }
        };

        private Factory() {
        }

        public static BrandApi getApi() {
            return sApi.get();
        }
    }
}
