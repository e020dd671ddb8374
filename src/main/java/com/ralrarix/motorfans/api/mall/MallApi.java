package com.ralrarix.motorfans.api.mall;

import com.ralrarix.motorfans.entity.mall.MallAccountInfoEntity;
import com.ralrarix.motorfans.entity.mall.MallAccountRecordEntity;
import com.ralrarix.motorfans.entity.mall.MallOrderEntity;
import com.ralrarix.motorfans.api.mall.bean.FirstCategoryBean;
import com.ralrarix.motorfans.api.mall.dto.MallHomeKingEntity;
import com.ralrarix.motorfans.entity.mall.MallBrandEntity;
import com.ralrarix.motorfans.entity.mall.MallGoodsLiveEntity;
import com.ralrarix.motorfans.entity.mall.MallShopEntity;
import com.ralrarix.motorfans.entity.mall.MallItemEntity;
import com.ralrarix.motorfans.entity.mall.MallUserGoodsEntity;
import com.ralrarix.motorfans.modules.live.bean.LiveGoodsEntity;
import com.ralrarix.motorfans.modules.mall.compare.MallCompareBean;
import com.ralrarix.motorfans.modules.mall.detail.bean.GoodDetailBean;
import com.ralrarix.motorfans.modules.mall.detail.bean.JDSkuServerBean;
import com.ralrarix.motorfans.modules.mall.detail.bean.MallServiceEntity;
import com.ralrarix.motorfans.modules.mall.detail.bean.SkuResultEntity;
import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitClient;

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/** The shop's server calls (goods, price comparison, Taobao/JD jumps, orders). */
public interface MallApi {

    /** The same good (standard and SKU) in the other stores, to compare the prices. */
    @GET("mall/goods/compare/list")
    Flowable<Result<List<MallCompareBean>>> queryMallCompareList(@Query("goodsId") String goodId,
                                                                 @Query("standard") String goodStandard,
                                                                 @Query("skuId") String goodSkuId);

    /**
     * Tells the server that the user goes to buy the good in the store of {@code type}
     * ("0" Taobao, "2" JD), so that the order it brings is credited to the user.
     */
    @FormUrlEncoded
    @POST("mall/goods/buy/bind")
    Flowable<Result<Void>> bindLiveUserInfo(@Field("goodsId") String goodId, @Field("uid") String uid,
                                            @Field("type") String type);

    /** {@link #bindLiveUserInfo(String, String, String)} for a Taobao/Tmall good ("0"). */
    default Flowable<Result<Void>> bindLiveUserInfo(String goodId, String uid) {
        return bindLiveUserInfo(goodId, uid, "0");
    }

    /** A good in detail ({@code goodsId}, and {@code uid} when signed in). */
    @GET("mall/goods/detail")
    Flowable<Result<GoodDetailBean>> getMallGoodDetail(@QueryMap Map<String, String> params);

    /** The services the store of a good ({@code goodsId}) promises. */
    @GET("mall/goods/service/list")
    Flowable<Result<List<MallServiceEntity>>> queryBaseServiceList(@QueryMap Map<String, String> params);

    /** The SKU properties and SKUs of a good ({@code goodsId}). */
    @GET("mall/goods/sku/info")
    Flowable<Result<SkuResultEntity>> querySkuInfo(@QueryMap Map<String, String> params);

    /** Goods recommended under a good's detail. */
    @GET("mall/goods/recommend/list")
    Flowable<Result<List<MallItemEntity>>> queryMallRecommendGoods(@Query("goodsId") String goodId);

    /** The user's relation to a good ({@code goodsId}, {@code uid}): whether it is a favourite. */
    @GET("mall/goods/user/info")
    Flowable<Result<MallUserGoodsEntity>> queryMallUserInfo(@QueryMap Map<String, String> params);

    /** The shop's goods whose name holds {@code keyword}, a page at a time. */
    @GET("mall/goods/search")
    Flowable<Result<List<MallItemEntity>>> searchGoods(@Query("keyword") String keyword, @Query("page") int page,
                                                    @Query("rows") int rows);

    /** The brands of a shop tab ({@code navigationId}). */
    @GET("mall/brand/list")
    Flowable<Result<List<MallBrandEntity>>> queryBrandList(@QueryMap Map<String, String> params);

    /** The icon row of a shop tab: at most {@code limit} entrances. */
    @GET("mall/king/list")
    Flowable<Result<List<MallHomeKingEntity>>> mallKingList(@Query("limit") int limit,
                                                           @Query("navigationId") String navigationId);

    /** The goods of a shop tab ({@code navigationId}), a page at a time ({@code page}, {@code limit}). */
    @GET("mall/nav/goods/list")
    Flowable<Result<List<MallItemEntity>>> getNavMallList(@QueryMap Map<String, String> params);

    /** A JD good in detail ({@code goodsId}, {@code uid} when signed in). */
    @GET("mall/jd/goods/detail")
    Flowable<Result<GoodDetailBean>> getMallJDGoodDetail(@QueryMap Map<String, String> params);

    /** The SKUs of a JD good with their sale attributes and prices. */
    @GET("mall/jd/goods/sku/info")
    Flowable<Result<JDSkuServerBean>> queryJDSkuInfo(@Query("goodsId") String goodId);

    /** Goods like the given one from the same kind of store ({@code sourceType}). */
    @GET("mall/goods/recommend/list")
    Flowable<Result<List<MallItemEntity>>> queryMallRecommendGoods(@Query("goodsId") String goodId,
                                                                   @Query("sourceType") String sourceType);

    /** The live room that sells the good now (no liveId when none does). */
    @GET("mall/goods/live/info")
    Flowable<Result<MallGoodsLiveEntity>> queryGoodsLive(@Query("goodsId") String goodId);

    /** A store of the shop ({@code channel}: "2" JD). */
    @GET("mall/shop/detail")
    Flowable<Result<MallShopEntity>> queryShopDetail(@Query("shopId") String shopId, @Query("channel") String channel);

    /** The goods of a store, a page at a time. */
    @GET("mall/shop/goods/list")
    Flowable<Result<List<MallItemEntity>>> queryShopGoods(@Query("shopId") String shopId, @Query("channel") String channel,
                                                          @Query("page") int page, @Query("limit") int limit);

    /** A brand of the shop: its name and logo. */
    @GET("mall/brand/detail")
    Flowable<Result<MallBrandEntity>> queryBrandDetail(@Query("brandId") String brandId);

    /** The goods of a brand, a page at a time. */
    @GET("mall/brand/goods/list")
    Flowable<Result<List<MallItemEntity>>> queryBrandGoods(@Query("brandId") String brandId,
                                                           @Query("page") int page, @Query("limit") int limit);

    /** The shop's first-level categories, each with its second-level ones. */
    @GET("mall/category/list")
    Flowable<Result<List<FirstCategoryBean>>> queryCategoryList();

    /** The user's promotion link of a JD good. */
    @GET("mall/jd/link/convert")
    Flowable<Result<String>> getJDLinkConvert(@Query("skuId") String skuId, @Query("uid") String uid);

    /** Asks the server to fetch the user's new Taobao orders. */
    @POST("mall/order/sync")
    Flowable<Result<Object>> syncOrder();

    /** The user's Taobao account binding, or null when the user has bound none. */
    @GET("mall/taobao/bind/state")
    Flowable<Result<Map<String, Object>>> queryTaoBaoBindState(@Query("uid") String uid);

    /** The user's shop orders, all ({@code orderStatus} null) or those of one state, a page at a time. */
    @GET("mall/order/list")
    Flowable<Result<List<MallOrderEntity>>> queryOrderList(@Query("uid") String uid,
                                                          @Query("orderStatus") Integer orderStatus,
                                                          @Query("page") int page,
                                                          @Query("rows") int rows);

    /** The user's shop wallet. */
    @GET("mall/account/info")
    Flowable<Result<MallAccountInfoEntity>> queryAccountInfo(@Query("uid") String uid);

    /** Takes {@code amount} yuan out of the user's shop wallet to the user's Alipay account. */
    @FormUrlEncoded
    @POST("mall/account/take")
    Flowable<Result<Object>> takeAccount(@Field("uid") String uid, @Field("amount") String amount);

    /** The moves of the user's shop wallet, newest first, a page at a time. */
    @GET("mall/account/records")
    Flowable<Result<List<MallAccountRecordEntity>>> queryAccountRecords(@Query("uid") String uid,
                                                                      @Query("page") int page,
                                                                      @Query("rows") int rows);

    /** Sets the Alipay account (and its holder's name) that the user's income goes to. */
    @FormUrlEncoded
    @POST("mall/income/account/set")
    Flowable<Result<Object>> setIncomeAccount(@Field("uid") String uid, @Field("alipayAccount") String alipayAccount,
                                              @Field("realName") String realName);

    /** Verifies the user's real name with the ID card number. */
    @FormUrlEncoded
    @POST("mall/identity/verify")
    Flowable<Result<Object>> verifyIdentity(@Field("uid") String uid, @Field("realName") String realName,
                                            @Field("idCardNo") String idCardNo);

    /** Takes the good's coupon for the signed-in user and orders it at once (goodsId, skuid, buyCount); answers the order's payment page. */
    @FormUrlEncoded
    @POST("mall/coupon/receive/buy")
    Flowable<Result<String>> receiveCouponBuyNow(@FieldMap Map<String, String> params);

    /** The goods on sale in the live room liveId, paged (page from 1). */
    @GET("mall/live/goods/list")
    Flowable<Result<List<LiveGoodsEntity>>> queryLiveGoods(@Query("liveId") String liveId, @Query("page") int page,
                                                           @Query("rows") int rows);

    /** The goods in the shopping cart of user uid. */
    @GET("mall/cart/list")
    Flowable<Result<List<MallItemEntity>>> queryCartGoods(@Query("uid") String uid);

    final class Factory {
        private static volatile MallApi api;

        private Factory() {
        }

        public static MallApi getApi() {
            if (api == null) {
                synchronized (Factory.class) {
                    if (api == null) {
                        api = RetrofitClient.createApi(MallApi.class);
                    }
                }
            }
            return api;
        }
    }
}
