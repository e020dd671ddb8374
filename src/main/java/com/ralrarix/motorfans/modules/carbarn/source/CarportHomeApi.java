package com.ralrarix.motorfans.modules.carbarn.source;

import com.zenderen.android.http.Result;
import com.ralrarix.motorfans.entity.base.BrandEntity;
import com.ralrarix.motorfans.modules.carbarn.bean.HintCarModelEntity;
import com.ralrarix.motorfans.modules.carbarn.compare.brand.entity.CarBrand;
import com.ralrarix.motorfans.modules.carbarn.vo.MotorInfoVoImpl;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The car database home: the brand list the pickers keep in the local database, hot brands, and
 * the model a user is reminded of.
 */
public interface CarportHomeApi {

    /** Every brand, of every energy type. */
    @GET("carport/brand/v2/all/list")
    Flowable<Result<List<CarBrand>>> queryAllBrandsForDb();

    /**
     * The brands of an energy type ("3" all). With the version of the stored list, the server may
     * answer with an empty list when nothing changed; the list's version comes in the result's ext.
     */
    @GET("carport/brand/v2/all/list")
    Flowable<Result<List<CarBrand>>> queryAllBrandsForDb(@Query("brandEnergyType") String brandEnergyType,
                                                        @Query("version") String version);

    @GET("carport/brand/v2/hot/list")
    Flowable<Result<List<BrandEntity>>> queryHotBrand(@Query("brandEnergyType") String brandEnergyType);

    /** The brands that sell new cars in a city. */
    @GET("carport/brand/v2/newcar/list")
    Flowable<Result<List<CarBrand>>> queryNewCarExpandsBrand(@QueryMap Map<String, String> params);

    /** The model the device or user looked at and is reminded of. */
    @GET("carport/goods/notice/v1/good")
    Flowable<Result<HintCarModelEntity>> queryNoticeGood(@QueryMap Map<String, String> params);

    /** A brand's models, filtered and paged by the params (MotorsQueryDTO.toParams: onSale, energy type, order). */
    @GET("carport/goods/v3/brand/{brandId}/list")
    Flowable<Result<List<MotorInfoVoImpl>>> getBrandMotors(@Path("brandId") int brandId, @QueryMap Map<String, String> params);
}
