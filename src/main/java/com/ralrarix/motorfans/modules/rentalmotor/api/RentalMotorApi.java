package com.ralrarix.motorfans.modules.rentalmotor.api;

import com.ralrarix.motorfans.modules.rentalmotor.api.bean.MapRentalWrapper;
import com.ralrarix.motorfans.modules.rentalmotor.api.bean.RentalDetailEntity;
import com.ralrarix.motorfans.modules.rentalmotor.api.bean.RentalPriceBean;
import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitClient;
import com.zenderen.android.util.Singleton;

import java.util.ArrayList;
import java.util.Map;

import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The motorcycle rental: the shops on the map, a rental motorcycle's detail, its price for the
 * chosen days and the rentals recommended beside it. The callers build the parameters.
 */
public interface RentalMotorApi {

    class Factory {
        private static final Singleton<RentalMotorApi> instance = new Singleton<RentalMotorApi>() {
            @Override
            protected RentalMotorApi create() {
                return RetrofitClient.createApi(RentalMotorApi.class);
            }
        };

        public static RentalMotorApi getApi() {
            return instance.get();
        }
    }

    /** The rental shops in the map's bounds (lon_left/lon_right/lat_top/lat_bottom), nearest first, paged (page, rows). */
    @GET("rental/public/shop/map/list")
    Flowable<Result<MapRentalWrapper>> getRentalMapList(@QueryMap Map<String, String> params);

    /** One rental motorcycle (rentalId), with its shop; lat/lon give the distance. */
    @GET("rental/public/car/detail")
    Flowable<Result<RentalDetailEntity>> getRentalDetail(@QueryMap Map<String, String> params);

    /** The price of renting rentalCarId from beginDate to endDate (yyyy-MM-dd). */
    @GET("rental/public/car/price")
    Flowable<Result<RentalPriceBean>> optPrice(@QueryMap Map<String, String> params);

    /** Rentals recommended beside rentalCarId, near selfLat/selfLon. */
    @GET("rental/public/car/recommend")
    Flowable<Result<ArrayList<RentalDetailEntity>>> recommend(@QueryMap Map<String, String> params);
}
