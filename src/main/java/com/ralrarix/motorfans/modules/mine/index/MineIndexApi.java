/*
 * Declares the Retrofit endpoints of the Mine tab, each returning a Flowable of the server's
 * Result wrapper. Three GETs pass the user id as a query parameter, and the blacklist call also
 * passes a page number and a page size. One form-encoded POST removes a blacklist entry.
 * Factory.getInstance hands out what singleton.get() yields, and its create() builds the
 * implementation through RetrofitClient.createApi.
 */
package com.ralrarix.motorfans.modules.mine.index;

import com.ralrarix.motorfans.mine.bean.BlackItemEntity;
import com.ralrarix.motorfans.modules.account.UserInfoEntity;
import com.ralrarix.motorfans.modules.mine.index.bean.CheckSignResBean;
import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitClient;
import com.zenderen.android.util.Singleton;

import java.util.List;

import io.reactivex.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The calls of the Mine tab: the signed-in user's profile, today's sign state and the auto-reply
 * blacklist.
 */
public interface MineIndexApi {

    /** The user's account with its counts (fans, follows, praises...). */
    @GET("uic/user/info")
    Flowable<Result<UserInfoEntity>> userInfo(@Query("uid") int uid);

    /**
     * Today's sign state of the user uid, read as a CheckSignResBean.
     */
    @GET("coins/sign/status")
    Flowable<Result<CheckSignResBean>> querySignStatus(@Query("uid") int uid);

    /**
     * One page of the user's blacklist: page picks the page and rows its size, and both go to the
     * server as given.
     */
    @GET("uic/blacklist/list")
    Flowable<Result<List<BlackItemEntity>>> userBlacklist(@Query("uid") int uid, @Query("page") int page,
                                                        @Query("rows") int rows);

    @FormUrlEncoded
    @POST("uic/blacklist/remove")
    Flowable<Result<Integer>> updateUnBlackUser(@Field("uid") String uid, @Field("blackid") String blackid);

    class Factory {
        private static final Singleton<MineIndexApi> singleton = new Singleton<MineIndexApi>() {
            @Override
            protected MineIndexApi create() {
                return RetrofitClient.createApi(MineIndexApi.class);
            }
        };

        public static MineIndexApi getInstance() {
            return singleton.get();
        }
    }
}
