package com.ralrarix.motorfans.api.coins;

import com.ralrarix.motorfans.api.coins.dto.Sign21InfoEntity;
import com.ralrarix.motorfans.entity.MotorActEntity;
import com.ralrarix.motorfans.entity.energy.EnergyCountEntity;
import com.ralrarix.motorfans.entity.energy.EnergyTasksEntity;
import com.ralrarix.motorfans.mine.vovh.SignMonthData;
import com.ralrarix.motorfans.mine.vovh.SignSuccessData;
import com.ralrarix.motorfans.mine.vovh.SignSupplyInfo;
import com.ralrarix.motorfans.modules.home.center.bean.BannerEntity;
import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitClient;
import com.zenderen.android.util.Singleton;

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
import retrofit2.http.Url;

/**
 * The energy ("coins") calls: the daily sign and its month calendar, supply signs, the 21-day sign
 * activity, energy tasks and their rewards, the energy balance and gifts of energy.
 */
public interface CoinApi {

    /** One month of the user's sign calendar; month 0 is the current month, 1 and 2 the ones before. */
    @GET("coins/sign/month")
    Flowable<Result<SignMonthData>> getSignMonth(@Query("uid") String uid, @Query("month") int month);

    /** What a supply sign of the day brings (the day empty: the rules of supply signs). */
    @GET("coins/sign/supply/info")
    Flowable<Result<SignSupplyInfo>> getSupplyInfo(@Query("uid") int uid, @Query("day") String day);

    /** Signs the day (today, or a past day with a supply card). */
    @FormUrlEncoded
    @POST("coins/sign/add")
    Flowable<Result<SignSuccessData>> signOneDay(@Field("uid") int uid, @Field("day") String day);

    @GET("coins/sign21/info")
    Flowable<Result<Sign21InfoEntity>> query21SignInfo(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("coins/sign21/prize/accept")
    Flowable<Result<Void>> acceptPrize(@Field("uid") String uid);

    @GET("coins/energy/count")
    Flowable<Result<EnergyCountEntity>> getEnergyCount(@Query("uid") String uid);

    /** The activities that pay energy; the page gives their full address. */
    @GET
    Flowable<Result<List<MotorActEntity>>> getEnergyActivity(@Url String url, @Query("uid") String uid,
                                                           @Query("page") int page);

    @GET("coins/game/list")
    Flowable<Result<List<BannerEntity>>> getGameList(@Query("location") int location);

    /** The energy tasks; uid may be null (signed out). */
    @GET("coins/task/list")
    Flowable<Result<EnergyTasksEntity>> getMyEnergyTask(@Query("uid") String uid, @Query("version") int version);

    /** Takes the energy of a finished task. */
    @FormUrlEncoded
    @POST("coins/task/earn")
    Flowable<Result<Void>> postEarnEnergy(@Field("uid") String uid, @Field("taskId") String taskId);

    /** Gives energy to an author (uid, toUid, giftId, giftNum, relatedId, type). */
    @FormUrlEncoded
    @POST("coins/gift/send")
    Flowable<Result<String>> sendGift(@FieldMap Map<String, String> params);

    /** One share of the user went through (moves the share task on). */
    @FormUrlEncoded
    @POST("coins/task/share")
    Flowable<Result<Void>> postShareSuccess(@Field("uid") String uid);

    class Factory {
        private static final Singleton<CoinApi> singleton = new Singleton<CoinApi>() {
            @Override
            protected CoinApi create() {
                return RetrofitClient.createApi(CoinApi.class);
            }
        };

        public static CoinApi getApi() {
            return singleton.get();
        }
    }
}
