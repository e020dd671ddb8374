/*
 * Declares the Retrofit endpoints for the vehicle trade and coupon features, each returning a
 * Flowable of the shared Result wrapper, and the nested Factory hands out the implementation built
 * by RetrofitClient. Form-encoded POSTs send their Field values in the body, while GETs put every
 * QueryMap entry in the query string. Paths with a leading slash resolve from the host root and
 * paths without one from the base URL's path, so the two methods on trade/car/v2/search/list
 * differ only in that.
 */
package com.ralrarix.motorfans.api.carport.sale;

import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitClient;
import com.zenderen.android.util.Singleton;
import com.ralrarix.motorfans.entity.base.BrandEntity;
import com.ralrarix.motorfans.modules.carbarn.bean.AliFqRateEntity;
import com.ralrarix.motorfans.modules.carbarn.bean.InvoiceDetailEntity;
import com.ralrarix.motorfans.modules.carbarn.bean.SaleCarEntity;
import com.ralrarix.motorfans.modules.carbarn.bean.SaleDetailEntity;
import com.ralrarix.motorfans.modules.carbarn.detail.bean.GetDiscountCarResponse;
import com.ralrarix.motorfans.modules.carbarn.sale.SaleListDto;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 摩托车商城Api
 */
public interface NewCarSaleApi {
    /**
     * 优惠券身份校验
     */
    @FormUrlEncoded
    @POST("/trade/coupon/order/checkIdCard")
    Flowable<Result<String>> checkIdCard(@Field("realName") String realName, @Field("idCard") String idCard);

    /**
     * Every map entry becomes a query parameter, so the caller decides which filters are sent.
     */
    @GET("/trade/car/getTabList")
    Flowable<Result<GetDiscountCarResponse>> getTabList(@QueryMap Map<String, String> map);

    /**
     * 订阅
     */
    @FormUrlEncoded
    @POST("/trade/car/v2/subscribe")
    Flowable<Result<String>> subscribeSaleCar(@FieldMap Map<String, String> map);

    //优惠券详情
    @GET("/trade/coupon/detail")
    Flowable<Result<SaleDetailEntity>> getTradeCouponDetail(@QueryMap Map<String, String> map);

    //车源详情
    @GET("trade/car/v2/search/detail")
    Flowable<Result<SaleDetailEntity>> getTradeCarDetail(@QueryMap Map<String, String> map);

    //铭牌详情
    @GET("/trade/coupon/order/queryInvoiceDetail")
    Flowable<Result<InvoiceDetailEntity>> getInvoiceDetail(@Query("orderNum") String orderId, @Query("autherid") String autherId);

    //提交铭牌信息
    @FormUrlEncoded
    @POST("/trade/coupon/order/uploadInvoice")
    Flowable<Result<Object>> commitStoreScore(@FieldMap Map<String, String> map);

    // 一口价搜索列表
    @GET("trade/car/v2/search/list")
    Flowable<Result<SaleListDto>> getOnePriceSearchList(@QueryMap Map<String, String> map);
    // 一口价搜索列表
    @GET("/trade/car/v2/search/list")
    Flowable<Result<SaleListDto>> getNewYKJSaleSearchListV2(@QueryMap Map<String, String> map);
    //新惠购搜索列表
    @GET("/trade/car/search/list/v2")
    Flowable<Result<SaleListDto>> getNewSaleSearchListV2(@QueryMap Map<String, String> map);
    //搜索界面获取列表
    @GET("/trade/car/v2/searchByKeyword")
    Flowable<Result<SaleListDto>> searchByKeyword(@QueryMap Map<String, String> map);


    /*一口价和新惠购业务*/

    /**
     * 获取品牌列表
     */
    @GET("trade/car/brand/list")
    Flowable<Result<List<BrandEntity>>> newMotorSaleRecommendBrands();

    /**
     * 推荐车源
     */
    @GET("trade/car/search/listByPercent?sortBy=9")
    Flowable<Result<List<SaleCarEntity>>> newMotorSaleRecommendGoods(@Query("provinceName") String provinceName,
                                                                     @Query("cityName") String cityName,
                                                                     @Query("type") String type);

    /**
     * 阿里分期利率
     */
    @GET("/pirate/unite/order/fq/rate/hb")
    Flowable<Result<List<AliFqRateEntity>>> getAliFqRateList(@Query("price") String price);

    /**
     * The answer comes back as a plain String inside Result rather than a typed entity, and the
     * map supplies all query parameters.
     */
    @GET("/trade/coupon/order/isBuySameShopCoupon")
    Flowable<Result<String>> isBuySameShopCoupon(@QueryMap Map<String, String> params);

    /**
     * Retrofit builds the interface implementation at runtime, so this nested class gives callers
     * one place to get it instead of calling RetrofitClient themselves.
     */
    class Factory {
        /**
         * Holds the API implementation behind the Singleton helper, whose create() below builds
         * it.
         */
        private static final Singleton<NewCarSaleApi> apiSingleton = new Singleton<NewCarSaleApi>() {
            @Override
            public NewCarSaleApi create() {
                return RetrofitClient.createApi(NewCarSaleApi.class);
            }
        };

        /**
         * Delegates to the Singleton holder, which calls create() to build the implementation
         * through RetrofitClient.createApi.
         */
        public static NewCarSaleApi getApi() {
            return apiSingleton.get();
        }
    }
}
