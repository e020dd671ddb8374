/*
 * Declares a Retrofit GET endpoint that fetches one page of motor models for a brand. The brand id
 * fills the path, and page and rows go out as query parameters. A Factory lets callers obtain the
 * implementation: Factory.getApi() asks a Singleton for it, and that Singleton's create() builds
 * the proxy with RetrofitClient.createApi.
 */
package com.ralrarix.motorfans.modules.carbarn.compare.car;

import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitClient;
import com.zenderen.android.util.Singleton;
import com.ralrarix.motorfans.modules.carbarn.vo.MotorInfoVoImpl;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 车对比:品牌下车型列表的api
 *
 */

public interface CarportApi {

    /**
     * @param modelId 品牌id
     * @param page    页码
     * @param rows    每次加载条数
     */
    @GET("carport/goods/v4/brand/{brandId}")
    Flowable<Result<List<MotorInfoVoImpl>>> getMotorListByBrandId(
            @Path("brandId") String modelId,
            @Query("page") int page,
            @Query("rows") int rows);


    class Factory {

        private static final Singleton<CarportApi> sApi = new Singleton<CarportApi>() {
            @Override
            protected CarportApi create() {
                return createApi();
            }
        };

        /**
         * Private, so the Factory is used only through its static getApi.
         */
        private Factory() {}

        private static CarportApi createApi() {
            return RetrofitClient.createApi(CarportApi.class);
        }

        public static CarportApi getApi() {
            return sApi.get();
        }

    }
}
