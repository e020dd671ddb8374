package com.ralrarix.motorfans.api.carport;

import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitClient;
import com.zenderen.android.util.Singleton;
import com.ralrarix.motorfans.cars.vo.Agency;
import com.ralrarix.motorfans.entity.car.CarModelInfoEntity;
import com.ralrarix.motorfans.entity.car.CarModelListEntity;
import com.ralrarix.motorfans.modules.carbarn.sale.SaleListDto;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The car database's style (trim) detail, its dealers and the new-car sale list.
 */
public interface CarportApi {

    /** One style's detail; the map holds carId and the user's location. */
    @GET("carport/goods/car/v2/detail")
    Flowable<Result<CarModelInfoEntity>> fetMotorStyleDetailInfo(@QueryMap Map<String, String> params);

    /** A model's styles (trims), grouped (on sale, by year...), for the model detail's overview. */
    @GET("carport/goods/info/v2/car/group/list")
    Flowable<Result<List<CarModelListEntity>>> fetchMotorCarList(@Query("goodId") String goodId);

    /** Dealers that sell a model or style, near the location the map names. */
    @GET("carport/business/shop/v3/list")
    Flowable<Result<List<Agency>>> getAgencyList(@QueryMap Map<String, String> params);

    /** The new-car sale list filtered by the map's conditions. */
    @GET("carport/goods/sale/v1/search")
    Flowable<Result<SaleListDto>> getNewSaleSearchList(@QueryMap Map<String, String> params);

    /** One uploaded ride's summary (09-map's ride detail). */
    @GET("riding/public/trace/detail")
    Flowable<Result<com.ralrarix.motorfans.map.RidingResultEntity.Data>> getRidingDetail(@Query("traceId") int traceId, @Query("id") int id);

    /** One page of an uploaded ride's track points, in order (09-map's ride detail). */
    @GET("riding/public/trace/point/list")
    Flowable<Result<List<com.ralrarix.motorfans.entity.NewLocationEntity>>> getRidingPoint(@Query("traceId") int traceId, @Query("page") int page);

    /** Hands out one shared CarportApi proxy. */
    class Factory {
        private static final Singleton<CarportApi> sApi = new Singleton<CarportApi>() {
            @Override
            protected CarportApi create() {
                return RetrofitClient.createApi(CarportApi.class);
            }
        };

        private Factory() {
        }

        public static CarportApi getApi() {
            return sApi.get();
        }
    }
}
