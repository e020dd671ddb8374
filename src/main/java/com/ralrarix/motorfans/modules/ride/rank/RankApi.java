package com.ralrarix.motorfans.modules.ride.rank;

import com.ralrarix.motorfans.modules.ride.rank.bean.RankData;
import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitClient;
import com.zenderen.android.util.Singleton;

import java.util.List;

import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The riding ranking lists, all riders or the user's friends, per week, month or all time. */
interface RankApi {

    /**
     * @param uid      the current user (0 when not logged in); the friends list is theirs
     * @param group    Contact.Presenter.GROUP_TAG_ALL or GROUP_TAG_FRIEND
     * @param rankType Contact.Presenter.RANK_TYPE_WEEK, RANK_TYPE_MONTH or RANK_TYPE_ALL_HISTORY
     */
    @GET("riding/public/rank/list")
    Flowable<Result<List<RankData>>> getRankList(@Query("uid") int uid,
                                                 @Query("group") String group,
                                                 @Query("rankType") String rankType);

    class Factory {
        private static final Singleton<RankApi> instance = new Singleton<RankApi>() {
            @Override
            protected RankApi create() {
                return RetrofitClient.createApi(RankApi.class);
            }
        };

        static RankApi getApi() {
            return instance.get();
        }
    }
}
