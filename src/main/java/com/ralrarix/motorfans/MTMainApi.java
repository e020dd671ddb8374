/*
 * Retrofit interface for two user endpoints, each returning a Flowable of the wrapped Result.
 * Factory hands out an implementation built by RetrofitClient through a Singleton.
 */
package com.ralrarix.motorfans;

import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitClient;
import com.zenderen.android.util.Singleton;
import com.ralrarix.motorfans.modules.account.UserInfoEntity;
import com.ralrarix.motorfans.modules.home.bean.MessageEntity;

import io.reactivex.Flowable;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MTMainApi {
    /**
     * Sends the user id as the uid query parameter.
     */
    @GET("uic/message/cueV3")
    Flowable<Result<MessageEntity>> fetchMsgStatue(@Query("uid") String userId);

    /**
     * Each map entry becomes one form-encoded field of the POST body.
     */
    @FormUrlEncoded
    @POST("uic/info/setupUsername")
    Flowable<Result<UserInfoEntity>> modifyNickName(@FieldMap HashMap<String, String> map);

    class Factory{
        private static final Singleton<MTMainApi> singleton = new Singleton<MTMainApi>() {
            @Override
            protected MTMainApi create() {
                // create delegates to createApi, which builds the implementation from this
                // interface.
                return createApi();
            }

            protected MTMainApi createApi() {
                return RetrofitClient.createApi(MTMainApi.class);
            }
        };

        public static MTMainApi getInstance(){
            return singleton.get();
        }
    }
}
