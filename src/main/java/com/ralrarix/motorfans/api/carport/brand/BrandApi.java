package com.ralrarix.motorfans.api.carport.brand;

import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitClient;
import com.zenderen.android.util.Singleton;
import com.ralrarix.motorfans.modules.carbarn.brand.bean.BrandInfo;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * A brand's own information.
 */
public interface BrandApi {

    @GET("carport/brand/v2/info/{brandId}")
    Flowable<Result<BrandInfo>> getBrandInfo(@Path("brandId") int brandId);

    /** The brand as its page of one energy type shows it ("2" new energy); a null type is left out. */
    @GET("carport/brand/v2/info/{brandId}")
    Flowable<Result<BrandInfo>> getBrandInfo(@Path("brandId") int brandId, @Query("brandEnergyType") String energyType);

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
